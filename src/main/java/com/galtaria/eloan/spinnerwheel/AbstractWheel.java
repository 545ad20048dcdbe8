/*
 * Implements a vertical picker wheel. Items come from an AbstractWheelTextAdapter; the current
 * item is drawn centred, with neighbours above and below shifted by the pixel offset
 * mScrollingOffset. Touch moves and animations both feed doScroll, which changes the current item
 * whenever the offset passes half an item. When motion ends, finishScrolling animates the
 * remaining offset back to zero. Changing listeners hear each new index, and scrolling listeners
 * hear a start and a later finish.
 */
package com.galtaria.eloan.spinnerwheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.galtaria.eloan.R;
import com.galtaria.eloan.spinnerwheel.adapter.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮：显示 visibleItems 项，中间一项为当前项。拖动或快速滑动滚动，停下时对齐到整项；
 * 可循环（isCyclic）。属性见 styleable AbstractWheelView；布局中用 WheelVerticalView。
 */
public abstract class AbstractWheel extends View {

	private static final int JUSTIFY_DURATION = 200;
	private static final int ITEM_SCROLL_DURATION = 400;

	private AbstractWheelTextAdapter mAdapter;
	private int mCurrentItem = 0;
	private int mVisibleItems;
	private boolean mIsCyclic;
	private boolean mAllItemsVisible;
	private int mItemsDimmedAlpha;
	private Drawable mSelectionDivider;
	protected int mSelectionDividerHeight;

	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	private Interpolator mInterpolator = new DecelerateInterpolator();
	private ValueAnimator mAnimator;
	private int mLastScrollY;
	private int mScrollingOffset;
	private boolean mIsScrollingPerformed;
	private VelocityTracker mVelocityTracker;
	private float mLastTouchY;
	private final int mMinFlingVelocity;

	private View[] mItemViews = new View[0];
	private View mSampleView;
	private int mSampleItemHeight;

