package com.galtaria.eloan.gusturelock;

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
import com.galtaria.eloan.baseh5plugin.base.BasePluginActivity;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.ui.login.LoginActivity;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;
import com.galtaria.eloan.util.PreferenceUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInRunner;
import standin.StandInServer;

/** Unlocking with the stored gesture; the lock-out and "forgot". */
@RunWith(StandInRunner.class)
public class LockActivityTest {

	@BeforeClass
	public static void server() {
		StandInServer.start();
	}

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** A logged-in user with the gesture 0-3-6-7 on. */
	private static void gestureOn(String phone) {
		LastLoginInfoDBUtil.setLastLoginInfo(phone, "bp", "token", "sk");
		app().getSharedPreferences("lock", 0).edit().putString(LastLoginInfoDBUtil.MOBILE, "0367").commit();
		app().getSharedPreferences("guesture_display", 0).edit().putBoolean(LastLoginInfoDBUtil.MOBILE, true).commit();
		BasePluginActivity.isOnFront = true;
	}

	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void theStoredPatternUnlocksAndAWrongOneCountsDown() {
		gestureOn("13900000911");
		LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
		View view = lock.findViewById(R.id.lock_pattern);
		Finger.draw(view, 0, 1, 2, 5);
		assertEquals("输错啦…还有3次机会，要仔细哦", ((TextView) lock.findViewById(R.id.account_pwd)).getText().toString());
		assertFalse(lock.isFinishing());
		Finger.draw(view, 0, 3, 6, 7);
		assertTrue(lock.isFinishing());
		assertTrue(PreferenceUtil.getBoolean("isOpenGesturepwd", false));
		assertNull(nextStarted());
	}

	@Test
	public void theFourthMissLogsOut() {
		gestureOn("13900000912");
		LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
		for (int i = 0; i < 4; i++) {
			Finger.draw(lock.findViewById(R.id.lock_pattern), 8, 7, 6, 3);
		}
		Intent login = nextStarted();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertTrue(login.getBooleanExtra("startMain", false));
		assertFalse(LastLoginInfo.isLogin);
		assertNull(app().getSharedPreferences("lock", 0).getString(LastLoginInfoDBUtil.MOBILE, null));
		assertTrue(lock.isFinishing());
	}

	@Test
	public void forgotLogsOutAfterTheConfirmation() {
		gestureOn("13900000913");
		LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
		lock.findViewById(R.id.forget_pwd).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.prompt_confirm_button).performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertFalse(LastLoginInfo.isLogin);
		assertFalse(app().getSharedPreferences("guesture_display", 0).getBoolean(LastLoginInfoDBUtil.MOBILE, true));
	}
}
