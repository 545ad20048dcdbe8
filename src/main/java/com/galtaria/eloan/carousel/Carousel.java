/*
 * Arranges one ImageView per drawable in a ring and fakes depth by setting each child's
 * translation, scale and alpha from a fractional rotation. All children share one centred layout
 * box. updatePositions spreads them out and builds the depth-sorted drawing order, which both
 * getChildDrawingOrder and childAt use. Drags write mRotation directly, while releases and taps go
 * through animateTo, which animates it to a whole item and redraws on every frame.
 */
package com.galtaria.eloan.carousel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.galtaria.eloan.R;

import java.util.Arrays;

/**
 * 3D 转盘：图片（属性 Items，drawable 数组；Names 为对应的说明文字）围成一圈，正前方的一张为选中项。
 * 左右拖动转动，松手停在最近的一张；点正前方的图片通知点击监听，点其他图片转到那一张。
 * 属性 SelectedItem 为初始选中项，android:animationDuration 为转到一张所用的时间。
 */
public class Carousel extends CarouselAdapter<BaseAdapter> {

	private final ImageAdapter mAdapter;
	private final int mAnimationDuration;
	private final int mTouchSlop;
	/**
	 * The value is not wrapped to 0..n-1: drags and animations can push it past n or below 0, and
	 * nearest() reduces it.
	 */
	private float mRotation; // 以张为单位，k 表示第 k 张在正前方
	/**
	 * Holds the depth of each child and the child indices sorted by that depth; both are reused
	 * between frames and reallocated only when the child count changes.
	 */
	private float[] mDepth = new float[0];
	private Integer[] mDrawingOrder = new Integer[0];
	private ValueAnimator mAnimator;
	/**
	 * Pointer x and rotation at ACTION_DOWN, so each move computes the rotation from the start of
	 * the gesture instead of adding up small steps.
	 */
	private float mDownX, mDownRotation;
	private boolean mDragging;
	private final Rect mHitRect = new Rect();

	public Carousel(Context context) {
		this(context, null);
	}

