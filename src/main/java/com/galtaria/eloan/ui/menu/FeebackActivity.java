/*
 * Feedback form whose content field is filtered on each edit and whose phone field is prefilled
 * from LastLoginInfo.LL_MOBILE. On submit, empty content gets a prompt; otherwise the content,
 * phone, command "FeedBack" and LastLoginInfo.LL_TOKEN are sent through HttpUtils. Success shows a
 * toast and closes the screen, while failure only dismisses the loading dialog.
 */
package com.galtaria.eloan.ui.menu;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galtaria.eloan.R;
import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.util.HttpUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONObject;

/**
 * @desc 反馈问题
 */
@ModelPanel(needLogin = false)
public class FeebackActivity extends BaseActivity implements View.OnClickListener {
    private Button commit;
    private EditText feebackContent;
    private EditText phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_feeback_activity);
        initView();
        initData();
    }

    private void initView() {
        feebackContent = (EditText) findViewById(R.id.feedbackcontent_et);
        phoneNumber = (EditText) findViewById(R.id.phone_nomber);
        commit = (Button) findViewById(R.id.commit_btn);

        commit.setText("提交");
        commit.setOnClickListener(this);

        feebackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String model = Build.MODEL;
                Log.e("model", "model" + model);
                // Filtering is skipped on devices whose Build.MODEL equals the literal compared
                // here.
                if (!"MX4".equals(model)) {
                    String editable = feebackContent.getText().toString();
                    String str = StringFilter(editable.toString());
                    // setText re-enters this callback, but the second pass finds the text already
                    // filtered and stops here; when filtering would leave nothing, the typed text
                    // is kept and only the cursor moves to the end.
                    if (!editable.equals(str)) {
                        if(!isEmpty(str)){
                            feebackContent.setText(str);
                        }
                        //设置新的光标所在位置
                        feebackContent.setSelection(feebackContent.length());
                    }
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

    /**
     * Deletes ASCII digits and letters plus the listed half-width and full-width symbols, then
     * trims the ends; for example "ab 好12,的" becomes "好,的", since the comma is not in the class.
     */
    public static String StringFilter(String str) throws PatternSyntaxException {
        //去掉数字、英文字母和特殊符号
        String regEx = "[\\-\\《》`~～@#$%^&*()+=|{}':;'\\[\\]<>/?~@#￥%……&*（）——+|{}【】‘；：”“’0-9a-zA-Z]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }

    @Override
    protected void initData() {
        // A non-empty stored mobile is shown and locked against edits unless it equals the fixed
        // string compared here; otherwise the field is cleared and left editable.
        if (!"bestpay@guest@******@123".equals(LastLoginInfo.LL_MOBILE) && !TextUtils.isEmpty(LastLoginInfo.LL_MOBILE)) {
            phoneNumber.setText(LastLoginInfo.LL_MOBILE);
            phoneNumber.setEnabled(false);
        } else {
            phoneNumber.setEnabled(true);
            phoneNumber.setText("");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit_btn:
                // Both values are trimmed, so content made only of spaces counts as empty and
                // triggers the prompt.
                String feebackContentStr = feebackContent.getText().toString().trim();
                String phoneNumberStr = phoneNumber.getText().toString().trim();
                if (TextUtils.isEmpty(feebackContentStr)) {
                    showPrompt("请输入您要反馈的内容", null, null);
                } else {
                    feeBack(feebackContentStr, phoneNumberStr);
                }
                break;
        }
    }

    private void feeBack(String feebackContentStr, String phoneNumberStr) {
        showLoadingDialog();
        Map<String, Object> bizTextParams = new HashMap<>();
        bizTextParams.put("sugcontext", feebackContentStr);
        // The phone may be empty, since only the content is checked before sending.
        bizTextParams.put("mobile", phoneNumberStr);
        bizTextParams.put("cmd", "FeedBack");
        bizTextParams.put("token", LastLoginInfo.LL_TOKEN);
        HttpUtils.requestPreTxServer(mContext, bizTextParams, new HttpUtils.RequestCallback() {

            @Override
            public void onSuccess(JSONObject json) {
                dismissLoadingDialog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showShortToast("提交成功");
                        finish();
                    }
                });
            }
            @Override
            public void onFail(String retCode, String retMsg) {
                dismissLoadingDialog();
            }
        });
    }
}
