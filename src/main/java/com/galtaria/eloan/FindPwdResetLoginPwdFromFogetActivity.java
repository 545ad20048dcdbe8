/*
 * Lets a user who has gone through the forgotten-password steps set a new login password in two
 * PassGuardEdit fields. initView configures both fields and wires the button and text watchers,
 * and initData takes productNo from the launching Intent. A button tap runs getEncodeKey, which
 * fetches a key and key index, sets the key as cipher key on both fields, compares their
 * getOutput1 values and, on a match, sends the first with the key index through
 * resetLoginPwdFromFoget. The loading dialog shown before the first request is dismissed on every
 * outcome of both requests.
 */
package com.galtaria.eloan;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.base.BaseApplication;
import com.galtaria.eloan.baseh5plugin.base.BasePluginActivity;
import com.galtaria.eloan.util.AccountSDKUtil;
import com.evlevio.bestpayclient.network.HttpCallBack;
import com.evlevio.bestpayclient.network.account.bean.response.ResetLoginPwdResponse;
import com.evlevio.bestpayclient.network.bean.response.GetEncodeKeyResponse;

@ModelPanel(needLogin = false)
public class FindPwdResetLoginPwdFromFogetActivity extends BaseActivity implements View.OnClickListener {

	private Button modifyButton;
	private PassGuardEdit pwdEditText;
	private PassGuardEdit pwdEditText2;
	/**
	 * Product number passed to both account calls; it stays empty unless the launching Intent
	 * supplies a non-empty value.
	 */
	private String productNo = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modifypwd_resetloginpwdfromfoget);
		initView();
		initData();
	}

	private void initView() {
		modifyButton = (Button) findViewById(R.id.modify_button);
		pwdEditText = (PassGuardEdit) findViewById(R.id.modify_pwd_edit);
		PassGuardEdit.setLicense("WWZtMmJsSGNrVmlaRmZyryFNi8paMHKOKWSUIMXNVGIOr7G6NbGoNYNCMahmH2dyVyRMtaEoOFE2sOnuImJlS84Nc8CGKO5kYroVMeFdI2PKCIdbBwXnFWrxM7fGLCWnApAHUOJUdTV4SPmfY6kXZnvzqPtVFyGCDvHLN7JhGny5L6J7y1yNfbg1PlU7pZWdkgPEBtjrdh9QiorGwNG5YVrHvzNtXgevx38SIPkgnKMkPtSjVjO0bXAyQhKmnf4mxNU3HrrjaCZmv9WjASS0KyNly78lWoPksOMltL6etA0ajnBdDVKvpAVqjO8jvOTvVpad36Hz5tjN5cHU5MR4Qv7tAmCjEKWfg6JvPcgtfS");
		pwdEditText.setPublicKey("30818902818100bf93ed34a23e19562ddC952ed42cf83dbd8ebdaf22c55f91b67c9fe4379035c2a5e91ebd47bc4c3031d53dd61b22218b9a8ca1b3189817af50845b3988b5836728866f68da19c7aa936984b3c6162e32f261d72cf5f7d8df90e002d9302154572c5f387b05d7a204c1281327b3cbe52733ff6613a62c3b176bdadd03d6d79db30203010001");
		pwdEditText.setEncrypt(true);
		// The pattern accepts 6 to 20 characters drawn from letters, digits and !@#$%^&*, and
		// rejects a value made only of letters, only of digits or only of those symbols; for
		// example abc123 passes and abcdef fails.
		pwdEditText.setMatchRegex("^(?![a-zA-Z]+$)(?!\\d+$)(?![!@#$%^&*]+$)[a-zA-Z\\d!@#$%^&*]{6,20}$");
		pwdEditText.setButtonPress(true);
		pwdEditText.setMaxLength(20);
		pwdEditText.initPassGuardKeyBoard();
		// The confirmation field gets the same public key, pattern and length limit as the first
		// field.
		pwdEditText2 = (PassGuardEdit) findViewById(R.id.modify_pwd_edit2);
		pwdEditText2.setPublicKey("30818902818100bf93ed34a23e19562ddC952ed42cf83dbd8ebdaf22c55f91b67c9fe4379035c2a5e91ebd47bc4c3031d53dd61b22218b9a8ca1b3189817af50845b3988b5836728866f68da19c7aa936984b3c6162e32f261d72cf5f7d8df90e002d9302154572c5f387b05d7a204c1281327b3cbe52733ff6613a62c3b176bdadd03d6d79db30203010001");
		pwdEditText2.setEncrypt(true);
		pwdEditText2.setMatchRegex("^(?![a-zA-Z]+$)(?!\\d+$)(?![!@#$%^&*]+$)[a-zA-Z\\d!@#$%^&*]{6,20}$");
		pwdEditText2.setButtonPress(true);
		pwdEditText2.setMaxLength(20);
		pwdEditText2.initPassGuardKeyBoard();
		modifyButton.setOnClickListener(this);
		/*** 监听用于切换按钮背景 **/
		pwdEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The button gets the normal background only when this field's text length and the
				// other field's getOutput3 are both at least 6. Each watcher checks its own text
				// against the other field, so an edit in either field updates the button.
				if (s.length() >= 6 && pwdEditText2.getOutput3() >= 6) {
					modifyButton.setBackgroundResource(R.drawable.login_normal_btn);
				} else {
					modifyButton.setBackgroundResource(R.drawable.login_btn_not_input);
				}
			}
		});
		pwdEditText2.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Mirror of the first watcher with the two fields swapped.
				if (s.length() >= 6 && pwdEditText.getOutput3() >= 6) {
					modifyButton.setBackgroundResource(R.drawable.login_normal_btn);
				} else {
					modifyButton.setBackgroundResource(R.drawable.login_btn_not_input);
				}
			}
		});
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		// Extras are checked before the string is read; with none, productNo keeps its empty
		// default.
		if (intent.getExtras() != null) {
			String productNoStr = intent.getStringExtra("productNo");
			if (!isEmpty(productNoStr)) {
				productNo = productNoStr;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.modify_button:
				// Only the first field is checked here, and a value below 6 shows a toast with no
				// request sent; the two fields are compared later, once the key arrives.
				if (pwdEditText.getOutput3() < 6) {
					Toast.makeText(getApplicationContext(), "请输入6位登录密码", Toast.LENGTH_LONG).show();
					return;
				}
				getEncodeKey();
				break;
		}
	}

	private void getEncodeKey() {
		// Both cipher keys are cleared first, so if the key request fails or returns an empty key,
		// no key from an earlier tap is left on the fields.
		pwdEditText.setCipherKey(null);
		pwdEditText2.setCipherKey(null);
		showLoadingDialog();
		AccountSDKUtil.getEncodeKey(mContext, productNo,
				new HttpCallBack<GetEncodeKeyResponse>() {
					@Override
					public void success(GetEncodeKeyResponse getEncodeKeyResponse) {
						// Both key index and key must be non-empty; otherwise the dialog closes
						// with no message and nothing is sent.
						if (!TextUtils.isEmpty(getEncodeKeyResponse.getKeyIndex()) && !TextUtils.isEmpty(getEncodeKeyResponse.getKey())) {
							pwdEditText.setCipherKey(getEncodeKeyResponse.getKey());
							pwdEditText2.setCipherKey(getEncodeKeyResponse.getKey());
							// getOutput1 is read only after setCipherKey, so both values are taken
							// with the key just fetched. A mismatch stops here with a toast, and
							// the reset request is never made.
							if (!pwdEditText.getOutput1().equals(pwdEditText2.getOutput1())) {
								dismissLoadingDialog();
								Toast.makeText(getApplicationContext(), "两次密码输入不一致，请重新输入",
										Toast.LENGTH_LONG).show();
								return;
							}
							// The key index goes as its own argument (enCode), as in the other flows.
							final String pwd = pwdEditText.getOutput1();
							//直接修改loginpwd
							AccountSDKUtil.resetLoginPwdFromFoget(BasePluginActivity.mContext, productNo, pwd,
									getEncodeKeyResponse.getKeyIndex(),
									new HttpCallBack<ResetLoginPwdResponse>() {

										@Override
										public void success(ResetLoginPwdResponse response) {
											dismissLoadingDialog();
											showShortToast("重置密码成功！");
											// On success, the two earlier forgotten-password
											// screens are closed through BaseApplication before
											// this one finishes.
											BaseApplication.getInstance().finishOne(FindPwdCheckImageVerifycodeActivity.class);
											BaseApplication.getInstance().finishOne(FindPwdCheckSmsVerificationActivity.class);
											finish();
										}

										@Override
										public void failed(String code, String error) {
											dismissLoadingDialog();
											// The server's error text is shown as it is; the
											// screen stays open for another try.
											showShortToast(error);
										}
									});
						} else {
							dismissLoadingDialog();
						}
					}

					@Override
					public void failed(String code, String error) {
						// A failed key request ends this attempt with its error text; tapping the
						// button again starts over with cleared keys.
						dismissLoadingDialog();
						showShortToast(error);
					}
				});
	}

}
