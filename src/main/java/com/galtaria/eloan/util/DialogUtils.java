/*
 * Builds and shows three kinds of BaseDialog from layout resources: a one-button alert, a
 * version-update dialog with an OK button and an optional cancel button, and a prompt with
 * optional confirm and cancel buttons. Each method fills the title, message and button labels from
 * its arguments and makes web URLs in the message clickable. It then attaches one click listener
 * that routes by view id to an AlertCallback or PromptCallback, shows the dialog and returns it so
 * the caller can dismiss it later. The caller's params object is handed unchanged to the callback.
 */
package com.galtaria.eloan.util;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.galtaria.eloan.R;
import com.galtaria.eloan.widget.BaseDialog;

public class DialogUtils {

	/**
	 * Set to true each time showVersionUpdateDialog runs; nothing in this class resets it or reads
	 * it.
	 */
	public static boolean isCanBack = false;

	/**
	 * The varargs are positional: index 0 sets the title, 1 the confirm button label and 2 the
	 * second text line, so passing ("Notice", "OK") leaves the second text line at its layout
	 * default. Touching outside the dialog dismisses it without calling confirm.
	 */
	public static Dialog showAlert(Context context, String message,
			final Object params, final AlertCallback callback,
			final String... titleAndBtnNames) {
		final AlertCallback pcb = callback;
		final Object p = params;
		final BaseDialog bd = new BaseDialog(context, R.style.CustDialog);
		bd.setCanceledOnTouchOutside(true);

		// 其创建的Dialog的布局
		bd.setContentView(R.layout.dialog_prompt_content);

		if (titleAndBtnNames != null && titleAndBtnNames.length > 0) {
			((TextView) bd.findViewById(R.id.prompt_message_title))
					.setText(titleAndBtnNames[0]);
		}
		if (titleAndBtnNames != null && titleAndBtnNames.length > 1) {
			((TextView) bd.findViewById(R.id.prompt_confirm_button))
					.setText(titleAndBtnNames[1]);
		}
		if (titleAndBtnNames != null && titleAndBtnNames.length > 2) {
			((TextView) bd.findViewById(R.id.prompt_message_text2))
					.setText(titleAndBtnNames[2]);
		}
		((TextView) bd.findViewById(R.id.prompt_message_text))
				.setText(message);
		((TextView) bd.findViewById(R.id.prompt_message_text))
				.setAutoLinkMask(Linkify.WEB_URLS);
		((TextView) bd.findViewById(R.id.prompt_message_text))
				.setMovementMethod(LinkMovementMethod.getInstance());

		/**
		 * 对话框按钮的监听
		 */
		OnClickListener onClickListener = new OnClickListener() {
			// Dismisses first, so the dialog closes even if confirm throws; only the confirm
			// button gets this listener, and the id check keeps confirm tied to that button.
			public void onClick(View v) {
				bd.dismiss();
				if (pcb != null) {
					if (v.getId() == R.id.prompt_confirm_button) {
						pcb.confirm(p);
					}
				}
			}
		};

		bd.findViewById(R.id.prompt_confirm_button).setOnClickListener(
				onClickListener);
		// show() can throw when the context's window is no longer usable; the exception is printed
		// and the unshown dialog is still returned.
		try {
			bd.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bd;
	}
	
	/**
	 * btnNames[0] labels the OK button; a non-empty btnNames[1] makes the cancel button visible
	 * and labels it; btnNames[2] labels the ignore view, which gets no listener here.
	 */
	public static Dialog showVersionUpdateDialog(Context context, 
			String title, String message,
			final Object params, final PromptCallback callback,
			final String... btnNames) {
		isCanBack = true;
		final PromptCallback pcb = callback;
		final Object p = params;
		final BaseDialog bd = new BaseDialog(context, R.style.CustDialog);
		bd.setCanceledOnTouchOutside(false);

		bd.setContentView(R.layout.version_update_dialog);
		if (btnNames != null && btnNames.length > 0) {
			((TextView) bd.findViewById(R.id.update_id_ok)).setText(btnNames[0]);
		}
		if (btnNames != null && btnNames.length > 1 && !TextUtils.isEmpty(btnNames[1])) {
			((TextView) bd.findViewById(R.id.update_id_cancel)).setVisibility(View.VISIBLE);
			((TextView) bd.findViewById(R.id.update_id_cancel)).setText(btnNames[1]);
		}
		if (btnNames != null && btnNames.length > 2) {
			((TextView) bd.findViewById(R.id.update_id_ignore)).setText(btnNames[2]);
		}
		((TextView) bd.findViewById(R.id.update_content)).setText(message);
		((TextView) bd.findViewById(R.id.update_content)).setAutoLinkMask(Linkify.WEB_URLS);
		((TextView) bd.findViewById(R.id.update_content)).setMovementMethod(LinkMovementMethod.getInstance());
		((TextView) bd.findViewById(R.id.title)).setText(title);
		// 对话框按钮的监听器
		OnClickListener onClickListener = new OnClickListener() {
			// OK does not dismiss: it hides cancel, shows a downloading label and disables itself
			// before calling confirm, so the dialog stays up with no remaining input. Only cancel
			// dismisses, and with a null callback OK does nothing at all.
			public void onClick(View v) {
				if (pcb != null) {
					if (v.getId() == R.id.update_id_ok) {
						((TextView) bd.findViewById(R.id.update_id_cancel)).setVisibility(View.GONE);
						((TextView) bd.findViewById(R.id.update_id_ok)).setText("正在下载");
						((TextView) bd.findViewById(R.id.update_id_ok)).setEnabled(false);
						pcb.confirm(p);
					}
				}
				if (v.getId() == R.id.update_id_cancel) {
					if (pcb != null) {
						pcb.cancel(p);
					}
					bd.dismiss();
				}
			}
		};

		bd.findViewById(R.id.update_id_ok).setOnClickListener(onClickListener);
		bd.findViewById(R.id.update_id_cancel).setOnClickListener(onClickListener);
		// Together with setCanceledOnTouchOutside(false), this leaves the cancel button as the
		// only way to close the dialog from the UI.
		bd.setCancelable(false);
		try {
			bd.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bd;
	}
	
	/**
	 * 只带确认的回调接口
	 */
	public interface AlertCallback {
		public void confirm(Object params);

	}
	
	/**
	 * 类似AlertCallback，带有cancel的接口
	 */
	public interface PromptCallback {
		public void confirm(Object params);

		public void cancel(Object params);
	}
	
	/**
	 * A null or empty title hides the title view. Buttons are wired only as btnNames supplies
	 * them: one entry enables confirm, and two also shows the btnLinear2 container with cancel. An
	 * empty label keeps the layout's text, and a null btnNames sets no listeners.
	 */
	public static Dialog showPrompt(Context context, String message,
			String title, final Object params, final PromptCallback callback,
			String... btnNames) {
		final PromptCallback pcb = callback;
		final Object p = params;
		final BaseDialog bd = new BaseDialog(context, R.style.CustDialog);
		bd.setCanceledOnTouchOutside(true);
		bd.setContentView(R.layout.dialog_prompt_content2);
		if (title != null && title.length() > 0) {
			((TextView) bd.findViewById(R.id.prompt_message_title))
					.setText(title);
		} else {
			((TextView) bd.findViewById(R.id.prompt_message_title))
					.setVisibility(View.GONE);
		}
		((TextView) bd.findViewById(R.id.prompt_message_text))
				.setText(message);
		((TextView) bd.findViewById(R.id.prompt_message_text))
				.setAutoLinkMask(Linkify.WEB_URLS);
		((TextView) bd.findViewById(R.id.prompt_message_text))
				.setMovementMethod(LinkMovementMethod.getInstance());

		OnClickListener onClickListener = new OnClickListener() {
			// Both buttons dismiss before routing by id to confirm or cancel.
			public void onClick(View v) {
				bd.dismiss();
				if (pcb != null) {
					if (v.getId() == R.id.prompt_confirm_button) {
						pcb.confirm(p);
					} else if (v.getId() == R.id.prompt_cancel_button) {
						pcb.cancel(p);
					}
				}
			}
		};
		if (btnNames != null) {
			if (btnNames.length > 0) {
				// btnNames[0] must be non-null here, since length() is called on it.
				if (btnNames[0].length() > 0) {
					((TextView) bd.findViewById(R.id.prompt_confirm_button))
							.setText(btnNames[0]);
				}
				bd.findViewById(R.id.prompt_confirm_button).setOnClickListener(
						onClickListener);
				bd.findViewById(R.id.prompt_confirm_button).setVisibility(
						View.VISIBLE);
			}
			if (btnNames.length > 1) {
				if (btnNames[1].length() > 0) {
					((TextView) bd.findViewById(R.id.prompt_cancel_button))
							.setText(btnNames[1]);
				}
				bd.findViewById(R.id.btnLinear2).setVisibility(View.VISIBLE);
				bd.findViewById(R.id.prompt_cancel_button).setOnClickListener(
						onClickListener);
			}
		}
		try {
			bd.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bd;
	}
	
}
