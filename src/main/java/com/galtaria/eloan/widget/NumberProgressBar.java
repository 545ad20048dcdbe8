/*
 * Draws a horizontal progress bar in onDraw from three parts: a reached segment, an optional
 * percent label, and an unreached segment. Colors, text size, bar heights, label gap, text
 * visibility, max and current come from styled attributes, with dp/sp defaults, and the paints are
 * set once in the constructor. setProgress updates the value, redraws and tells the listener.
 * onMeasure sizes the height to the taller of the text and the bars.
 */
package com.galtaria.eloan.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galtaria.eloan.R;

/**
 * 带百分比文字的进度条：已完成段、百分比文字、未完成段依次排开。
 * 属性见 styleable NumberProgressBar；默认样式取主题属性 numberProgressBarStyle。
 */
public class NumberProgressBar extends View {

	/**
	 * setProgress keeps the current value within 0..max, but the values read from attributes in
	 * the constructor are not checked.
	 */
	private int mMaxProgress;
	private int mCurrentProgress;
	private int mReachedBarColor;
	private int mUnreachedBarColor;
	private int mTextColor;
	private float mTextSize;
	private float mReachedBarHeight;
	private float mUnreachedBarHeight;
	private float mOffset;
	private boolean mIfDrawText;

	private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF mRect = new RectF();
	private OnProgressBarListener mListener;

	public NumberProgressBar(Context context) {
		this(context, null);
	}

	public NumberProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, R.attr.numberProgressBarStyle);
	}

	public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		float dp = getResources().getDisplayMetrics().density;
		float sp = getResources().getDisplayMetrics().scaledDensity;
		// Defaults scale with the screen: at density 2 the reached bar is 3 px, the unreached bar
		// 2 px and the text gap 6 px.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberProgressBar, defStyleAttr, 0);
		mReachedBarColor = a.getColor(R.styleable.NumberProgressBar_progress_reached_color, 0xFFFF7F00);
		mUnreachedBarColor = a.getColor(R.styleable.NumberProgressBar_progress_unreached_color, 0xFFCCCCCC);
		mTextColor = a.getColor(R.styleable.NumberProgressBar_progress_text_color, 0xFFFF7F00);
		mTextSize = a.getDimension(R.styleable.NumberProgressBar_progress_text_size, 10 * sp);
		mReachedBarHeight = a.getDimension(R.styleable.NumberProgressBar_progress_reached_bar_height, 1.5f * dp);
		mUnreachedBarHeight = a.getDimension(R.styleable.NumberProgressBar_progress_unreached_bar_height, 1.0f * dp);
		mOffset = a.getDimension(R.styleable.NumberProgressBar_progress_text_offset, 3 * dp);
		// Text is drawn only when this attribute is 0; any other value draws bars alone.
		mIfDrawText = a.getInt(R.styleable.NumberProgressBar_progress_text_visibility, 0) == 0;
		mMaxProgress = a.getInt(R.styleable.NumberProgressBar_progress_max, 100);
		mCurrentProgress = a.getInt(R.styleable.NumberProgressBar_progress_current, 0);
		a.recycle();
		mReachedPaint.setColor(mReachedBarColor);
		mUnreachedPaint.setColor(mUnreachedBarColor);
		mTextPaint.setColor(mTextColor);
		mTextPaint.setTextSize(mTextSize);
	}

	public void setOnProgressBarListener(OnProgressBarListener listener) {
		mListener = listener;
	}

	public int getProgress() {
		return mCurrentProgress;
	}

	public int getMax() {
		return mMaxProgress;
	}

	/** 0..max 之外的值不理会 */
	public void setProgress(int progress) {
		// An out-of-range value is dropped without redraw or callback; setting the same value
		// again still redraws and notifies.
		if (progress < 0 || progress > mMaxProgress) {
			return;
		}
		mCurrentProgress = progress;
		invalidate();
		if (mListener != null) {
			mListener.onProgressChange(mCurrentProgress, mMaxProgress);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Content height is the larger of text height (descent minus ascent) and either bar
		// height, cut to int, plus vertical padding. For example, 11.7 px of text against 3 px
		// bars gives 11, then padding is added.
		int height = (int) Math.max(mTextPaint.descent() - mTextPaint.ascent(),
				Math.max(mReachedBarHeight, mUnreachedBarHeight)) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float left = getPaddingLeft();
		float right = getWidth() - getPaddingRight();
		float centerY = getHeight() / 2f;
		// Dividing by at least 1 keeps a max of 0 from dividing by zero. With left 0, right 300
		// and progress 25 of 100, the reached segment ends at 75.
		float reachedEnd = left + (right - left) * mCurrentProgress / Math.max(1, mMaxProgress);
		if (!mIfDrawText) {
			mRect.set(left, centerY - mReachedBarHeight / 2, reachedEnd, centerY + mReachedBarHeight / 2);
			canvas.drawRect(mRect, mReachedPaint);
			mRect.set(reachedEnd, centerY - mUnreachedBarHeight / 2, right, centerY + mUnreachedBarHeight / 2);
			canvas.drawRect(mRect, mUnreachedPaint);
			return;
		}
		// Integer percent rounds down: progress 1 of 3 gives "33%".
		String text = (mCurrentProgress * 100 / Math.max(1, mMaxProgress)) + "%";
		float textWidth = mTextPaint.measureText(text);
		// The label starts at the reached end but is clamped to [left, right - textWidth]. For
		// example, with reachedEnd 295, textWidth 30 and right 300 it starts at 270, so it never
		// runs past the right edge.
		float textStart = Math.max(left, Math.min(reachedEnd, right - textWidth));
		// The reached segment stops mOffset before the label and is skipped when there is no room,
		// as at 0%, where the label starts at left.
		if (textStart - mOffset > left) {
			mRect.set(left, centerY - mReachedBarHeight / 2, textStart - mOffset, centerY + mReachedBarHeight / 2);
			canvas.drawRect(mRect, mReachedPaint);
		}
		// Subtracting half of descent + ascent from the center puts the glyphs in the vertical
		// middle of the bar.
		canvas.drawText(text, textStart, centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
		float unreachedStart = textStart + textWidth + mOffset;
		// The unreached segment starts mOffset after the label and is skipped when the label
		// reaches the right edge, as at 100%.
		if (unreachedStart < right) {
			mRect.set(unreachedStart, centerY - mUnreachedBarHeight / 2, right, centerY + mUnreachedBarHeight / 2);
			canvas.drawRect(mRect, mUnreachedPaint);
		}
	}
}
