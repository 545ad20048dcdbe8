/*
 * Lets the user set a gesture-unlock pattern by drawing it twice, then decides where to go next.
 * LockPatternView calls onPatternDetected, which stores the first drawing, compares the second
 * with it and drives updateView through the step values. On a match, the pattern string is saved
 * in the "lock" preferences under MOBILE, and both the display flag and isOpenGesturepwd are set.
 * The Intent extras fromRegister and fromLoginSuccess choose the labels and the exit path. The
 * overriding finish() opens NewMainActivity when no MainActivity is present, so paths that must
 * not open it call super.finish().
 */
package com.galtaria.eloan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.base.BaseApplication;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.gusturelock.LockPatternView;
import com.galtaria.eloan.ui.login.LoginActivity;
import com.galtaria.eloan.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import static com.galtaria.eloan.util.LastLoginInfoDBUtil.MOBILE;

@ModelPanel(needLogin = false)
public class LockSetupActivity extends BaseActivity implements LockPatternView.OnPatternListener, View.OnClickListener {
    private final static String TAG = "LockSetupActivity";
    /**
     * Steps read by updateView. onPatternDetected moves from STEP_1 to STEP_2 after a valid first
     * drawing, and to STEP_4 after the second.
     */
    private static final int STEP_1 = 1;      //开始
    private static final int STEP_2 = 2;      //第一次设置手势完成
    private static final int STEP_3 = 3;
    private static final int STEP_4 = 4;      //第二次设置手势完成

    private LockPatternView lockPatternView;
    private boolean confirm = false;     //是否第二次设置完成
    private int step;      //设置手势密码的步骤
    /**
     * A null value means no first drawing is held, so the next valid drawing becomes the first.
     */
    private List<LockPatternView.Cell> choosePattern;    //保存第一次设置的手势

