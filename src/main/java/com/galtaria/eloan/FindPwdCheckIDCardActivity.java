/*
 * Collects an ID card number as one step of password recovery and sends it to the server for
 * checking. The request also carries the phone number and verification code taken from the
 * launching intent. The text watcher only restyles the submit button, while onClick does its own
 * length check before calling verifyIdCardForResetLoginPwdRequest. On success the phone number and
 * verification code, not the ID number, go on to FindPwdResetLoginPwdFromFogetActivity. On failure
 * the server message is shown.
 */
package com.galtaria.eloan;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.util.AccountSDKUtil;
import com.galtaria.eloan.widget.EditTextWithDel;
import com.evlevio.bestpayclient.network.HttpCallBack;
import com.evlevio.bestpayclient.network.account.bean.response.VerifyIdCardForResetLoginPwdResponse;

/**
 * description: 找回密码 - 校验身份证号<br>
 */
@ModelPanel(needLogin = false)
public class FindPwdCheckIDCardActivity extends BaseActivity implements
		View.OnClickListener {

	private EditTextWithDel modifyIDCardEdit;
	private Button modifyButton;
	/**
	 * These stay as empty strings unless the intent supplies both values non-empty. Whatever they
	 * hold is sent to the server and forwarded unchanged.
	 */
	private String productNo = "";
	private String verifyCode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modifypwd_checkidcard);
		initView();
		initData();
	}

	private void initView() {
		modifyIDCardEdit = (EditTextWithDel) findViewById(R.id.modify_idcard_edit);
		modifyButton = (Button) findViewById(R.id.modify_button);
		modifyButton.setOnClickListener(this);

		modifyIDCardEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Only exactly 18 characters give the active style, so an entry of 17 or 19
				// characters keeps the greyed background.
				if (s.length() == 18 && !isEmpty(modifyIDCardEdit.getText().toString().trim())) {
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
		if (intent.getExtras() != null) {
			String productNoStr = intent.getStringExtra("productNo");
			String verifyCodeStr = intent.getStringExtra("verifyCode");
			// Both extras must be non-empty. If either is missing, neither field is overwritten,
			// so an intent with only one of them leaves both as "".
			if (!isEmpty(productNoStr) && !isEmpty(verifyCodeStr)) {
				productNo = productNoStr;
				verifyCode = verifyCodeStr;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.modify_button:
				String idcard = modifyIDCardEdit.getText().toString();
				// Any entry of 18 or more characters is accepted. A 19-character entry is still
				// submitted here even though the watcher left the button greyed.
				if (!isEmpty(idcard)&&idcard.length() >= 18) {
					verifyIdCardForResetLoginPwdRequest(idcard);
				} else {
					showShortToast("请输入正确的身份证号码");
				}
				break;
			default:
				break;
		}
	}


	/**
	 * 校验身份证号
	 */
	private void verifyIdCardForResetLoginPwdRequest(String idcard) {
		// Both callbacks close the dialog opened here, so it is dismissed on success and on
		// failure.
		showLoadingDialog();
		AccountSDKUtil.verifyIdCardForResetLoginPwdRequest(mContext, productNo, idcard, verifyCode,
				new HttpCallBack<VerifyIdCardForResetLoginPwdResponse>() {
					@Override
					public void success(VerifyIdCardForResetLoginPwdResponse verifyIdCardForResetLoginPwdResponse) {
						dismissLoadingDialog();
						Bundle bundle = new Bundle();
						bundle.putString("productNo", productNo);
						bundle.putString("verifyCode", verifyCode);
						startActivity(FindPwdResetLoginPwdFromFogetActivity.class, bundle);
					}

					@Override
					public void failed(String errorCode, String message) {
						dismissLoadingDialog();
						showShortToast(message);
					}
				});
	}
}
