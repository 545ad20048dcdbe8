/*
 * A 3x3 pattern-entry view. Touches flow through moveTo, checkForNewHit, detectAndAddHit and
 * addCell, which record cells in mPattern and mPatternDrawLookup and notify the listener. onDraw
 * paints each cell from the lookup, then a line through the pattern's cell centres, extended to
 * the finger while a gesture is active. The display mode picks the colours, and patternToString
 * and stringToPattern convert patterns to digit strings and back.
 */
package com.galtaria.eloan.gusturelock;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.galtaria.eloan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码九宫格：手指划过的格子依次连成图案，抬起时通过 OnPatternListener 交出图案。
 * 属性 aspect：square（默认，取宽高较小者）、lock_width、lock_height。
 */
public class LockPatternView extends View {

	/**
	 * 九宫格中的一格；每个位置只有一个实例，图案列表可直接用 equals 比较。
	 */
	public static class Cell {
		/**
		 * All nine cells are built once here. of() hands out these shared instances, so patterns
		 * compare correctly by identity.
		 */
		private static final Cell[][] CELLS = new Cell[3][3];

		static {
			for (int i = 0; i < 3; i++) {
				for (int j = 0; j < 3; j++) {
					CELLS[i][j] = new Cell(i, j);
				}
			}
		}

		private final int row;
		private final int column;

		private Cell(int row, int column) {
			this.row = row;
			this.column = column;
		}

		public int getRow() {
			return row;
		}

		public int getColumn() {
			return column;
		}

		/**
		 * A row or column outside 0..2 throws instead of returning null.
		 */
		public static Cell of(int row, int column) {
			if (row < 0 || row > 2 || column < 0 || column > 2) {
				throw new IllegalArgumentException("cell (" + row + "," + column + ") is outside the 3x3 grid");
			}
			return CELLS[row][column];
		}

		@Override
		public String toString() {
			return "(row=" + row + ",clmn=" + column + ")";
		}
	}

	/** Correct：正常显示；Animate：与 Correct 相同；Wrong：图案以错误色显示。 */
	public enum DisplayMode {
		Correct, Animate, Wrong
	}

	/**
	 * onPatternCellAdded receives the live internal list, which later touches change;
	 * onPatternDetected receives a copy.
	 */
	public interface OnPatternListener {
		void onPatternStart();

		void onPatternCleared();

		void onPatternCellAdded(List<Cell> pattern);

		void onPatternDetected(List<Cell> pattern);
	}

	private static final int ASPECT_SQUARE = 0;
	private static final int ASPECT_LOCK_WIDTH = 1;
	private static final int ASPECT_LOCK_HEIGHT = 2;

	/**
	 * mPattern keeps the cells in entry order, and mPatternDrawLookup marks the same cells by grid
	 * position; addCell and clearPattern keep the two in step.
	 */
	private final ArrayList<Cell> mPattern = new ArrayList<Cell>(9);
	private final boolean[][] mPatternDrawLookup = new boolean[3][3];
	private DisplayMode mPatternDisplayMode = DisplayMode.Correct;
	private boolean mInputEnabled = true;
	/**
	 * True from the first hit cell until the finger lifts or the pattern is cleared; while it is
	 * true, onDraw extends the line to mInProgressX and mInProgressY.
	 */
	private boolean mPatternInProgress = false;
	private float mInProgressX = -1;
	private float mInProgressY = -1;
	private OnPatternListener mOnPatternListener;
	private int mAspect = ASPECT_SQUARE;

	private final Paint mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path mCurrentPath = new Path();
	private final Rect mCellRect = new Rect();
	private Drawable mBtnDefault, mBtnTouched, mCircleDefault, mCircleGreen, mCircleRed;

	public LockPatternView(Context context) {
		this(context, null);
	}

