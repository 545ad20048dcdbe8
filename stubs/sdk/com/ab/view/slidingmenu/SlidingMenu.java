/*
 * Stand-in for the sliding menu of the AbAndroid SDK (com.ab.view.slidingmenu.SlidingMenu), which no
 * registry serves. attachToActivity puts the screen's content above a menu view that lies on the left;
 * showMenu slides the content right to show the menu, showContent slides it back. The menu is as wide as
 * the space beside the strip of content that stays visible (the width less the behind offset).
 */
package com.ab.view.slidingmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

	public static final int LEFT = 0;
	public static final int SLIDING_WINDOW = 0;
	public static final int SLIDING_CONTENT = 1;
	public static final int TOUCHMODE_MARGIN = 0;
	public static final int TOUCHMODE_FULLSCREEN = 1;
	public static final int TOUCHMODE_NONE = 2;

	private static final int DURATION = 250;

	private final FrameLayout behind;
	private final FrameLayout above;
	private final GradientDrawable shadow;
	private int touchMode = TOUCHMODE_MARGIN;
	private int shadowWidth;
	private int behindOffset;
	private float fadeDegree;
	private boolean slidingEnabled = true;
	private boolean menuShowing;

	private float downX, downY, startOffset;
	private boolean dragging;
	private final int touchSlop;

	public SlidingMenu(Context context) {
		super(context);
		behind = new FrameLayout(context);
		above = new FrameLayout(context);
		addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		shadow = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, new int[] { 0x66000000, 0x00000000 });
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		setWillNotDraw(false);
	}

	/** Only the menu on the left is supported. */
	public void setMode(int mode) {
	}

	public void setTouchModeAbove(int mode) {
		touchMode = mode;
	}

	public void setShadowWidthRes(int resId) {
		shadowWidth = getResources().getDimensionPixelSize(resId);
		invalidate();
	}

	/** The part of the content that stays visible while the menu shows. */
	public void setBehindOffsetRes(int resId) {
		behindOffset = getResources().getDimensionPixelSize(resId);
		requestLayout();
	}

	public void setFadeDegree(float degree) {
		fadeDegree = degree;
	}

	public void setSlidingEnabled(boolean enabled) {
		slidingEnabled = enabled;
	}

	public void setMenu(View menu) {
		behind.removeAllViews();
		behind.addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		update(above.getTranslationX());
	}

	/** Moves the activity's content views into this menu's upper layer and puts the menu in their place. */
	public void attachToActivity(Activity activity, int slideStyle) {
		ViewGroup parent = (ViewGroup) activity.findViewById(android.R.id.content);
		while (parent.getChildCount() > 0) {
			View child = parent.getChildAt(0);
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			parent.removeViewAt(0);
			above.addView(child, lp);
		}
		parent.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public boolean isMenuShowing() {
		return menuShowing;
	}

	public void showMenu() {
		slideTo(true);
	}

	public void showContent() {
		slideTo(false);
	}

	public void toggle() {
		slideTo(!menuShowing);
	}

	private int menuWidth() {
		int w = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
		return Math.max(0, w - behindOffset);
	}

	private void slideTo(boolean open) {
		menuShowing = open;
		float target = open ? menuWidth() : 0;
		above.animate().cancel();
		if (getWidth() == 0) {
			update(target);
			return;
		}
		above.animate().translationX(target).setDuration(DURATION).setUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(android.animation.ValueAnimator animation) {
				update(above.getTranslationX());
			}
		}).start();
	}

	/** Places the content at the given offset; the menu fades in as it opens. */
	private void update(float offset) {
		above.setTranslationX(offset);
		int width = menuWidth();
		float open = width == 0 ? 0 : offset / width;
		behind.setVisibility(open > 0 ? View.VISIBLE : View.INVISIBLE);
		behind.setAlpha(1 - fadeDegree * (1 - open));
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// the menu is as wide as the space beside the content's visible strip
		int width = Math.max(0, getMeasuredWidth() - behindOffset);
		behind.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		int width = menuWidth();
		behind.layout(0, 0, width, bottom - top);
		if (changed) {
			update(menuShowing ? width : 0);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		int x = (int) above.getTranslationX();
		if (x > 0 && shadowWidth > 0) {
			shadow.setBounds(x - shadowWidth, 0, x, getHeight());
			shadow.draw(canvas);
		}
	}

	private boolean canDragFrom(float x) {
		if (!slidingEnabled || touchMode == TOUCHMODE_NONE) {
			return false;
		}
		if (menuShowing) {
			return x >= above.getTranslationX();
		}
		return touchMode == TOUCHMODE_FULLSCREEN || x < getWidth() / 10f;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			startOffset = above.getTranslationX();
			dragging = false;
			// a touch on the visible strip of the content closes the menu
			return menuShowing && canDragFrom(downX);
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			if (canDragFrom(downX) && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
				dragging = true;
				return true;
			}
			return false;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			return canDragFrom(ev.getX());
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			if (!dragging && Math.abs(dx) > touchSlop) {
				dragging = true;
			}
			if (dragging) {
				above.animate().cancel();
				update(Math.max(0, Math.min(menuWidth(), startOffset + dx)));
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (dragging) {
				slideTo(above.getTranslationX() > menuWidth() / 2f);
			} else if (menuShowing) {
				showContent();
			}
			dragging = false;
			return true;
		default:
			return true;
		}
	}
}
