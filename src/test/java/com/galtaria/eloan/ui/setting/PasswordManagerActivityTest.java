/*
 * Checks the gesture switch of PasswordManagerActivity. It shows the stored state when opened,
 * turning it off needs the gesture drawn in LockActivity, and turning it on with no gesture opens
 * LockSetupActivity. Reset checks the old gesture before a new one is drawn twice. The helpers
 * user and pattern work on two preference files keyed by the logged-in phone: lock holds the
 * gesture and guesture_display whether it is on.
 */
package com.galtaria.eloan.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ToggleButton;

import com.galtaria.eloan.AppRun;
import com.galtaria.eloan.LockSetupActivity;
import com.galtaria.eloan.R;
import com.galtaria.eloan.baseh5plugin.base.BasePluginActivity;
import com.galtaria.eloan.gusturelock.Finger;
import com.galtaria.eloan.gusturelock.LockActivity;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;
import com.galtaria.eloan.util.PreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInRunner;

/** The gesture switch of the password manager, and resetting the gesture. */
@RunWith(StandInRunner.class)
public class PasswordManagerActivityTest {

	private static Context app() {
		return RuntimeEnvironment.getApplication();
	}

	/** A logged-in user in front of the app; pattern null for none. */
	public static void user(String phone, String pattern, boolean display) {
		// Logs the phone in with fixed bp, token and sk values. The preference keys below read
		// LastLoginInfoDBUtil.MOBILE after this call.
		LastLoginInfoDBUtil.setLastLoginInfo(phone, "bp", "token", "sk");
		// commit writes before returning, so the screen opened next sees the values. Writing a
		// null pattern removes the key, and pattern() then reads it back as null.
		app().getSharedPreferences("lock", 0).edit().putString(LastLoginInfoDBUtil.MOBILE, pattern).commit();
		app().getSharedPreferences("guesture_display", 0).edit().putBoolean(LastLoginInfoDBUtil.MOBILE, display).commit();
		BasePluginActivity.isOnFront = true;
	}

	/** The stored gesture of the logged-in phone, or null. */
	public static String pattern() {
		return app().getSharedPreferences("lock", 0).getString(LastLoginInfoDBUtil.MOBILE, null);
	}

	private static AppRun openManager() {
		// The fresh AppRun's started list records each intent the manager starts from here on.
		return new AppRun(null).start(new Intent(app(), PasswordManagerActivity.class));
	}

	private static ToggleButton toggle(AppRun run) {
		return (ToggleButton) run.top(PasswordManagerActivity.class).findViewById(R.id.isopen_gesturepwd_tb);
	}

	@Test
	public void theSwitchShowsTheStoredStateWithoutStartingAFlow() {
		// Display false leaves the switch off and hides the reset row. Neither opening starts an
		// activity, so setting the switch from storage does not set off its own flow.
		user("13900000921", "0367", false);
		PasswordManagerActivity off = Robolectric.buildActivity(PasswordManagerActivity.class).setup().get();
		assertFalse(((ToggleButton) off.findViewById(R.id.isopen_gesturepwd_tb)).isChecked());
		assertEquals(View.GONE, off.findViewById(R.id.reset_gesturepwd_ll).getVisibility());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		app().getSharedPreferences("guesture_display", 0).edit().putBoolean(LastLoginInfoDBUtil.MOBILE, true).commit();
		PasswordManagerActivity on = Robolectric.buildActivity(PasswordManagerActivity.class).setup().get();
		assertTrue(((ToggleButton) on.findViewById(R.id.isopen_gesturepwd_tb)).isChecked());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void turningOffAsksForTheGestureThenClearsIt() {
		user("13900000922", "0367", true);
		AppRun run = openManager();
		toggle(run).performClick();
		run.settle();
		// Back leaves the check: the gesture stays on and the switch starts nothing by itself.
		run.top(LockActivity.class).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		run.settle();
		assertTrue(toggle(run).isChecked());
		// The single started intent is the LockActivity check, flagged isClose "Y". Backing out of
		// it started nothing more.
		assertEquals(1, run.started.size());
		assertEquals("Y", run.started.get(0).getStringExtra("isClose"));

		toggle(run).performClick();
		run.settle();
		// Drawing the stored pattern 0367 passes the check. The gesture is then removed and
		// isOpenGesturepwd stored as false.
		Finger.draw(run.top(LockActivity.class).findViewById(R.id.lock_pattern), 0, 3, 6, 7);
		run.settle();
		assertFalse(toggle(run).isChecked());
		assertNull(pattern());
		// The default here is true, so reading false shows the value was really written.
		assertFalse(PreferenceUtil.getBoolean("isOpenGesturepwd", true));
	}

	@Test
	public void turningOnWithNoPatternOpensTheSetup() {
		user("13900000923", null, false);
		AppRun run = openManager();
		toggle(run).performClick();
		run.settle();
		// There is no explicit assert: the check rests on top(LockSetupActivity.class) finding
		// that screen.
		run.top(LockSetupActivity.class);
	}

	@Test
	public void resetVerifiesTheOldGestureThenSetsANewOne() {
		user("13900000924", "0367", true);
		AppRun run = openManager();
		run.top(PasswordManagerActivity.class).findViewById(R.id.reset_gesturepwd_ll).performClick();
		run.settle();
		// The old gesture 0367 is drawn in LockActivity. The new one, 2467, is drawn twice in
		// LockSetupActivity, to set it and to confirm it, before it is stored.
		Finger.draw(run.top(LockActivity.class).findViewById(R.id.lock_pattern), 0, 3, 6, 7);
		run.settle();
		View lock = run.top(LockSetupActivity.class).findViewById(R.id.lock_pattern);
		Finger.draw(lock, 2, 4, 6, 7);
		Finger.draw(lock, 2, 4, 6, 7);
		assertEquals("2467", pattern());
	}
}
