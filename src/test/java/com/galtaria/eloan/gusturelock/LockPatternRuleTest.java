package com.galtaria.eloan.gusturelock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galtaria.eloan.util.LockPatternUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInRunner;
import standin.StandInServer;

/**
 * A pattern drawn over the grid, turned into its stored string and back, is the same pattern: in the
 * gusturelock fork (LockSetup/LockActivity) and in the widget fork (GestureSetPwd, LockPatternUtils).
 */
@RunWith(StandInRunner.class)
public class LockPatternRuleTest {

	/** (0,0) to (0,2) to (2,0) to (2,2): the cells passed over in between join the pattern. */
	private static final List<LockPatternView.Cell> Z = Arrays.asList(LockPatternView.Cell.of(0, 0),
			LockPatternView.Cell.of(0, 1), LockPatternView.Cell.of(0, 2), LockPatternView.Cell.of(1, 1),
			LockPatternView.Cell.of(2, 0), LockPatternView.Cell.of(2, 1), LockPatternView.Cell.of(2, 2));

	private final List<LockPatternView.Cell> detected = new ArrayList<LockPatternView.Cell>();

	@BeforeClass
	public static void server() {
		StandInServer.start();
	}

	/** Draws a Z with the finger on a 300x300 grid (cell centres at 50, 150, 250). */
	private static void drawZ(View view) {
		view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		view.layout(0, 0, 300, 300);
		float[][] points = { { 50, 50 }, { 250, 50 }, { 50, 250 }, { 250, 250 } };
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < points.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, points[i][0], points[i][1], 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, 250, 250, 0));
	}

	@Test
	public void drawnPatternSurvivesItsString() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

		LockPatternView lock = new LockPatternView(activity);
		lock.setOnPatternListener(new LockPatternView.OnPatternListener() {
			public void onPatternStart() {
			}

			public void onPatternCleared() {
			}

			public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
			}

			public void onPatternDetected(List<LockPatternView.Cell> pattern) {
				detected.addAll(pattern);
			}
		});
		drawZ(lock);
		assertEquals(Z, detected);
		assertEquals(Z, LockPatternView.stringToPattern(LockPatternView.patternToString(detected)));
		assertEquals("", LockPatternView.patternToString(null));
		assertTrue(LockPatternView.stringToPattern(null).isEmpty());

		detected.clear();
		com.galtaria.eloan.widget.LockPatternView gesture = new com.galtaria.eloan.widget.LockPatternView(activity);
		gesture.setOnPatternListener(new com.galtaria.eloan.widget.LockPatternView.OnPatternListener() {
			public void onPatternStart(int size) {
			}

			public void onPatternCleared() {
			}

			public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
			}

			public void onPatternDetected(List<LockPatternView.Cell> pattern) {
				detected.addAll(pattern);
			}
		});
		drawZ(gesture);
		assertEquals(Z, detected);
		assertEquals(Z, LockPatternUtils.stringToPattern(LockPatternUtils.patternToString(detected)));
		LockPatternUtils utils = new LockPatternUtils(activity, "13900000401");
		utils.saveLockPattern(detected);
		assertEquals(1, utils.checkPattern(new ArrayList<LockPatternView.Cell>(Z)));
	}
}
