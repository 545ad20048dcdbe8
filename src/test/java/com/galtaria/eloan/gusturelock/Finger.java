package com.galtaria.eloan.gusturelock;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

/** Draws on a laid-out pattern view as a finger would: down on the first cell, through the others, up. */
public final class Finger {

	/** cells: 0..8, row * 3 + column; the centres come from the view's size and padding. */
	public static void draw(View view, int... cells) {
		shadowOf(Looper.getMainLooper()).idle();
		float w = (view.getWidth() - view.getPaddingLeft() - view.getPaddingRight()) / 3f;
		float h = (view.getHeight() - view.getPaddingTop() - view.getPaddingBottom()) / 3f;
		if (w <= 0 || h <= 0) {
			throw new IllegalStateException("the pattern view is not laid out");
		}
		long t = SystemClock.uptimeMillis();
		float x = 0, y = 0;
		for (int i = 0; i < cells.length; i++) {
			x = view.getPaddingLeft() + (cells[i] % 3 + 0.5f) * w;
			y = view.getPaddingTop() + (cells[i] / 3 + 0.5f) * h;
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 40, i == 0 ? MotionEvent.ACTION_DOWN
					: MotionEvent.ACTION_MOVE, x, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + cells.length * 40, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
