/*
 * Draws a filled circle with three fainter rings that grow from a start point until they cover the
 * view, then paints the whole view solid. startFromLocation drives radius through a ValueAnimator,
 * onDraw draws according to the current state, and changeState reports each distinct state to the
 * listener.
 */
package com.galtaria.eloan.ripple;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

/**
 * 匹配页的入场动画：从给定点扩散的波纹铺满整个视图。
 * 状态经 OnStateChangeListener 通知：STATE_NOT_STARTED、STATE_FILL_STARTED、STATE_FINISHED（2）。
 */
public class RippleBackgroundView extends View {

	public interface OnStateChangeListener {
		void onStateChange(int state);
	}

	public static final int STATE_NOT_STARTED = 0;
	public static final int STATE_FILL_STARTED = 1;
	public static final int STATE_FINISHED = 2;

	private static final int FILL_DURATION = 800;
	private static final int RINGS = 3;

	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnStateChangeListener onStateChangeListener;
	private int state = STATE_NOT_STARTED;
	private int startX, startY;
	private float radius;
	private ValueAnimator animator;

	public RippleBackgroundView(Context context) {
		this(context, null);
	}

	public RippleBackgroundView(Context context, AttributeSet attrs) {
		super(context, attrs);
		fillPaint.setColor(0xFFF08519);
		ringPaint.setColor(0x55F08519);
	}

	public void setOnStateChangeListener(OnStateChangeListener listener) {
		onStateChangeListener = listener;
	}

	/** 从 tapLocationOnScreen {x, y} 开始扩散 */
	public void startFromLocation(int[] tapLocationOnScreen) {
		changeState(STATE_FILL_STARTED);
		startX = tapLocationOnScreen[0];
		startY = tapLocationOnScreen[1];
		// The end radius is read from the current view size, so the view should already be laid
		// out.
		float max = maxRadius();
		animator = ValueAnimator.ofFloat(0, max);
		animator.setDuration(FILL_DURATION);
		animator.setInterpolator(new AccelerateInterpolator());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				radius = (Float) animation.getAnimatedValue();
				invalidate();
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				changeState(STATE_FINISHED);
			}
		});
		animator.start();
	}

	/** 直接显示铺满后的样子（页面重建时） */
	public void setToFinishedFrame() {
		if (animator != null) {
			// cancel() also fires onAnimationEnd, which already sets STATE_FINISHED; the equality
			// check in changeState keeps the next call from notifying a second time.
			animator.cancel();
		}
		changeState(STATE_FINISHED);
	}

	/**
	 * Example: for a 1080 by 1920 view started at (200, 300), dx is 880 and dy is 1620, so the
	 * radius ends near 1843.6, the distance to the farthest corner.
	 */
	private float maxRadius() {
		float dx = Math.max(startX, getWidth() - startX);
		float dy = Math.max(startY, getHeight() - startY);
		return (float) Math.hypot(dx, dy);
	}

	private void changeState(int newState) {
		// Repeated states are ignored, so restarting while a fill is running does not report
		// STATE_FILL_STARTED again.
		if (state == newState) {
			return;
		}
		state = newState;
		invalidate();
		if (onStateChangeListener != null) {
			onStateChangeListener.onStateChange(newState);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (state == STATE_FINISHED) {
			canvas.drawRect(0, 0, getWidth(), getHeight(), fillPaint);
		} else if (state == STATE_FILL_STARTED) {
			// 主圆外面几圈淡色波纹
			for (int i = RINGS; i > 0; i--) {
				// i runs 3, 2, 1, giving rings at 1.45, 1.30 and 1.15 times the radius; the
				// outermost is drawn first so each smaller ring is painted over the larger one.
				canvas.drawCircle(startX, startY, radius * (1 + 0.15f * i), ringPaint);
			}
			canvas.drawCircle(startX, startY, radius, fillPaint);
		}
	}
}
