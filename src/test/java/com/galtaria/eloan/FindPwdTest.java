/*
 * Drives the forgot-password flow through Robolectric screens against accounts registered with
 * AccountApi. codes() runs the image-code and SMS-code screens and returns the intent the SMS
 * screen starts. reset() feeds that intent to the new-password screen, and the tests then check
 * the outcome through login or through the account's stored password. The helpers wait with
 * Answer.until because each screen acts only after its request replies, and countdown is what
 * marks an SMS code as sent.
 */
package com.galtaria.eloan;

import static com.galtaria.eloan.ui.login.LoginActivityTest.imageCode;
import static com.galtaria.eloan.ui.login.LoginActivityTest.login;
import static com.galtaria.eloan.ui.login.LoginActivityTest.next;
import static com.galtaria.eloan.ui.login.LoginActivityTest.toast;
import static com.galtaria.eloan.ui.login.LoginActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtaria.eloan.util.Answer;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import standin.AccountApi;
import standin.StandInRunner;

/** Forgot password (image code, SMS code, new password), its ID card step, and the old SMS reset. */
@RunWith(StandInRunner.class)
public class FindPwdTest {

	/** Waits until a view's text ends with the countdown's "秒". */
	public static void countdown(final TextView button) throws Exception {
		// Polls until the label ends with "秒", which shows the button has left its idle text for a
		// running countdown; tests read AccountApi.lastCode only after this point.
		Answer.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return button.getText().toString().endsWith("秒");
			}
		});
	}

	/** Steps 1 and 2: image code, then the SMS code; gives what step 2 starts. */
	static Intent codes(String phone) throws Exception {
		FindPwdCheckImageVerifycodeActivity a = Robolectric.buildActivity(FindPwdCheckImageVerifycodeActivity.class)
				.setup().get();
		final ImageView image = (ImageView) a.findViewById(R.id.login_img_verify_btn);
		// imageCode loads the first captcha so its Drawable can be kept; the wait below compares
		// by reference, so a click must produce a new Drawable object.
		imageCode(image);
		final Drawable first = image.getDrawable();
		type(a, R.id.modify_account_edit, phone);
		image.performClick();
		Answer.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return image.getDrawable() != first;
			}
		});
		// The captcha typed is AccountApi's last code for this phone with the argument "4". It is
		// read only after the refresh has finished, otherwise it would belong to the replaced
		// image.
		type(a, R.id.img_verify_edit, AccountApi.lastCode(phone, "4"));
		a.findViewById(R.id.modify_button).performClick();
		Intent sms = next(a);
		// The phone reaches step 2 as the "productNo" extra.
		assertEquals(phone, sms.getStringExtra("productNo"));
		FindPwdCheckSmsVerificationActivity b = Robolectric.buildActivity(FindPwdCheckSmsVerificationActivity.class, sms)
				.setup().get();
		// Step 2 shows the phone field but disables it, so the number from step 1 cannot be
		// changed.
		assertFalse(b.findViewById(R.id.modify_account_edit).isEnabled());
		b.findViewById(R.id.verify_code_btn).performClick();
		countdown((TextView) b.findViewById(R.id.verify_code_btn));
		type(b, R.id.verify_pwd_edit, AccountApi.lastCode(phone, "3"));
		b.findViewById(R.id.modify_button).performClick();
		return next(b);
	}

	/** Step 3: the new password twice; gives the screen, finished. */
	static Activity reset(Intent intent, String pwd) throws Exception {
		final FindPwdResetLoginPwdFromFogetActivity c = Robolectric.buildActivity(
				FindPwdResetLoginPwdFromFogetActivity.class, intent).setup().get();
		type(c, R.id.modify_pwd_edit, pwd);
		// A second entry that differs by one trailing character raises the mismatch toast and
		// keeps the screen open; only the matching retype moves on.
		type(c, R.id.modify_pwd_edit2, pwd + "0");
		c.findViewById(R.id.modify_button).performClick();
		toast("两次密码输入不一致，请重新输入");
		type(c, R.id.modify_pwd_edit2, pwd);
		c.findViewById(R.id.modify_button).performClick();
		// The screen finishes only after its reset request replies, so the method waits on
		// isFinishing before returning.
		Answer.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return c.isFinishing();
			}
		});
		return c;
	}

	@Test
	public void forgottenPasswordIsReplaced() throws Exception {
		AccountApi.addAccount("13833330001", "abc123");
		Intent intent = codes("13833330001");
		assertEquals(FindPwdResetLoginPwdFromFogetActivity.class.getName(), intent.getComponent().getClassName());
		reset(intent, "xyz789");
		// The old password now fails with the wrong-password toast while the new one leads to
		// LockSetupActivity, which shows the reset reached the account.
		login("13833330001", "abc123");
		toast("登录密码错误，还可尝试4次");
		assertEquals(LockSetupActivity.class.getName(), next(login("13833330001", "xyz789")).getComponent().getClassName());
	}

	@Test
	public void realNameUsersAreStoppedWithAPrompt() throws Exception {
		// With realNameStatus set to "4" on the account, step 2 stops with a prompt dialog instead
		// of starting the next screen.
		AccountApi.addAccount("13833330002", "abc123").realNameStatus = "4";
		FindPwdCheckSmsVerificationActivity b = Robolectric.buildActivity(FindPwdCheckSmsVerificationActivity.class,
				new Intent().putExtra("productNo", "13833330002")).setup().get();
		b.findViewById(R.id.verify_code_btn).performClick();
		countdown((TextView) b.findViewById(R.id.verify_code_btn));
		type(b, R.id.verify_pwd_edit, AccountApi.lastCode("13833330002", "3"));
		b.findViewById(R.id.modify_button).performClick();
		// The dialog appears after the reply, so the wait looks for a showing dialog that holds
		// the prompt text view before reading it.
		Answer.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Dialog d = ShadowDialog.getLatestDialog();
				return d != null && d.isShowing() && d.findViewById(R.id.prompt_message_text) != null;
			}
		});
		assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.prompt_message_text)).getText()
				.toString().contains("高级实名用户"));
		assertNull(shadowOf(b).getNextStartedActivity());
	}

	/** Nothing in the app starts the ID card step: started with the extras of step 2, it leads to step 3. */
	@Test
	public void idCardStepLeadsToTheReset() throws Exception {
		AccountApi.Account account = AccountApi.addAccount("13833330003", "abc123");
		account.idCard = "11010119900101123X";
		// The extras that step 2 hands on, "productNo" among them, are copied into a fresh intent
		// for the ID card screen.
		Intent intent = codes("13833330003");
		FindPwdCheckIDCardActivity d = Robolectric.buildActivity(FindPwdCheckIDCardActivity.class,
				new Intent().putExtras(intent)).setup().get();
		// A 10-character number is refused with a toast. The full 18-character number ending in a
		// lowercase "x" is accepted against the stored uppercase "X".
		type(d, R.id.modify_idcard_edit, "1101011990");
		d.findViewById(R.id.modify_button).performClick();
		toast("请输入正确的身份证号码");
		type(d, R.id.modify_idcard_edit, "11010119900101123x");
		d.findViewById(R.id.modify_button).performClick();
		Intent next = next(d);
		assertEquals(FindPwdResetLoginPwdFromFogetActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("13833330003", next.getStringExtra("productNo"));
		reset(next, "xyz789");
		assertEquals("xyz789", account.password);
	}

	/** The old SMS reset, which nothing starts: the code, then the new password twice. */
	@Test
	public void oldSmsResetSetsTheNewPassword() throws Exception {
		AccountApi.Account account = AccountApi.addAccount("13833330004", "abc123");
		final ModifypwdActivity m = Robolectric.buildActivity(ModifypwdActivity.class).setup().get();
		type(m, R.id.modify_account_edit, "13833330004");
		// This screen takes the phone, the code and both passwords on one form; the code is read
		// only once the countdown shows the request went through.
		m.findViewById(R.id.verify_code_btn).performClick();
		countdown((TextView) m.findViewById(R.id.verify_code_btn));
		type(m, R.id.verify_pwd_edit, AccountApi.lastCode("13833330004", "3"));
		type(m, R.id.modify_pwd_edit, "xyz789");
		type(m, R.id.modify_pwd_edit2, "xyz780");
		m.findViewById(R.id.modify_button).performClick();
		toast("两次密码输入不一致，请重新输入");
		type(m, R.id.modify_pwd_edit2, "xyz789");
		m.findViewById(R.id.modify_button).performClick();
		// Waiting for finish covers the reply to the reset request before the stored password is
		// checked.
		Answer.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return m.isFinishing();
			}
		});
		assertEquals("xyz789", account.password);
	}
}
