/*
 * Builds a "tada" shake animation for a View: scale keyframes all at 1, and rotation alternating
 * left and right, scaled by a factor, over two seconds.
 */
package com.galtaria.eloan.util;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.view.View;

/***
 * 工具类：对View的动画处理
 * 
 */
public class ObjectAnimatorUtil {

	/**
	 * tada 抖动效果
	 * 
	 * @param view
	 *            抖动的view
	 * 
	 * @return ObjectAnimator
	 */
	public static ObjectAnimator tada(View view) {
		// A factor of 1 gives turns of 3 degrees each way.
		return tada(view, 1f);
	}

	/**
	 * tada 抖动效果
	 * 
	 * @param view
	 *            抖动的view
	 * @param shakeFactor
	 *            幅度
	 * 
	 * @return ObjectAnimator
	 */
	@SuppressLint("NewApi")
	public static ObjectAnimator tada(View view, float shakeFactor) {

		// Every scale keyframe is 1, so the view's size stays unchanged and only the rotation
		// moves.
		PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, Keyframe.ofFloat(0, 1),
				Keyframe.ofFloat(.1f, 1), Keyframe.ofFloat(.2f, 1), Keyframe.ofFloat(.3f, 1),
				Keyframe.ofFloat(.4f, 1), Keyframe.ofFloat(.5f, 1), Keyframe.ofFloat(.6f, 1),
				Keyframe.ofFloat(.7f, 1), Keyframe.ofFloat(.4f, 1), Keyframe.ofFloat(.9f, 1),
				Keyframe.ofFloat(1, 1));

		PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, Keyframe.ofFloat(0, 1),
				Keyframe.ofFloat(.1f, 1), Keyframe.ofFloat(.2f, 1), Keyframe.ofFloat(.3f, 1),
				Keyframe.ofFloat(.4f, 1), Keyframe.ofFloat(.5f, 1), Keyframe.ofFloat(.6f, 1),
				Keyframe.ofFloat(.7f, 1), Keyframe.ofFloat(.4f, 1), Keyframe.ofFloat(.9f, 1),
				Keyframe.ofFloat(1, 1));

		// The rotation starts and ends at 0 and swings between -3 and +3 degrees times
		// shakeFactor; with a factor of 2, that is ±6 degrees.
		PropertyValuesHolder pvhRotate = PropertyValuesHolder.ofKeyframe(View.ROTATION, Keyframe.ofFloat(0f, 0f),
				Keyframe.ofFloat(.1f, -3f * shakeFactor), Keyframe.ofFloat(.2f, -3f * shakeFactor),
				Keyframe.ofFloat(.3f, 3f * shakeFactor), Keyframe.ofFloat(.4f, -3f * shakeFactor),
				Keyframe.ofFloat(.5f, 3f * shakeFactor), Keyframe.ofFloat(.6f, -3f * shakeFactor),
				Keyframe.ofFloat(.7f, 3f * shakeFactor), Keyframe.ofFloat(.8f, -3f * shakeFactor),
				Keyframe.ofFloat(.9f, 3f * shakeFactor), Keyframe.ofFloat(1, 0));

		// The duration is 2000 ms. The animator is returned unstarted, so the caller must call
		// start().
		return ObjectAnimator.ofPropertyValuesHolder(view, pvhScaleX, pvhScaleY, pvhRotate).setDuration(2000);
	}
}
