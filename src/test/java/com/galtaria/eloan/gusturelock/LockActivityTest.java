/*
 * Drives LockActivity with a signed-in user whose gesture lock is on, drawing on the pattern view
 * through Finger. It covers three cases: a wrong pattern counts down and the stored one unlocks,
 * four misses log out, and "forgot" logs out after a confirmation. The user fixture and pattern()
 * come from PasswordManagerActivityTest.
 */
package com.galtaria.eloan.gusturelock;

import static com.galtaria.eloan.ui.setting.PasswordManagerActivityTest.pattern;
import static com.galtaria.eloan.ui.setting.PasswordManagerActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galtaria.eloan.R;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.ui.login.LoginActivity;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;
import com.galtaria.eloan.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInRunner;

/** Unlocking with the stored gesture; the lock-out and "forgot". */
@RunWith(StandInRunner.class)
public class LockActivityTest {

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/**
	 * Consumes the next activity start recorded on the application; gives null when nothing was
	 * started.
	 */
	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void theStoredPatternUnlocksAndAWrongOneCountsDown() {
		// The second drawing below, cells 0, 3, 6, 7, is the one that unlocks for this user.
		user("13900000911", "0367", true);
		LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
		View view = lock.findViewById(R.id.lock_pattern);
		// First miss: the prompt reports 3 chances left and the activity stays open.
		Finger.draw(view, 0, 1, 2, 5);
		assertEquals("输错啦…还有3次机会，要仔细哦", ((TextView) lock.findViewById(R.id.account_pwd)).getText().toString());
		assertFalse(lock.isFinishing());
		Finger.draw(view, 0, 3, 6, 7);
		assertTrue(lock.isFinishing());
		assertTrue(PreferenceUtil.getBoolean("isOpenGesturepwd", false));
		// Unlocking only finishes the lock screen; no other activity is started.
		assertNull(nextStarted());
	}

	@Test
	public void theFourthMissLogsOut() {
		user("13900000912", "0367", true);
		LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
		// The first miss leaves 3 chances, so the fourth consecutive miss is the one that logs
		// out.
		for (int i = 0; i < 4; i++) {
			Finger.draw(lock.findViewById(R.id.lock_pattern), 8, 7, 6, 3);
		}
		Intent login = nextStarted();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		// startMain asks LoginActivity to go on to the main screen after signing in again.
		assertTrue(login.getBooleanExtra("startMain", false));
		assertFalse(LastLoginInfo.isLogin);
		// After the lock-out no stored pattern is left for the user.
		assertNull(pattern());
		assertTrue(lock.isFinishing());
	}

	@Test
	public void forgotLogsOutAfterTheConfirmation() {
		user("13900000913", "0367", true);
		LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
		lock.findViewById(R.id.forget_pwd).performClick();
		// The forgot button only opens a prompt; logging out waits for its confirm button.
		ShadowDialog.getLatestDialog().findViewById(R.id.prompt_confirm_button).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertFalse(LastLoginInfo.isLogin);
		// The default is true, so this passes only if the flag for the mobile key was stored as
		// false.
		assertFalse(app().getSharedPreferences("guesture_display", 0).getBoolean(LastLoginInfoDBUtil.MOBILE, true));
	}
}
