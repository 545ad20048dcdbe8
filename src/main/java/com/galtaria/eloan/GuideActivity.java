/*
 * Plays a three-page intro as a chain of view animations and then hands off to the main screen.
 * Each step's end listener starts the next, so the order is fixed: page one slides in, its top
 * image fades in and a worker thread fills the progress bar, and the final progress message fades
 * in the bottom image. Two-second delays on the shared Handler then open page two and later page
 * three, which ends with its button. The Handler carries both the progress messages and the
 * delayed steps, and onDestroy clears them. Passing the guide increments a stored counter and
 * opens NewMainActivity.
 */
package com.galtaria.eloan;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;

/**
 * 新手引导
 */
@ModelPanel(needLogin = false)
public class GuideActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Kept as a field because the Handler starts it once progress completes and onDestroy cancels
     * it.
     */
    private Animation animationOneBottom;
    private ImageView  oneBottom;
    private ImageView  two_top;
    private ImageView  threeBtn;
    private ImageView  threeRect;
    private ImageView  oneTop;
    private ProgressBar onep;
    /**
     * Progress value from 1 to 1000. The worker thread writes it and the Handler reads it on the
     * main thread when it updates the bar.
     */
    private int         count;
    private View        oneRect;

    private View oneBg;

    private View twoBg;

    private View twoRect;

    private View threeBg;

    private View startApp;

    @SuppressLint("HandlerLeak")
    private Handler handle = new Handler() {


        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // what 1 is an intermediate tick and only copies count into the bar.
                case 1:
                    onep.setProgress(count);
                    break;

                // what 0 comes from the last iteration, with count at 1000. It fills the bar and
                // starts the bottom fade, whose end listener schedules page two.
                case 0:
                    oneBottom.setVisibility(View.VISIBLE);
                    oneBottom.startAnimation(animationOneBottom);
                    onep.setProgress(count);
                    break;
            }

        }
    };

    private ObjectAnimator progressAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The translucent status and navigation flags exist from API 19. With them the guide
        // layout draws behind both system bars.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.guide_activity);

        initView();
        initData();


    }

    private void initView() {


        oneBg = findViewById(R.id.onebg);
        oneRect = findViewById(R.id.one_rect);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.guide_one_move_top_anim);
        onep = (ProgressBar) findViewById(R.id.one_p);

        oneRect.startAnimation(anim);
        // A max of 1000 matches the worker's 1000 iterations, so count 1000 means a full bar.
        onep.setMax(1000);
        onep.setProgress(0);
        // 后台线程推进进度条，结束后通知显示底部图片
        final Thread myThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each iteration sleeps 3 ms, so the bar fills in about 1000 × 3 ms = 3 s plus
                // scheduling delay. Iterations 0 to 998 send what 1, and i == 999 sends what 0.
                for (int i = 0; i < 1000; i++) {
                    count = i + 1;
                    SystemClock.sleep(3);
                    if (i == 999) {
                        handle.sendEmptyMessage(0);
                        break;
                    } else
                        handle.sendEmptyMessage(1);

                }
            }
        });

        oneTop = (ImageView) findViewById(R.id.one_top);
        oneBottom = (ImageView) findViewById(R.id.one_bottom);
        animationOneBottom = AnimationUtils.loadAnimation(this, R.anim.guide_fade_in);


        twoBg = findViewById(R.id.twobg);
        // These are separate Animation instances from the same resource because each carries its
        // own end listener that drives a different step.
        Animation animTwoBg = AnimationUtils.loadAnimation(this, R.anim.guide_fade_in);
        Animation animTwoTop = AnimationUtils.loadAnimation(this, R.anim.guide_fade_in);
        two_top = (ImageView) findViewById(R.id.two_top);
        twoRect = findViewById(R.id.twoRect);


        threeBg = findViewById(R.id.threebg);
        AnimationUtils.loadAnimation(this, R.anim.guide_fade_in);
        threeBtn = (ImageView) findViewById(R.id.three_btn);
        threeRect = (ImageView) findViewById(R.id.three_top);
        Animation animationTwoRect = AnimationUtils.loadAnimation(this, R.anim.guide_fade_in);
        Animation animationThreeBg = AnimationUtils.loadAnimation(this, R.anim.guide_fade_in);
        final Animation animationThreeRect = AnimationUtils.loadAnimation(this, R.anim.guide_three_move_up_anim);
        final Animation animationthreeBtn = AnimationUtils.loadAnimation(this, R.anim.head_in);

        // Page three chain: when the background fade ends, the top image is shown with the move-up
        // animation, and when that ends the button is shown with head_in.
        animationThreeBg.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                threeRect.setVisibility(View.VISIBLE);
                threeRect.startAnimation(animationThreeRect);
            }
        });

        animationThreeRect.setAnimationListener(new Animation.AnimationListener() {


            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                threeBtn.setVisibility(View.VISIBLE);
                threeBtn.startAnimation(animationthreeBtn);

            }
        });


        // Last link of page two. Its end listener is what starts page three.
        animTwoTop.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // 2秒后进入第三页（不阻塞UI线程）
                handle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        two_top.setVisibility(View.VISIBLE);

                        threeBg.setVisibility(View.VISIBLE);
                        threeBg.startAnimation(animationThreeBg);
                    }
                }, 2000);

            }
        });

        animationTwoRect.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }
        });

        // Final so the anonymous listener on anim can start it.
        final Animation animOneTop = AnimationUtils
                .loadAnimation(this, R.anim.guide_fade_in);
        // Start of the whole chain. anim is the page-one slide already started above, so its end
        // fires before any other step.
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationRepeat(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {

                onep.setVisibility(View.VISIBLE);
                oneTop.setVisibility(View.VISIBLE);
                oneTop.startAnimation(animOneTop);
                // The worker starts only after the slide ends, so progress never runs ahead of the
                // page-one intro. This listener is the only place the thread is started.
                myThread.start();

            }
        });

        animationOneBottom.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationRepeat(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs after the final progress message has started the bottom fade. It waits 2000
                // ms on the Handler before fading in page two, and onDestroy drops this post if
                // the screen closes first.
                handle.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        twoBg.setVisibility(View.VISIBLE);
                        twoBg.startAnimation(animTwoBg);
                    }
                }, 2000);


            }
        });

        // 给第二个动画效果作淡入效果
        animTwoBg.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationRepeat(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Page two's background has finished fading, so its top image fades in next. That
                // animation's listener schedules page three.
                two_top.setVisibility(View.VISIBLE);
                two_top.startAnimation(animTwoTop);


            }
        });


    }

    /**
     * Empty because all setup is done in initView, which onCreate calls just before this.
     */
    @Override
    protected void initData() {


    }

    /**
     * Counts passes through the guide. It reads "count" from the private "count" preferences (0
     * when absent, so the first pass stores 1) and commits synchronously. It then opens
     * NewMainActivity and finishes, so Back cannot return here.
     */
    @Override
    public void onClick(View arg0) {
        SharedPreferences prefrence = getSharedPreferences("count", Context.MODE_PRIVATE);

        SharedPreferences.Editor e = prefrence.edit();
        e.putInt("count", prefrence.getInt("count", 0) + 1);
        e.commit();
        startActivity(NewMainActivity.class);
        finish();

    }

    /**
     * Same steps as onClick. The public void (View) signature is the form that a layout's
     * android:onClick attribute binds to.
     */
    public void toMain(View view) {

        SharedPreferences prefrence = getSharedPreferences("count", Context.MODE_PRIVATE);

        SharedPreferences.Editor e = prefrence.edit();
        e.putInt("count", prefrence.getInt("count", 0) + 1);
        e.commit();
        startActivity(NewMainActivity.class);
        finish();

    }

    //引导页控件太多后 释放内存

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears queued progress messages and pending 2000 ms transitions so none of them runs
        // against this screen's views after destruction.
        handle.removeCallbacksAndMessages(null);

        releaseViewResouce(oneBg);
        releaseViewResouce(twoBg);
        releaseViewResouce(threeBg);

        releaseViewResouce(oneRect);
        releaseViewResouce(oneTop);
        releaseViewResouce(oneBottom);

        releaseViewResouce(twoRect);

        releaseViewResouce(two_top);
        releaseViewResouce(threeBtn);
        releaseViewResouce(threeRect);

        // Cancels the bottom image's fade if it is still in progress.
        animationOneBottom.cancel();

    }

}
