/*
 * Lets a logged-in user change the login password through two PassGuardEdit fields that accept 6
 * to 20 characters and encrypt their input with a fixed public key. Text watchers on both fields
 * swap the confirm button's background and focusability once both fields report at least 6
 * characters, and the confirm click checks the lengths again and shows toasts. A passing check
 * starts getOldEncodeKey, which chains two key requests and then the password change, each step
 * waiting on the previous callback. After a successful change, the saved login info is cleared, a
 * new token is fetched and stored, LoginActivity opens, and the password-manager, settings and
 * main screens are asked to close.
 */
package com.galtaria.eloan.ui.setting;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import cn.passguard.PassGuardEdit;

import com.galtaria.eloan.R;
import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.base.BaseApplication;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.html.DroidHtml5;
import com.galtaria.eloan.ui.login.LoginActivity;
import com.galtaria.eloan.util.AccountSDKUtil;
import com.galtaria.eloan.util.HttpUtils;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;
import com.evlevio.bestpayclient.network.HttpCallBack;
import com.evlevio.bestpayclient.network.bean.response.ChangeLoginPwdResponse;
import com.evlevio.bestpayclient.network.bean.response.GetEncodeKeyResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改登录密码
 */
@ModelPanel(needLogin = true)
public class ModifyLoginPasswordActivity extends BaseActivity implements View.OnClickListener {

    private PassGuardEdit oldPwdEdit; // 登录密码
    private PassGuardEdit newPwdEdit; // 新登录密码

    private Button modifyCheckbtn1; // 登录密码模式切换按钮
    private Button modifyCheckbtn2; // 新登录密码模式切换按钮
    private Button confirmbtn; // 确定按钮