	public LockPatternView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LockPatternView);
			String aspect = a.getString(R.styleable.LockPatternView_aspect);
			if ("lock_width".equals(aspect)) {
				mAspect = ASPECT_LOCK_WIDTH;
			} else if ("lock_height".equals(aspect)) {
				mAspect = ASPECT_LOCK_HEIGHT;
			}
			a.recycle();
		}
		setClickable(true);
		mPathPaint.setStyle(Paint.Style.STROKE);
		mPathPaint.setStrokeJoin(Paint.Join.ROUND);
		mPathPaint.setStrokeCap(Paint.Cap.ROUND);
	}

	public void setOnPatternListener(OnPatternListener onPatternListener) {
		mOnPatternListener = onPatternListener;
	}

	public void setDisplayMode(DisplayMode displayMode) {
		mPatternDisplayMode = displayMode;
		invalidate();
	}

	/** 清除图案并恢复正常显示。 */
	public void clearPattern() {
		mPattern.clear();
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				mPatternDrawLookup[i][j] = false;
			}
		}
		mPatternDisplayMode = DisplayMode.Correct;
		mPatternInProgress = false;
		invalidate();
	}

	public void enableInput() {
		mInputEnabled = true;
	}

	/**
	 * 图案转成字符串：每格一个字符 '0'+row*3+column；null 得 ""。与 stringToPattern 互逆。
	 */
	public static String patternToString(List<Cell> pattern) {
		if (pattern == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(pattern.size());
		for (Cell cell : pattern) {
			sb.append((char) ('0' + cell.getRow() * 3 + cell.getColumn()));
		}
		return sb.toString();
	}

	/**
	 * patternToString 的逆；null 得空图案。
	 */
	public static List<Cell> stringToPattern(String string) {
		List<Cell> result = new ArrayList<Cell>();
		if (string == null) {
			return result;
		}
		for (int i = 0; i < string.length(); i++) {
			int b = string.charAt(i) - '0';
			if (b < 0 || b > 8) {
				throw new IllegalArgumentException("not a pattern: " + string);
			}
			result.add(Cell.of(b / 3, b % 3));
		}
		return result;
	}

	protected DisplayMode getPatternDisplayMode() {
		return mPatternDisplayMode;
	}

	protected boolean isPatternInProgress() {
		return mPatternInProgress;
	}

	protected int getPatternSize() {
		return mPattern.size();
	}

	/** 画一格；子类可换图。 */
	protected void drawCell(Canvas canvas, Rect bounds, int row, int column, boolean selected) {
		if (mBtnDefault == null) {
			mBtnDefault = getResources().getDrawable(R.drawable.btn_code_lock_default_holo);
			mBtnTouched = getResources().getDrawable(R.drawable.btn_code_lock_touched_holo);
			mCircleDefault = getResources().getDrawable(R.drawable.indicator_code_lock_point_area_default_holo);
			mCircleGreen = getResources().getDrawable(R.drawable.indicator_code_lock_point_area_green_holo);
			mCircleRed = getResources().getDrawable(R.drawable.indicator_code_lock_point_area_red_holo);
		}
		// Unselected cells use the default circle; selected cells use the red circle in Wrong mode
		// and the green one in Correct and Animate.
		Drawable circle = !selected ? mCircleDefault
				: mPatternDisplayMode == DisplayMode.Wrong ? mCircleRed : mCircleGreen;
		circle.setBounds(bounds);
		circle.draw(canvas);
		Drawable btn = selected ? mBtnTouched : mBtnDefault;
		// The button is inset by a third on each side, so a 90 px cell rect holds a 30 px button
		// in its middle.
		int inset = bounds.width() / 3;
		btn.setBounds(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset);
		btn.draw(canvas);
	}

	/** 连线颜色。 */
	protected int getPathColor() {
		return mPatternDisplayMode == DisplayMode.Wrong ? 0xFFE5473C : 0xFF5CB85C;
	}

	/**
	 * The cells split the padded area into thirds: width 300 with no padding gives 100 px cells,
	 * and column 1 is centred at 150.
	 */
	private float cellWidth() {
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
	}

	private float cellHeight() {
		return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
	}

	private float centerX(int column) {
		return getPaddingLeft() + column * cellWidth() + cellWidth() / 2f;
	}

	private float centerY(int row) {
		return getPaddingTop() + row * cellHeight() + cellHeight() / 2f;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// An unspecified dimension copies the other one before the aspect rule applies.
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			width = height;
		}
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			height = width;
		}
		// For 800x600 available, square gives 600x600, lock_width keeps 800x600 and lock_height
		// gives 600x600. For 600x800, lock_width gives 600x600 and lock_height keeps 600x800.
		switch (mAspect) {
		case ASPECT_LOCK_WIDTH:
			height = Math.min(width, height);
			break;
		case ASPECT_LOCK_HEIGHT:
			width = Math.min(width, height);
			break;
		default:
			width = height = Math.min(width, height);
			break;
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cw = cellWidth();
		float ch = cellHeight();
		// Each cell is drawn in a square 0.8 of the smaller cell side, so 100 px cells give an 80
		// px square.
		int half = (int) (Math.min(cw, ch) * 0.4f);
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				int cx = (int) centerX(j);
				int cy = (int) centerY(i);
				mCellRect.set(cx - half, cy - half, cx + half, cy + half);
				drawCell(canvas, mCellRect, i, j, mPatternDrawLookup[i][j]);
			}
		}
		if (mPattern.isEmpty()) {
			return;
		}
		mCurrentPath.rewind();
		for (int k = 0; k < mPattern.size(); k++) {
			Cell cell = mPattern.get(k);
			if (k == 0) {
				mCurrentPath.moveTo(centerX(cell.column), centerY(cell.row));
			} else {
				mCurrentPath.lineTo(centerX(cell.column), centerY(cell.row));
			}
		}
		// While a gesture is active, the line continues from the last cell to the finger.
		if (mPatternInProgress) {
			mCurrentPath.lineTo(mInProgressX, mInProgressY);
		}
		mPathPaint.setColor(getPathColor());
		mPathPaint.setStrokeWidth(Math.min(cw, ch) / 12f);
		canvas.drawPath(mCurrentPath, mPathPaint);
	}

	/** 手指下的格子（命中半径为格宽的 0.35 倍），已在图案中的不算。 */
	private Cell checkForNewHit(float x, float y) {
		float cw = cellWidth();
		float ch = cellHeight();
		int column = (int) ((x - getPaddingLeft()) / cw);
		int row = (int) ((y - getPaddingTop()) / ch);
		// A cast truncates toward zero, so without the padding test a point just left of or above
		// the padding would land in column or row 0. A row or column above 2 lies below or to the
		// right of the grid.
		if (x < getPaddingLeft() || y < getPaddingTop() || row > 2 || column > 2) {
			return null;
		}
		float dx = x - centerX(column);
		float dy = y - centerY(row);
		// With 100 px cells the radius is 35 px, so a touch 40 px from the centre misses. Cells
		// already in the pattern never hit again, so each cell enters the pattern only once.
		float r = Math.min(cw, ch) * 0.35f;
		if (dx * dx + dy * dy > r * r || mPatternDrawLookup[row][column]) {
			return null;
		}
		return Cell.of(row, column);
	}

	/** 加入一格；与上一格隔着一格时先加入中间那格。 */
	private void detectAndAddHit(float x, float y) {
		Cell cell = checkForNewHit(x, y);
		if (cell == null) {
			return;
		}
		if (!mPattern.isEmpty()) {
			Cell last = mPattern.get(mPattern.size() - 1);
			int dRow = cell.row - last.row;
			int dColumn = cell.column - last.column;
			// A middle cell exists only when neither difference is 1. (0,0) to (2,2) adds (1,1)
			// and (0,0) to (0,2) adds (0,1), but (0,0) to (2,1) adds nothing; a middle cell
			// already in the pattern is skipped.
			if (Math.abs(dRow) != 1 && Math.abs(dColumn) != 1) {
				int midRow = last.row + dRow / 2;
				int midColumn = last.column + dColumn / 2;
				if (!mPatternDrawLookup[midRow][midColumn]) {
					addCell(Cell.of(midRow, midColumn));
				}
			}
		}
		addCell(cell);
	}

	/**
	 * Marks the lookup, appends the cell, announces it for accessibility, then passes the live
	 * list to the listener.
	 */
	private void addCell(Cell cell) {
		mPatternDrawLookup[cell.row][cell.column] = true;
		mPattern.add(cell);
		announceForAccessibility(getContext().getString(R.string.lockscreen_access_pattern_cell_added));
		if (mOnPatternListener != null) {
			mOnPatternListener.onPatternCellAdded(mPattern);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves the event unconsumed while input or the view is disabled.
		if (!mInputEnabled || !isEnabled()) {
			return false;
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A new touch always starts from an empty pattern; onPatternCleared fires only when
			// there was something to clear.
			boolean hadPattern = !mPattern.isEmpty();
			clearPattern();
			if (hadPattern) {
				announceForAccessibility(getContext().getString(R.string.lockscreen_access_pattern_cleared));
				if (mOnPatternListener != null) {
					mOnPatternListener.onPatternCleared();
				}
			}
			moveTo(x, y);
			invalidate();
			return true;
		case MotionEvent.ACTION_MOVE:
			// The batched historical samples are replayed in order, so a fast swipe still passes
			// through every cell it crossed.
			for (int i = 0; i < event.getHistorySize(); i++) {
				moveTo(event.getHistoricalX(i), event.getHistoricalY(i));
			}
			moveTo(x, y);
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
			// Lifting the finger ends the tail line but keeps the pattern shown until the next
			// touch or clearPattern; a detection is reported only for a non-empty pattern.
			mPatternInProgress = false;
			if (!mPattern.isEmpty()) {
				announceForAccessibility(getContext().getString(R.string.lockscreen_access_pattern_detected));
				if (mOnPatternListener != null) {
					mOnPatternListener.onPatternDetected(new ArrayList<Cell>(mPattern));
				}
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_CANCEL:
			// Cancel clears the pattern and notifies the listener even when no cell was entered.
			clearPattern();
			if (mOnPatternListener != null) {
				mOnPatternListener.onPatternCleared();
			}
			return true;
		default:
			return false;
		}
	}

	private void moveTo(float x, float y) {
		// detectAndAddHit finds the same hit again, so onPatternStart always comes before the
		// first onPatternCellAdded.
		if (mPattern.isEmpty() && checkForNewHit(x, y) != null) {
			// 手指到达第一格时图案开始
			mPatternInProgress = true;
			announceForAccessibility(getContext().getString(R.string.lockscreen_access_pattern_start));
			if (mOnPatternListener != null) {
				mOnPatternListener.onPatternStart();
			}
		}
		detectAndAddHit(x, y);
		// Stored after the cell is added, so the tail line in onDraw ends at this point.
		mInProgressX = x;
		mInProgressY = y;
	}
}
