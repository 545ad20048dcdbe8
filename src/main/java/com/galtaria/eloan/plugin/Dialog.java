/*
 * Lets the H5 page open and close native dialogs: exec picks a handler by action name and each
 * handler reads its inputs from the JSON args. Wait dialogs are kept in the dialogs map under a
 * random numeric id that is returned to the page, and a later dismissDialog call with that id
 * closes one. The single-choice and switch dialogs are built on the UI thread through
 * runOnUiThread, while the calling thread blocks on a CountDownLatch until a click or cancel
 * counts it down. Listeners write the outcome into a PluginResult shared with the waiting method,
 * which then returns it.
 */
package com.galtaria.eloan.plugin;

import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galtaria.eloan.R;
import com.galtaria.eloan.baseh5plugin.plugin.ActionNotFoundException;
import com.galtaria.eloan.baseh5plugin.plugin.PluginResult;
import com.galtaria.eloan.baseh5plugin.plugin.PluginResult.Status;
import com.galtaria.eloan.html.view.CustomDialog;
import com.galtaria.eloan.html.view.CustomProgressBarDialog_1;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 弹出框插件
 *
 */
public class Dialog extends Plugin {

	/**
	 * Maps the id strings handed out by showWaitDialog to their open dialogs; dismissDialog is the
	 * only place that removes an entry.
	 */
	private HashMap<String, android.app.Dialog> dialogs = new HashMap<String, android.app.Dialog>();

	@Override
	public PluginResult exec(String action, JSONObject args) throws ActionNotFoundException {
		// Each known action goes to its handler; any other name throws ActionNotFoundException
		// instead of returning a result.
		PluginResult pluginResult = null;
		if ("showSingleChoiceDialog".equals(action)) {
			// 显示单选对话框
			pluginResult = showSingleChoiceDialog(args);
		} else if ("showWaitDialog".equals(action)) {
			// 显示等待框
			pluginResult = showWaitDialog(args);
		} else if ("dismissDialog".equals(action)) {
			// 关闭对话框
			pluginResult = dismissDialog(args);
		} else if ("showSwitchDialog".equals(action)) {
			// 显示选择对话框
			pluginResult = showSwitchDialog(args);
		} else {
			throw new ActionNotFoundException("Dialog", action);
		}
		return pluginResult;
	}

