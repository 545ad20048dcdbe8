/*
 * Runs the first password-recovery screen, where the user enters a phone number and the text shown
 * in a server-supplied picture code. A picture is fetched when the screen opens and again on each
 * tap of the image. Each fetch replaces mImgVerifyKey, the index later sent back with the typed
 * code. The submit button first asks whether the number has an account, then validates the picture
 * code against that key. Only then does it open FindPwdCheckSmsVerificationActivity with the phone
 * number in the bundle. Any server failure shows the returned message and stays on this screen.
 */
package com.galtaria.eloan;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.util.AccountSDKUtil;
import com.galtaria.eloan.util.OtherUtils;
import com.galtaria.eloan.widget.EditTextWithDel;
import com.evlevio.bestpayclient.network.HttpCallBack;
import com.evlevio.bestpayclient.network.bean.response.CheckIsRegisterResponse;
import com.evlevio.bestpayclient.network.bean.response.GetAuthCodeResponse;
import com.evlevio.bestpayclient.network.bean.response.VailAuthCodeResponse;

/**
 * description: 找回密码－手机号图片验证码校验<br>
 */
@ModelPanel(needLogin = false)
public class FindPwdCheckImageVerifycodeActivity extends BaseActivity implements
		View.OnClickListener {

	private EditTextWithDel modifyaccountedit, imageverifyEditText;
	/**
	 * Each successful picture fetch sets this, and vailAuthCode reads it. It stays null until the
	 * first fetch succeeds.
	 */
	private String mImgVerifyKey;
	private ImageView verifiCodeImage;
	private Button modifyButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modifypwd_checkimageverifycode);
		initView();
		initData();
	}

	private void initView() {
		modifyaccountedit = (EditTextWithDel) findViewById(R.id.modify_account_edit);
		imageverifyEditText = (EditTextWithDel) findViewById(R.id.img_verify_edit);
		verifiCodeImage = (ImageView) findViewById(R.id.login_img_verify_btn);
		modifyButton = (Button) findViewById(R.id.modify_button);
		modifyButton.setOnClickListener(this);
		verifiCodeImage.setOnClickListener(this);
		modifyaccountedit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The two watchers use different rules. This one needs exactly 11 phone
				// characters, while the watcher on the code field accepts any non-empty phone
				// text. As a result, the button style depends on which field changed last.
				if (s.length() == 11 && !isEmpty(imageverifyEditText.getText().toString())) {
					modifyButton.setBackgroundResource(R.drawable.login_normal_btn);
				} else {
					modifyButton.setBackgroundResource(R.drawable.login_btn_not_input);
				}
			}
		});
		imageverifyEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.length() > 0 && !isEmpty(modifyaccountedit.getText().toString())) {
					modifyButton.setBackgroundResource(R.drawable.login_normal_btn);
				} else {
					modifyButton.setBackgroundResource(R.drawable.login_btn_not_input);
				}
			}
		});
	}

	@Override
	protected void initData() {
		getImageVerifyCode();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.login_img_verify_btn:
				getImageVerifyCode();
				break;
			case R.id.modify_button:
				String phoneNo = modifyaccountedit.getText().toString();
				String verifyCode = imageverifyEditText.getText().toString();
				// Any entry of 11 or more characters passes, so a 12-digit entry is submitted even
				// though the watcher shows the greyed style.
				if (!isEmpty(phoneNo) && phoneNo.length() >= 11) {
					if (isEmpty(verifyCode)) {
						showShortToast("请输入图片验证码");
						return;
					}
					checkIsRegister();
				} else {
					showShortToast("请输入正确的手机号码");
				}
				break;
		}
	}


	/**
	 * 获取图片验证码和唯一标志
	 */
	private void getImageVerifyCode() {
		showLoadingDialog();
		// The phone text is read at call time, so the fetch from initData may send an empty
		// number. The "4" passed here matches the one passed to vailAuthCode in checkIsRegister.
		AccountSDKUtil.getAuthCode(mContext, modifyaccountedit.getText().toString().trim(), "", "4", new HttpCallBack<GetAuthCodeResponse>() {
			@Override
			public void success(GetAuthCodeResponse getAuthCodeResponse) {
				dismissLoadingDialog();
				mImgVerifyKey = getAuthCodeResponse.getVerifyIndex();
				Bitmap bitmap = OtherUtils.changeBase64ToImage(getAuthCodeResponse.getImgVerify());
				// If the Base64 decode returns null, the previous picture stays on screen, but
				// mImgVerifyKey has already been replaced by the new index.
				if (bitmap != null)
					verifiCodeImage.setImageBitmap(bitmap);
			}

			@Override
			public void failed(String errorCode, String message) {
				dismissLoadingDialog();
				showShortToast(message);
			}
		});
	}

	private void checkIsRegister() {
		showLoadingDialog();
		String phoneNo = modifyaccountedit.getText().toString().trim();
		AccountSDKUtil.checkIsRegister(mContext, phoneNo, new HttpCallBack<CheckIsRegisterResponse>() {
			@Override
			public void success(CheckIsRegisterResponse checkIsRegisterResponse) {
				// The loading dialog stays open across the chained vailAuthCode call. Whichever
				// callback ends the flow closes it.
				showLogDebug("checkIsRegisterResponse->" + checkIsRegisterResponse.isAcctExists);
				if (checkIsRegisterResponse.isAcctExists) {
					String verifyCode = imageverifyEditText.getText().toString().trim();
					// Both values are read from the fields when the response arrives. Text edited
					// while the first request ran is therefore what gets validated and forwarded.
					final String productNo = modifyaccountedit.getText().toString().trim();
					AccountSDKUtil.vailAuthCode(mContext, productNo, verifyCode, "4", mImgVerifyKey, new HttpCallBack<VailAuthCodeResponse>() {
						@Override
						public void success(VailAuthCodeResponse vailAuthCodeResponse) {
							dismissLoadingDialog();
							dismissLoadingDialog();
							Bundle bundle = new Bundle();
							bundle.putString("productNo", productNo);
							startActivity(FindPwdCheckSmsVerificationActivity.class, bundle);
						}

						@Override
						public void failed(String errorCode, String message) {
							dismissLoadingDialog();
							showShortToast(message);
						}
					});
				} else {
					// An unregistered number stops here and never reaches the picture-code check.
					dismissLoadingDialog();
					showShortToast("亲，用户不存在！");
				}
			}

			@Override
			public void failed(String errorCode, String message) {
				dismissLoadingDialog();
				showShortToast(message);

			}
		});
	}

}
