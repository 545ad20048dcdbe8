/*
 * Shows a product-matching screen in three stages: a ripple entrance animation, then a progress
 * bar that a worker thread fills over about three seconds, then a congratulation panel. Two
 * seconds after that panel appears, the apply button is shown. A launching activity passes a
 * drawable id in the "bundle" extra, and initData uses it to pick the picture and three slogan
 * lines. initData also records analytics values, which onClick sends before opening the product
 * list. The worker thread and the UI share the count field and talk only through the handle
 * Handler: message 0 swaps the panels and calls shake, and message 1 updates the progress.
 */
package com.galtaria.eloan;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.ripple.RippleBackgroundView;
import com.galtaria.eloan.util.VersionUpgradeUtil;

import java.util.HashMap;
import java.util.Map;

@ModelPanel(needLogin = false)
public class MatchproductActivity extends BaseActivity implements View.OnClickListener,
        RippleBackgroundView.OnStateChangeListener {

    public static final String ARG_RIPPLE_START_LOCATION = "arg_ripple_start_location";
    /**
     * Written by the progress thread and read on the UI thread when a message 1 is handled. The
     * bar therefore shows whatever count holds at that moment, which may be ahead of the value
     * that sent the message.
     */
    private int count = 0;
    /**
     * Static, so it outlives the activity. When no "bundle" extra arrives, initData reuses the id
     * left by an earlier launch in the same process, or 0 if there was none, and then no slogan
     * case matches.
     */
    private static int resourceId;
    private TextView matchTextView;
    private TextView expecTextView1;
    private TextView expecTextView2;
    private TextView expecTextView3;
    private RippleBackgroundView rippleBackgroundView;
    private ImageView popuseImage;
    private ImageView popuseImage1;
    private LinearLayout congratulationLayout;
    private LinearLayout matchprocessLayout;
    private LinearLayout submintLayout;
    private LinearLayout expectionLayout;
    private ProgressBar rectangleProgressBar;
    private Button submitButton;
    /**
     * Analytics parameters filled once in initData and sent unchanged with each tap of the submit
     * button.
     */
    private Map<String, Object> matchProductData = new HashMap<String, Object>();

    @SuppressLint("HandlerLeak")
    private Handler handle = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Sent once, when the bar reaches its end: hides the progress panel and shows
                    // the congratulation panel.
                    matchprocessLayout.setVisibility(View.GONE);
                    congratulationLayout.setVisibility(View.VISIBLE);
                    shake();
                    break;
                case 1:
                    rectangleProgressBar.setProgress(count);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN); // 避免弹出键盘时，布局被压缩或者顶上去
        setContentView(R.layout.activity_matching_product);
        // The ripple view is bound here, ahead of the other views, because setupRippleBackground
        // needs it. initView must then run before initData, which writes into the image and text
        // views that initView looks up.
        rippleBackgroundView = (RippleBackgroundView) findViewById(R.id.ripple_background);
        setupRippleBackground(savedInstanceState);
        initView();
        initData();
    }

    private void initView() {
        congratulationLayout = (LinearLayout) findViewById(R.id.ll_congratulation_text);
        matchprocessLayout = (LinearLayout) findViewById(R.id.ll_match_product_text);
        submintLayout = (LinearLayout) findViewById(R.id.common_comfirm_ll);
        expectionLayout = (LinearLayout) findViewById(R.id.ll_expect_text);
        matchTextView = (TextView) findViewById(R.id.match_product_text);
        expecTextView1 = (TextView) findViewById(R.id.expect_text1);
        expecTextView2 = (TextView) findViewById(R.id.expect_text2);
        expecTextView3 = (TextView) findViewById(R.id.expect_text3);
        rectangleProgressBar = (ProgressBar) findViewById(R.id.rectangleProgressBar);
        submitButton = (Button) findViewById(R.id.commit_btn);
        // The same animation resource is played again on the congratulation panel in shake.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.expection_text_anim);
        expectionLayout.startAnimation(animation);
        popuseImage = (ImageView) findViewById(R.id.popuse_image);
        popuseImage1 = (ImageView) findViewById(R.id.popuse_image1);
        submitButton.setOnClickListener(this);
        submitButton.setText("立刻申请");
        // Started last, after every view field is set, because the handler messages it produces
        // touch matchprocessLayout, congratulationLayout and the progress bar.
        rectangleProgressBarInit();
    }

    /**
     * Static launcher. The optional bundle travels as the "bundle" extra, and its "resourceId" int
     * chooses the picture and slogans that initData shows.
     */
    public static void startSecondFromLocation(int[] startingLocation, Activity startingActivity,
                                               Bundle bundle) {
        Intent intent = new Intent(startingActivity, MatchproductActivity.class);
        intent.putExtra(ARG_RIPPLE_START_LOCATION, startingLocation);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startingActivity.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Values come from the app version, static fields on Declare, a device id and the current
        // time passed through getDateString. They are captured at creation, so later changes to
        // Declare do not reach the tracked event.
        matchProductData.put("APP版本号", VersionUpgradeUtil.getLocalAppVersion(mContext));
        matchProductData.put("贷款用途", Declare.purposetext);
        matchProductData.put("贷款金额", Declare.TalkingDataloanamount);
        matchProductData.put("用途_金额", Declare.purposetext + "_" + Declare.TalkingDataloanamount);
        matchProductData.put("设备ID", getDeviceId_2());
        matchProductData.put("时间", getDateString(System.currentTimeMillis()));
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // Falls back to R.drawable.a08 only when a bundle exists but lacks "resourceId";
            // without a bundle the static value is left as it was.
            resourceId = bundle.getInt("resourceId", R.drawable.a08);
        }
        // Both image views get the same background drawable.
        popuseImage.setBackgroundResource(resourceId);
        popuseImage1.setBackgroundResource(resourceId);
        // Each of the nine known drawables selects its own three slogan lines. Any other id leaves
        // the text views with whatever the layout holds.
        switch (resourceId) {
            case R.drawable.a08:
                expecTextView1.setText("在最好的年华");
                expecTextView2.setText("为自己的梦想");
                expecTextView3.setText("踏上美好前程  请让我来帮您");
                break;
            case R.drawable.a05:
                expecTextView1.setText("从一间房到一个家");
                expecTextView2.setText("期待给您更多彩的生活");
                expecTextView3.setText("拥抱家的温暖  请让我来帮您");
                break;
            case R.drawable.a07:
                expecTextView1.setText("给成功一个加速度");
                expecTextView2.setText("飞跃生活新的里程");
                expecTextView3.setText("自信领跑人生  请让我来帮您");
                break;
            case R.drawable.a02:
                expecTextView1.setText("每一个金点子");
                expecTextView2.setText("都应该变成金子");
                expecTextView3.setText("在成功的路上  请让我来帮您");
                break;
            case R.drawable.a01:
                expecTextView1.setText("希望每一次改变");
                expecTextView2.setText("都能迎接更美好的未来");
                expecTextView3.setText("找寻心的港湾  请让我来帮您");
                break;
            case R.drawable.a06:
                expecTextView1.setText("一个温馨的港湾");
                expecTextView2.setText("是拥抱幸福的开始");
                expecTextView3.setText("给爱一个家  请让我来帮您");
                break;
            case R.drawable.a09:
                expecTextView1.setText("每个人都该有自由的生活");
                expecTextView2.setText("放下顾虑，做更重要的选择");
                expecTextView3.setText("活的随性洒脱  请让我来帮您");
                break;
            case R.drawable.a03:
                expecTextView1.setText("希望健康常伴您身边");
                expecTextView2.setText("期待生活更多安宁");
                expecTextView3.setText("享受恬静生活  请让我来帮您");
                break;
            case R.drawable.a04:
                expecTextView1.setText("期待一场美好的旅行");
                expecTextView2.setText("带给您一段更美的心情");
                expecTextView3.setText("从心动到行动  请让我来帮您");
                break;
        }
    }

    private void rectangleProgressBarInit() {
        // Max 1000 with one step per loop turn, and each turn sleeps 3 ms. A full run therefore
        // takes at least about 3 seconds (1000 × 3 ms), and longer if the thread is delayed.
        rectangleProgressBar.setMax(1000);
        rectangleProgressBar.setProgress(0);
        Thread myThread = new Thread(new Runnable() {//创建子线程

            @Override
            public void run() {
                for (int i = 0; i < 1000; i++) {
                    count = i + 1;
                    SystemClock.sleep(3L);
                    // On the last turn (i = 999, count = 1000), message 0 is sent in place of
                    // message 1 and the loop stops, so the progress panel is then hidden.
                    if (i == 999) {
                        handle.sendEmptyMessage(0);
                        break;
                    }
                    handle.sendEmptyMessage(1);
                }
            }

        });
        myThread.start();
    }

    public void shake() {

        // The congratulation panel animates at once. The submit panel appears 2000 ms later
        // through a Handler created on the UI thread, since shake is called from handleMessage.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.expection_text_anim);
        congratulationLayout.startAnimation(anim);

        new Handler().postDelayed(new Runnable() {
            public void run() {

                submintLayout.setVisibility(View.VISIBLE);

            }
        }, 2000);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The tracked event carries the map built in initData. The activity is not finished
            // here, so going back returns to this screen.
            case R.id.commit_btn: //立刻申请，进入产品列表
                trackEventWithParameters(mContext, "甜橙小贷_产品匹配", "产品匹配",matchProductData);
                Intent intent = new Intent();
                intent.setClass(MatchproductActivity.this,
                        ProductListActivity.class);
                startActivity(intent);

                break;
        }
    }


    private void setupRippleBackground(Bundle savedInstanceState) {

        rippleBackgroundView.setOnStateChangeListener(this);

        // A null state means a fresh start, so the full ripple is played; after recreation the
        // view jumps straight to its finished frame.
        if (savedInstanceState == null) {
            // initial animation
            rippleBackgroundView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {

                        @Override
                        public boolean onPreDraw() {
                            //choose the starting point of a ripple animation
                            DisplayMetrics metric = new DisplayMetrics();
                            // Screen metrics are read in the first pre-draw pass, so the ripple
                            // starts at the horizontal centre, 420 pixels down. For a
                            // 1080-pixel-wide screen the start point is {540, 420}.
                            getWindowManager().getDefaultDisplay().getMetrics(metric);
                            int width = metric.widthPixels;  // 屏幕宽度（像素）
                            int[] startingLocation = {width / 2, 420};
                            // The listener removes itself so the ripple starts only once, and
                            // returning true lets that first frame draw.
                            rippleBackgroundView.getViewTreeObserver().removeOnPreDrawListener(this);

                            // start ripple animation
                            rippleBackgroundView.startFromLocation(startingLocation);
                            return true;
                        }
                    });
        } else {
            // Activity was recreated
            rippleBackgroundView.setToFinishedFrame();
        }
    }

    @Override
    public void onStateChange(int state) {
        // A state value of 2 hides the ripple view and the mathcproduct_layout1 container; other
        // state values change nothing here.
        if (2 == state) {
            // 入场动画结束之后，将背景设置消失显示弹框
            rippleBackgroundView.setVisibility(View.GONE);
            findViewById(R.id.mathcproduct_layout1).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the image and both background setters on each image view and on the ripple view,
        // dropping their drawable references when the screen is destroyed.
        popuseImage.setImageBitmap(null);
        popuseImage.setBackgroundResource(0);
        popuseImage.setBackgroundDrawable(null);
        popuseImage1.setImageBitmap(null);
        popuseImage1.setBackgroundResource(0);
        popuseImage1.setBackgroundDrawable(null);
        rippleBackgroundView.setBackgroundResource(0);
        rippleBackgroundView.setBackgroundDrawable(null);
    }
}