	/**
	 * Needs an "id" string in args; a missing key gives an ERROR result with the JSON message.
	 */
	private PluginResult dismissDialog(JSONObject args) {
		PluginResult pluginResult = null;
		try {
			String id = args.getString("id");
			if (dialogs.containsKey(id)) {
				// The entry is removed before dismissing, so a second call with the same id finds
				// nothing and returns "failure".
				android.app.Dialog dialog = dialogs.remove(id);
				dialog.dismiss();
				pluginResult = new PluginResult("ok");
			} else {
				pluginResult = new PluginResult("failure");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			pluginResult = new PluginResult(e.getMessage(), Status.ERROR);
		}
		return pluginResult;
	}

	/**
	 * Both "msg" and "title" must be present, or getString throws and an ERROR result is returned;
	 * the catch takes any Exception, so builder or show failures end the same way.
	 */
	private PluginResult showWaitDialog(JSONObject args) {
		PluginResult pluginResult = null;
		try {
			String msg = args.getString("msg");
			String title = args.getString("title");
			android.app.Dialog dialog = new CustomProgressBarDialog_1.Builder(context).setTitle(title).setMessage(msg).createGif();
			// Math.random() is below 1, so the truncated value lies in 0 to 9999; for example
			// 0.12345 * 10000 = 1234.5, which becomes id 1234 and is returned as "1234".
			int id = (int) (Math.random() * 10000D);
			dialogs.put(Integer.toString(id), dialog);
			dialog.show();
			pluginResult = new PluginResult(Integer.toString(id));
		} catch (Exception e) {
			e.printStackTrace();
			pluginResult = new PluginResult(e.getMessage(), Status.ERROR);
		}

		return pluginResult;
	}

	/**
	 * Reads "title", "checkedItem", "displayKey" and "list" from args, shows a checkable list, and
	 * blocks until the user taps a row or cancels; a tap puts the row index as text into the
	 * result, while a cancel leaves the message it was built with.
	 */
	private PluginResult showSingleChoiceDialog(JSONObject args) {
		final CustomDialog.Builder builder = new CustomDialog.Builder(context);

		final CountDownLatch latch = new CountDownLatch(1);

		// Declared final so the UI-thread listeners can set its message while this thread waits on
		// the latch.
		final PluginResult pluginResult = new PluginResult(null);
		try {
			final String title = args.getString("title");
			final int checkedItem = args.getInt("checkedItem");
			String displayKey = args.getString("displayKey");
			JSONArray array = args.getJSONArray("list");
			final CharSequence[] items = getItems(array, displayKey);

			// The view and dialog are built inside this Runnable on the UI thread; the thread that
			// called exec only waits at latch.await below.
			context.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					ListView billView = new ListView(context);
					billView.setDivider(null);
					final BillAdapter billAdapter = new BillAdapter(items, checkedItem);
					// Bottom padding comes from a dimension resource, converted to whole pixels by
					// the cast.
					billView.setPadding(0, 0, 0, (int) context.getResources().getDimension(R.dimen.dialog_bottom_dimen));
					billView.setSelector(android.R.color.transparent);
					billView.setAdapter(billAdapter);
					// Cancelling must count down the latch too, otherwise the waiting thread would
					// never be released when no row is picked.
					builder.setTitle(title).setContentView(billView).setCancel(true).setCancelListener(new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							dialog.dismiss();
							latch.countDown();
						}
					});
					// The dialog is created before the item listener is attached so that the
					// listener can capture and dismiss it.
					final CustomDialog dialog = builder.create();
					billView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> pView, View view, int pos, long arg3) {
							// The adapter's check mark moves to the tapped row first, then the
							// index is stored; for example tapping the third row stores "2".
							billAdapter.setCheckedItem(pos);
							billAdapter.notifyDataSetChanged();

							pluginResult.setMessage(Integer.toString(pos));

							latch.countDown();
							dialog.dismiss();
						}
					});
					dialog.show();
				}
			});

			// Returns once either the cancel listener or the item listener has counted down.
			latch.await();

		} catch (Exception e) {
			e.printStackTrace();
			pluginResult.setMessage(e.getMessage());
			pluginResult.setStatus(Status.ERROR);
			latch.countDown();
		}
		return pluginResult;
	}

	/**
	 * Turns each array element into display text: a String is used as is, a JSONObject gives its
	 * value under key, and anything else goes through String.valueOf, so the number 5 becomes "5".
	 * A null array gives null, and a JSONObject without key raises a RuntimeException that the
	 * caller's catch turns into an ERROR result.
	 */
	private CharSequence[] getItems(JSONArray array, String key) {
		CharSequence[] list;
		if (array != null) {
			list = new CharSequence[array.length()];
			try {
				for (int i = 0; i < list.length; i++) {
					Object obj = array.get(i);
					if (obj instanceof String) {
						list[i] = (String) obj;
					} else if (obj instanceof JSONObject) {
						JSONObject jObj = (JSONObject) obj;
						list[i] = jObj.getString(key);
					} else {
						list[i] = String.valueOf(obj);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
				throw new RuntimeException(e);
			}
		} else {
			list = null;
		}
		return list;
	}

	/**
	 * Needs "title", "message", "postext" and "negtext"; the result message is "OK" for the
	 * positive button and "CANCEL" for the negative button or a cancel, and the calling thread
	 * waits until one of these happens.
	 */
	private PluginResult showSwitchDialog(final JSONObject args) {
		final CountDownLatch latch = new CountDownLatch(1);
		PluginResult pluginResult = new PluginResult(null);
		CustomDialog.Builder customBuilderres;
		customBuilderres = new CustomDialog.Builder(context);
		try {
			// A final alias so the anonymous listeners can set the message; pluginResult itself
			// may be replaced in the catch block.
			final PluginResult result = pluginResult;
			customBuilderres.setTitle(args.getString("title")).setMessage(args.getString("message")).setPositiveButton(args.getString("postext"), new android.content.DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					result.setMessage("OK");
					latch.countDown();
					dialog.dismiss();

				}
			}).setNegativeButton(args.getString("negtext"), new android.content.DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					result.setMessage("CANCEL");
					latch.countDown();
					dialog.dismiss();

				}
			}).setCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					result.setMessage("CANCEL");
					latch.countDown();
				}
			});
			// Only create and show run on the UI thread; the builder was filled in on the calling
			// thread.
			context.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					customBuilderres.create().show();
				}
			});
			latch.await();
		} catch (Exception e) {
			e.printStackTrace();
			latch.countDown();
			pluginResult = new PluginResult(e.getMessage(), Status.ERROR);
		}

		return pluginResult;
	}

	/**
	 * Adapter for the single-choice list: each row shows one text from items and a yes or no image
	 * depending on whether its position equals checkedItem.
	 */
	class BillAdapter extends BaseAdapter {
		private CharSequence[] items;
		private int checkedItem = -1;

		public BillAdapter(CharSequence[] items, int checkedItem) {
			this.items = items;
			this.checkedItem = checkedItem;
		}

		public void setCheckedItem(int checkedItem) {
			this.checkedItem = checkedItem;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Holder holder;
			// Inflates a row only when no recycled view is given and caches its child views in the
			// tag, so reused rows skip the findViewById lookups.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.dialog_single_choice_item, null);
				holder = new Holder();
				holder.dialog_single_choice_title = (TextView) convertView.findViewById(R.id.dialog_single_choice_title);
				holder.dialog_single_choice_img = (ImageView) convertView.findViewById(R.id.dialog_single_choice_img);
				convertView.setTag(holder);
			} else {
				holder = (Holder) convertView.getTag();
			}
			CharSequence item;
			if (items != null && items.length > 0) {
				item = items[position];
			} else {
				item = null;
			}
			if (item == null) {
				convertView = null;
			} else {
				holder.dialog_single_choice_title.setText(item);
				// Only the row whose position matches checkedItem gets the yes image; every other
				// row is reset to the no image, since recycled rows may still show the old one.
				if (checkedItem == position) {
					holder.dialog_single_choice_img.setImageResource(R.drawable.dialog_single_choice_yes);
				} else {
					holder.dialog_single_choice_img.setImageResource(R.drawable.dialog_single_choice_no);
				}
			}
			return convertView;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position boxed as an Integer, not the row text.
			return position;
		}

		@Override
		public int getCount() {
			// A null or empty items array counts as zero rows.
			return items != null && items.length > 0 ? items.length : 0;
		}

	}

	/**
	 * Holds a row's title and image views so getView can reuse them through the view tag.
	 */
	class Holder {
		public TextView dialog_single_choice_title;
		public ImageView dialog_single_choice_img;
	}

}