    private TextView accountpwdTV;
    private TextView nodisplayTV;
    private TextView changeAccount;
    private TextView accountphone;
    /**
     * Both colors are resolved once in onCreate: gray for prompts and red for the mismatch
     * message.
     */
    private int color_gray;
    private int color_red;
    private boolean fromRegister = false;   //是否来自注册、登陆
    private boolean fromLoginSuccess = false;   //是否来自注册、登陆
    private TextView skipTV;
    private TextView frogetpwdTV;   //忘记手势密码
    private Boolean guesturedisplay;
    /**
     * Fetched again before each use. It holds a boolean under MOBILE: a successful setup sets it
     * to true, and every button sets it to false.
     */
    SharedPreferences preferencesguesture;
    private String isShowPhoneNumber;
    private View mview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_setup);

        Intent intent = getIntent();
        // Extras are read only when a bundle is present. Otherwise both flags stay false and
        // isShowPhoneNumber stays null, which selects the reset label below.
        if (intent != null && intent.getExtras() != null) {
            fromRegister = intent.getBooleanExtra("fromRegister", false);
            fromLoginSuccess = intent.getBooleanExtra("fromLoginSuccess", false);
            isShowPhoneNumber = intent.getStringExtra("isShowPhoneNumber");
        }

        lockPatternView = (LockPatternView) findViewById(R.id.lock_pattern);
        lockPatternView.setOnPatternListener(this);
        mview = findViewById(R.id.my_view);
        mview.setVisibility(View.GONE);

        accountpwdTV = (TextView) findViewById(R.id.account_pwd);
        color_gray = getResources().getColor(R.color.color_gray);
        color_red = getResources().getColor(R.color.light_red);

        frogetpwdTV = (TextView) findViewById(R.id.forget_pwd_tv);
        changeAccount = (TextView) findViewById(R.id.change_account_tv);
        skipTV = (TextView) findViewById(R.id.skip_pwd);
        nodisplayTV = (TextView) findViewById(R.id.m_hint_notdispay);
        accountphone = (TextView) findViewById(R.id.account_phone);
        skipTV.setOnClickListener(this);
        nodisplayTV.setOnClickListener(this);
        frogetpwdTV.setOnClickListener(this);
        changeAccount.setOnClickListener(this);
        SharedPreferences preferences = getSharedPreferences("lock", MODE_PRIVATE);
        preferences.getString(MOBILE, null);


        Boolean isOpenGesturepwd = PreferenceUtil.getBoolean("isOpenGesturepwd", false);
        // Only the exact string "Y" shows the stored mobile. Null or any other value shows the
        // reset title.
        if ("Y".equals(isShowPhoneNumber)) {
            accountphone.setText(LastLoginInfo.LL_MOBILE);
        } else {
            accountphone.setText("重置手势密码");
        }

        // Runs after the check above, so after login or register the mobile is shown whatever
        // isShowPhoneNumber holds, and the prompt asks for a new pattern.
        if (fromRegister || fromLoginSuccess) {
            accountphone.setText(LastLoginInfo.LL_MOBILE);
            accountpwdTV.setText("请设置手势密码");
        }

        if (isOpenGesturepwd) {
        }

        // STEP_1 clears any held pattern and confirm, so the first detected drawing is treated as
        // the first.
        step = STEP_1;
        updateView();
    }

    /**
     * 更新View
     */
    private void updateView() {
        // Applies the effects of the current step. Callers assign step before calling this.
        switch (step) {
            case STEP_1:
                choosePattern = null;
                confirm = false;
                lockPatternView.clearPattern();
                lockPatternView.enableInput();
                break;

            case STEP_2:
                // After a valid first drawing, the prompt asks the user to draw again and the grid
                // is cleared, while choosePattern keeps the first drawing.
                accountpwdTV.setText(R.string.gesturesetpwd_notice_toast_drawn_again);
                accountpwdTV.setTextColor(color_gray);
                lockPatternView.clearPattern();
                break;

            case STEP_3:
                lockPatternView.clearPattern();
                lockPatternView.enableInput();
                break;

            case STEP_4:
                if (confirm) {  //如果两次设置手势完成了
                    SharedPreferences preferences = getSharedPreferences("lock", MODE_PRIVATE);
                    // The pattern is stored in LockPatternView's string form under MOBILE, using a
                    // synchronous commit before navigation starts.
                    preferences.edit().putString(MOBILE, LockPatternView.patternToString(choosePattern)).commit();
                    //设置手势密码成功
                    lockPatternView.clearPattern();
                    preferencesguesture = getSharedPreferences("guesture_display", MODE_PRIVATE);
                    preferencesguesture.edit().putBoolean(MOBILE, true).commit();
                    PreferenceUtil.putBoolean("isOpenGesturepwd", true);
                    // Each branch opens the next screen itself, so super.finish() skips the
                    // override below that would open NewMainActivity a second time.
                    if (fromLoginSuccess || fromRegister) {

                        parseJsonForOrderListAndSkipOrderList();
                        super.finish();
                    } else {
                        // If BaseApplication.hasOne(MainActivity) is false, NewMainActivity is
                        // opened. Otherwise exitAndKeepOne(MainActivity) is called, and this
                        // method does not finish the screen.
                        if (!BaseApplication.getInstance().hasOne(MainActivity.class)) {
                            startActivity(NewMainActivity.class);
                            super.finish();
                        } else {
                            BaseApplication.getInstance().exitAndKeepOne(MainActivity.class);
                        }
                    }

                } else {
                    // Reached after a mismatch: confirm is false, so the grid shows the wrong
                    // state and accepts input again.
                    lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                    lockPatternView.enableInput();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onPatternStart() {
        Log.d(TAG, "onPatternStart");
    }

    @Override
    public void onPatternCleared() {
        Log.d(TAG, "onPatternCleared");
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
        Log.d(TAG, "onPatternCellAdded");
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        Log.d(TAG, "onPatternDetected");
        // A drawing with fewer than 4 cells is rejected without touching step or choosePattern, so
        // a held first drawing survives. For example, after a 5-cell first drawing and a 3-cell
        // retry, the screen still waits for a matching second drawing.
        if (pattern.size() < 4) {  //如果点小于4个
            Toast.makeText(this, R.string.lockpattern_recording_incorrect_too_short, Toast.LENGTH_LONG).show();
            lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
        } else {
            if (choosePattern == null) {   //说明是第一次画
                // Copied into a new list so later changes to the view's list do not alter the
                // stored first drawing.
                choosePattern = new ArrayList<LockPatternView.Cell>(pattern);
                Log.d(TAG, "choosePattern size = " + choosePattern.size());
                step = STEP_2;
                updateView();
            } else {   //第二次画图
                Log.d(TAG, "choosePattern size = " + choosePattern.size());
                Log.d(TAG, "pattern size = " + pattern.size());
                // List.equals compares the lists element by element in order, using Cell.equals,
                // so the same cells drawn in another order do not match.
                if (choosePattern.equals(pattern)) {   //第二次和第一次相等
                    Log.d(TAG, "pattern size = " + pattern.size());

                    accountpwdTV.setText(R.string.lockpattern_ok);
                    accountpwdTV.setTextColor(color_gray);
                    confirm = true;
                } else {
                    //两次不相等
                    lockPatternView.clearPattern();
                    lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
                    accountpwdTV.setText(R.string.not_same_draw_again);
                    accountpwdTV.setTextColor(color_red);
                    lockPatternView.enableInput();
                    // Dropping the held pattern makes the next valid drawing count as a new first
                    // drawing.
                    choosePattern = null;
                    step = STEP_1;
                }
                // Both outcomes end in STEP_4. A match saves and navigates because confirm is
                // true, while a mismatch only shows the wrong state.
                step = STEP_4;
                updateView();
            }
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //本次不开启
            case R.id.m_hint_notdispay:
                // The per-account "not now" counter grows only when arriving from a successful
                // login. It is kept under the plain mobile, the key LoginActivity reads.
                if (fromLoginSuccess) {
                    int count = PreferenceUtil.getInt(LastLoginInfo.LL_MOBILE);
                    PreferenceUtil.putInt(LastLoginInfo.LL_MOBILE, count + 1);
                }

                // Declining turns the feature off entirely: the display flag is set false,
                // isOpenGesturepwd is set false, and putString with null removes the stored
                // pattern.
                preferencesguesture = getSharedPreferences("guesture_display", MODE_PRIVATE);
                preferencesguesture.edit().putBoolean(MOBILE, false).commit();
                PreferenceUtil.putBoolean("isOpenGesturepwd", false);
                SharedPreferences preferences1 = getSharedPreferences("lock", MODE_PRIVATE);
                preferences1.edit().putString(MOBILE, null).commit();
                // After login or register, the exit goes through
                // parseJsonForOrderListAndSkipOrderList. Calling super.finish() keeps the
                // overriding finish() from also opening NewMainActivity.
                if (fromLoginSuccess || fromRegister) {

                    parseJsonForOrderListAndSkipOrderList();
                    super.finish();
                } else {
                    if (fromRegister) {
                        BaseApplication.getInstance().exitAndKeepOne(MainActivity.class);
                    }
                    finish();
                }

                break;

            //跳过手势密码开启
            case R.id.skip_pwd:
                // Skipping only clears the display flag. Unlike "not now", it leaves
                // isOpenGesturepwd, the stored pattern and the counter unchanged.
                preferencesguesture = getSharedPreferences("guesture_display", MODE_PRIVATE);
                preferencesguesture.edit().putBoolean(MOBILE, false).commit();
                if (fromLoginSuccess || fromRegister) {

                    parseJsonForOrderListAndSkipOrderList();
                    super.finish();
                } else {
                    // Uses the same exit rule as a successful setup, except that the MainActivity
                    // branch also finishes through the override.
                    if (!BaseApplication.getInstance().hasOne(MainActivity.class)) {
                        startActivity(NewMainActivity.class);
                        super.finish();
                    } else {
                        BaseApplication.getInstance().exitAndKeepOne(MainActivity.class);
                        finish();

                    }
                }

                break;
            //忘记手势密码
            case R.id.forget_pwd_tv:
                preferencesguesture = getSharedPreferences("guesture_display", MODE_PRIVATE);
                preferencesguesture.edit().putBoolean(MOBILE, false).commit();
                // Both forget and change account clear the display flag and return to
                // LoginActivity. super.finish() bypasses the override, which could otherwise also
                // open NewMainActivity.
                startActivity(LoginActivity.class);
                super.finish();
                break;

            //更换账号
            case R.id.change_account_tv:
                preferencesguesture = getSharedPreferences("guesture_display", MODE_PRIVATE);
                preferencesguesture.edit().putBoolean(MOBILE, false).commit();
                startActivity(LoginActivity.class);
                super.finish();
                break;
            default:
                break;
        }

    }

    //点击返回键被调用
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 limits this to the initial press of Back, not the auto-repeats while
        // it is held.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

            preferencesguesture = getSharedPreferences("guesture_display", MODE_PRIVATE);
            // isOpenGesturepwd is made to mirror the display flag.
            Boolean isOpenGuesture = preferencesguesture.getBoolean(MOBILE, false);
            if (isOpenGuesture) {
                PreferenceUtil.putBoolean("isOpenGesturepwd", true);
            } else {
                PreferenceUtil.putBoolean("isOpenGesturepwd", false);
            }
            // Increments the same per-account counter as the "not now" button, so Back after login
            // counts as declining.
            if (fromLoginSuccess) {
                int count = PreferenceUtil.getInt(LastLoginInfo.LL_MOBILE);
                PreferenceUtil.putInt(LastLoginInfo.LL_MOBILE, count + 1);
            }

            if (fromRegister || fromLoginSuccess) {
                BaseApplication.getInstance().exitAndKeepOne(MainActivity.class);
            }


        }
        // Returning super's result keeps the default Back handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // Back and "not now" leave through here (Back after login or register has closed every
        // screen but MainActivity). NewMainActivity is opened unless a MainActivity is present.
        if (!BaseApplication.getInstance().hasOne(MainActivity.class)) {
            startActivity(NewMainActivity.class);
        }
    }
}
