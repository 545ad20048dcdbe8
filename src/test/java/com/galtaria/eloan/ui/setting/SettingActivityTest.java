/*
 * Drives SettingActivity through changing the login password, logging out, messages following the
 * logged-in phone, and the version check. It uses AppRun for the activity stack and
 * LoginActivityTest's helpers to log in. The helpers dialog and loggedOut wait with Answer.until
 * for a dialog's text, or for the login state to drop back to a guest token. UpdateApi publishes
 * the version and package the check sees, and the test that changes them restores the usual values
 * in a finally block.
 */
package com.galtaria.eloan.ui.setting;

import static com.galtaria.eloan.ui.login.LoginActivityTest.login;
import static com.galtaria.eloan.ui.login.LoginActivityTest.next;
import static com.galtaria.eloan.ui.login.LoginActivityTest.toast;
import static com.galtaria.eloan.ui.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galtaria.eloan.AppRun;
import com.galtaria.eloan.LockSetupActivity;
import com.galtaria.eloan.NewMainActivity;
import com.galtaria.eloan.R;
import com.galtaria.eloan.baseh5plugin.model.MessageModel;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.ui.login.LoginActivity;
import com.galtaria.eloan.ui.menu.MessageCenterActivity;
import com.galtaria.eloan.util.Answer;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.AccountApi;
import standin.MenuApi;
import standin.StandInRunner;
import standin.UpdateApi;

/** Settings: change the login password, log out, check the version. */
@RunWith(StandInRunner.class)
public class SettingActivityTest {

