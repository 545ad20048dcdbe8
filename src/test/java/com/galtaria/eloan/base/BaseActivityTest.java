/*
 * Checks that home, brought back to the front after a stop, asks for the gesture stored for the
 * last login by starting LockActivity. The test stores a last login, turns on the gesture display
 * and stores a pattern, both keyed by LastLoginInfoDBUtil.MOBILE, and sets
 * BasePluginActivity.isOnFront before building home.
 */
package com.galtaria.eloan.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.galtaria.eloan.NewMainActivity;
import com.galtaria.eloan.baseh5plugin.base.BasePluginActivity;
import com.galtaria.eloan.gusturelock.LockActivity;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInRunner;

@RunWith(StandInRunner.class)
public class BaseActivityTest {

	@Test
	public void backToTheFrontAsksForTheStoredGesture() {
		Application app = RuntimeEnvironment.getApplication();
		LastLoginInfoDBUtil.setLastLoginInfo("13900000602", "", "U0602", "S0602");
		try {
			app.getSharedPreferences("guesture_display", 0).edit().putBoolean(LastLoginInfoDBUtil.MOBILE, true).commit();
			app.getSharedPreferences("lock", 0).edit().putString(LastLoginInfoDBUtil.MOBILE, "0,1,2,5").commit();
			BasePluginActivity.isOnFront = true;
			ActivityController<NewMainActivity> home = Robolectric.buildActivity(NewMainActivity.class).setup();
			// The first showing asks for nothing; only the return to the front does.
			assertNull(shadowOf(app).getNextStartedActivity());
			home.pause().stop();
			// Stopping, then restarting and resuming, is the return to the front that must start
			// the lock screen.
			home.restart().resume();
			assertEquals(LockActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		} finally {
			// Clearing the last login in finally keeps it out of later tests.
			LastLoginInfoDBUtil.clearLastLoginInfo();
		}
	}
}
