/*
 * Extends gusturelock.LockPatternView, reusing its drawing and touch handling, and changes three
 * things. It turns this class's listener into the base class's listener, adding the pattern size
 * at start. It maps this DisplayMode onto the base modes. It draws each cell from its own images.
 * drawCell reads the base display mode and whether a pattern is in progress on every call. Those
 * two values pick a cell's image, so they must be set through setDisplayMode before the next
 * redraw.
 */
package com.galtaria.eloan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.galtaria.eloan.R;

import java.util.List;

/**
 * 手势设置页（GestureSetPwdActivity）用的九宫格：沿用 gusturelock.LockPatternView 的绘制与触摸，
 * Cell 与之相同；这里的监听在开始时带上图案长度，DisplayMode 多一个 Error：
 * Error 以错误色显示图案，Wrong 清除图案以便重画。格子用 gesture_01..09、gesture_touch、gesture_ok。
 */
public class LockPatternView extends com.galtaria.eloan.gusturelock.LockPatternView {

	/**
	 * Correct maps to base Correct, Animate to base Animate and Error to base Wrong; Wrong sets no
	 * base mode and only clears the pattern.
	 */
	public enum DisplayMode {
		Correct, Animate, Wrong, Error
	}

	public interface OnPatternListener {
		/** size：开始时图案中的格数 */
		void onPatternStart(int size);

		void onPatternCleared();

		void onPatternCellAdded(List<Cell> pattern);

		void onPatternDetected(List<Cell> pattern);
	}

	/**
	 * Indexed in row-major order as row * 3 + column, so row 1, column 2 gives index 5 and
	 * gesture_06.
	 */
	private static final int[] CELL_IMAGES = { R.drawable.gesture_01, R.drawable.gesture_02, R.drawable.gesture_03,
			R.drawable.gesture_04, R.drawable.gesture_05, R.drawable.gesture_06, R.drawable.gesture_07,
			R.drawable.gesture_08, R.drawable.gesture_09 };

	/**
	 * Filled lazily, one cell at a time, the first time drawCell reaches that cell, then reused on
	 * every later draw.
	 */
	private final Drawable[] cellDrawables = new Drawable[9];
	private Drawable touchDrawable;
	private Drawable okDrawable;

	public LockPatternView(Context context) {
		super(context);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnPatternListener(final OnPatternListener listener) {
		// A null listener is passed on as null; otherwise an adapter forwards every callback.
		// onPatternStart adds getPatternSize() as read when the base view starts a pattern.
		setOnPatternListener(listener == null ? null
				: new com.galtaria.eloan.gusturelock.LockPatternView.OnPatternListener() {
					@Override
					public void onPatternStart() {
						listener.onPatternStart(getPatternSize());
					}

					@Override
					public void onPatternCleared() {
						listener.onPatternCleared();
					}

					@Override
					public void onPatternCellAdded(List<Cell> pattern) {
						listener.onPatternCellAdded(pattern);
					}

					@Override
					public void onPatternDetected(List<Cell> pattern) {
						listener.onPatternDetected(pattern);
					}
				});
	}

	public void setDisplayMode(DisplayMode displayMode) {
		// Switching on a null value throws NullPointerException, so callers must pass a mode;
		// Correct falls to the default branch.
		switch (displayMode) {
		case Wrong:
			clearPattern();
			break;
		case Error:
			setDisplayMode(com.galtaria.eloan.gusturelock.LockPatternView.DisplayMode.Wrong);
			break;
		case Animate:
			setDisplayMode(com.galtaria.eloan.gusturelock.LockPatternView.DisplayMode.Animate);
			break;
		default:
			setDisplayMode(com.galtaria.eloan.gusturelock.LockPatternView.DisplayMode.Correct);
			break;
		}
	}

	@Override
	protected void drawCell(Canvas canvas, Rect bounds, int row, int column, boolean selected) {
		int index = row * 3 + column;
		if (cellDrawables[index] == null) {
			cellDrawables[index] = getResources().getDrawable(CELL_IMAGES[index]);
		}
		if (touchDrawable == null) {
			// mutate gives this drawable its own state, so the color filter set below does not
			// carry over to other drawables loaded from gesture_touch. okDrawable is loaded in the
			// same block, so both are set together.
			touchDrawable = getResources().getDrawable(R.drawable.gesture_touch).mutate();
			okDrawable = getResources().getDrawable(R.drawable.gesture_ok);
		}
		// True after setDisplayMode(Error), which is what puts the base view in Wrong.
		boolean error = getPatternDisplayMode() == com.galtaria.eloan.gusturelock.LockPatternView.DisplayMode.Wrong;
		// An unselected cell shows its numbered image. A selected cell shows the touch image while
		// the pattern is being drawn or in error, and shows the ok image once the pattern is done
		// with no error.
		Drawable d = !selected ? cellDrawables[index] : (isPatternInProgress() || error) ? touchDrawable : okDrawable;
		if (d == touchDrawable) {
			// The one touchDrawable is shared by every selected cell and every frame, so the
			// filter is set or cleared on each draw; otherwise a tint from an error would stay on
			// later patterns.
			if (error) {
				d.setColorFilter(getPathColor(), PorterDuff.Mode.SRC_ATOP);
			} else {
				d.clearColorFilter();
			}
		}
		// Bounds are set per cell because the same drawable is drawn into different cells.
		d.setBounds(bounds);
		d.draw(canvas);
	}
}