	public Carousel(Context context, AttributeSet attrs) {
		super(context, attrs);
		int[] images = new int[0];
		CharSequence[] names = null;
		int selected = 0;
		int duration = 400;
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Carousel);
			int itemsId = a.getResourceId(R.styleable.Carousel_Items, 0);
			if (itemsId != 0) {
				TypedArray items = getResources().obtainTypedArray(itemsId);
				images = new int[items.length()];
				for (int i = 0; i < images.length; i++) {
					images[i] = items.getResourceId(i, 0);
				}
				items.recycle();
			}
			int namesId = a.getResourceId(R.styleable.Carousel_Names, 0);
			if (namesId != 0) {
				names = getResources().getTextArray(namesId);
			}
			selected = a.getInt(R.styleable.Carousel_SelectedItem, 0);
			duration = a.getInt(R.styleable.Carousel_android_animationDuration, duration);
			a.recycle();
		}
		mAnimationDuration = duration;
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mAdapter = new ImageAdapter(images, names);
		// Children are added in adapter order, so a child's index equals its item position for
		// setSelection and performItemClick.
		for (int i = 0; i < mAdapter.getCount(); i++) {
			addView(mAdapter.getView(i, null, this));
		}
		setChildrenDrawingOrderEnabled(true);
		if (mAdapter.getCount() > 0) {
			// An out-of-range SelectedItem is clamped, e.g. 9 with 5 items gives 4, and that item
			// starts in front.
			selected = Math.max(0, Math.min(mAdapter.getCount() - 1, selected));
			mRotation = selected;
			setSelection(selected);
		}
	}

	@Override
	public BaseAdapter getAdapter() {
		return mAdapter;
	}

	/** 转到第 position 张 */
	public void scrollToChild(int position) {
		int n = getChildCount();
		if (n == 0 || position < 0 || position >= n) {
			return;
		}
		// 走较近的方向
		float delta = position - mRotation;
		// Shifts delta by whole turns to take the shorter way round. With n=5, rotation 4 and
		// position 0, delta -4 becomes 1, so the ring animates to 5, which nearest() reads as 0.
		delta -= Math.round(delta / n) * n;
		animateTo(mRotation + delta);
		setSelection(position);
	}

	private void animateTo(float target) {
		if (mAnimator != null) {
			mAnimator.cancel();
		}
		mAnimator = ValueAnimator.ofFloat(mRotation, target);
		mAnimator.setDuration(mAnimationDuration);
		mAnimator.setInterpolator(new DecelerateInterpolator());
		mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				mRotation = (Float) animation.getAnimatedValue();
				updatePositions();
			}
		});
		mAnimator.start();
	}

	/**
	 * Rounds mRotation and wraps it into 0..n-1, adding n so negative values wrap too: -1.2 with
	 * n=5 gives 4. It needs at least one child, because modulo by zero throws.
	 */
	private int nearest() {
		int n = getChildCount();
		return ((Math.round(mRotation) % n) + n) % n;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		setMeasuredDimension(width, height);
		int itemWidth = (int) ((width - getPaddingLeft() - getPaddingRight()) * 0.4f);
		int itemHeight = height - getPaddingTop() - getPaddingBottom();
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(Math.max(0, itemWidth), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(Math.max(0, itemHeight), MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Every child gets the same centred box; updatePositions then moves them apart with
		// translations, which is why it runs after layout.
		int cx = (r - l) / 2;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int w = child.getMeasuredWidth();
			child.layout(cx - w / 2, getPaddingTop(), cx - w / 2 + w, getPaddingTop() + child.getMeasuredHeight());
		}
		updatePositions();
	}

	/** 按转角摆放各张：越靠前越大、越不透明，并排在上层 */
	private void updatePositions() {
		int n = getChildCount();
		if (n == 0) {
			return;
		}
		if (mDepth.length != n) {
			mDepth = new float[n];
			mDrawingOrder = new Integer[n];
		}
		float radius = (getWidth() - getPaddingLeft() - getPaddingRight()) * 0.3f;
		for (int i = 0; i < n; i++) {
			// Item i sits (i - rotation)/n of a turn from the front. With n=4 and rotation 0, item
			// 1 is a quarter turn away: depth 0.5, shifted one radius right, scale 0.75, alpha
			// 0.65. Item 0 has depth 1, scale 1 and alpha 1.
			double angle = 2 * Math.PI * (i - mRotation) / n;
			float depth = (float) (1 + Math.cos(angle)) / 2;
			View child = getChildAt(i);
			child.setTranslationX((float) Math.sin(angle) * radius);
			child.setScaleX(0.5f + 0.5f * depth);
			child.setScaleY(0.5f + 0.5f * depth);
			child.setAlpha(0.3f + 0.7f * depth);
			mDepth[i] = depth;
			mDrawingOrder[i] = i;
		}
		// Sorting by ascending depth puts the front item last, so it is drawn on top.
		Arrays.sort(mDrawingOrder, new java.util.Comparator<Integer>() {
			@Override
			public int compare(Integer a, Integer b) {
				return Float.compare(mDepth[a], mDepth[b]);
			}
		});
		invalidate();
	}

	@Override
	protected int getChildDrawingOrder(int childCount, int i) {
		// Uses natural order until updatePositions has sized the arrays for the current children.
		return mDrawingOrder.length == childCount ? mDrawingOrder[i] : i;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Taking every event keeps taps and drags away from the ImageViews; childAt does the hit
		// testing instead.
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		int n = getChildCount();
		if (n == 0 || !isEnabled()) {
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (mAnimator != null) {
				mAnimator.cancel();
			}
			mDownX = ev.getX();
			mDownRotation = mRotation;
			mDragging = false;
			return true;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - mDownX;
			if (!mDragging && Math.abs(dx) > mTouchSlop) {
				mDragging = true;
			}
			if (mDragging) {
				// 拖过整个宽度转半圈
				mRotation = mDownRotation - dx / Math.max(1, getWidth()) * n / 2f;
				updatePositions();
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (mDragging) {
				// The target is read before animating. animateTo gets the unwrapped rounded value,
				// so the ring settles to the nearest item without a full spin.
				int target = nearest();
				animateTo(Math.round(mRotation));
				setSelection(target);
			} else {
				View hit = childAt(ev.getX(), ev.getY());
				if (hit != null) {
					int position = indexOfChild(hit);
					// A tap on the front item is a click; a tap on any other item rotates that
					// item to the front and selects it.
					if (position == mSelectedPosition) {
						playSoundEffect(android.view.SoundEffectConstants.CLICK);
						performItemClick(hit, position);
					} else {
						scrollToChild(position);
					}
				}
			}
			mDragging = false;
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (mDragging) {
				animateTo(Math.round(mRotation));
				setSelection(nearest());
			}
			mDragging = false;
			return true;
		default:
			return true;
		}
	}

	/** 点中的最上层一张 */
	private View childAt(float x, float y) {
		// Walks from the last-drawn child down, so where children overlap the front-most one wins;
		// getHitRect reflects the translation and scale set in updatePositions.
		for (int i = getChildCount() - 1; i >= 0; i--) {
			View child = getChildAt(getChildDrawingOrder(getChildCount(), i));
			child.getHitRect(mHitRect);
			if (mHitRect.contains((int) x, (int) y)) {
				return child;
			}
		}
		return null;
	}

	/** 每张一个 ImageView，说明文字作为 contentDescription */
	private class ImageAdapter extends BaseAdapter {
		private final int[] images;
		private final CharSequence[] names;

		ImageAdapter(int[] images, CharSequence[] names) {
			this.images = images;
			this.names = names;
		}

		@Override
		public int getCount() {
			return images.length;
		}

		@Override
		public Object getItem(int position) {
			return images[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses a passed ImageView. The description is set only where a name exists, so a
			// shorter names array leaves the later items without one.
			ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(getContext());
			view.setImageResource(images[position]);
			view.setScaleType(ImageView.ScaleType.FIT_CENTER);
			if (names != null && position < names.length) {
				view.setContentDescription(names[position]);
			}
			return view;
		}
	}
}
