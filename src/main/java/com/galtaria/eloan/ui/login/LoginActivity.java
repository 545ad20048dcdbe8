/*
 * Runs the login screen, which signs a phone number in either with an encrypted password or with
 * an SMS code, switched by isMessageLogin. Password login fetches a key in getEncodeKey, sets it
 * on pwdEdit and calls loginByPwd. SMS login first sends a code through checkIsRegister, which
 * starts the TimeCount countdown, and then calls loginBySms. Both paths then request a server
 * token, store it with LastLoginInfoDBUtil and request SOF0401, whose result picks gesture-lock
 * setup, an order-list H5 page or NewMainActivity. The text watchers and the layout listener only
 * restyle buttons and hide the logo; the login button's checks in onClick decide whether a request
 * is sent.
 */
package com.galtaria.eloan.ui.login;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import cn.passguard.PassGuardEdit;

import com.galtaria.eloan.FindPwdCheckImageVerifycodeActivity;
import com.galtaria.eloan.LockSetupActivity;
import com.galtaria.eloan.NewMainActivity;
import com.galtaria.eloan.R;
import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.base.BaseApplication;
import com.galtaria.eloan.baseh5plugin.base.BasePluginActivity;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.util.AccountSDKUtil;
import com.galtaria.eloan.util.HttpUtils;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;
import com.galtaria.eloan.util.OtherUtils;
import com.galtaria.eloan.util.PreferenceUtil;
import com.galtaria.eloan.util.Util;
import com.galtaria.eloan.util.VersionUpgradeUtil;
import com.galtaria.eloan.widget.EditTextWithDel;
import com.galtaria.eloan.widget.TopBarView;
import com.evlevio.bestpayclient.network.HttpCallBack;
import com.evlevio.bestpayclient.network.account.bean.response.GetImageVerifyCodeResponse;
import com.evlevio.bestpayclient.network.bean.response.CheckIsRegisterResponse;
import com.evlevio.bestpayclient.network.bean.response.GetAuthCodeResponse;
import com.evlevio.bestpayclient.network.bean.response.GetEncodeKeyResponse;
import com.evlevio.bestpayclient.network.bean.response.LoginResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录
 */
