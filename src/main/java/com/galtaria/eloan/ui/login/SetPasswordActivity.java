/*
 * Final registration step for the phone number passed in the intent: it requests an SMS code, then
 * takes that code and a password typed on a secure keyboard widget and runs a chain of network
 * calls. The code button calls checkIsRegister, which either sends the user to LoginActivity or
 * requests a code and starts a 60-second countdown. The submit button checks the inputs and calls
 * vailAuthCodeRequest, which verifies the code, fetches an encoding key, registers, logs in to a
 * second server, stores the tokens, sends registration statistics and opens LockSetupActivity.
 * Every branch of these callbacks must dismiss the loading dialog that the starting method shows.
 */
package com.galtaria.eloan.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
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
import com.galtaria.eloan.util.OtherUtils;
import com.galtaria.eloan.util.PreferenceUtil;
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
public class SetPasswordActivity extends BaseActivity implements
		View.OnClickListener {


	private LinearLayout registerLinearLayout;
	/**
	 * Holds the same view as registerBtn, because both are looked up from R.id.register_btn.
	 */
	private Button registerButton;
	private LinearLayout registerlogoLayout;
	private TextView serviceAgreement;// 服务协议

	private Button registerconfigButton;
	/**
	 * Created in initData but started only after an SMS code has been requested successfully.
	 */
	private TimeCount time;
	private Button registerBtn;
	private EditTextWithDel registerconfigEditText;
	/**
	 * Starts true and is not reassigned in this class, so the agreement branch in onClick goes
	 * straight on to vailAuthCodeRequest.
	 */
	private boolean protocolIsCheck = true;

	/**
	 * 键盘是否显示
	 */
	private boolean isKeyBoardShowing = false;

	private PassGuardEdit pwdEdit;
	private TextView tips;

	/**
	 * Stays empty if the intent has no extras; if extras exist but lack "phoneNo", getStringExtra
	 * makes it null.
	 */
	private String phoneNo = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_password);
		// Keeps the system keyboard closed when the screen opens, so the logo stays visible until
		// a field is used.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		// FLAG_SECURE stops the window from appearing in screenshots and non-secure displays while
		// a password is being typed.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
		initData();
	}
	
	@Override
	protected void initData() {

		Intent intent = this.getIntent();
		if(intent.getExtras() != null){
			phoneNo = intent.getStringExtra("phoneNo");
		}

		// 初始化密码编辑控件
        pwdEdit = (PassGuardEdit) findViewById(R.id.edit_login_pwd);
        // 设置授权信息
        PassGuardEdit.setLicense("WWZtMmJsSGNrVmlaRmZyryFNi8paMHKOKWSUIMXNVGIOr7G6NbGoNYNCMahmH2dyVyRMtaEoOFE2sOnuImJlS84Nc8CGKO5kYroVMeFdI2PKCIdbBwXnFWrxM7fGLCWnApAHUOJUdTV4SPmfY6kXZnvzqPtVFyGCDvHLN7JhGny5L6J7y1yNfbg1PlU7pZWdkgPEBtjrdh9QiorGwNG5YVrHvzNtXgevx38SIPkgnKMkPtSjVjO0bXAyQhKmnf4mxNU3HrrjaCZmv9WjASS0KyNly78lWoPksOMltL6etA0ajnBdDVKvpAVqjO8jvOTvVpad36Hz5tjN5cHU5MR4Qv7tAmCjEKWfg6JvPcgtfS");
        // 设置默认公钥
        pwdEdit.setPublicKey("30818902818100bf93ed34a23e19562ddC952ed42cf83dbd8ebdaf22c55f91b67c9fe4379035c2a5e91ebd47bc4c3031d53dd61b22218b9a8ca1b3189817af50845b3988b5836728866f68da19c7aa936984b3c6162e32f261d72cf5f7d8df90e002d9302154572c5f387b05d7a204c1281327b3cbe52733ff6613a62c3b176bdadd03d6d79db30203010001");
        pwdEdit.setEncrypt(true);
        // 设置密码限制的正则表达式
        pwdEdit.setMatchRegex("^(?![a-zA-Z]+$)(?!\\d+$)(?![!@#$%^&*]+$)[a-zA-Z\\d!@#$%^&*]{6,20}$");
        // 设置在动画模式下是否显示按钮按下的效果
        pwdEdit.setButtonPress(true);
        // 设置密码控件的最大输入长度
        pwdEdit.setMaxLength(20);
        // 初始化键盘
        pwdEdit.initPassGuardKeyBoard();

		registerconfigEditText = (EditTextWithDel) findViewById(R.id.register_config_edit);
		registerconfigButton = (Button) findViewById(R.id.register_config_btn);
		registerBtn = (Button) findViewById(R.id.register_btn);

		registerlogoLayout = (LinearLayout) findViewById(R.id.ll_register_logo);

		// This is the same Button as registerBtn, so the text watcher below changes its background
		// through one reference and its enabled state through the other.
		registerButton = (Button) findViewById(R.id.register_btn);
		serviceAgreement = (TextView) findViewById(R.id.service_agreement);

		tips = (TextView) findViewById(R.id.tips);

		String desc = "成功提交贷款订单";
		String str = "已通过";
		// The stored order status picks the wording; "1" selects the alternate pair of texts, and
		// any other value, including a missing one, keeps the defaults.
		Declare.ordersStatus = PreferenceUtil.getString("ordersStatus");
		if ("1".equals(Declare.ordersStatus))
		{
			desc = "办理过甜橙小贷贷款业务";
			str = "已使用";
		}

		// The layout text holds the placeholders #1 and #2; #1 becomes the status word followed by
		// the phone number as formatted by OtherUtils.setPhoneNumber, and #2 becomes the
		// description.
		String tip = tips.getText().toString().replaceAll("#1", str + OtherUtils.setPhoneNumber(phoneNo)).replaceAll(
				"#2", desc);
		tips.setText(tip);

		registerButton.setOnClickListener(this);

		registerconfigButton.setOnClickListener(this);
		// Runs for 60000 ms with a tick every 1000 ms, so the code button counts down about 60
		// seconds before it can be pressed again.
		time = new TimeCount(60000, 1000);

		registerBtn.setOnClickListener(this);
		serviceAgreement.setOnClickListener(this);
		registerLinearLayout = (LinearLayout) findViewById(R.id.ll_register_activity);
		
		registerLinearLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The root height minus this layout's height grows when a system keyboard pushes
				// the layout up; for example, 1920 minus 1900 gives 20, which counts as hidden.
				int heightDiff = registerLinearLayout.getRootView().getHeight() - registerLinearLayout.getHeight();
				Log.v("RegisterActivity", "heightDiff " + heightDiff + "|isKeyBoardShowing->" + isKeyBoardShowing);
				// The logo is shown only when the height gap is at most 100 and the password
				// widget's own keyboard is also closed, since that keyboard may not resize the
				// layout.
				if (heightDiff <= 100 && !pwdEdit.isKeyBoardShowing()) { // 说明键盘是隐藏状态
					
					registerlogoLayout.setVisibility(View.VISIBLE);
					
				} else {
					registerlogoLayout.setVisibility(View.GONE);
				}
			}
		});
		// 下一步按钮不可用
		registerBtn.setEnabled(false);

		// 验证码输入6位时启用按钮
		registerconfigEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence text, int arg1, int arg2,
					int arg3) {
				// Only an exact length of 6 enables submission; any other length, including more
				// than 6, disables it and switches to the inactive background.
				if (text.length() == 6) {
					registerButton.setBackgroundResource(R.drawable.login_normal_btn);
					registerBtn.setEnabled(true);
				} else {
					registerButton.setBackgroundResource(R.drawable.login_btn_not_input);
					
					registerBtn.setEnabled(false);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});

		// 密码获取焦点隐藏logo
		pwdEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Only gaining focus is handled; showing the logo again is left to the layout
				// listener.
				if (hasFocus) {
					
					isKeyBoardShowing = true;
					registerlogoLayout.setVisibility(View.GONE);
				}
			}
		});

	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.service_agreement:
			startActivity(More_Agreement_WebView.class);
			break;
		case R.id.register_config_btn:
			checkIsRegister();
			break;
		case R.id.register_btn:
			// getOutput3 is used here as the password length, and the checks below compare it with
			// 0 and 6.
			int pwdLength = pwdEdit.getOutput3();
			String optvalue = registerconfigEditText.getText().toString().trim();// 获取验证码
			// Checks run in this order: the code must have at least 6 characters, then the
			// password must be non-empty and at least 6 long, and only then is the request sent.
			if (TextUtils.isEmpty(optvalue)
					|| optvalue.length() < 6) {
				showShortToast("请输入6位手机验证码");
			} else {
				if (pwdLength == 0) {
					showShortToast("密码不能为空");
					return;
				}else if (pwdLength < 6) {
					showShortToast("密码不能少于6位");
					return;
				}
				
				if (!protocolIsCheck) {
					showShortToast("请同意《甜橙小贷注册协议》");
				} else {
					vailAuthCodeRequest();
				}
			}
			break;
		default:
			break;
		}
	}

	
	
	/**
	 * Chains four asynchronous calls, each started from the previous one's success: verify the
	 * code, get the encoding key, register, then log in to the second server. Any failure stops
	 * the chain after dismissing the dialog, and most failures also show the server message.
	 */
	private void vailAuthCodeRequest() {
		
		showLoadingDialog();
	
		String smscode = registerconfigEditText.getText().toString().trim();
		// Event data is gathered at submit time but sent to trackEventWithParameters only after
		// registration succeeds.
		Map<String, Object> yzfRegisterData = new HashMap<String, Object>();
		yzfRegisterData.put("APP版本号", VersionUpgradeUtil.getLocalAppVersion(mContext));
		yzfRegisterData.put("用户手机号码", phoneNo);
		yzfRegisterData.put("设备ID", getDeviceId_2());
		yzfRegisterData.put("时间", getDateString(System.currentTimeMillis()));

		AccountSDKUtil.vailAuthCode(mContext, phoneNo, smscode, "2", "", new HttpCallBack<VailAuthCodeResponse>() {
			@Override
			public void success(VailAuthCodeResponse vailAuthCodeResponse) {

				// Clears any key from an earlier attempt before a new one is fetched, so only the
				// key from this request is applied below.
				pwdEdit.setCipherKey(null);
				AccountSDKUtil.getEncodeKey(mContext, phoneNo, new HttpCallBack<GetEncodeKeyResponse>() {
					@Override
					public void success(GetEncodeKeyResponse getEncodeKeyResponse) {

						// Both the key index and the key are required; if either is empty, the
						// dialog is dismissed with no message and registration is not attempted.
						if (!TextUtils.isEmpty(getEncodeKeyResponse.getKeyIndex()) && !TextUtils.isEmpty(getEncodeKeyResponse.getKey()))
						{
							pwdEdit.setCipherKey(getEncodeKeyResponse.getKey());

							// getOutput1 is read only after setCipherKey, so the value sent
							// depends on the key that was just fetched, and the matching key index
							// goes with it.
							AccountSDKUtil.registerRequestForLoan(mContext, phoneNo, pwdEdit.getOutput1(), 
									getEncodeKeyResponse.getKeyIndex(), "", "", "", "", new HttpCallBack<LoginResponse>() {
								@Override
								public void success(LoginResponse loginResponse) {

									trackEventWithParameters(mContext, "甜橙小贷_注册", "注册", yzfRegisterData);
									
									HttpUtils.requestPreTxServerForOCL(mContext, phoneNo, "/personalClient/login.do?", new HttpUtils.RequestCallback() {
										@Override
										public void onSuccess(JSONObject json) {
                                            String token = "";
                                            // The token stays empty if the response is null or
                                            // lacks data.token; a JSONException is only printed
                                            // and the flow continues.
                                            if (json != null) {
                                                try {
                                                    JSONObject data = json.getJSONObject("data");
                                                    token = data.getString("token");
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                            // Logs only whether a token was found and masks its
                                            // value.
                                            showLogDebug("token  -> " + (TextUtils.isEmpty(token) ? "" : "******"));
											// Stores the SDK login token, the second server's
											// token and the SDK session key together for the next
											// login.
											LastLoginInfoDBUtil.setLastLoginInfo(phoneNo, loginResponse.getLoginToken(), token, loginResponse.getSessionKey());
											
											//注册推广
											reg(phoneNo);
											
											// Both success and failure of the order list request
											// lead to LockSetupActivity; only on success is
											// Declare.orderListJson replaced with the new
											// response.
											HttpUtils.requestPreTxServerForOCL(mContext, phoneNo, "SOF0401", null, new HttpUtils.RequestCallback() {
												@Override
												public void onSuccess(JSONObject json) {

													dismissLoadingDialog();
													showLogError("json-－－－－－－－－>" + json);
													Declare.orderListJson = json;
													startLockSetupActivity();

												}
												// Finishing after the start means the back key from
												// the lock setup screen does not return to this
												// form.
												private void startLockSetupActivity(){
													showShortToast("密码设置成功!!!");

													Bundle bundle = new Bundle();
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
											// Registration has already succeeded at this point,
											// but on this failure no login info is stored, no
											// message is shown and the screen stays open.
											dismissLoadingDialog();
										}
									});
									
								}

								@Override
								public void failed(String s, String s1) {
									dismissLoadingDialog();
									showShortToast(s1);
								}
							});
							
						} else {
							dismissLoadingDialog();
						}
					}

					@Override
					public void failed(String arg0, String arg1) {
						dismissLoadingDialog();
						showShortToast(arg1);
					}
				});

			}

			@Override
			public void failed(String s, String s1) {

				dismissLoadingDialog();
				showShortToast(s1);
			
			}
		});
	}
	
	
	
	/**
	 * Called without waiting for a result; its success and failure are only logged, so a
	 * statistics error never affects the registration flow.
	 */
	private void reg(String phoneNo)
	{
		Map<String, Object> bizTextParams = new HashMap<String, Object>();
		// 注册
		Map<String, Object> registerStatistics = new HashMap<String, Object>();
		registerStatistics.put("channelId", Declare.chanelCode);
		registerStatistics.put("channelName", Declare.channelName);
		com.galtaria.eloan.util.Log.e("pchannel->" + Declare.chanelCode);
		registerStatistics.put("deviceId", GenerateUniqueIDUtil.getDeviceId(mContext));
		registerStatistics.put("phonePlatform", "1");
		registerStatistics.put("registerTime", Util.getTime_yyyyMMdd24HHmmss());
		registerStatistics.put("registerType", "01");
		registerStatistics.put("registerChannel", "03");
		registerStatistics.put("isRegister", "1");

		registerStatistics.put("phoneNo", phoneNo);

		// Both maps become JSON strings, so SOF0118 receives two string parameters that each hold
		// a serialized JSON object.
		JSONObject registerStatisticsObject = new JSONObject(registerStatistics);
		// 设备信息
		JSONObject deviceInfoObject = new JSONObject(getDeviceInfoMap("REGISTER"));
		bizTextParams.put("registerStatistics", registerStatisticsObject.toString());
		bizTextParams.put("deviceInfo", deviceInfoObject.toString());
		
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

	

	// 检查手机号是否已注册，未注册就发送验证码
	private void checkIsRegister() {
		showLoadingDialog();
		// If the account already exists, the user is sent to LoginActivity with the phone number
		// and this screen closes; otherwise a code is requested.
		AccountSDKUtil.checkIsRegister(mContext, phoneNo, new HttpCallBack<CheckIsRegisterResponse>() {

			@Override
			public void success(CheckIsRegisterResponse checkIsRegisterResponse) {

				showLogDebug("checkIsRegisterResponse->" + checkIsRegisterResponse.isAcctExists);
				if (checkIsRegisterResponse.isAcctExists) {
					// 手机已经注册，跳转登录
					dismissLoadingDialog();
					showShortToast("亲，该手机号已经注册翼支付账户!");
					//登录
					Bundle bundle = new Bundle();
					bundle.putString("phoneNo", phoneNo);
					startActivity(LoginActivity.class, bundle);
					finish();
				} else {
					AccountSDKUtil.getAuthCode(mContext, phoneNo, "", "2", new HttpCallBack<GetAuthCodeResponse>() {

						@Override
						public void success(GetAuthCodeResponse getAuthCodeResponse) {

							dismissLoadingDialog();
							// The countdown starts only on this success path; if the request
							// fails, the code button stays clickable for a retry.
							time.start();

							//当键盘显示出来的时候隐藏中间的logo试图
							registerlogoLayout.setVisibility(View.GONE);
							// 获取验证码EditText获取焦点.
							registerconfigEditText.clearFocus();
							// Clearing focus first makes requestFocus give the field focus again
							// even if it already had it.
							registerconfigEditText.requestFocus();
							// 弹出键盘
							 new Handler().postDelayed(new Runnable(){    
							        public void run() {    
									     InputMethodManager methodManager = (InputMethodManager)	
														registerconfigEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
									        methodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
							        }    
							 }, 500);    
							
							
						}

						@Override
						public void failed(String s, String s1) {
							dismissLoadingDialog();
							showShortToast(s1);
						}
					});
				}
			}

			@Override
			public void failed(String s, String s1) {
				dismissLoadingDialog();
				showShortToast(s1);
			}
		});
	}

	/**
	 * An inner class, so it can update registerconfigButton in the outer activity directly.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Restores the original label, click handling and active background once the 60
			// seconds are over.
			registerconfigButton.setText("获取验证码");
			registerconfigButton.setClickable(true);

			registerconfigButton.setBackgroundResource(R.drawable.login_normal_btn);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Clickability and background are set again on every tick, so each tick keeps the
			// button locked.
			registerconfigButton.setClickable(false);
			// Integer division drops the fraction; for example, 45300 ms remaining shows "45秒".
			registerconfigButton.setText(millisUntilFinished / 1000 + "秒");
			registerconfigButton.setBackgroundResource(R.drawable.login_btn_not_input);
		}
	}

	//拦截返回键，调用exit()
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		// Only the first back press calls exit() and consumes the event; repeats from a held key
		// and all other keys go to the default handling.
		if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			exit();
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

}