	public AbstractWheel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AbstractWheelView, defStyle, 0);
		// At least one visible item is kept, because getItemHeight divides by this count.
		mVisibleItems = Math.max(1, a.getInt(R.styleable.AbstractWheelView_visibleItems, 3));
		mAllItemsVisible = a.getBoolean(R.styleable.AbstractWheelView_isAllVisible, false);
		mItemsDimmedAlpha = a.getInt(R.styleable.AbstractWheelView_itemsDimmedAlpha, 80);
		mSelectionDivider = a.getDrawable(R.styleable.AbstractWheelView_selectionDivider);
		mIsCyclic = a.getBoolean(R.styleable.AbstractWheelView_isCyclic, false);
		a.recycle();
		mMinFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
	}

	public void setViewAdapter(AbstractWheelTextAdapter adapter) {
		mAdapter = adapter;
		// The cached views came from the old adapter, so they are dropped and the view is
		// re-measured.
		mItemViews = new View[0];
		mSampleView = null;
		mSampleItemHeight = 0;
		requestLayout();
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public int getCurrentItem() {
		return mCurrentItem;
	}

	public void setCyclic(boolean isCyclic) {
		mIsCyclic = isCyclic;
		invalidate();
	}

	/** 为 true 时各项都不变暗 */
	public void setAllItemsVisible(boolean allItemsVisible) {
		mAllItemsVisible = allItemsVisible;
		invalidate();
	}

	/** 程序滚动（setCurrentItem(index, true)）所用的插值器 */
	public void setInterpolator(Interpolator interpolator) {
		mInterpolator = interpolator;
	}

	private int itemsCount() {
		return mAdapter == null ? 0 : mAdapter.getItemsCount();
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	/** animated 时滚过中间各项（循环时走较近的方向） */
	public void setCurrentItem(int index, boolean animated) {
		int count = itemsCount();
		if (count == 0) {
			return;
		}
		if (index < 0 || index >= count) {
			if (!mIsCyclic) {
				return;
			}
			// Wraps the index into range: with 10 items, -1 becomes 9 and 12 becomes 2.
			index = ((index % count) + count) % count;
		}
		if (index == mCurrentItem && mScrollingOffset == 0) {
			return;
		}
		if (animated && getItemHeight() > 0) {
			int itemsToScroll = index - mCurrentItem;
			if (mIsCyclic) {
				// Takes the shorter way round: with 10 items, moving from 1 to 9 gives 8, which
				// exceeds 5 and becomes -2, two items backwards.
				if (itemsToScroll > count / 2) {
					itemsToScroll -= count;
				} else if (itemsToScroll < -count / 2) {
					itemsToScroll += count;
				}
			}
			// Subtracting the current offset makes the animation end exactly aligned on the target
			// item. The sign is negative because a positive offset moves toward lower indices in
			// doScroll.
			startScrolling(-itemsToScroll * getItemHeight() - mScrollingOffset, ITEM_SCROLL_DURATION, mInterpolator);
		} else {
			stopScrolling();
			mScrollingOffset = 0;
			changeCurrentItem(index);
			// Fires only if a scroll was in progress, so a plain jump still closes an interrupted
			// scroll for listeners.
			notifyScrollingFinished();
		}
	}

	private void changeCurrentItem(int index) {
		int old = mCurrentItem;
		mCurrentItem = index;
		if (old != index) {
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, index);
			}
		}
		invalidate();
	}

	protected int getItemHeight() {
		int h = getHeight() - getPaddingTop() - getPaddingBottom();
		// Example: 300 px of content height with 3 visible items gives 100 px per item; before
		// layout, the measured sample item height is used instead.
		return h > 0 ? h / mVisibleItems : mSampleItemHeight;
	}

	/** 用动画滚过 distance 像素，结束时对齐到整项 */
	private void startScrolling(int distance, int duration, Interpolator interpolator) {
		stopScrolling();
		notifyScrollingStarted();
		mLastScrollY = 0;
		mAnimator = ValueAnimator.ofInt(0, distance);
		mAnimator.setDuration(duration);
		mAnimator.setInterpolator(interpolator);
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				int y = (Integer) animation.getAnimatedValue();
				// The animator yields absolute values, so only the step since the last frame is
				// passed to doScroll.
				doScroll(y - mLastScrollY);
				mLastScrollY = y;
			}
		});
		mAnimator.addListener(new AnimatorListenerAdapter() {
			// cancel() also calls onAnimationEnd; this flag keeps a cancelled animation, such as
			// one stopped on touch down, from starting the alignment scroll.
			private boolean canceled;

			@Override
			public void onAnimationCancel(Animator animation) {
				canceled = true;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (!canceled) {
					finishScrolling();
				}
			}
		});
		mAnimator.start();
	}

	private void stopScrolling() {
		if (mAnimator != null) {
			mAnimator.cancel();
			mAnimator = null;
		}
	}

	private void finishScrolling() {
		if (mScrollingOffset != 0) {
			// The alignment animation ends with an offset of 0, so the next pass takes the else
			// branch and reports the finish.
			startScrolling(-mScrollingOffset, JUSTIFY_DURATION, new DecelerateInterpolator());
		} else {
			notifyScrollingFinished();
		}
	}

	private void notifyScrollingStarted() {
		if (!mIsScrollingPerformed) {
			mIsScrollingPerformed = true;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
		}
	}

	private void notifyScrollingFinished() {
		if (mIsScrollingPerformed) {
			mIsScrollingPerformed = false;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
		}
	}

	/** 移动 delta 像素；每滚过半项以上当前项变一次 */
	private void doScroll(int delta) {
		int itemHeight = getItemHeight();
		int count = itemsCount();
		if (itemHeight <= 0 || count == 0) {
			return;
		}
		mScrollingOffset += delta;
		// Example with 100 px items: an offset of 60 rounds to 1 item, the current item drops by
		// one, and the offset becomes -40.
		int passed = Math.round((float) mScrollingOffset / itemHeight);
		if (passed != 0) {
			int pos = mCurrentItem - passed;
			if (mIsCyclic) {
				pos = ((pos % count) + count) % count;
			} else {
				// At either end the clamp shrinks passed: current 0 with offset 60 gives passed 0,
				// and the check below resets the offset.
				int clamped = Math.max(0, Math.min(count - 1, pos));
				passed = mCurrentItem - clamped;
				pos = clamped;
			}
			mScrollingOffset -= passed * itemHeight;
			changeCurrentItem(pos);
		}
		if (!mIsCyclic) {
			// 不循环时首尾不越界
			if (mCurrentItem == 0 && mScrollingOffset > 0 || mCurrentItem == count - 1 && mScrollingOffset < 0) {
				mScrollingOffset = 0;
			}
		}
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || itemsCount() == 0) {
			return false;
		}
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			stopScrolling();
			mLastTouchY = event.getY();
			if (getParent() != null) {
				// Keeps a scrolling parent from taking over the drag.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			int delta = (int) (event.getY() - mLastTouchY);
			if (delta != 0) {
				notifyScrollingStarted();
				doScroll(delta);
				// Adding the truncated delta, instead of storing getY, keeps the fractional
				// remainder for the next move.
				mLastTouchY += delta;
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mVelocityTracker.computeCurrentVelocity(1000);
			int velocity = (int) mVelocityTracker.getYVelocity();
			mVelocityTracker.recycle();
			mVelocityTracker = null;
			if (Math.abs(velocity) > mMinFlingVelocity) {
				// 快速滑动：按减速滚动的距离与时长滚出去
				Scroller fling = new Scroller(getContext());
				// The Scroller only computes how far and how long a fling at this velocity would
				// travel; the wheel's own animator then runs that distance.
				fling.fling(0, 0, 0, velocity, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
				startScrolling(fling.getFinalY(), fling.getDuration(), new DecelerateInterpolator());
			} else {
				finishScrolling();
			}
			if (event.getActionMasked() == MotionEvent.ACTION_UP) {
				// Only ACTION_UP counts as a click; a cancelled gesture does not.
				performClick();
			}
			return true;
		default:
			return true;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int itemWidth = 0;
		if (mAdapter != null && itemsCount() > 0) {
			// 样例项只建一次，之后复用
			mSampleView = mAdapter.getItem(0, mSampleView, null);
			mSampleView.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
			itemWidth = mSampleView.getMeasuredWidth();
			mSampleItemHeight = mSampleView.getMeasuredHeight();
		}
		int width = resolveSize(itemWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
		// The desired height is the sample height times the visible count, plus padding;
		// resolveSize lets the parent's spec override it.
		int height = resolveSize(mSampleItemHeight * mVisibleItems + getPaddingTop() + getPaddingBottom(),
				heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int count = itemsCount();
		int itemHeight = getItemHeight();
		if (count == 0 || itemHeight <= 0) {
			return;
		}
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		// One extra item is drawn past each edge so no gap shows during a scroll: 3 visible items
		// give half 2 and five slots, with k from -2 to 2.
		int half = mVisibleItems / 2 + 1;
		if (mItemViews.length != 2 * half + 1) {
			mItemViews = new View[2 * half + 1];
		}
		int centerTop = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2;
		canvas.save();
		canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
				getHeight() - getPaddingBottom());
		for (int k = -half; k <= half; k++) {
			int index = mCurrentItem + k;
			if (mIsCyclic) {
				index = ((index % count) + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			// Each slot passes its previous view back to the adapter for reuse.
			View item = mAdapter.getItem(index, mItemViews[k + half], null);
			mItemViews[k + half] = item;
			item.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
			item.layout(0, 0, width, itemHeight);
			int top = centerTop + k * itemHeight + mScrollingOffset;
			canvas.save();
			canvas.translate(getPaddingLeft(), top);
			boolean dim = !mAllItemsVisible && k != 0;
			if (dim) {
				// mItemsDimmedAlpha is a 0 to 255 alpha applied to every item except the centred
				// one.
				canvas.saveLayerAlpha(0, 0, width, itemHeight, mItemsDimmedAlpha);
			}
			item.draw(canvas);
			if (dim) {
				canvas.restore();
			}
			canvas.restore();
		}
		canvas.restore();
		if (mSelectionDivider != null) {
			// A positive mSelectionDividerHeight overrides the drawable's intrinsic height. The
			// two dividers sit just above and just below the centred item and are drawn after the
			// clip is removed.
			int h = mSelectionDividerHeight > 0 ? mSelectionDividerHeight : mSelectionDivider.getIntrinsicHeight();
			mSelectionDivider.setBounds(getPaddingLeft(), centerTop - h, getWidth() - getPaddingRight(), centerTop);
			mSelectionDivider.draw(canvas);
			mSelectionDivider.setBounds(getPaddingLeft(), centerTop + itemHeight, getWidth() - getPaddingRight(),
					centerTop + itemHeight + h);
			mSelectionDivider.draw(canvas);
		}
	}
}