	static AppRun settings() {
		// Each call builds a new AppRun, with SettingActivity on top.
		return new AppRun(null).start(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class));
	}

	/** Waits for a shown dialog holding a view with this id and this text in it. */
	static Dialog dialog(final int textId, final String text) throws Exception {
		Answer.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Only a dialog still showing counts, so an earlier dismissed dialog with the same
				// text cannot end the wait. contains allows other text around the match.
				Dialog d = ShadowDialog.getLatestDialog();
				TextView t = d == null || !d.isShowing() ? null : (TextView) d.findViewById(textId);
				return t != null && t.getText().toString().contains(text);
			}
		});
		return ShadowDialog.getLatestDialog();
	}

	static void loggedOut() throws Exception {
		Answer.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Both must hold: isLogin is false and the token starts with G, the guest form, as
				// against the U of a logged-in user.
				return !LastLoginInfo.isLogin && LastLoginInfo.LL_TOKEN.startsWith("G");
			}
		});
	}

	@Test
	public void changedPasswordLogsOutToLogin() throws Exception {
		AccountApi.Account account = AccountApi.addAccount("13844440001", "abc123");
		next(login("13844440001", "abc123"));
		AppRun run = settings();
		run.top(SettingActivity.class).findViewById(R.id.pwdManager_ll).performClick();
		run.settle().top(PasswordManagerActivity.class).findViewById(R.id.modify_login_pwd_ll).performClick();
		ModifyLoginPasswordActivity m = run.settle().top(ModifyLoginPasswordActivity.class);
		type(m, R.id.edit_login_pwd, "abc123");
		// A five-character new password is refused with the at-least-six toast. The six-character
		// one typed next is accepted.
		type(m, R.id.edit_login_pwd1, "xyz78");
		m.findViewById(R.id.comfirm).performClick();
		toast("请输入至少6位新密码");
		type(m, R.id.edit_login_pwd1, "xyz789");
		m.findViewById(R.id.comfirm).performClick();
		// The accepted change logs the user out and opens LoginActivity. account.password then
		// shows the server holds the new password.
		loggedOut();
		run.settle().top(LoginActivity.class);
		assertEquals("xyz789", account.password);
	}

	@Test
	public void logOutGoesHomeAsGuest() throws Exception {
		AccountApi.addAccount("13844440002", "abc123");
		next(login("13844440002", "abc123"));
		AppRun run = settings();
		run.top(SettingActivity.class).findViewById(R.id.logOut_btn).performClick();
		// Logout asks first, and only the confirm button ends the session.
		dialog(R.id.prompt_message_text, "确定要退出吗").findViewById(R.id.prompt_confirm_button).performClick();
		loggedOut();
		run.settle().top(NewMainActivity.class);
		// A new settings screen opened as a guest keeps the logout button hidden.
		assertFalse(settings().top(SettingActivity.class).findViewById(R.id.logOut_btn).isShown());
	}

	/** The message center shows the logged-in phone's messages: A's, then after A logs out and B logs in, B's alone. */
	@Test
	public void messagesFollowTheLogin() throws Exception {
		MenuApi.send("13844440003", "给A", "A");
		MenuApi.send("13844440004", "给B", "B");
		// Starts as a guest so the home screen offers its login button.
		LastLoginInfoDBUtil.clearLastLoginInfo();
		AppRun run = new AppRun(null).start(new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class));
		assertEquals("[给A]", messagesAfterLogin(run, "13844440003").toString());
		// Settings opens on the same run, so logging out returns to the home screen that
		// messagesAfterLogin then uses for the second phone.
		run.open(new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).findViewById(R.id.logOut_btn).performClick();
		dialog(R.id.prompt_message_text, "确定要退出吗").findViewById(R.id.prompt_confirm_button).performClick();
		loggedOut();
		run.settle();
		assertEquals("[给B]", messagesAfterLogin(run, "13844440004").toString());
	}

	/** Logs this phone in from the home screen's menu, then opens the message center: the titles sent to it. */
	private static List<String> messagesAfterLogin(AppRun run, String phone) throws Exception {
		AccountApi.addAccount(phone, "abc123");
		run.top(NewMainActivity.class).findViewById(R.id.btn_login).performClick();
		LoginActivity login = run.settle().top(LoginActivity.class);
		type(login, R.id.login_account_edit, phone);
		type(login, R.id.edit_login_pwd, "abc123");
		login.findViewById(R.id.login_button).performClick();
		// Tapping m_hint_notdispay leaves the gesture setup without setting a gesture and returns
		// to the home screen.
		run.settle().top(LockSetupActivity.class).findViewById(R.id.m_hint_notdispay).performClick();
		NewMainActivity home = run.settle().top(NewMainActivity.class);
		assertEquals(View.VISIBLE, home.findViewById(R.id.message_center_tips).getVisibility());
		home.findViewById(R.id.message_center_ll).performClick();
		ListView list = (ListView) run.settle().top(MessageCenterActivity.class).findViewById(R.id.mineMessage_lv);
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			String title = ((MessageModel) list.getItemAtPosition(i)).getMessagetitle();
			// Keeps only titles beginning with 给, the ones this test sends, so any other messages
			// a phone has do not affect the result.
			if (title.startsWith("给")) {
				titles.add(title);
			}
		}
		// Closes the message center so the home screen is back on top for the next step.
		run.top().finish();
		run.settle();
		return titles;
	}

	/** A folder that is missing lists as one with no files. */
	private static String listing(File dir) {
		// File.list returns null when the folder is missing or cannot be read, and both cases list
		// as [].
		String[] names = dir.list();
		return Arrays.toString(names == null ? new String[0] : names);
	}

	/** The offered package here is signed with another key than the installed app: it is deleted, no install. */
	@Test
	public void versionCheckOffersANewVersionAndSaysWhenThereIsNone() throws Exception {
		SettingActivity s = settings().top(SettingActivity.class);
		TextView version = (TextView) s.findViewById(R.id.versionText);
		File dir = new File("/sdcard/TCXD");
		// Taken before the check; comparing it afterwards shows the downloaded package was not
		// left in the folder.
		String before = listing(dir);
		// The published version and the served file change only inside this try, so the finally
		// block restores them even when an assertion fails.
		try {
			UpdateApi.publish("9.9.9", "修复问题", true);
			UpdateApi.serve(new File("target/other.apk"));
			s.findViewById(R.id.checkVersion_ll).performClick();
			// The first dialog offers 9.9.9. Confirming it opens the update dialog, whose content
			// is the published note.
			dialog(R.id.prompt_message_text, "发现新版本9.9.9可更新").findViewById(R.id.prompt_confirm_button).performClick();
			final Dialog update = dialog(R.id.update_content, "修复问题");
			assertEquals("发现新版本", version.getText().toString());
			update.findViewById(R.id.update_id_ok).performClick();
			// the download's end closes the dialog
			Answer.until(new Callable<Boolean>() {
				@Override
				public Boolean call() {
					return !update.isShowing();
				}
			});
			// No activity was started, so no install screen opened.
			assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
			assertEquals(before, listing(dir));
		} finally {
			// Puts back version 1.0.0 and target/update.apk, so later tests see no update on
			// offer.
			UpdateApi.publish("1.0.0", "", true);
			UpdateApi.serve(new File("target/update.apk"));
		}
		// With 1.0.0 published, the same version the about screen shows as current, the check
		// reports it is up to date and the version text changes to match.
		s.findViewById(R.id.checkVersion_ll).performClick();
		dialog(R.id.prompt_message_text, "已是最新版本");
		assertEquals("已经是最新版本", version.getText().toString());
		assertTrue(version.isShown());
	}
}