    /**
     * Flags for the two eye buttons; both start false, so the first tap on each shows the visible
     * icon.
     */
    private boolean pwdIsVisible1;
    private boolean pwdIsVisible2;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.modify_login_password_activity);

        initView();
    }

    private void initView() {

        oldPwdEdit = (PassGuardEdit) findViewById(R.id.edit_login_pwd);
        newPwdEdit = (PassGuardEdit) findViewById(R.id.edit_login_pwd1);

        // The license is set once on the class before either field's keyboard is built; both
        // fields then get the same public key, regex and 20-character limit.
        PassGuardEdit.setLicense("YOUR_PASSGUARD_LICENSE");
        oldPwdEdit.setPublicKey("30818902818100bf93ed34a23e19562ddC952ed42cf83dbd8ebdaf22c55f91b67c9fe4379035c2a5e91ebd47bc4c3031d53dd61b22218b9a8ca1b3189817af50845b3988b5836728866f68da19c7aa936984b3c6162e32f261d72cf5f7d8df90e002d9302154572c5f387b05d7a204c1281327b3cbe52733ff6613a62c3b176bdadd03d6d79db30203010001");
        oldPwdEdit.setEncrypt(true);
        // Accepts 6 to 20 characters drawn from letters, digits and !@#$%^&*, and rejects input
        // made only of one of those groups: "abcdef" and "123456" fail, "abc123" passes.
        oldPwdEdit.setMatchRegex("^(?![a-zA-Z]+$)(?!\\d+$)(?![!@#$%^&*]+$)[a-zA-Z\\d!@#$%^&*]{6,20}$");
        oldPwdEdit.setButtonPress(true);
        oldPwdEdit.setMaxLength(20);
        oldPwdEdit.initPassGuardKeyBoard();

        newPwdEdit.setPublicKey("30818902818100bf93ed34a23e19562ddC952ed42cf83dbd8ebdaf22c55f91b67c9fe4379035c2a5e91ebd47bc4c3031d53dd61b22218b9a8ca1b3189817af50845b3988b5836728866f68da19c7aa936984b3c6162e32f261d72cf5f7d8df90e002d9302154572c5f387b05d7a204c1281327b3cbe52733ff6613a62c3b176bdadd03d6d79db30203010001");
        newPwdEdit.setEncrypt(true);
        newPwdEdit.setMatchRegex("^(?![a-zA-Z]+$)(?!\\d+$)(?![!@#$%^&*]+$)[a-zA-Z\\d!@#$%^&*]{6,20}$");
        newPwdEdit.setButtonPress(true);
        newPwdEdit.setMaxLength(20);
        newPwdEdit.initPassGuardKeyBoard();

        modifyCheckbtn1 = (Button) findViewById(R.id.login_check1_pwd_btn);
        modifyCheckbtn2 = (Button) findViewById(R.id.login_check2_pwd_btn);
        confirmbtn = (Button) findViewById(R.id.comfirm);

        modifyCheckbtn1.setOnClickListener(this);
        modifyCheckbtn2.setOnClickListener(this);
        confirmbtn.setOnClickListener(this);


        // Each watcher takes its own field's length from s and the other field's from getOutput3,
        // so the button becomes ready only when both reach 6, whichever field is typed in last.
        oldPwdEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: with the old field at 6 and the new field at 5, the not-input
                // background stays; one more character in the new field fires the other watcher,
                // and that watcher switches the button to the normal background.
                if (s.length() >= 6) {
                    if (newPwdEdit.getOutput3() >= 6) {
                        confirmbtn.setBackgroundResource(R.drawable.login_normal_btn);
                        confirmbtn.setFocusable(true);
                    } else {
                        confirmbtn.setBackgroundResource(R.drawable.login_btn_not_input);
                        confirmbtn.setFocusable(false);
                    }
                } else {
                    confirmbtn.setBackgroundResource(R.drawable.login_btn_not_input);
                    confirmbtn.setFocusable(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        newPwdEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() >= 6) {
                    if (oldPwdEdit.getOutput3() >= 6) {
                        confirmbtn.setBackgroundResource(R.drawable.login_normal_btn);
                        confirmbtn.setFocusable(true);
                    } else {
                        confirmbtn.setBackgroundResource(R.drawable.login_btn_not_input);
                        confirmbtn.setFocusable(false);
                    }
                } else {
                    confirmbtn.setBackgroundResource(R.drawable.login_btn_not_input);
                    confirmbtn.setFocusable(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.login_check1_pwd_btn: // 登录密码模式切换

                // Flips pwdIsVisible1 and swaps the eye icon to match the new state.
                if (!pwdIsVisible1) {
                    modifyCheckbtn1.setBackgroundResource(R.drawable.password_visible_icon);
                    pwdIsVisible1 = true;
                } else {
                    modifyCheckbtn1.setBackgroundResource(R.drawable.password_unvisible_icon);
                    pwdIsVisible1 = false;
                }
                break;

            case R.id.login_check2_pwd_btn: // 新登录密码模式切换

                // Same flip for the new-password field's flag and icon.
                if (!pwdIsVisible2) {
                    modifyCheckbtn2.setBackgroundResource(R.drawable.password_visible_icon);
                    pwdIsVisible2 = true;
                } else {
                    modifyCheckbtn2.setBackgroundResource(R.drawable.password_unvisible_icon);
                    pwdIsVisible2 = false;
                }
                break;
            case R.id.comfirm:// 确定按钮

                // setFocusable(false) does not stop clicks, so the length rule is checked again
                // here; the old-password check runs first, so when both fields are short only its
                // toast appears.
                int oldPwdLength = oldPwdEdit.getOutput3();
                int newPwdLength = newPwdEdit.getOutput3();

                if (oldPwdLength < 6) {
                    showShortToast("请输入正确的登录密码");
                    return;
                }
                if (newPwdLength < 6) {
                    showShortToast("请输入至少6位新密码");
                    return;
                }

                // Both fields have passed the length rule at this point, so the key requests and
                // the change call can start.
                getOldEncodeKey();
                break;
        }
    }

    private void getOldEncodeKey() {
        // The old field's cipher key is cleared first, so no key from an earlier confirm stays on
        // the field while a new one is requested.
        oldPwdEdit.setCipherKey(null);
        // The dialog stays up across all the nested requests; each ending branch below dismisses
        // it.
        showLoadingDialog();
        AccountSDKUtil.getEncodeKey(mContext, LastLoginInfo.LL_MOBILE, new HttpCallBack<GetEncodeKeyResponse>() {

            @Override
            public void success(GetEncodeKeyResponse response) {

                // A response with an empty key or key index ends the chain with only the dialog
                // dismissed and no toast.
                if (!TextUtils.isEmpty(response.getKeyIndex()) && !TextUtils.isEmpty(response.getKey())) {
                    oldPwdEdit.setCipherKey(response.getKey());
                    newPwdEdit.setCipherKey(null);
                    // Kept final so the nested callbacks can send it, paired with the new key's
                    // index, to changeLoginPassword.
                    final String oldKeyIndex = response.getKeyIndex();
                    // The second key request starts only after the first one succeeds, so each
                    // field gets its own key and each key index stays matched to the key set on
                    // that field.
                    AccountSDKUtil.getEncodeKey(mContext, LastLoginInfo.LL_MOBILE, new HttpCallBack<GetEncodeKeyResponse>() {

                        @Override
                        public void success(GetEncodeKeyResponse response) {

                            if (!TextUtils.isEmpty(response.getKeyIndex()) && !TextUtils.isEmpty(response.getKey())) {
                                newPwdEdit.setCipherKey(response.getKey());
                                final String newKeyIndex = response.getKeyIndex();
                                // getOutput1 is read from each field only after that field's
                                // cipher key has been set, and is sent together with the matching
                                // key index.
                                AccountSDKUtil.changeLoginPassword(mContext, LastLoginInfo.LL_MOBILE, oldKeyIndex, newKeyIndex, oldPwdEdit.getOutput1(), newPwdEdit.getOutput1(), new HttpCallBack<ChangeLoginPwdResponse>() {

                                    @Override
                                    public void success(ChangeLoginPwdResponse response) {
                                        showShortToast("修改密码成功");
                                        // Saved login info is cleared before the token request, so
                                        // either callback below writes a new record for the mobile
                                        // number.
                                        LastLoginInfoDBUtil.clearLastLoginInfo(); //清空数据库客户登录信息
                                        // The loading dialog stays up through this request and is
                                        // dismissed in both of its callbacks.
                                        HttpUtils.requestPreTxServerForOCL(mContext, "bestpay@guest@******@123", "/personalClient/login.do?", new HttpUtils.RequestCallback() { // 调用预交易接口
                                            @Override
                                            public void onSuccess(JSONObject json) {
                                                dismissLoadingDialog();
                                                // An empty string is the fallback when json is null
                                                // or lacks data.token, and that empty value is still
                                                // logged and stored.
                                                String tokenString = "";
                                                if (json != null) {
                                                    try {
                                                        tokenString = json.getJSONObject("data").getString("token");//token的key值写死
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                                showLogDebug("token  -> " + tokenString);
                                                LastLoginInfoDBUtil.setLastLoginInfo(LastLoginInfo.LL_MOBILE, "", tokenString, LastLoginInfo.LL_SESSIONKEY); //更新到数据库
                                                // Opens the login screen, then asks BaseApplication
                                                // to close the password-manager, settings and main
                                                // screens before this activity finishes.
                                                startActivity(LoginActivity.class);
                                                BaseApplication.getInstance().finishOne(PasswordManagerActivity.class); //修改密码成功后关闭密码管理页面
                                                BaseApplication.getInstance().finishOne(SettingActivity.class); //修改密码成功后关闭设置页面
                                                BaseApplication.getInstance().finishOne(DroidHtml5.class); //修改密码成功后关闭主页面
                                                finish();//关闭修改登录密码页面
                                            }

                                            @Override
                                            public void onFail(String retCode, String retMsg) {
                                                dismissLoadingDialog();
                                                // Failure still stores a record for the mobile
                                                // number, but no navigation happens in this branch.
                                                LastLoginInfoDBUtil.setLastLoginInfo(LastLoginInfo.LL_MOBILE, "", "01", LastLoginInfo.LL_SESSIONKEY); //更新到数据库
                                            }
                                        });
                                        finish();
                                    }

                                    @Override
                                    public void failed(String errorCode, String errorMessage) {
                                        // On a failed change, the dialog is dismissed and the
                                        // server's message is shown; the user stays on this screen
                                        // and can confirm again.
                                        dismissLoadingDialog();
                                        showShortToast(errorMessage);
                                    }
                                });
                            } else
                                dismissLoadingDialog();
                        }

                        @Override
                        public void failed(String errorCode, String errorMessage) {
                            // A failed second key request ends the chain the same way, with the
                            // dialog dismissed and the error shown.
                            dismissLoadingDialog();
                            showShortToast(errorMessage);
                        }
                    });
                } else
                    dismissLoadingDialog();
            }

            @Override
            public void failed(String errorCode, String errorMessage) {
                // A failed first key request stops everything before the second key is fetched.
                dismissLoadingDialog();
                showShortToast(errorMessage);
            }
        });
    }

    private void getNewEncodeKey(final String oldKeyIndex) {
        newPwdEdit.setCipherKey(null);
        showLoadingDialog();
        AccountSDKUtil.getEncodeKey(mContext, LastLoginInfo.LL_MOBILE, new HttpCallBack<GetEncodeKeyResponse>() {

            @Override
            public void success(GetEncodeKeyResponse response) {

                if (!TextUtils.isEmpty(response.getKeyIndex()) && !TextUtils.isEmpty(response.getKey())) {
                    dismissLoadingDialog();
                    newPwdEdit.setCipherKey(response.getKey());
                    changeLoginPassword(oldKeyIndex, response.getKeyIndex());
                } else {
                    dismissLoadingDialog();
                }
            }

            @Override
            public void failed(String errorCode, String errorMessage) {
                dismissLoadingDialog();
            }
        });
    }

    private void changeLoginPassword(String oldKeyIndex, String newKeyIndex) {

        showLoadingDialog();
        AccountSDKUtil.changeLoginPassword(mContext, LastLoginInfo.LL_MOBILE, oldKeyIndex, newKeyIndex, oldPwdEdit.getOutput1(), newPwdEdit.getOutput1(), new HttpCallBack<ChangeLoginPwdResponse>() {

            @Override
            public void success(ChangeLoginPwdResponse response) {
                dismissLoadingDialog();

                showShortToast("修改密码成功");
                finish();
            }

            @Override
            public void failed(String errorCode, String errorMessage) {
                dismissLoadingDialog();
                showShortToast(errorMessage);
            }
        });
    }
}
