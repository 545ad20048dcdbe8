/*
 * Exercises GestureSetPwdActivity, whose "pageType" extra picks its mode: 0 records a pattern that
 * must be drawn twice alike, and 1 checks a drawing against the saved one. LockPatternUtils reads
 * the saved pattern under the last-login phone, so the test sets that phone first. The verify run
 * relies on what the set run stored. Finger.draw feeds cell indexes to the lock view.
 */
package com.galtaria.eloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.galtaria.eloan.gusturelock.Finger;
import com.galtaria.eloan.util.Answer;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;
import com.galtaria.eloan.util.LockPatternUtils;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInRunner;

/** The older gesture screen in its own store (LockPatternUtils): set, confirm, then verify. */
@RunWith(StandInRunner.class)
public class GestureSetPwdActivityTest {

	/**
	 * setup() creates, starts and resumes the screen before anything is drawn on it.
	 */
	private static ActivityController<GestureSetPwdActivity> open(int pageType) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GestureSetPwdActivity.class);
		intent.putExtra("pageType", pageType);
		return Robolectric.buildActivity(GestureSetPwdActivity.class, intent).setup();
	}

	/** The screen leaves from a worker thread (MyThread). */
	private static void awaitFinish(final Activity activity) throws Exception {
		// Polls instead of asserting at once, because finish is called off the main thread after a
		// pattern is accepted.
		Answer.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return activity.isFinishing();
			}
		});
	}

	@Test
	public void aPatternSetAndConfirmedIsVerifiedNextTime() throws Exception {
		LastLoginInfoDBUtil.setLastLoginInfo("13900000931", "bp", "token", "sk");
		ActivityController<GestureSetPwdActivity> set = open(0);
		View lock = set.get().findViewById(R.id.lpv_lock);
		// The second drawing differs in its last cell (7 against 5), so the first pair saves
		// nothing; the next matching pair is what gets stored.
		Finger.draw(lock, 0, 4, 8, 5);
		Finger.draw(lock, 0, 4, 8, 7);
		assertFalse("a different confirmation starts over", set.get().isFinishing());
		Finger.draw(lock, 0, 4, 8, 5);
		Finger.draw(lock, 0, 4, 8, 5);
		awaitFinish(set.get());
		assertTrue(set.get().isFinishing());
		LockPatternUtils store = new LockPatternUtils(set.get(), "13900000931");
		// The store gives the pattern as a list string of cell indexes, here "[0, 4, 8, 5]".
		assertEquals("[0, 4, 8, 5]", store.getLockPaternString());
		// The set screen is torn down before the verify screen opens, so only one lock screen is
		// live.
		set.pause().stop().destroy();

		ActivityController<GestureSetPwdActivity> verify = open(1);
		lock = verify.get().findViewById(R.id.lpv_lock);
		// A wrong pattern leaves the verify screen open; the saved pattern makes it finish.
		Finger.draw(lock, 2, 4, 6, 7);
		assertFalse(verify.get().isFinishing());
		Finger.draw(lock, 0, 4, 8, 5);
		awaitFinish(verify.get());
		assertTrue(verify.get().isFinishing());
	}

	/** Opened with no extras, the screen closes in onCreate and is destroyed without ever resuming. */
	@Test
	public void withoutExtrasTheScreenClosesAtOnce() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GestureSetPwdActivity.class);
		// Only create() is called, because the screen finishes during onCreate.
		ActivityController<GestureSetPwdActivity> bare = Robolectric.buildActivity(GestureSetPwdActivity.class, intent).create();
		assertTrue(bare.get().isFinishing());
		bare.destroy();
	}
}
