/*
 * Lets a user reset a password by phone number. The verify button asks the server to send an SMS
 * code, and on success the TimeCount timer locks that button for 60 seconds. Once all local checks
 * pass, the modify button sends the mobile, the code and the new password. Both requests go
 * through HttpUtils.requestPreTxServer with a "cmd" value of "seccode" or "smscode", and both
 * callbacks dismiss the loading dialog. The modify button's look and clickability follow whether
 * the second password field holds text.
 */
package com.galtaria.eloan;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.util.HttpUtils;
import com.galtaria.eloan.widget.EditTextWithDel;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@ModelPanel(needLogin =false )
public class ModifypwdActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {

    private LinearLayout modifylLinearLayout;
    private EditTextWithDel pwdEditText2;
    private Button verifyButton;
    private Button modifyButton;
    private EditText verifyEditText;
    private EditTextWithDel pwdeEditText;
    private EditTextWithDel accounTextWithDel;
    /**
     * One timer instance is created in initView and reused; each successful code request calls
     * start on it again.
     */
    private TimeCount time;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modifypwd);
        initView();
    }

    private void initView() {
        // 60000 ms in 1000 ms steps gives a 60-second lock on the verify button.
        time = new TimeCount(60000,1000);
        modifylLinearLayout = (LinearLayout) findViewById(R.id.ll_modify_activity);
        verifyButton = (Button) findViewById(R.id.verify_code_btn);
        modifyButton = (Button) findViewById(R.id.modify_button);
        accounTextWithDel = (EditTextWithDel) findViewById(R.id.modify_account_edit);
        pwdeEditText = (EditTextWithDel) findViewById(R.id.modify_pwd_edit);
        pwdEditText2 = (EditTextWithDel) findViewById(R.id.modify_pwd_edit2);
        verifyEditText = (EditText) findViewById(R.id.verify_pwd_edit);
        verifyButton.setOnClickListener(this);
        modifyButton.setOnClickListener(this);
        pwdEditText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the second password field is watched, so the modify button turns active as
                // soon as that field has any character, even while the first field is empty. The
                // full checks happen in onClick.
                if (s.length() > 0) {
                    modifyButton.setBackgroundResource(R.drawable.login_normal_btn);
                    modifyButton.setClickable(true);
                } else {
                    modifyButton.setBackgroundResource(R.drawable.login_btn_not_input);
                    modifyButton.setClickable(false);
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
        switch (v.getId()){
            case  R.id.verify_code_btn :
                String  mobile=accounTextWithDel.getText().toString().trim();
                // Accepts any trimmed value of 11 characters or more; the text is not checked for
                // digits here.
                if((!TextUtils.isEmpty(mobile))&&(mobile.length()>=11)){
                    seccode();
                }else{
                    showShortToast("请输入11位手机号码");
                }
                break;
            case R.id.modify_button :
                // Checks run in order: the second password must be non-empty, both fields must be
                // equal (compared as typed, without trimming), then the SMS code must have at
                // least 6 characters. The first failing check shows its message and nothing is
                // sent.
                if(TextUtils.isEmpty(pwdEditText2.getText().toString().trim())){
                    showShortToast("请输入新密码");
                }else if(!pwdeEditText.getText().toString().equals(pwdEditText2.getText().toString())){
                    Toast.makeText(getApplicationContext(), "两次密码输入不一致，请重新输入", Toast.LENGTH_LONG).show();
                }else{
                    String smscode=verifyEditText.getText().toString().trim();
                    if((!TextUtils.isEmpty(smscode))&&(smscode.length()>=6)){
                        smscode();
                    }else{
                        showShortToast("请输入6位手机验证码");
                    }
                }

                break;
        }
    }
    /**
     * Sends the mobile, the SMS code, as "optvalue", and the new password with cmd "smscode". On
     * success it shows a toast and closes. On failure it only dismisses the loading dialog.
     */
    private void smscode() {
        String  mobile=accounTextWithDel.getText().toString().trim();
        String  smscode=verifyEditText.getText().toString().trim();
        String  modifyPwd=pwdEditText2.getText().toString().trim();
        Map<String, Object> bizTextParams = new HashMap<String,Object>();
        bizTextParams.put("mobile", mobile);
        bizTextParams.put("cmd", "smscode");
        bizTextParams.put("optvalue", smscode);
        bizTextParams.put("password", modifyPwd);
        HttpUtils.requestPreTxServer(mContext, bizTextParams, new HttpUtils.RequestCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                dismissLoadingDialog();
                showShortToast("修改密码成功");
                finish();
            }
            @Override
            public void onFail(String retCode, String retMsg) {
                dismissLoadingDialog();
            }
        });
}
    private   void seccode(){
        String  mobile=accounTextWithDel.getText().toString().trim();
        Map<String, Object> bizTextParams = new HashMap<String,Object>();
        bizTextParams.put("mobile", mobile);
        bizTextParams.put("cmd", "seccode");
        HttpUtils.requestPreTxServer(mContext, bizTextParams, new HttpUtils.RequestCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                dismissLoadingDialog();
                // The timer starts only after a successful server answer, so a failed request
                // leaves the verify button free to press again.
                time.start();
            }
            @Override
            public void onFail(String retCode, String retMsg) {
                dismissLoadingDialog();
            }
        });
    }
    /**
     * An inner, non-static class, so its callbacks can reach verifyButton of the enclosing
     * activity.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onFinish() {
            verifyButton.setText("获取验证码");
            verifyButton.setClickable(true);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Seconds are shown by integer division, so 45300 ms left displays "45秒". onFinish
            // then restores the label and clickability.
            verifyButton.setClickable(false);
            verifyButton.setText(millisUntilFinished / 1000 + "秒");
        }
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }
}