@ModelPanel(needLogin = false)
public class LoginActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Phone number field. initData pre-fills it, AccountAddtextwatcher restyles the buttons when
     * it holds exactly 11 characters, and every request in this class reads its text.
     */
    private EditTextWithDel accountEditText;
    /**
     * Image captcha input. Its watcher, ImageverifyAddtextwatcher, changes only the login button's
     * background.
     */
    private EditText imageverifyEditText;
    private ImageverifyAddtextwatcher imageverifyAddtextwatcher;
    private AccountAddtextwatcher accountAddtextwatcher;
    private Button loginButton;
    private Button fastregisterButton;
    private Button findpwdButton;
    private LinearLayout loginlogoLayout;
    /**
     * Shows the captcha bitmap decoded in getImageVerifyCode; a click on it asks for a new image.
     */
    private ImageView verifiCodeImage;
    private ScrollView mScrollView;
    private TopBarView topBar;
    private LinearLayout loginLinearLayout;
    private Button getPhoneVertifyCodeBtn;
    private EditTextWithDel verifyCodeEdt;
    private Button messageLogin;
    private ImageView icon;
    // 标志用户是否需要清除登录信息
    private boolean isClearLoginInfo;
    /**
     * Flipped by the login_check_pwd_btn case in onClick.
     */
    private boolean pwdIsVisible = false;
    /**
     * Countdown that locks the SMS code button for 60 s after a code is sent. onDestroy cancels
     * it.
     */
    private TimeCount time;
    /**
     * Set true when pwdEdit gains focus. While true, the global layout listener keeps the logo
     * hidden even when the height difference is small.
     */
    private boolean isKeyBoardShowing = false;
    /**
     * Secure password field. loginByPwd sends its encrypted output only after getEncodeKey has set
     * a cipher key on it.
     */
    private PassGuardEdit pwdEdit;
    /**
     * From the extras. When true, the back handlers skip the extra NewMainActivity start that
     * isClose == "Y" would otherwise cause.
     */
    private boolean noCloseThis = false;
    /**
     * Timestamp returned with the last captcha image, saved next to the bitmap.
     */
    private String verifiCodeTimestamp;
    /**
     * From the extras. When true, both back handlers start NewMainActivity before finishing.
     */
    private boolean startMain = false;
    /**
     * From the extras. The value "Y" makes the back handlers and the post-login routing start
     * NewMainActivity; null or any other value skips that step.
     */
    private String isClose;
    /**
     * Defaults to "", but onCreate may overwrite it with null when the extras lack "phoneNo".
     * initData uses TextUtils.isEmpty, so null and "" are both ignored.
     */
    private String phoneNo = "";
    /**
     * False means password mode, true means SMS mode. onClick uses it to pick getEncodeKey or
     * loginBySms and to decide which fields to check. The messageLogin button and a failed
     * password login with code "100011" switch it.
     */
    private boolean isMessageLogin = false;
    /**
     * Analytics parameters. The same map is refilled before each password or SMS attempt, so the
     * four keys hold only the latest attempt's values when trackEventWithParameters sends them.
     */
    private Map<String, Object> loginData = new HashMap<String, Object>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Keeps the soft keyboard closed when the screen opens, so the logo stays visible until a
        // field is used.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // FLAG_SECURE stops screenshots and stops the window from showing on non-secure displays
        // while passwords are typed.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Without extras, the flags keep their defaults: false for the booleans, null for isClose
        // and "" for phoneNo.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isClose = bundle.getString("isClose");
            isClearLoginInfo = bundle.getBoolean("isClearLoginInfo");
            noCloseThis = bundle.getBoolean("noCloseThis");
            phoneNo = bundle.getString("phoneNo");
            startMain = bundle.getBoolean("startMain");
        }
        // initView must run first. It looks up accountEditText and attaches AccountAddtextwatcher,
        // so the pre-fill in initData already restyles the buttons for an 11-character number.
        initView();
        initData();
    }

    private void initView() {
        accountEditText = (EditTextWithDel) findViewById(R.id.login_account_edit);
        // Everything from here through initPassGuardKeyBoard configures the secure password field.
        // The keyboard is initialised last, after the license, public key, encryption, pattern and
        // length are set.
        pwdEdit = (PassGuardEdit) findViewById(R.id.edit_login_pwd);
        PassGuardEdit.setLicense("WWZtMmJsSGNrVmlaRmYvbnJJa3cyOERCNURQTUNDZFZBc2Y5NjZnTEFJRjljK3kzUmNFazIwTFQ4eUtwW" +
                "jBxR25Dd0NOMU5lVzdJUjZlV2JIVCtpRkVyZXlpS2xYZTNhYlRWNDBMeTA4ZXhyL1dQNnhucDlKMlFGLzZFV0EzYzk2M3R3a0dLekw1NnF0cDNrdzF" +
                "RQjdldk5GdzlVaGJ0MWxBbjVtVjkyb29FPXsiaWQiOjAsInR5cGUiOiJwcm9kdWN0IiwicGFja2FnZSI6WyJjb20uYmVzdHBheS5lbG9hbiJdLCJhcHBseW5h" +
                "bWUiOlsi55Sc5qmZ5bCP6LS3Il0sInBsYXRmb3JtIjoyfQ");
        //置上你们平台提供的公钥信息
        pwdEdit.setPublicKey("30818902818100bf93ed34a23e19562ddC952ed42cf83dbd8ebdaf22c55f91b67c9fe4379035c2a5e91ebd47bc4c3031d53dd61b22218b9a8ca1b3189817af50845b3988b5836728866f68da19c7aa936984b3c6162e32f261d72cf5f7d8df90e002d9302154572c5f387b05d7a204c1281327b3cbe52733ff6613a62c3b176bdadd03d6d79db30203010001");
        // With encryption on, the field's output is meant to be read through the getOutput methods
        // rather than as plain text.
        pwdEdit.setEncrypt(true);
        // Accepts 6 to 20 characters made of letters, digits and !@#$%^&*, provided they are not
        // all letters, all digits or all of those symbols. "abc123" matches, while "abcdef",
        // "123456" and "abc" do not.
        pwdEdit.setMatchRegex("^(?![a-zA-Z]+$)(?!\\d+$)(?![!@#$%^&*]+$)[a-zA-Z\\d!@#$%^&*]{6,20}$");
        pwdEdit.setButtonPress(true);
        // 20 matches the upper bound in the pattern above.
        pwdEdit.setMaxLength(20);
        pwdEdit.initPassGuardKeyBoard();
        topBar = (TopBarView) findViewById(R.id.topBar);
        imageverifyEditText = (EditText) findViewById(R.id.img_verify_edit);
        loginButton = (Button) findViewById(R.id.login_button);
        messageLogin = (Button) findViewById(R.id.messageLogin);
        fastregisterButton = (Button) findViewById(R.id.fast_register_btn);
        findpwdButton = (Button) findViewById(R.id.find_pwd_btn);
        loginlogoLayout = (LinearLayout) findViewById(R.id.ll_login_logo);
        verifiCodeImage = (ImageView) findViewById(R.id.login_img_verify_btn);
        mScrollView = (ScrollView) findViewById(R.id.login_scrollview);
        getPhoneVertifyCodeBtn = (Button) findViewById(R.id.getPhoneVertifyCodeBtn);
        verifyCodeEdt = (EditTextWithDel) findViewById(R.id.verify_code_edt);
        icon = (ImageView) findViewById(R.id.icon);

        // Every one of these clicks is handled by the switch on the view id in onClick.
        accountEditText.setOnClickListener(this);
        imageverifyEditText.setOnClickListener(this);
        verifiCodeImage.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        fastregisterButton.setOnClickListener(this);
        findpwdButton.setOnClickListener(this);
        messageLogin.setOnClickListener(this);
        getPhoneVertifyCodeBtn.setOnClickListener(this);

        imageverifyAddtextwatcher = new ImageverifyAddtextwatcher();
        accountAddtextwatcher = new AccountAddtextwatcher();

        imageverifyEditText.addTextChangedListener(imageverifyAddtextwatcher);
        accountEditText.addTextChangedListener(accountAddtextwatcher);
        // Focus changes of the account field go to onFocusChange in this class.
        accountEditText.setOnFocusChangeListener(this);

        loginLinearLayout = (LinearLayout) findViewById(R.id.ll_login_activity);
        // Hides the logo while a keyboard takes screen space, so the input fields stay visible.
        loginLinearLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        // When the system keyboard resizes the layout, the root view becomes
                        // taller than the layout. For example, with a root of 1920 and a layout of
                        // 1820 the difference is 100 and the logo can show; with a layout of 1100
                        // it is 820 and the logo is hidden.
                        int heightDiff = loginLinearLayout.getRootView().getHeight() - loginLinearLayout.getHeight();

                        // The secure keyboard is checked separately through
                        // pwdEdit.isKeyBoardShowing() and the isKeyBoardShowing flag, because
                        // those states do not come from the height difference.
                        if (heightDiff <= 100 && !pwdEdit.isKeyBoardShowing() && !isKeyBoardShowing) {
                            loginlogoLayout.setVisibility(View.VISIBLE);
                        } else {
                            loginlogoLayout.setVisibility(View.GONE);
                        }
                    }
                });

        // Mirrors the KEYCODE_BACK branch of onKeyDown, so the toolbar arrow and the hardware key
        // leave the screen the same way.
        topBar.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts NewMainActivity when the application reports none in its stack, so
                // leaving login does not close the app.
                if (!BaseApplication.getInstance().hasOne(NewMainActivity.class)) {
                    startActivity(NewMainActivity.class);
                }
                if ("Y".equals(isClose) && !noCloseThis) {
                    startActivity(NewMainActivity.class);
                }
                // The caller asked for the saved login to be dropped when the user backs out
                // instead of signing in.
                if (isClearLoginInfo) {
                    LastLoginInfoDBUtil.clearLastLoginInfo();
                }
                if (startMain) {
                    startActivity(NewMainActivity.class);
                }
                // Runs after any of the optional steps above, so the screen closes whichever flags
                // are set.
                finish();
            }
        });
        // Hides the logo as soon as the password field is focused. The flag set here keeps later
        // layout passes from showing it again.
        pwdEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isKeyBoardShowing = true;
                    loginlogoLayout.setVisibility(View.GONE);
                }
            }
        });
        verifyCodeEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Active style only when the code has exactly 6 characters and the phone field is
                // not empty. "12345" or an empty phone field gives the inactive style. This only
                // affects looks; onClick checks the code again.
                if (s.length() == 6 && !isEmpty(accountEditText.getText().toString())) {
                    loginButton.setBackgroundResource(R.drawable.login_normal_btn);
                } else {
                    loginButton.setBackgroundResource(R.drawable.login_btn_not_input);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // This is a 60 s countdown with 1 s ticks. It starts only after the auth code request
        // succeeds.
        time = new TimeCount(60000, 1000);
    }

    @Override
    protected void initData() {
        // Logs the stored last-login mobile before it is used for the pre-fill.
        showLogDebug("LastLoginInfoDBUtil.getLastLoginMobile()-》" + LastLoginInfoDBUtil.getLastLoginMobile());
        // Pre-fills the phone field from the last successful login.
        if (!isEmpty(LastLoginInfoDBUtil.getLastLoginMobile()))
            accountEditText.setText(LastLoginInfoDBUtil.getLastLoginMobile());
        // Runs after the last-login pre-fill, so a number passed in the extras wins. With a stored
        // "13900000000" and extras "13800000000", the field shows the latter.
        if (!TextUtils.isEmpty(phoneNo))
            accountEditText.setText(phoneNo);

    }

    @Override
    public void onClick(View view) {
        // Views are told apart by id. Only the ids registered in initView reach this method.
        switch (view.getId()) {
            case R.id.find_pwd_btn:
                // Password recovery starts on its own screen; this screen stays in the back stack.
                startActivity(FindPwdCheckImageVerifycodeActivity.class);
                break;
            case R.id.getPhoneVertifyCodeBtn:
                // Runs before any SMS code is sent. The screen does not check the number itself,
                // but AccountAddtextwatcher enables this button only at 11 characters.
                checkIsRegister();
                break;
            // 获取验证码图片
            case R.id.login_img_verify_btn:
                // A click on the captcha image fetches a fresh one.
                getImageVerifyCode();
                break;
            case R.id.login_button:
                String productNo = accountEditText.getText().toString();
                // This value is used as the password length and is checked against 6 only in
                // password mode.
                int pwdLength = pwdEdit.getOutput3();
                // The checks run in order, and the first failure shows a toast and leaves the
                // switch without any request.
                if (TextUtils.isEmpty(productNo)) {
                    showShortToast("请输入手机号");
                    break;
                }
                // Only an exact length of 11 passes; "1381234567" (10 characters) shows this
                // toast.
                if (productNo.length() < 11 || productNo.length() > 11) {
                    showShortToast("请输入11位手机号");
                    break;
                }
                // Format check done by Util.isValidPhoneNumber, not by isMobileNO in this class.
                if (!Util.isValidPhoneNumber(productNo)) {
                    showShortToast("输入手机号码有误");
                    break;
                }
                // In SMS mode the password length is ignored, so an empty password field does not
                // block SMS login.
                if (pwdLength < 6 && !isMessageLogin) {
                    showShortToast("请输入正确的密码");
                    break;
                }
                if (isMessageLogin) {
                    String optvalue = verifyCodeEdt.getText().toString().trim();
                    // The code is trimmed before checking, so "12345 " counts as 5 characters and
                    // is rejected.
                    if (TextUtils.isEmpty(optvalue) || optvalue.length() < 6) {
                        showShortToast("请输入6位手机验证码");
                        break;
                    }
                }
                // Only one login request is started per click: password mode fetches a key first,
                // and SMS mode logs in directly.
                if (!isMessageLogin) {
                    getEncodeKey(productNo);
                } else {
                    loginBySms();
                }
                break;
            case R.id.fast_register_btn:
                // Registration opens on its own screen without closing this one.
                startActivity(RegisterActivity.class);
                break;
            case R.id.messageLogin:
                // Switches between password and SMS mode. The two branches swap the code button
                // with the find-password button and the code field with the password field, and
                // also swap the label and the icon. The same switch into SMS mode also runs after
                // a password failure with code "100011".
                if (!isMessageLogin) {
                    getPhoneVertifyCodeBtn.setVisibility(View.VISIBLE);
                    findpwdButton.setVisibility(View.GONE);
                    verifyCodeEdt.setVisibility(View.VISIBLE);
                    pwdEdit.setVisibility(View.GONE);
                    messageLogin.setText("密码登录");
                    icon.setImageResource(R.drawable.register_verify_icon);
                    isMessageLogin = true;
                } else {
                    getPhoneVertifyCodeBtn.setVisibility(View.GONE);
                    findpwdButton.setVisibility(View.VISIBLE);
                    verifyCodeEdt.setVisibility(View.GONE);
                    pwdEdit.setVisibility(View.VISIBLE);
                    messageLogin.setText("短信登录");
                    icon.setImageResource(R.drawable.login_pw_icon);
                    isMessageLogin = false;
                }
                break;
            case R.id.login_check_pwd_btn:
                // Flips the flag on each click.
                if (!pwdIsVisible) {
                    pwdIsVisible = true;
                } else {
                    pwdIsVisible = false;
                }

                break;
            default:
                break;
        }
    }

    /**
     * Two chained requests: a registration check, then, only for an existing account, an auth-code
     * request of type "1". A successful code request starts the 60 s countdown.
     */
    private void checkIsRegister() {
        showLoadingDialog();
        // Trimmed so spaces typed around the number do not reach the server.
        final String phoneNo = accountEditText.getText().toString().trim();
        // The number is not validated here; the send button is enabled only while the account has
        // exactly 11 characters.
        AccountSDKUtil.checkIsRegister(mContext, phoneNo, new HttpCallBack<CheckIsRegisterResponse>() {
            @Override
            public void success(CheckIsRegisterResponse checkIsRegisterResponse) {
                // The dialog is dismissed before the auth-code request starts, so that second
                // request runs without a loading dialog.
                dismissLoadingDialog();
                showLogDebug("checkIsRegisterResponse->" + checkIsRegisterResponse.isAcctExists);
                // An unregistered number gets a toast and no code request, so the countdown does
                // not start.
                if (checkIsRegisterResponse.isAcctExists) {
                    AccountSDKUtil.getAuthCode(BasePluginActivity.mContext, phoneNo, "", "1", new HttpCallBack<GetAuthCodeResponse>() {
                        @Override
                        public void success(GetAuthCodeResponse getAuthCodeResponse) {
                            dismissLoadingDialog();
                            // The countdown starts only after the code is sent. A failure leaves
                            // the button usable for a retry.
                            time.start();
                        }

                        @Override
                        public void failed(String s, String s1) {
                            dismissLoadingDialog();
                            // Shows the server's error message as given.
                            showShortToast(s1);
                        }
                    });
                } else {
                    showShortToast("亲，该手机号未注册翼支付账户!");
                }
            }

            @Override
            public void failed(String s, String s1) {
                dismissLoadingDialog();
                // Registration-check failure: the message is shown and no code is requested.
                showShortToast(s1);
            }
        });
    }

    /**
     * CountDownTimer that drives the SMS code button. It reads and writes the activity's views,
     * which is why onDestroy cancels it.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            // 60000 ms total and 1000 ms ticks, as built in initView.
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {
            // optvalue is read but plays no part in the decision below.
            String productNo = accountEditText.getText().toString();
            String optvalue = verifyCodeEdt.getText().toString().trim();
            // The code button text and clickability are always restored; the active background is
            // set only when the account has exactly 11 characters.
            getPhoneVertifyCodeBtn.setText("获取验证码");
            getPhoneVertifyCodeBtn.setClickable(true);
            // The two bounds together mean a length of exactly 11.
            if (productNo.length() >= 11 && productNo.length() <= 11) {
                getPhoneVertifyCodeBtn.setBackgroundResource(R.drawable.login_normal_btn);
            }
        }

        /**
         * Runs about once a second while counting down.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Clickable is switched off on every tick, so taps are ignored until onFinish, even if
            // AccountAddtextwatcher enables the button in between.
            getPhoneVertifyCodeBtn.setClickable(false);
            // Integer division truncates, so 59400 ms shows "59秒" and 999 ms shows "0秒".
            getPhoneVertifyCodeBtn.setText(millisUntilFinished / 1000 + "秒");
            // Resets the inactive style on each tick. An active style set by AccountAddtextwatcher
            // during the countdown lasts at most one tick.
            getPhoneVertifyCodeBtn.setBackgroundResource(R.drawable.login_btn_not_input);
        }
    }

    /**
     * SMS login chain: an SDK login with phone and code, then a token request to login.do, then
     * the SOF0401 request whose result picks the next screen. The loading dialog stays up across
     * the chain and is dismissed in each terminal callback.
     */
    private void loginBySms() {
        showLoadingDialog();
        final String phoneNo = accountEditText.getText().toString().trim();
        String smscode = verifyCodeEdt.getText().toString().trim();
        // Filled just before the request, so the event records the version, phone, device id and
        // time of this attempt.
        loginData.put("APP版本号", VersionUpgradeUtil.getLocalAppVersion(mContext));
        loginData.put("用户手机号码", phoneNo);
        loginData.put("设备ID", getDeviceId_2());
        loginData.put("时间", getDateString(System.currentTimeMillis()));
        AccountSDKUtil.loginBySms(mContext, phoneNo, smscode, new HttpCallBack<LoginResponse>() {
            @Override
            public void success(final LoginResponse loginResponse) {
                // Second step, run only after the SDK login succeeded. It asks the server at this
                // path for a token for the same phone number.
                HttpUtils.requestPreTxServerForOCL(BasePluginActivity.mContext, phoneNo,
                        "/personalClient/login.do?", new HttpUtils.RequestCallback() {
                            @Override
                            public void onSuccess(JSONObject json) {
                                // In this path the event is sent only once the token request
                                // succeeds.
                                trackEventWithParameters(BasePluginActivity.mContext, "甜橙小贷_登录", "登录", loginData);
                                // The token stays "" when the response is null or lacks
                                // data.token; the JSONException is caught, so login continues with
                                // an empty token.
                                String token = "";
                                if (json != null) {
                                    try {
                                        token = json.getJSONObject("data").getString("token");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // Saves phone, SDK login token, server token and session key
                                // before the SOF0401 request is made.
                                LastLoginInfoDBUtil.setLastLoginInfo(phoneNo, loginResponse.getLoginToken(), token,
                                        loginResponse.getSessionKey());
                                // Third step. Its response decides where the user goes: an
                                // order-list H5 page when orders exist, otherwise NewMainActivity,
                                // or the lock setup screen first.
                                HttpUtils.requestPreTxServerForOCL(BasePluginActivity.mContext, phoneNo, "SOF0401",
                                        null, new HttpUtils.RequestCallback() {

                                            @Override
                                            public void onSuccess(JSONObject json) {
                                                dismissLoadingDialog();
                                                showLogError("json-－－－－－－－－>" + json);
                                                showShortToast("登录成功!!!");
                                                // Kept in the shared Declare.orderListJson, so other
                                                // screens can read the response after this one
                                                // closes.
                                                Declare.orderListJson = json;
                                                // Stays null when the response is null or has no
                                                // "result"; a missing key is caught as a
                                                // JSONException.
                                                String result = null;
                                                try {
                                                    if (null != Declare.orderListJson) {
                                                        result = Declare.orderListJson.getString("result");
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                // Below 3, the gesture lock is checked before
                                                // routing; at 3 or more, routing goes by the order
                                                // result alone.
                                                int count = PreferenceUtil.getInt(phoneNo);
                                                showLogDebug("login count->" + count);
                                                if (count < 3) {
                                                    // Mode 0 is the private mode. The stored pattern is
                                                    // looked up under the key held in
                                                    // LastLoginInfoDBUtil.MOBILE.
                                                    SharedPreferences sp = getSharedPreferences("lock", 0);
                                                    String lock_pattern_string = sp.getString(LastLoginInfoDBUtil.MOBILE, null);
                                                    if (lock_pattern_string != null) {// 设置了手势密码
                                                        // "[]" is treated as no orders, like null or empty.
                                                        // For example, a result of "[{...}]" opens the H5
                                                        // list when it is ready.
                                                        if (!isEmpty(result) && !"[]".equals(result)) {
                                                            // The H5 list opens when the local-H5 flag is set,
                                                            // or when the download is complete and a path is
                                                            // known; otherwise the main screen opens.
                                                            if (Declare.XXX_localHtml5 || (Declare.isDownloanOrdleListH5Complete
                                                                    && !isEmpty(Declare.ordleListH5Path))) {
                                                                startOrderListH5();
                                                            } else {
                                                                startMainActivity();
                                                            }
                                                        } else {
                                                            startMainActivity();
                                                        }


                                                    } else {// 没设置手势密码
                                                        // No pattern stored: the user is sent to set one up,
                                                        // and fromLoginSuccess tells that screen it was
                                                        // opened right after login.
                                                        Bundle b = new Bundle();
                                                        b.putBoolean("fromLoginSuccess", true);
                                                        startActivity(LockSetupActivity.class, b);
                                                        finish();
                                                    }
                                                } else {
                                                    if (!isEmpty(result) && !"[]".equals(result)) {
                                                        if (Declare.XXX_localHtml5 || (Declare.isDownloanOrdleListH5Complete
                                                                && !isEmpty(Declare.ordleListH5Path))) {
                                                            startOrderListH5();
                                                        } else {
                                                            startMainActivity();
                                                        }
                                                    } else {
                                                        startMainActivity();
                                                    }
                                                }
                                            }

                                            // Starts NewMainActivity if none is in the stack,
                                            // starts it again when isClose is "Y", and then closes
                                            // this screen.
                                            private void startMainActivity() {
                                                if (!BaseApplication.getInstance().hasOne(NewMainActivity.class)) {
                                                    startActivity(NewMainActivity.class);
                                                }
                                                if ("Y".equals(isClose)) {
                                                    startActivity(NewMainActivity.class);
                                                }
                                                finish();
                                            }


                                            // The SDK and token logins already succeeded, so
                                            // success is still reported. Routing here does not
                                            // consult the order list.
                                            @Override
                                            public void onFail(String retcode, String retmsg) {
                                                dismissLoadingDialog();
                                                showShortToast("登录成功!!!");
                                                int count = PreferenceUtil.getInt(phoneNo);
                                                showLogDebug("login count->" + count);
                                                if (count < 3) {
                                                    SharedPreferences sp = getSharedPreferences("lock", 0);
                                                    String lock_pattern_string = sp.getString(LastLoginInfoDBUtil.MOBILE, null);
                                                    if (lock_pattern_string != null) {// 设置了手势密码
                                                        // With a pattern stored, this screen finishes only
                                                        // when NewMainActivity already exists; otherwise the
                                                        // main screen is started and this one stays open.
                                                        if (!BaseApplication.getInstance().hasOne(NewMainActivity.class)) {
                                                            startActivity(NewMainActivity.class);
                                                        } else {
                                                            if ("Y".equals(isClose)) {
                                                                startActivity(NewMainActivity.class);
                                                            }
                                                            finish();
                                                        }
                                                    } else {// 没设置手势密码
                                                        Bundle b = new Bundle();
                                                        b.putBoolean("fromLoginSuccess", true);
                                                        startActivity(LockSetupActivity.class, b);
                                                        finish();
                                                    }
                                                } else {
                                                    // At a count of 3 or more the lock check is skipped
                                                    // and the main screen is shown, as in
                                                    // startMainActivity.
                                                    if (!BaseApplication.getInstance().hasOne(NewMainActivity.class)) {
                                                        startActivity(NewMainActivity.class);
                                                    }
                                                    if ("Y".equals(isClose)) {
                                                        startActivity(NewMainActivity.class);
                                                    }
                                                    finish();
                                                }
                                            }


                                        });
                            }


                            @Override
                            public void onFail(String retcode, String retmsg) {
                                // Token request failed: the dialog closes, no message is shown and
                                // the user stays on this screen.
                                dismissLoadingDialog();

                            }
                        });


            }

            @Override
            public void failed(String s, String s1) {
                dismissLoadingDialog();

                // The code "100011" gets a fixed retry message here; any other code shows the
                // server text.
                if ("100011".equals(s)) {
                    showShortToast("亲！登录失败，请稍后重试！");
                } else {
                    showShortToast(s1);
                }
            }
        });
    }

    /**
     * Fetches a captcha image, keeps its timestamp and shows the decoded bitmap.
     */
    private void getImageVerifyCode() {
        showLoadingDialog();
        AccountSDKUtil.getImageVerifyCode(mContext, new HttpCallBack<GetImageVerifyCodeResponse>() {
            @Override
            public void success(GetImageVerifyCodeResponse getImageVerifyCodeResponse) {
                dismissLoadingDialog();
                verifiCodeTimestamp = getImageVerifyCodeResponse.getTimestamp();
                Bitmap bitmap = OtherUtils.changeBase64ToImage(getImageVerifyCodeResponse.getVerificationcode());
                // A null result from decoding the Base64 string leaves the previous image in
                // place.
                if (bitmap != null) {
                    verifiCodeImage.setImageBitmap(bitmap);
                }
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                // On failure only the dialog closes; the old image stays and no message is shown.
                dismissLoadingDialog();
            }

        });
    }

    /**
     * Password login chain: fetch an encryption key, then SDK login with the encrypted password,
     * then a token request to login.do, then SOF0401 routing as in loginBySms.
     */
    private void getEncodeKey(final String productNo) {
        // Clears any key from a previous attempt. A new key is set only when a response carries
        // both a key and its index.
        pwdEdit.setCipherKey(null);
        showLoadingDialog();
        // Filled before the key request, so a failed attempt still leaves these values in the map
        // until the next attempt.
        loginData.put("APP版本号", VersionUpgradeUtil.getLocalAppVersion(mContext));
        loginData.put("用户手机号码", productNo);
        loginData.put("设备ID", getDeviceId_2());
        loginData.put("时间", getDateString(System.currentTimeMillis()));
        AccountSDKUtil.getEncodeKey(mContext, productNo, new HttpCallBack<GetEncodeKeyResponse>() {

            @Override
            public void success(GetEncodeKeyResponse response) {
                // A response missing either value ends the attempt quietly: the dialog closes and
                // no toast is shown.
                if (TextUtils.isEmpty(response.getKeyIndex()) || TextUtils.isEmpty(response.getKey())) {
                    dismissLoadingDialog();
                    return;
                }
                // Set before getOutput1 is evaluated as an argument of loginByPwd below.
                pwdEdit.setCipherKey(response.getKey());
                // Sends the key index, the phone, two empty strings and the password field's
                // output.
                AccountSDKUtil.loginByPwd(BasePluginActivity.mContext, response.getKeyIndex(), productNo, "", "",
                        pwdEdit.getOutput1(), new HttpCallBack<LoginResponse>() {

                            @Override
                            public void success(final LoginResponse loginResponse) {
                                // In the password path, the event is recorded right after the SDK
                                // login. In the SMS path it is recorded only after the token
                                // login succeeds.
                                trackEventWithParameters(BasePluginActivity.mContext, "甜橙小贷_登录", "登录", loginData);
                                // Runs only after the SDK password login succeeded, and asks the
                                // server for a token for the same phone.
                                HttpUtils.requestPreTxServerForOCL(BasePluginActivity.mContext, productNo,
                                        "/personalClient/login.do?", new HttpUtils.RequestCallback() {
                                            @Override
                                            public void onSuccess(JSONObject json) {
                                                // The token stays "" when the response is null or
                                                // has no data.token; parse errors are caught and
                                                // login continues.
                                                String token = "";
                                                if (json != null) {
                                                    try {
                                                        token = json.getJSONObject("data").getString("token");
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                // Saved before the SOF0401 request is made, as in
                                                // the SMS path.
                                                LastLoginInfoDBUtil.setLastLoginInfo(productNo,
                                                        loginResponse.getLoginToken(), token,
                                                        loginResponse.getSessionKey());

                                                // Its result picks the next screen: the order-list
                                                // H5 page, the main screen or lock setup.
                                                HttpUtils.requestPreTxServerForOCL(BasePluginActivity.mContext, productNo,
                                                        "SOF0401", null, new HttpUtils.RequestCallback() {

                                                            @Override
                                                            public void onSuccess(JSONObject json) {
                                                                dismissLoadingDialog();
                                                                showLogError("json-－－－－－－－－>" + json);
                                                                showShortToast("登录成功!!!");
                                                                // Shared through Declare.orderListJson for other
                                                                // screens.
                                                                Declare.orderListJson = json;
                                                                String result = null;
                                                                try {
                                                                    if (null != Declare.orderListJson) {
                                                                        result = Declare.orderListJson.getString("result");
                                                                    }
                                                                } catch (JSONException e) {
                                                                    e.printStackTrace();
                                                                }
                                                                // The count is looked up by phone number. Below 3,
                                                                // the gesture-lock pattern is checked before any
                                                                // routing.
                                                                int count = PreferenceUtil.getInt(productNo);
                                                                showLogDebug("login count->" + count);
                                                                if (count < 3) {
                                                                    SharedPreferences sp = getSharedPreferences("lock", 0);
                                                                    String lock_pattern_string = sp.getString(LastLoginInfoDBUtil.MOBILE, null);
                                                                    if (lock_pattern_string != null) {// 设置了手势密码
                                                                        // Null, empty and "[]" all count as no orders and
                                                                        // lead to the main screen.
                                                                        if (!isEmpty(result) && !"[]".equals(result)) {
                                                                            if (Declare.XXX_localHtml5 || (Declare.isDownloanOrdleListH5Complete
                                                                                    && !isEmpty(Declare.ordleListH5Path))) {
                                                                                startOrderListH5();
                                                                            } else {
                                                                                startMainActivity();
                                                                            }
                                                                        } else {
                                                                            startMainActivity();
                                                                        }
                                                                    } else {// 没设置手势密码
                                                                        // No pattern stored: the lock setup screen opens
                                                                        // with fromLoginSuccess set, and this screen closes.
                                                                        Bundle b = new Bundle();
                                                                        b.putBoolean("fromLoginSuccess", true);
                                                                        startActivity(LockSetupActivity.class, b);
                                                                        finish();
                                                                    }
                                                                } else {
                                                                    // At a count of 3 or more the lock check is skipped
                                                                    // and only the order result decides.
                                                                    if (!isEmpty(result) && !"[]".equals(result)) {
                                                                        if (Declare.XXX_localHtml5 || (Declare.isDownloanOrdleListH5Complete
                                                                                && !isEmpty(Declare.ordleListH5Path))) {
                                                                            startOrderListH5();
                                                                        } else {
                                                                            startMainActivity();
                                                                        }
                                                                    } else {
                                                                        startMainActivity();
                                                                    }
                                                                }
                                                            }

                                                            // Starts NewMainActivity when none is in the stack,
                                                            // starts it again when isClose is "Y", and then
                                                            // finishes.
                                                            private void startMainActivity() {
                                                                if (!BaseApplication.getInstance().hasOne(NewMainActivity.class)) {
                                                                    startActivity(NewMainActivity.class);
                                                                }
                                                                if ("Y".equals(isClose)) {
                                                                    startActivity(NewMainActivity.class);
                                                                }
                                                                finish();
                                                            }


                                                            // Success is still reported because both earlier
                                                            // logins succeeded; without an order result, routing
                                                            // goes to main or lock setup.
                                                            @Override
                                                            public void onFail(String retcode, String retmsg) {
                                                                dismissLoadingDialog();
                                                                showShortToast("登录成功!!!");
                                                                int count = PreferenceUtil.getInt(productNo);
                                                                showLogDebug("login count->" + count);
                                                                if (count < 3) {
                                                                    SharedPreferences sp = getSharedPreferences("lock", 0);
                                                                    String lock_pattern_string = sp.getString(LastLoginInfoDBUtil.MOBILE, null);
                                                                    if (lock_pattern_string != null) {// 设置了手势密码
                                                                        // When NewMainActivity is not in the stack it is
                                                                        // started without finishing this screen; otherwise
                                                                        // this screen finishes.
                                                                        if (!BaseApplication.getInstance().hasOne(NewMainActivity.class)) {
                                                                            startActivity(NewMainActivity.class);
                                                                        } else {
                                                                            if ("Y".equals(isClose)) {
                                                                                startActivity(NewMainActivity.class);
                                                                            }
                                                                            finish();
                                                                        }
                                                                    } else {// 没设置手势密码
                                                                        Bundle b = new Bundle();
                                                                        b.putBoolean("fromLoginSuccess", true);
                                                                        startActivity(LockSetupActivity.class, b);
                                                                        finish();
                                                                    }
                                                                } else {
                                                                    if (!BaseApplication.getInstance().hasOne(NewMainActivity.class)) {
                                                                        startActivity(NewMainActivity.class);
                                                                    }
                                                                    if ("Y".equals(isClose)) {
                                                                        startActivity(NewMainActivity.class);
                                                                    }
                                                                    finish();
                                                                }
                                                            }


                                                        });
                                            }


                                            @Override
                                            public void onFail(String retcode, String retmsg) {
                                                // Token request failed: only the dialog closes and
                                                // the user stays here.
                                                dismissLoadingDialog();
                                            }
                                        });
                            }

                            // 登录失败回调
                            @Override
                            public void failed(String s, String s1) {
                                // Closes the dialog before any mode switch, so the SMS fields
                                // appear without a loading overlay.
                                dismissLoadingDialog();
                                // In the password path, code "100011" shows the server message and
                                // switches the screen to SMS login. In the SMS path, the
                                // same code shows a fixed retry message instead.
                                if ("100011".equals(s)) {
                                    showShortToast(s1);
                                    // The guard keeps a user already in SMS mode from having the
                                    // fields toggled again.
                                    if (!isMessageLogin) {
                                        getPhoneVertifyCodeBtn.setVisibility(View.VISIBLE);
                                        findpwdButton.setVisibility(View.GONE);
                                        verifyCodeEdt.setVisibility(View.VISIBLE);
                                        pwdEdit.setVisibility(View.GONE);
                                        messageLogin.setText("密码登录");
                                        icon.setImageResource(R.drawable.register_verify_icon);
                                        isMessageLogin = true;
                                    }
                                } else {
                                    showShortToast(s1);
                                }

                            }
                        });
            }

            @Override
            public void failed(String errorCode, String errorMsg) {
                dismissLoadingDialog();
                // A failed key request shows the server message; no login call is made.
                showShortToast(errorMsg);
            }

        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.login_account_edit:
                break;
            case R.id.img_verify_edit:
                break;
            default:
                break;
        }

    }

    /**
     * Scrolls the form so its bottom is visible.
     */
    protected void scrollToBottom() {

        // The 100 ms delay lets layout measure the views before their heights are read. The
        // Handler posts to the looper of the thread that calls this method.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (mScrollView != null) {
                    if (loginLinearLayout != null) {
                        // The offset is content height minus viewport height, floored at 0. A
                        // content height of 1500 and a viewport of 1200 scroll by 300; 1000 and
                        // 1200 give -200, which becomes 0.
                        int off = loginLinearLayout.getMeasuredHeight() - mScrollView.getHeight();
                        if (off < 0) {
                            off = 0;
                        }
                        mScrollView.scrollTo(0, off);
                    }
                }
            }
        }, 100);

    }

    /**
     * Matches 11 digits starting with 1 followed by 3, 5 or 8. "13812345678" matches and
     * "17012345678" does not; null or empty returns false. onClick calls
     * Util.isValidPhoneNumber, not this method.
     */
    public static boolean isMobileNO(String mobiles) {
        String telRegex = "[1][358]\\d{9}";
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }

    /**
     * 监听返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // onKeyDown方法是父类中的，表示按键按下时候执行的方法   它有两个参数keyCode表示你所按下的按键的编码
        //参数event表示为整个按键操作事件对象
        boolean result;

        // Handles only the first down event of the back key, so holding it does not repeat these
        // steps. The steps match the toolbar back handler.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!BaseApplication.getInstance().hasOne(NewMainActivity.class)) {
                startActivity(NewMainActivity.class);
            }
            if ("Y".equals(isClose) && !noCloseThis) {
                startActivity(NewMainActivity.class);
            }
            // Drops the saved login only when the caller set isClearLoginInfo.
            if (isClearLoginInfo) {
                LastLoginInfoDBUtil.clearLastLoginInfo();
            }
            if (startMain) {
                startActivity(NewMainActivity.class);
            }
            finish();
            // The base class still receives the event after finish, and its result is returned.
            result = super.onKeyDown(keyCode, event);
        } else {
            // Any other key, or a repeated back event, goes to the default handling.
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so onTick and onFinish do not touch this screen's views after it
        // is destroyed.
        time.cancel();
        // Clears the icon's image and background so the screen's drawables are released.
        icon.setImageBitmap(null);
        icon.setBackgroundResource(0);
        icon.setBackgroundDrawable(null);
    }

    /**
     * Watches the captcha field: any text gives the login button the active style, and empty text
     * gives the inactive one.
     */
    protected class ImageverifyAddtextwatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() > 0) {
                loginButton.setBackgroundResource(R.drawable.login_normal_btn);
            } else {
                loginButton.setBackgroundResource(R.drawable.login_btn_not_input);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Watches the phone field. Exactly 11 characters activate and enable the login and code
     * buttons; any other length deactivates them. "13812345678" enables them, while 10 or 12
     * characters disable them.
     */
    protected class AccountAddtextwatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.length() == 11) {
                loginButton.setBackgroundResource(R.drawable.login_normal_btn);
                getPhoneVertifyCodeBtn.setBackgroundResource(R.drawable.login_normal_btn);
                // Sets enabled, not clickable. During a countdown, onTick's clickable = false
                // still blocks taps.
                getPhoneVertifyCodeBtn.setEnabled(true);
            } else {
                loginButton.setBackgroundResource(R.drawable.login_btn_not_input);
                getPhoneVertifyCodeBtn.setBackgroundResource(R.drawable.login_btn_not_input);
                getPhoneVertifyCodeBtn.setEnabled(false);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
}
