/*
 * Horizontal paging container. Each child is measured to the pager's full size and laid side by
 * side, and paging scrolls the whole group by multiples of its width. A touch becomes a drag once
 * its horizontal travel beats the touch slop and the vertical travel. On release, the velocity or
 * position picks a target page, and setCurrentItem animates there with the Scroller. computeScroll
 * steps that animation and reports onPageSettled when it ends.
 */
package com.galtaria.eloan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.List;

/**
 * CycleViewPager 的翻页容器：页面横向排开，拖动或快速滑动翻到相邻页，松手后吸附到整页。
 */
public class BannerPager extends ViewGroup {

	public interface OnPageListener {
		/** 翻向某页时 */
		void onPageSelected(int position);

		/** 停在某页时 */
		void onPageSettled(int position);
	}

	/**
	 * Drives the settle animation; computeScroll reads it on every frame.
	 */
	private final Scroller mScroller;
	private final int mTouchSlop;
	private final int mMinFlingVelocity;
	private VelocityTracker mVelocityTracker;
	private OnPageListener mListener;
	/**
	 * Index of the page selected or being scrolled to; it is set before any animation starts.
	 */
	private int mCurrent;
	/**
	 * mDownX and mDownY are where the gesture began, used for the drag test; mLastX is the
	 * previous x, used for stepwise scrolling.
	 */
	private float mDownX, mDownY, mLastX;
	/**
	 * While true, onInterceptTouchEvent takes the gesture away from the children.
	 */
	private boolean mDragging;
	/**
	 * True from DOWN to UP or CANCEL anywhere in the pager, even when a child consumes the touch.
	 * CycleViewPager reads it to skip auto-advance.
	 */
	private boolean mTouching;

	public BannerPager(Context context) {
		this(context, null);
	}

	public BannerPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
		ViewConfiguration vc = ViewConfiguration.get(context);
		mTouchSlop = vc.getScaledTouchSlop();
		// Four times the platform minimum, so only a clearly fast swipe counts as a fling.
		mMinFlingVelocity = vc.getScaledMinimumFlingVelocity() * 4;
	}

	public void setOnPageListener(OnPageListener listener) {
		mListener = listener;
	}

	public void setPages(List<? extends View> pages) {
		removeAllViews();
		for (View page : pages) {
			// A view can have only one parent, and addView would throw otherwise, so each page is
			// first detached from any earlier parent.
			if (page.getParent() instanceof ViewGroup) {
				((ViewGroup) page.getParent()).removeView(page);
			}
			addView(page);
		}
		// Resets to page 0 without calling the listener.
		mCurrent = 0;
		scrollTo(0, 0);
	}

	public int getCurrentItem() {
		return mCurrent;
	}

	public boolean isTouching() {
		return mTouching;
	}

	public void setCurrentItem(int item, boolean smooth) {
		// Clamps to valid pages. With 3 pages, 5 becomes 2 and -1 becomes 0; with no pages, min
		// gives -1 and max lifts it to 0.
		item = Math.max(0, Math.min(getChildCount() - 1, item));
		boolean changed = item != mCurrent;
		mCurrent = item;
		if (changed && mListener != null) {
			mListener.onPageSelected(item);
		}
		// Distance from the current scroll to the page's left edge: width 1080, page 2 and scrollX
		// 1500 give 2160 - 1500 = 660.
		int dx = item * getWidth() - getScrollX();
		// Stops any running animation, so its computeScroll cannot report a stale settle.
		mScroller.forceFinished(true);
		// A jump that is not smooth, or a zero distance, moves at once and reports onPageSettled
		// right away, even when the page did not change.
		if (smooth && dx != 0) {
			mScroller.startScroll(getScrollX(), 0, dx, 0, 400);
			invalidate();
		} else {
			scrollTo(item * getWidth(), 0);
			if (mListener != null) {
				mListener.onPageSettled(item);
			}
		}
	}

	@Override
	public void computeScroll() {
		// computeScrollOffset is also true on the final step, where isFinished turns true, so the
		// settle is reported once.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), 0);
			if (mScroller.isFinished()) {
				if (mListener != null) {
					mListener.onPageSettled(mCurrent);
				}
			} else {
				// Asks for the next frame; without it the animation would stop after one step.
				postInvalidateOnAnimation();
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		setMeasuredDimension(width, height);
		// Children are forced to exactly the pager's size, so each page fills the pager.
		int w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		int h = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(w, h);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		for (int i = 0; i < getChildCount(); i++) {
			// Child i spans x from i*width to (i+1)*width; for example, width 1080 puts page 2 at
			// 2160..3240.
			getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
		}
		// After a size change the old scrollX is no longer a whole page, so the pager realigns to
		// the current page unless an animation is running.
		if (changed && mScroller.isFinished()) {
			scrollTo(mCurrent * width, 0);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			// Tracked here because dispatchTouchEvent sees every event. onTouchEvent only gets
			// events once a drag is intercepted or no child took the down.
			mTouching = true;
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			mTouching = false;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Records the gesture start. Returning false here lets children get the down, such as
			// a banner image's click.
			mDownX = mLastX = ev.getX();
			mDownY = ev.getY();
			mDragging = false;
			trackVelocity(ev);
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = Math.abs(ev.getX() - mDownX);
			// Horizontal travel must beat both the slop and the vertical travel: dx 30 and dy 10
			// with a slop of 16 start a drag. A mostly vertical move is left to others.
			if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
				mDragging = true;
				mScroller.forceFinished(true);
				// Stops a settle mid-way and keeps ancestors from taking the gesture.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			trackVelocity(ev);
			break;
		default:
			break;
		}
		// Returning true sends the rest of the gesture to onTouchEvent, and the children get
		// CANCEL.
		return mDragging;
	}

	private void trackVelocity(MotionEvent ev) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		trackVelocity(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = mLastX = ev.getX();
			mScroller.forceFinished(true);
			// Claims the down when no child did, so the later moves arrive here.
			return true;
		case MotionEvent.ACTION_MOVE:
			float x = ev.getX();
			// Scroll range runs from 0 to the last page's left edge; 3 pages of width 1080 allow
			// 0..2160.
			int max = Math.max(0, (getChildCount() - 1) * getWidth());
			// A finger moving left lowers x and raises scrollX, showing later pages.
			scrollTo((int) Math.max(0, Math.min(max, getScrollX() + mLastX - x)), 0);
			mLastX = x;
			mDragging = true;
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Measured in pixels per second; a negative value means the finger moved left.
			mVelocityTracker.computeCurrentVelocity(1000);
			float velocity = mVelocityTracker.getXVelocity();
			mVelocityTracker.recycle();
			// Released and cleared, so the next gesture obtains a fresh tracker.
			mVelocityTracker = null;
			// At least 1, so the divisions below cannot divide by zero before layout.
			int width = Math.max(1, getWidth());
			int target;
			// A fast left fling goes to the page after the one at the left edge, a fast right
			// fling to that page itself, and a slow release to the nearer page. With width 1080
			// and scrollX 1700 that gives 2, 1, or (1700+540)/1080 = 2.
			if (velocity < -mMinFlingVelocity) {
				target = getScrollX() / width + 1;
			} else if (velocity > mMinFlingVelocity) {
				target = getScrollX() / width;
			} else {
				target = (getScrollX() + width / 2) / width;
			}
			mDragging = false;
			// setCurrentItem clamps a target past the last page and animates; it fires
			// onPageSelected only on a change.
			setCurrentItem(target, true);
			return true;
		default:
			return true;
		}
	}
}
