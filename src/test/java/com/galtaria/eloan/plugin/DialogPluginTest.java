/*
 * Shows dialogs through the Dialog plugin on a local asset page. Choice and switch dialogs are
 * opened on the asynchronous path, and the chosen item or button comes back through answer. The
 * wait dialog is shown and dismissed on the prompt path by the id it returns. next polls until a
 * newer dialog is showing, since asynchronous calls show theirs later.
 */
package com.galtaria.eloan.plugin;

import static com.galtaria.eloan.html.Page.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ListView;

import com.galtaria.eloan.R;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.html.Page;
import com.galtaria.eloan.util.Answer;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInRunner;

@RunWith(StandInRunner.class)
public class DialogPluginTest {

	private static Page page() {
		Declare.XXX_localHtml5 = true;
		return new Page("url", "file:///android_asset/bestpay/2010/main.html");
	}

	/** The dialog that shows after the one given */
	private static Dialog next(final Dialog before) throws Exception {
		// Waits until the latest dialog is a different one from before and is showing; before may
		// be null for the first dialog.
		Answer.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing();
			}
		});
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void choiceAndSwitchDialogsAnswerTheButtonOnTheAsynchronousPath() throws Exception {
		Page page = page();
		// Taken before the call so next can tell the choice dialog apart from any earlier one.
		Dialog before = ShadowDialog.getLatestDialog();
		page.call("21", "Dialog", "showSingleChoiceDialog",
				"{\"title\":\"期限\",\"checkedItem\":0,\"displayKey\":\"name\",\"list\":[{\"name\":\"3个月\"},{\"name\":\"6个月\"}]}");
		Dialog choice = next(before);
		// The choice list is the first child of the dialog's content view.
		ListView list = (ListView) ((ViewGroup) choice.findViewById(R.id.content)).getChildAt(0);
		// Choosing position 1 ("6个月") answers its index as the string "1".
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertEquals("1", ok(page.answer("21")));
		page.call("22", "Dialog", "showSwitchDialog", "{\"title\":\"提示\",\"message\":\"确认提交？\",\"postext\":\"提交\",\"negtext\":\"取消\"}");
		Dialog sure = next(choice);
		// The positive button answers "OK".
		sure.findViewById(R.id.positiveButton).performClick();
		assertEquals("OK", ok(page.answer("22")));
		page.call("23", "Dialog", "showSwitchDialog", "{\"title\":\"提示\",\"message\":\"放弃？\",\"postext\":\"是\",\"negtext\":\"否\"}");
		// Cancelling without a button answers "CANCEL".
		next(sure).cancel();
		assertEquals("CANCEL", ok(page.answer("23")));
	}

	@Test
	public void waitDialogShownAndDismissedById() throws Exception {
		Page page = page();
		// showWaitDialog returns an id that is needed later to dismiss that dialog.
		String id = ok(page.prompt("Dialog", "showWaitDialog", "{\"msg\":\"提交中\",\"title\":\"\"}"));
		Dialog wait = ShadowDialog.getLatestDialog();
		assertTrue(wait.isShowing());
		assertEquals("ok", ok(page.prompt("Dialog", "dismissDialog", "{\"id\":\"" + id + "\"}")));
		assertFalse(wait.isShowing());
		// A second dismiss with the same id answers "failure", since that dialog is already gone.
		assertEquals("failure", ok(page.prompt("Dialog", "dismissDialog", "{\"id\":\"" + id + "\"}")));
	}
}
