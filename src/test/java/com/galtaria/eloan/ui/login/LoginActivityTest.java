/*
 * Drives the login screen under Robolectric through password login, the lockout after repeated
 * wrong passwords, phone-format checking, SMS-code login and the image code. Each test asserts
 * which activity starts next and what ends up in LastLoginInfo. The static helpers type, next,
 * toast, toastText, imageCode and login are also used by the register and settings tests. The
 * waiting helpers loop through Answer.until, so replies that arrive later get their turn before an
 * assertion. LastLoginInfo and PreferenceUtil are process-wide, so each test uses a phone number
 * of its own.
 */
package com.galtaria.eloan.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galtaria.eloan.LockSetupActivity;
import com.galtaria.eloan.NewMainActivity;
import com.galtaria.eloan.R;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.html.DroidHtml5;
import com.galtaria.eloan.util.Answer;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;
import com.galtaria.eloan.util.PreferenceUtil;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.AccountApi;
import standin.Orders;
import standin.StandInRunner;

@RunWith(StandInRunner.class)
public class LoginActivityTest {

	/**
	 * Replaces the view's whole text. The id must name a TextView or a subclass such as EditText,
	 * or the cast throws ClassCastException.
	 */
	public static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	/** Runs the main looper until the screen starts another one, and gives that intent. */
	public static Intent next(final Activity a) throws Exception {
		// A one-slot array lets the anonymous Callable keep what it finds. getNextStartedActivity
		// takes the intent off Robolectric's queue, so once found it is kept rather than asked for
		// again.
		final Intent[] next = new Intent[1];
		Answer.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				if (next[0] == null) {
					next[0] = shadowOf(a).getNextStartedActivity();
				}
				return next[0] != null;
			}
		});
		return next[0];
	}

	/** Runs the main looper until a toast with this text shows. */
	public static void toast(final String text) throws Exception {
		Answer.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// Calling equals on the expected text means a null toastText simply keeps the wait
				// going.
				return text.equals(toastText());
			}
		});
	}

	/** The text of the latest toast (showShortToast's toasts are a view of their own). */
	public static String toastText() {
		Toast t = ShadowToast.getLatestToast();
		// Toasts built with a custom view hold their text in R.id.toast_text. With no view or no
		// such child, this falls back to Robolectric's plain toast text, which is null when no
		// toast has shown.
		TextView text = t == null || t.getView() == null ? null : (TextView) t.getView().findViewById(R.id.toast_text);
		return text == null ? ShadowToast.getTextOfLatestToast() : text.getText().toString();
	}

	/** Runs the main looper until the image code shows. */
	public static void imageCode(final ImageView image) throws Exception {
		Answer.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// The wait ends only on a BitmapDrawable. Any other drawable type, or none, keeps
				// it going.
				return image.getDrawable() instanceof BitmapDrawable;
			}
		});
	}

	public static LoginActivity login(String phone, String pwd) {
		// setup() takes the activity through create, start, resume and visible, so its views exist
		// before typing. The click only starts the login, so callers wait for the outcome with
		// next or toast.
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(a, R.id.login_account_edit, phone);
		type(a, R.id.edit_login_pwd, pwd);
		a.findViewById(R.id.login_button).performClick();
		return a;
	}

	@Test
	public void passwordLoginIsKeptAndOffersGestureSetup() throws Exception {
		AccountApi.addAccount("13811110001", "abc123");
		Intent next = next(login("13811110001", "abc123"));
		assertEquals(LockSetupActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(next.getBooleanExtra("fromLoginSuccess", false));
		// Blanking LL_MOBILE and then reloading it from the database shows the phone was written
		// to storage, not just left in memory.
		assertTrue(LastLoginInfo.isLogin);
		LastLoginInfo.LL_MOBILE = "";
		LastLoginInfoDBUtil.getLastLoginInfo();
		assertEquals("13811110001", LastLoginInfo.LL_MOBILE);
		// A user session's token starts with U. loggedOut in SettingActivityTest waits for one
		// starting with G once the user has logged out.
		assertTrue(LastLoginInfo.LL_TOKEN.startsWith("U"));
	}

	/** After three "not now" answers in LockSetupActivity the login goes home, or to the order list when there are orders. */
	@Test
	public void afterThreeRefusalsLoginGoesHomeOrToOrders() throws Exception {
		AccountApi.addAccount("13811110002", "abc123");
		// The count of 3 is stored under the phone number itself as its key.
		PreferenceUtil.putInt("13811110002", 3);
		Intent next = next(login("13811110002", "abc123"));
		assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());

		AccountApi.addAccount("13811110007", "abc123");
		PreferenceUtil.putInt("13811110007", 3);
		// Gives the second account an order, which changes the target from the home screen to the
		// order-list page.
		Orders.place("13811110007", "2014", "1");
		// The flag is on only around this one login and is reset in finally, so a failing
		// assertion cannot leave it on for later tests.
		Declare.XXX_localHtml5 = true;
		try {
			next = next(login("13811110007", "abc123"));
		} finally {
			Declare.XXX_localHtml5 = false;
		}
		assertEquals(DroidHtml5.class.getName(), next.getComponent().getClassName());
		assertEquals("orderList", next.getStringExtra("productcode"));
	}

	@Test
	public void wrongPasswordShowsServerMessageThenSwitchesToSms() throws Exception {
		AccountApi.addAccount("13811110003", "abc123");
		LoginActivity a = login("13811110003", "abc124");
		toast("登录密码错误，还可尝试4次");
		// Five wrong tries in all: the first reply reports 4 left, this loop expects 3, 2 and 1,
		// and the fifth click gets the lockout message.
		for (int i = 3; i >= 1; i--) {
			a.findViewById(R.id.login_button).performClick();
			toast("登录密码错误，还可尝试" + i + "次");
		}
		a.findViewById(R.id.login_button).performClick();
		toast("密码错误次数过多，请使用短信验证码登录");
		// After the lockout the screen is in SMS mode: the code field shows and the mode button
		// now offers password login instead.
		assertEquals(View.VISIBLE, a.findViewById(R.id.verify_code_edt).getVisibility());
		assertEquals("密码登录", ((Button) a.findViewById(R.id.messageLogin)).getText().toString());
	}

	@Test
	public void wrongPhoneFormatSendsNothing() throws Exception {
		// The toast is read at once, with no wait, so it must come from the click itself, and no
		// activity starts.
		LoginActivity a = login("12811110004", "abc123");
		assertEquals("输入手机号码有误", toastText());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void smsCodeLogsIn() throws Exception {
		AccountApi.addAccount("13811110005", "abc123");
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		a.findViewById(R.id.messageLogin).performClick();
		type(a, R.id.login_account_edit, "1381111000");
		// A ten-digit number keeps the code button disabled. The full number is typed next, and
		// the button is then clicked.
		assertFalse(a.findViewById(R.id.getPhoneVertifyCodeBtn).isEnabled());
		type(a, R.id.login_account_edit, "13811110005");
		a.findViewById(R.id.getPhoneVertifyCodeBtn).performClick();
		// Waits until a code of type "1" is recorded for this phone. The register tests read type
		// "2" codes the same way.
		Answer.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return AccountApi.lastCode("13811110005", "1") != null;
			}
		});
		type(a, R.id.verify_code_edt, AccountApi.lastCode("13811110005", "1"));
		a.findViewById(R.id.login_button).performClick();
		assertEquals(LockSetupActivity.class.getName(), next(a).getComponent().getClassName());
		assertEquals("13811110005", LastLoginInfo.LL_MOBILE);
	}

	@Test
	public void smsCodeIsNotSentToAnUnknownPhone() throws Exception {
		// No account is added for this phone, so the request must be refused with the
		// not-registered toast and no type "1" code recorded.
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		a.findViewById(R.id.messageLogin).performClick();
		type(a, R.id.login_account_edit, "13811110006");
		a.findViewById(R.id.getPhoneVertifyCodeBtn).performClick();
		Answer.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// toastText is null until some toast shows, hence the null check before
				// startsWith.
				return toastText() != null && toastText().startsWith("亲，该手机号未注册");
			}
		});
		assertNull(AccountApi.lastCode("13811110006", "1"));
	}

	@Test
	public void imageCodeShows() throws Exception {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		ImageView image = (ImageView) a.findViewById(R.id.login_img_verify_btn);
		// Tapping the image asks for a new code picture; imageCode waits until it is set as a
		// bitmap.
		image.performClick();
		imageCode(image);
	}
}
