/*
 * Drives phone-number registration. The user enters an 11-digit number, requests an SMS code, then
 * enters the code and a password on the PassGuardEdit keyboard and accepts the agreement. A Get
 * Code click first checks whether the number already has an account, sending the user to
 * LoginActivity if so; otherwise it requests a code and starts a 60-second countdown. The register
 * click checks the fields in order, then runs nested callbacks: verify the code, fetch an
 * encryption key, register with the encrypted password, log in for a token, save login info,
 * report statistics and load user data before opening LockSetupActivity.
 */
package com.galtaria.eloan.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.galtaria.eloan.LockSetupActivity;
import com.galtaria.eloan.More_Agreement_WebView;
import com.galtaria.eloan.R;
import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.util.AccountSDKUtil;
import com.galtaria.eloan.util.GenerateUniqueIDUtil;
import com.galtaria.eloan.util.HttpUtils;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;
import com.galtaria.eloan.util.Util;
import com.galtaria.eloan.util.VersionUpgradeUtil;
import com.galtaria.eloan.widget.EditTextWithDel;
import com.evlevio.bestpayclient.network.HttpCallBack;
import com.evlevio.bestpayclient.network.bean.response.CheckIsRegisterResponse;
import com.evlevio.bestpayclient.network.bean.response.GetAuthCodeResponse;
import com.evlevio.bestpayclient.network.bean.response.GetEncodeKeyResponse;
import com.evlevio.bestpayclient.network.bean.response.LoginResponse;
import com.evlevio.bestpayclient.network.bean.response.VailAuthCodeResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@ModelPanel(needLogin = false)
public class RegisterActivity extends BaseActivity implements View.OnClickListener, View.OnFocusChangeListener {
	private LinearLayout registerLinearLayout; // 父布局用以判断键盘是否显示出来
	private ImageView logo;
	private LinearLayout registerlogoLayout; // logo容器用以键盘是否显示出来判断是否显示logo
	private LinearLayout registerverifyLayout; // 验证码容器用以点击获取验证码时判断是否显示
	private TimeCount time; // 获取验证码倒计时
	private EditTextWithDel registeraccountEditTex; // 账号
	private EditTextWithDel registerconfigEditText; // 验证码
	private EditText registerpwdEditText; // 密码
	private Button registerconfigButton; // 验证码按钮
	private Button registerBtn; // 开始贷款按钮
	private Button registerprotocolButton; // 协议勾选框
	private Button registerpwdcheckButton; // 密码明令文显示
	private Button registerButton; // 开始贷款按钮
	/**
	 * Starts true to match the checked icon set in initData; a register click is refused while it
	 * is false.
	 */
	private boolean protocolIsCheck = true; // 协议是否勾选
	private boolean pwdIsVisible = false; // 密码是否明文显示
	/**
	 * Set only by the password field's focus listener and read by the global layout listener, so
	 * the logo stays hidden while the password field has focus even when the layout height has not
	 * changed.
	 */
	private boolean isKeyBoardShowing = false; // 键盘是否显示
	private PassGuardEdit				pwdEdit;
	private TextView service_agreement;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fastregister);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN); //防止虚拟软键盘被弹出
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE); //防止截屏
		initData();
	}

	@Override
	protected void initData() {
		pwdEdit = (PassGuardEdit) this.findViewById(R.id.edit_login_pwd);
		// The license must be set before the field is configured and before initPassGuardKeyBoard
		// is called.
		PassGuardEdit.setLicense(
				"WWZtMmJsSGNrVmlaRmYvbnJJa3cyOERCNURQTUNDZFZBc2Y5NjZnTEFJRjljK3kzUmNFazIwTFQ4"
						+ "eUtwWjBxR25Dd0NOMU5lVzdJUjZlV2JIVCtpRkVyZXlpS2xYZTNhYlRWNDBMeTA4ZXhyL1dQNnhucDlKMlFG"
						+ "LzZFV0EzYzk2M3R3a0dLekw1NnF0cDNrdzFRQjdldk5GdzlVaGJ0MWxBbjVtVjkyb29FPXsiaWQiOjAsInR5"
						+ "cGUiOiJwcm9kdWN0IiwicGFja2FnZSI6WyJjb20uYmVzdHBheS5lbG9hbiJdLCJhcHBseW5hbWUiOlsi55Sc"
						+ "5qmZ5bCP6LS3Il0sInBsYXRmb3JtIjoyfQ");
		pwdEdit.setPublicKey(
				"30818902818100bf93ed34a23e19562ddC952ed42cf83dbd8ebdaf22c55f91b67c9fe43790"
						+ "35c2a5e91ebd47bc4c3031d53dd61b22218b9a8ca1b3189817af50845b3988b5836728866f68da"
						+ "19c7aa936984b3c6162e32f261d72cf5f7d8df90e002d9302154572c5f387b05d7a204c1281327b"
						+ "3cbe52733ff6613a62c3b176bdadd03d6d79db30203010001");
		// With encryption on, getOutput1 gives the encrypted password, which is only read after a
		// cipher key from the server has been set during registration.
		pwdEdit.setEncrypt(true);
		// Accepts 6 to 20 characters made of letters, digits and !@#$%^&*, but rejects a password
		// made only of letters, only of digits or only of those symbols. For example "abcdef"
		// fails and "abc123" passes.
		pwdEdit.setMatchRegex("^(?![a-zA-Z]+$)(?!\\d+$)(?![!@#$%^&*]+$)[a-zA-Z\\d!@#$%^&*]{6,20}$");
		pwdEdit.setButtonPress(true);
		// Matches the 20-character upper bound of the regex above.
		pwdEdit.setMaxLength(20);
		pwdEdit.initPassGuardKeyBoard();


		logo = (ImageView) findViewById(R.id.pic_login);
		// 账号
		registeraccountEditTex = (EditTextWithDel) findViewById(R.id.register_account_edit);
		// 验证码
		registerconfigEditText = (EditTextWithDel) findViewById(R.id.register_config_edit);
		// registerBtn and registerButton are both looked up from register_btn, so they refer to
		// the same view and any click reaches the register_btn case in onClick.
		registerconfigButton = (Button) findViewById(R.id.register_config_btn);
		// 开始贷款
		registerBtn = (Button) findViewById(R.id.register_btn);
		// 监听验证码焦点
		registerconfigButton.setOnFocusChangeListener(this);
		// 监听服务协议
		registerprotocolButton = (Button) findViewById(R.id.register_protocol_btn);
		// 监听密码明文显示
		registerpwdcheckButton = (Button) findViewById(R.id.register_check_pwd_btn);
		// 1、监听logo的显示隐藏
		registerlogoLayout = (LinearLayout) findViewById(R.id.ll_register_logo);
		// 监听验证码的显示隐藏
		registerverifyLayout = (LinearLayout) findViewById(R.id.ll_register_verify);
		// 开始贷款按钮
		registerButton = (Button) findViewById(R.id.register_btn);
		// 服务协议
		service_agreement = (TextView) findViewById(R.id.service_agreement);
		// 开始贷款按钮点击事件
		registerButton.setOnClickListener(this);
		// 发送验证码倒计时
		registerconfigButton.setOnClickListener(this);
		// 明文密码
		registerpwdcheckButton.setOnClickListener(this);
		// 设置验证码时间
		time = new TimeCount(60000, 1000);
		// 协议
		registerprotocolButton.setOnClickListener(this);
		// 默认协议为勾选
		registerprotocolButton.setBackgroundResource(R.drawable.protocol_checked_icon);
		// 开始放款按钮点击事件
		registerBtn.setOnClickListener(this);
		// 服务协议点击事件
		service_agreement.setOnClickListener(this);

		// 父布局用以判断键盘是否显示出来
		registerLinearLayout = (LinearLayout) findViewById(R.id.ll_register_activity);
		// Runs after every layout pass, including when the soft keyboard resizes the window, so
		// the logo tracks the keyboard's state.
		registerLinearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// 在这个函数中就是键盘状态变化的监听
				int heightDiff = registerLinearLayout.getRootView().getHeight() - registerLinearLayout.getHeight();
				Log.v("RegisterActivity", "heightDiff " + heightDiff + "|isKeyBoardShowing->" + isKeyBoardShowing);
				// Shows the logo only when all three checks say no keyboard is up. For example,
				// with a root height of 1920 and a layout height of 1900 the difference is 20,
				// which is at most 100. If the system keyboard shrinks the layout to 1100, the
				// difference is 820 and the logo is hidden.
				if (heightDiff <= 100 && !pwdEdit.isKeyBoardShowing() && !isKeyBoardShowing) {
					registerlogoLayout.setVisibility(View.VISIBLE);
				} else {
					registerlogoLayout.setVisibility(View.GONE);
				}
			}
		});

		registeraccountEditTex.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// 判断 账号输入11位有效 即可点击开始贷款按钮
				if (s.length() == 11) {
					registerconfigButton.setBackgroundResource(R.drawable.login_normal_btn);
					registerconfigButton.setFocusable(true);
					registerButton.setFocusable(true);
					registerconfigButton.setEnabled(true);	//获取验证码按钮可用
					registerconfigButton.setTextColor(getResources().getColor(R.color.white));
				} else {
					registerconfigButton.setBackgroundResource(R.drawable.login_btn_not_input);
					registerconfigButton.setTextColor(getResources().getColor(R.color.white));
					registerconfigButton.setFocusable(false);
					registerButton.setFocusable(false);
					registerconfigButton.setEnabled(false); //获取验证码按钮不可用
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		registerconfigEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// 账号和验证码输入完成后可点击开始贷款按钮
				if (s.length() == 6 && !isEmpty(registeraccountEditTex.getText().toString())) {
					registerButton.setBackgroundResource(R.drawable.login_normal_btn);
				} else {
					registerButton.setBackgroundResource(R.drawable.login_btn_not_input);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		pwdEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				//获得EditText 的焦点
				if (hasFocus) {
					isKeyBoardShowing = true;
					registerlogoLayout.setVisibility(View.GONE);
				} else {
					isKeyBoardShowing = false;
				}
			}
		});
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
			case R.id.register_config_edit:
				showLogError(hasFocus + "---------------");
				if (hasFocus) {
					// Shows the code row while the code field has focus and hides it again when
					// focus leaves.
					registerverifyLayout.setVisibility(View.VISIBLE);
				} else {
					registerverifyLayout.setVisibility(View.GONE);
				}
				break;

			default:
				break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

			// 服务协议
			case R.id.service_agreement:
				startActivity(More_Agreement_WebView.class);
				break;

			// 发送验证码
			case R.id.register_config_btn:
				checkIsRegister();
				break;

			// 密码明文显示
			case R.id.register_check_pwd_btn:
				if (!pwdIsVisible) {
					registerpwdcheckButton.setBackgroundResource(R.drawable.password_visible_icon);
					pwdIsVisible = true;
				} else {
					registerpwdcheckButton.setBackgroundResource(R.drawable.password_unvisible_icon);
					pwdIsVisible = false;
				}
				break;

			// 协议是否选中
			case R.id.register_protocol_btn:
				if (!protocolIsCheck) {
					registerprotocolButton.setBackgroundResource(R.drawable.protocol_checked_icon);
					protocolIsCheck = true;
					Log.e("RegisterActivity", " protocolIsCheck = true");
				} else {
					registerprotocolButton.setBackgroundResource(R.drawable.protocol_unchekced_icon);
					protocolIsCheck = false;
					Log.e("RegisterActivity", " protocolIsCheck = false");
				}
				break;

			// 注册
			case R.id.register_btn:
				// The checks run in a fixed order and stop at the first failure with a toast:
				// phone number, code requested, code length, password present, password length,
				// agreement accepted.
				String phoneNo = registeraccountEditTex.getText().toString().trim();
				// The value from getOutput3 is used as the password's length in the checks below.
				int pwdLength = pwdEdit.getOutput3();
				if (TextUtils.isEmpty(phoneNo) || phoneNo.length() < 11) {
					showShortToast("请输入11位手机号码");
					return;
				}
				// The code row only becomes visible after a code request succeeds, so a hidden row
				// means no code has been requested yet.
				if (registerverifyLayout.getVisibility() == View.GONE) {
					showShortToast("请点击获取验证码");
					return;
				}
				final String optvalue = registerconfigEditText.getText().toString().trim();
				if (TextUtils.isEmpty(optvalue) || optvalue.length() < 6) {
					showShortToast("请输入6位手机验证码");
					return;
				}
				if (pwdLength == 0) {
					showShortToast("密码不能为空");
					return;
				}
				if (pwdLength < 6) {
					showShortToast("密码不能少于6位");
					return;
				}
				if (!protocolIsCheck) {
					showShortToast("请同意《甜橙小贷注册协议》");
					return;
				}
				vailAuthCodeRequest();
				break;
		}
	}

	/**向服务器验证验证码 */
	private void vailAuthCodeRequest() {
		showLoadingDialog();
		// The tracking map is filled before any request, but it is only reported after
		// registration succeeds.
		final String phoneNo = registeraccountEditTex.getText().toString().trim();
		String smscode = registerconfigEditText.getText().toString().trim();
		final Map<String, Object> yzfRegisterData = new HashMap<>();
		yzfRegisterData.put("APP版本号", VersionUpgradeUtil.getLocalAppVersion(mContext));
		yzfRegisterData.put("用户手机号码", phoneNo);
		yzfRegisterData.put("设备ID", getDeviceId_2());
		yzfRegisterData.put("时间", getDateString(System.currentTimeMillis()));
		//根据手机号码和验证码,向服务端验证 验证码
		AccountSDKUtil.vailAuthCode(mContext, phoneNo, smscode, "2", "", new HttpCallBack<VailAuthCodeResponse>() {
			@Override
			public void success(final VailAuthCodeResponse vailAuthCodeResponse) {
				// Resets the cipher key so getOutput1 below is only read after this attempt's
				// freshly fetched key has been set.
				pwdEdit.setCipherKey(null);
				AccountSDKUtil.getEncodeKey(mContext,phoneNo, new HttpCallBack<GetEncodeKeyResponse>() {
					@Override
					public void success(final GetEncodeKeyResponse encodeKeyResponse) {
						// A missing key or key index ends the flow: the dialog is dismissed, a
						// toast is shown and nothing is sent.
						if(TextUtils.isEmpty(encodeKeyResponse.getKeyIndex())||TextUtils.isEmpty(encodeKeyResponse.getKey())){
							dismissLoadingDialog();
							showShortToast("注册失败，请稍后重试");
							return;
						}
						// The key and the password's encrypted output are taken together, and the
						// matching key index is sent with the registration so the server can pair
						// them.
						pwdEdit.setCipherKey(encodeKeyResponse.getKey());

						final String encodePwd = pwdEdit.getOutput1();

						AccountSDKUtil.registerRequestForLoan(mContext, phoneNo, encodePwd,encodeKeyResponse.getKeyIndex(), "", "", "", "", new HttpCallBack<LoginResponse>() {

							@Override
							public void success(final LoginResponse loginResponse) {
								/* 本地埋点 */
								trackEventWithParameters(mContext, "甜橙小贷_注册", "注册", yzfRegisterData);

								//及时请求接口
								HttpUtils.requestPreTxServerForOCL(
										mContext, phoneNo, "/personalClient/login.do?",
										new HttpUtils.RequestCallback() {
											@Override
											public void onSuccess(JSONObject json) {
												// The token stays empty if the response is null or
												// has no data.token. In that case it is still saved
												// along with the login token and session key from
												// the registration response.
												String token = "";
												if (json != null){
													try {
														token = json.getJSONObject("data").getString("token");
													} catch (JSONException e) {
														e.printStackTrace();
													}
												}
												showLogDebug("token  -> " + (TextUtils.isEmpty(token) ? "empty" : "received"));
												LastLoginInfoDBUtil.setLastLoginInfo(
													phoneNo,
													loginResponse.getLoginToken(),
													token,
													loginResponse.getSessionKey()
												);

												// Sent without waiting for its result. Its outcome
												// is only logged and does not affect the rest of the
												// flow.
												reg(phoneNo);
												//请求服务端用户信息
												HttpUtils.requestPreTxServerForOCL(
														mContext,
														phoneNo,
														"SOF0401", null,
														new HttpUtils.RequestCallback() {
															@Override
															public void onSuccess(final JSONObject json) {
																dismissLoadingDialog();
																showLogError("json-\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d>" + json);
																// The user data is kept in a static field on
																// Declare, where other code can read it after this
																// activity finishes.
																Declare.orderListJson = json ;
																startLockSetupActivity();
															}

															// Reached from both outcomes of the user-data
															// request, so a failed request still completes
															// registration and opens the lock setup screen.
															private void startLockSetupActivity() {
																showShortToast("注册成功!!!");
																Bundle bundle = new Bundle();
																// The fromRegister flag tells LockSetupActivity the
																// user arrived from registration.
																bundle.putBoolean("fromRegister", true);
																startActivity(LockSetupActivity.class, bundle);
																finish();
															}

															@Override
															public void onFail(String retCode, String retMsg) {
																dismissLoadingDialog();
																startLockSetupActivity();
															}
														});
											}
											@Override
											public void onFail(String retCode, String retMsg) {
												dismissLoadingDialog();
												showShortToast(retMsg);
												Bundle bundle = new Bundle();
												bundle.putString("phoneNo", phoneNo);
												startActivity(LoginActivity.class, bundle);
												finish();
											}
										});
							}

							// Each failure path in the chain dismisses the loading dialog and
							// shows the server's message, leaving the user on this screen to
							// retry.
							@Override
							public void failed(String resultCode, String resultDesc) {
								dismissLoadingDialog();
								showShortToast(resultDesc);
							}
						});



					}

					@Override
					public void failed(String resultCode, String resultDesc) {
						dismissLoadingDialog();
						showShortToast(resultDesc);
					}
				});

			}
			@Override
			public void failed(String resultCode, String resultDesc) {
				dismissLoadingDialog();
				showShortToast(resultDesc);
			}
		});
	}

	/**上报注册统计*/
	private void reg(String phoneNo) {
		Map<String, Object> bizTextParams = new HashMap<>();
		Map<String, Object> token = new HashMap<>();
		token.put("channelId", Declare.chanelCode);
		token.put("channelName", Declare.channelName);
		com.galtaria.eloan.util.Log.e("pchannel->" + Declare.chanelCode);
		token.put("deviceId", GenerateUniqueIDUtil.getDeviceId(mContext));// 设备编号
		token.put("phonePlatform", "1");
		token.put("registerTime", Util.getTime_yyyyMMdd24HHmmss());//注册时间
		token.put("isRegister", "1");
		token.put("registerType", "01");//注册类型 app
		token.put("registerChannel", "03");//app注册渠道
		token.put("isRegister", "1");
		token.put("phoneNo", phoneNo);
		JSONObject jsontoken = new JSONObject(token);
		JSONObject jsondev = new JSONObject(getDeviceInfoMap("REGISTER"));
		bizTextParams.put("registerStatistics", jsontoken.toString());
		bizTextParams.put("deviceInfo", jsondev.toString());
		HttpUtils.requestPreTxServerForOCL(mContext, phoneNo, "SOF0118", bizTextParams, new HttpUtils.RequestCallback() {
			@Override
			public void onSuccess(JSONObject json) {
				showLogError("注册推广json->" + json);
			}

			@Override
			public void onFail(String retCode, String retMsg) {
				showLogError("注册推广retMsg->" + retMsg);
			}
		});
	}

	/**注册判断*/
	private void checkIsRegister() {

		showLoadingDialog();

		final String  phoneNo = registeraccountEditTex.getText().toString().trim();
		AccountSDKUtil.checkIsRegister(mContext, phoneNo, new HttpCallBack<CheckIsRegisterResponse>() {
			@Override
			public void success(CheckIsRegisterResponse checkIsRegisterResponse) {
				showLogDebug("checkIsRegisterResponse->"+checkIsRegisterResponse.isAcctExists);
				// An existing account is sent to LoginActivity with the number filled in, and no
				// code is requested.
				if(checkIsRegisterResponse.isAcctExists){//账号存在
					dismissLoadingDialog();
					showShortToast("亲，该手机号已经注册翼支付账户!");

					//增加跳转到登录界面
					Bundle bundle = new Bundle();
					bundle.putString("phoneNo", phoneNo);
					startActivity(LoginActivity.class, bundle);
					finish();
				}else{//账号不存在
					AccountSDKUtil.getAuthCode(mContext,phoneNo, "", "2", new HttpCallBack<GetAuthCodeResponse>() {
						@Override
						public void success(GetAuthCodeResponse getAuthCodeResponse) {
							dismissLoadingDialog();
							// 开启倒计时
							time.start();
							registerverifyLayout.setVisibility(View.VISIBLE);
							registerlogoLayout.setVisibility(View.GONE);
							// Clearing focus and then requesting it again makes sure the code
							// field actually takes focus after it becomes visible.
							registerconfigEditText.clearFocus();
							registerconfigEditText.requestFocus();
							Handler handler = new Handler();
							// The 500 ms delay lets the focus change settle before the soft
							// keyboard is toggled for the code field.
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									InputMethodManager imm = (InputMethodManager)
											registerconfigEditText.getContext().getSystemService(
													Context.INPUT_METHOD_SERVICE);
									imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
								}
							}, 500);
						}

						@Override
						public void failed(String resultCode, String resultDesc) {
							dismissLoadingDialog();
							showShortToast(resultDesc);
						}
					});
				}
			}

			@Override
			public void failed(String resultCode, String resultDesc) {
				dismissLoadingDialog();
				showShortToast(resultDesc);
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the countdown so onTick and onFinish do not touch the button after the activity
		// is destroyed.
		time.cancel();
		// Clears the image and both background forms so the logo view stops referring to its
		// drawables.
		logo.setImageBitmap(null);
		logo.setBackgroundDrawable(null);
		logo.setBackgroundResource(0);
	}

	/* 定义一个倒计时的内部类 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			registerconfigButton.setText("获取验证码");
			// Restores clicks on the code button. Whether it is enabled still depends on the
			// account field holding 11 characters.
			registerconfigButton.setClickable(true);
			registerconfigButton.setBackgroundResource(R.drawable.login_normal_btn);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			registerconfigButton.setClickable(false);
			// Integer division truncates, so 59500 ms remaining shows as "59秒".
			registerconfigButton.setText(millisUntilFinished / 1000 + "秒");
			registerconfigButton.setBackgroundResource(R.drawable.login_btn_not_input);
		}
	}
}
