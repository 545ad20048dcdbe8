/*
 * Builds a two-second "tada" ObjectAnimator for a view: the rotation swings back and forth at each
 * tenth of the timeline and returns to level at the end. The caller starts the returned animator;
 * nothing runs until then.
 */
package com.galtaria.eloan.baseh5plugin.util;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.annotation.SuppressLint;
import android.view.View;

/**
 * 动画效果工具类
 *
 */
public class ObjectAnimatorUtil {

   /**
    * 摇晃
    * @param view			需要处理的component
    * @return				ObjectAnimator对象
    */
   public static ObjectAnimator tada(View view){
       // Uses a shake factor of 1, giving swings of plus and minus 3 degrees.
       return tada(view, 1f);
   }
   
   /**
    * 摇晃
    * @param view			需要处理的component
    * @param shakeFactor	摇动和旋转的比例因子
    * @return				ObjectAnimator对象
    */
   @SuppressLint("NewApi")
public static ObjectAnimator tada(View view, float shakeFactor){
       // Both scale holders keep a value of 1 at every keyframe, so the view's size stays constant
       // and the visible motion comes from the rotation holder.
       PropertyValuesHolder pvhScaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X,
               Keyframe.ofFloat(0f, 1f),
               Keyframe.ofFloat(.1f, 1f),
               Keyframe.ofFloat(.2f, 1f),
               Keyframe.ofFloat(.3f, 1f),
               Keyframe.ofFloat(.4f, 1f),
               Keyframe.ofFloat(.5f, 1f),
               Keyframe.ofFloat(.6f, 1f),
               Keyframe.ofFloat(.7f, 1f),
               Keyframe.ofFloat(.4f, 1f),
               Keyframe.ofFloat(.9f, 1f),
               Keyframe.ofFloat(1f, 1f)
       );
       PropertyValuesHolder pvhScaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y,
               Keyframe.ofFloat(0f, 1f),
               Keyframe.ofFloat(.1f, 1f),
               Keyframe.ofFloat(.2f, 1f),
               Keyframe.ofFloat(.3f, 1f),
               Keyframe.ofFloat(.4f, 1f),
               Keyframe.ofFloat(.5f, 1f),
               Keyframe.ofFloat(.6f, 1f),
               Keyframe.ofFloat(.7f, 1f),
               Keyframe.ofFloat(.4f, 1f),
               Keyframe.ofFloat(.9f, 1f),
               Keyframe.ofFloat(1f, 1f)
       );
       // Angles are in degrees and scaled by shakeFactor, e.g. factor 2 swings between -6 and 6;
       // starting and ending at 0 leaves the view upright when the animation finishes.
       PropertyValuesHolder pvhRotate = PropertyValuesHolder.ofKeyframe(View.ROTATION,
               Keyframe.ofFloat(0f, 0f),
               Keyframe.ofFloat(.1f,   -3f*shakeFactor),
               Keyframe.ofFloat(.2f,   -3f*shakeFactor),
               Keyframe.ofFloat(.3f,    3f*shakeFactor),
               Keyframe.ofFloat(.4f,   -3f*shakeFactor),
               Keyframe.ofFloat(.5f,    3f*shakeFactor),
               Keyframe.ofFloat(.6f,   -3f*shakeFactor),
               Keyframe.ofFloat(.7f,    3f*shakeFactor),
               Keyframe.ofFloat(.8f,   -3f*shakeFactor),
               Keyframe.ofFloat(.9f,    3f*shakeFactor),
               Keyframe.ofFloat(1f, 0f)
       );


       // All three holders share one animator, so they run in step over the same 2000 ms timeline.
       return ObjectAnimator.ofPropertyValuesHolder(view, pvhScaleX, pvhScaleY, pvhRotate).setDuration(2000);
   }   
   
   
}
