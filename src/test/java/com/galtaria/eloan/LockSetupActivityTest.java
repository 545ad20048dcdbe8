/*
 * Covers LockSetupActivity, which records a gesture for the last-login phone and writes several
 * SharedPreferences stores. "lock" holds the pattern, which pattern() reads, and
 * "guesture_display" holds the display-at-login flag keyed by LastLoginInfoDBUtil.MOBILE.
 * PreferenceUtil holds "isOpenGesturepwd" and a per-phone count of declined prompts. Each test
 * sets the last login first, then checks which screen went onto the application's started-activity
 * queue.
 */
package com.galtaria.eloan;

import static com.galtaria.eloan.ui.setting.PasswordManagerActivityTest.pattern;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galtaria.eloan.gusturelock.Finger;
import com.galtaria.eloan.ui.login.LoginActivity;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;
import com.galtaria.eloan.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandInRunner;

/** Setting a gesture: drawn twice alike, at least 4 cells; "not now", skip and forget. */
@RunWith(StandInRunner.class)
public class LockSetupActivityTest {

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	private static ActivityController<LockSetupActivity> open(boolean fromLoginSuccess) {
		Intent intent = new Intent(app(), LockSetupActivity.class);
		if (fromLoginSuccess) {
			intent.putExtra("fromLoginSuccess", true);
		}
		return Robolectric.buildActivity(LockSetupActivity.class, intent).setup();
	}

	/**
	 * Pops the next started intent and gives its class name, or null once the queue is empty; a
	 * second call returning null proves a screen was started only once.
	 */
	private static String nextStarted() {
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	/**
	 * Reads the display flag with a default of false, so an absent entry counts as off.
	 */
	private static boolean display() {
		return app().getSharedPreferences("guesture_display", 0).getBoolean(LastLoginInfoDBUtil.MOBILE, false);
	}

	@Test
	public void theSamePatternDrawnTwiceIsStoredAndTurnsTheGestureOn() {
		LastLoginInfoDBUtil.setLastLoginInfo("13900000901", "bp", "token", "sk");
		LockSetupActivity setup = open(false).get();
		View lock = setup.findViewById(R.id.lock_pattern);
		TextView hint = (TextView) setup.findViewById(R.id.account_pwd);

		// Three cells fall under the four-cell minimum and give the too-short toast. Four cells
		// (0, 3, 6, 7) ask for a second drawing, and a five-cell second drawing resets to the
		// not-same hint without saving.
		Finger.draw(lock, 0, 1, 2);
		assertEquals(setup.getString(R.string.lockpattern_recording_incorrect_too_short), ShadowToast.getTextOfLatestToast());
		Finger.draw(lock, 0, 3, 6, 7);
		assertEquals(setup.getString(R.string.gesturesetpwd_notice_toast_drawn_again), hint.getText().toString());
		Finger.draw(lock, 0, 3, 6, 7, 8);
		assertEquals(setup.getString(R.string.not_same_draw_again), hint.getText().toString());
		assertNull(pattern());

		Finger.draw(lock, 0, 3, 6, 7);
		Finger.draw(lock, 0, 3, 6, 7);
		// The pattern is stored as the cell digits in drawing order: "0367" for cells 0, 3, 6 and
		// 7.
		assertEquals("0367", pattern());
		assertTrue(display());
		assertTrue(PreferenceUtil.getBoolean("isOpenGesturepwd", false));
		assertTrue(setup.isFinishing());
		assertEquals(NewMainActivity.class.getName(), nextStarted());
		assertNull("the home screen is opened once", nextStarted());
	}

	@Test
	public void notNowAfterLoginIsCountedUnderThePhoneNumberThatLoginReads() {
		LastLoginInfoDBUtil.setLastLoginInfo("13900000902", "bp", "token", "sk");
		ActivityController<LockSetupActivity> first = open(true);
		// "Not now" after login raises the count stored under the phone number itself to 1, leaves
		// the display off and opens home.
		first.get().findViewById(R.id.m_hint_notdispay).performClick();
		assertEquals(1, PreferenceUtil.getInt("13900000902"));
		assertFalse(display());
		assertFalse(PreferenceUtil.getBoolean("isOpenGesturepwd", true));
		assertEquals(NewMainActivity.class.getName(), nextStarted());
		assertNull(nextStarted());

		// Back on the next prompt counts as well, mirrors the display flag into isOpenGesturepwd and goes home.
		first.pause().stop().destroy();
		// Back is sent straight to onKeyDown on a fresh prompt. The count goes to 2, and
		// isOpenGesturepwd stays false because it copies the display flag, which is off.
		open(true).get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(2, PreferenceUtil.getInt("13900000902"));
		assertFalse(PreferenceUtil.getBoolean("isOpenGesturepwd", true));
		assertEquals(NewMainActivity.class.getName(), nextStarted());
	}

	@Test
	public void skipKeepsThePatternAndForgetTurnsTheDisplayOffForLogin() {
		LastLoginInfoDBUtil.setLastLoginInfo("13900000903", "bp", "token", "sk");
		// A saved pattern "0124" and an enabled display are written directly, so skip and forget
		// act on an existing gesture.
		app().getSharedPreferences("lock", 0).edit().putString(LastLoginInfoDBUtil.MOBILE, "0124").commit();
		app().getSharedPreferences("guesture_display", 0).edit().putBoolean(LastLoginInfoDBUtil.MOBILE, true).commit();
		// Skip turns the display off but leaves the stored pattern unchanged.
		open(false).get().findViewById(R.id.skip_pwd).performClick();
		assertFalse(display());
		assertEquals("0124", pattern());
		assertEquals(NewMainActivity.class.getName(), nextStarted());
		assertNull(nextStarted());

		app().getSharedPreferences("guesture_display", 0).edit().putBoolean(LastLoginInfoDBUtil.MOBILE, true).commit();
		// The display is switched on again so the test can see forget turn it off; forget leads to
		// login and starts nothing else.
		open(false).get().findViewById(R.id.forget_pwd_tv).performClick();
		assertFalse(display());
		assertEquals(LoginActivity.class.getName(), nextStarted());
		assertNull("nothing opens over the login screen", nextStarted());
	}
}
