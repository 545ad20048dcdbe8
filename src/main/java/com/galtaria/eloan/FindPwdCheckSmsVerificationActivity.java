/*
 * Handles the SMS step of password recovery: it sends a code to the phone number, checks what the
 * user types, and hands both on to FindPwdResetLoginPwdFromFogetActivity. The number comes from
 * the productNo extra, and the field is then locked; without that extra the user may type one. A
 * successful send starts TimeCount, which keeps the send button disabled with a seconds label for
 * 60 seconds. A successful check or onDestroy cancels the count. After the check, the real-name
 * status in the response decides between showing a prompt and opening the reset screen with
 * productNo and verifyCode in the bundle.
 */
package com.galtaria.eloan;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.util.AccountSDKUtil;
import com.galtaria.eloan.widget.EditTextWithDel;
import com.evlevio.bestpayclient.network.HttpCallBack;
import com.evlevio.bestpayclient.network.account.bean.response.QueryRealNameStatusWithoutLoginResponse;
import com.evlevio.bestpayclient.network.bean.response.GetAuthCodeResponse;
import com.evlevio.bestpayclient.network.bean.response.VailAuthCodeResponse;

/**
 * description: 找回翼支付-Step2 输入手机验证码<br>
 */
@ModelPanel(needLogin = false)
public class FindPwdCheckSmsVerificationActivity extends BaseActivity implements
		View.OnClickListener {

	private Button verifyButton, modifyButton;
	private EditTextWithDel verifyEditText;
	private EditText accounText;
	/**
	 * Built once in initView and shared by sendAuthSms, the verification callbacks and onDestroy.
	 */
	private TimeCount time;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modifypwd_checksmsverification);
		initView();
		initData();
	}

	@Override
	protected void onDestroy() {
		// Cancelling here stops pending ticks from updating verifyButton after the activity is
		// destroyed.
		if (time != null) {
			time.cancel();
		}
		super.onDestroy();
	}

	private void initView() {
		time = new TimeCount(60000, 1000);
		verifyButton = (Button) findViewById(R.id.verify_code_btn);
		modifyButton = (Button) findViewById(R.id.modify_button);
		accounText = (EditText) findViewById(R.id.modify_account_edit);
		verifyEditText = (EditTextWithDel) findViewById(R.id.verify_pwd_edit);
		verifyButton.setOnClickListener(this);
		modifyButton.setOnClickListener(this);
		verifyEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The watcher counts raw characters while onClick trims. For example, "12345 "
				// enables the button but is then rejected as only five digits.
				if (s.length() == 6) {
					modifyButton.setBackgroundResource(R.drawable.login_normal_btn);
					modifyButton.setEnabled(true);
				} else {
					modifyButton.setBackgroundResource(R.drawable.login_btn_not_input);
					modifyButton.setEnabled(false);
				}
			}
		});
	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		if (intent.getExtras() != null) {
			String productNo = intent.getStringExtra("productNo");
			if (!isEmpty(productNo)) {
				accounText.setText(productNo);
				// Locking the field keeps the number from the intent as the one used both for
				// sending and for checking the code.
				accounText.setEnabled(false);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.verify_code_btn:
				String phoneNo = accounText.getText().toString().trim();
				// Any trimmed entry of 11 or more characters passes. The toast asks for 11 digits,
				// but longer input is still sent.
				if (!TextUtils.isEmpty(phoneNo) && phoneNo.length() >= 11) {
					sendAuthSms();
				} else {
					showShortToast("请输入11位手机号码");
				}
				break;
			case R.id.modify_button:
				String optvalue = verifyEditText.getText().toString().trim();
				if (!TextUtils.isEmpty(optvalue) && optvalue.length() >= 6) {
					checkSmsVerification();
				} else {
					showShortToast("请输入6位手机验证码");
				}
				break;
			default:
				break;
		}
	}


	// 倒计时
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			// With 60000 and 1000 from initView, each tick shows the whole seconds left by integer
			// division. For example, 42800 ms left shows "42秒".
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {
			// Restores the label, enabled state and style so a new code can be requested once the
			// minute is up.
			verifyButton.setText("获取验证码");
			verifyButton.setEnabled(true);
			verifyButton.setBackgroundResource(R.drawable.login_normal_btn);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			verifyButton.setEnabled(false);
			verifyButton.setText(millisUntilFinished / 1000 + "秒");
			verifyButton.setBackgroundResource(R.drawable.login_btn_not_input);
		}
	}


	/**
	 * 发送校验码
	 */
	private void sendAuthSms() {
		showLoadingDialog();
		String phoneNo = accounText.getText().toString().trim();
		// The "3" passed here matches the one in checkSmsVerification, which sends an empty
		// picture key.
		AccountSDKUtil.getAuthCode(mContext, phoneNo, "", "3", new HttpCallBack<GetAuthCodeResponse>() {
			@Override
			public void success(GetAuthCodeResponse getAuthCodeResponse) {
				dismissLoadingDialog();
				// The countdown starts only after the server accepts the send, so a failed request
				// leaves the button usable at once.
				time.start();

			}

			@Override
			public void failed(String errorCode, String message) {
				dismissLoadingDialog();
				showShortToast(message);
			}
		});
	}


	/**
	 * 校验验证码
	 */
	private void checkSmsVerification() {
		showLoadingDialog();
		final String phoneNo = accounText.getText().toString().trim();
		final String smscode = verifyEditText.getText().toString().trim();
		AccountSDKUtil.vailAuthCode(mContext, phoneNo, smscode, "3", "", new HttpCallBack<VailAuthCodeResponse>() {
			@Override
			public void success(VailAuthCodeResponse vailAuthCodeResponse) {
				dismissLoadingDialog();
				// CountDownTimer.cancel() does not call onFinish, so the button is reset by hand.
				// Without this it would keep its disabled countdown label.
				if (time != null) {
					verifyButton.setText("获取验证码");
					verifyButton.setEnabled(true);
					verifyButton.setBackgroundResource(R.drawable.login_normal_btn);
					time.cancel();
				}
				final String realNameStatus = vailAuthCodeResponse.getRealNameStatus();
				// Only status "4" stops the flow with a prompt. Any other value, null included,
				// goes on to the reset screen.
				if ("4".equals(realNameStatus)) {
					showPrompt("该账号为翼支付高级实名用户，有设置密保问题，请使用翼支付找回密码", null, null);
				} else {
					Bundle bundle = new Bundle();
					// The trimmed number and SMS code captured before the request are forwarded,
					// not the field contents at response time.
					bundle.putString("productNo", phoneNo);
					bundle.putString("verifyCode", smscode);
					startActivity(FindPwdResetLoginPwdFromFogetActivity.class, bundle);
				}

			}

			@Override
			public void failed(String errorCode, String message) {
				dismissLoadingDialog();
				showShortToast(message);
			}
		});
	}

	/**
	 * 判断用户是否实名
	 */
	private void queryRealNameStatus() {
		// Both values are captured before the request, so the forwarded bundle matches what was on
		// screen when the request started.
		final String phoneNo = accounText.getText().toString().trim();
		final String smscode = verifyEditText.getText().toString().trim();
		showLoadingDialog();
		AccountSDKUtil.queryRealNameStatus(mContext, phoneNo, Declare.LOCATION, new HttpCallBack<QueryRealNameStatusWithoutLoginResponse>() {
			@Override
			public void success(QueryRealNameStatusWithoutLoginResponse queryRealNameStatusWithoutLoginResponse) {
				dismissLoadingDialog();
				// The status is only logged, and the reset screen opens whatever its value.
				String realNameStatus = queryRealNameStatusWithoutLoginResponse.getRealNameStatus();
				showLogDebug("realNameStatus->" + realNameStatus);
				if (time != null) {
					verifyButton.setText("获取验证码");
					verifyButton.setEnabled(true);
					verifyButton.setBackgroundResource(R.drawable.login_normal_btn);
					time.cancel();
				}
				Bundle bundle = new Bundle();
				bundle.putString("productNo", phoneNo);
				bundle.putString("verifyCode", smscode);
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
