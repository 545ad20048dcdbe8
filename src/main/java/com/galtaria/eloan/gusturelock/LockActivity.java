/*
 * Gesture-pattern unlock screen that checks a drawn pattern against the one saved for the current
 * user. Depending on the result it unlocks, turns gestures off, opens pattern setup or sends the
 * user back to login. Intent extras read in onCreate (ismodify, isShowPhoneNumber, isClose,
 * isCheckOrderList) choose the layout set by initData and the branch taken in onPatternDetected.
 * The saved pattern and the failure count live in the "lock" preferences. Every path that turns
 * gestures on or off writes the same value to the "guesture_display" preference and to the
 * isOpenGesturepwd setting.
 */
package com.galtaria.eloan.gusturelock;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtaria.eloan.LockSetupActivity;
import com.galtaria.eloan.R;
import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.ui.login.LoginActivity;
import com.galtaria.eloan.util.DialogUtils;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;
import com.galtaria.eloan.util.OtherUtils;
import com.galtaria.eloan.util.PreferenceUtil;

import java.util.List;

@ModelPanel(needLogin=false)
public class LockActivity extends BaseActivity implements LockPatternView.OnPatternListener, View.OnClickListener {

	private static final String TAG = "LockActivity";

	private LockPatternView lockPatternView;
	/**手机号码**/
	private TextView accountphoneTV;
	/**手势提示信息**/
	private TextView accountPwdTV;
	/**更换账号**/
	private TextView changeAccountTV;
	/**忘记手势密码**/
	private TextView forgetPwdTV;
	
	/**
	 * preferences is the "lock" file holding the saved pattern and lock_fail_count;
	 * preferencesguesture is reopened as "guesture_display" before each write.
	 */
	SharedPreferences preferences,preferencesguesture;

	/**
	 * Decoded form of patternString, compared by equals with each drawn pattern.
	 */
	private List<LockPatternView.Cell> lockPattern;

	/**
	 * Failed attempts, loaded from lock_fail_count so that failures carry over between visits.
	 */
	private int count = 0;

	private int color_gray,color_red;

	Bundle bundle;
	
	/**
	 * Saved pattern text, stored in the "lock" file under the key LastLoginInfoDBUtil.MOBILE; null
	 * when none is stored.
	 */
	private String patternString;
	//判断是不是修改手势
	private String ismodify;
	//判断是否显示手机号码
	private String isShowPhoneNumber;
	//判断是不是关闭手势
	private String isClose;
	
	
	private LinearLayout otherOperator;
	/**
	 * 跳过设置手势密码
	 * */
	private TextView skipSetup;

	/**判断是否需要进入订单列表页面*/
	private boolean isCheckOrderList = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lock);

		//获取页面参数标记
		bundle=getIntent().getExtras();
		// Without extras every flag stays null or false, which selects the plain unlock flow:
		// formatted number shown, back calls exit(), success just finishes.
		if(bundle != null){
			ismodify = bundle.getString("ismodify");
			isShowPhoneNumber = bundle.getString("isShowPhoneNumber");
			isClose = bundle.getString("isClose");
			isCheckOrderList = bundle.getBoolean("isCheckOrderList");
		}

		// 接口监听事件初始化
		initView();
		
		// 初始化数据
		initData();
	}

	/**
	 * 组件初始化
	 */
	private void initView() {
		
		// initData relies on these views, so onCreate must call initView first.
		lockPatternView = (LockPatternView) findViewById(R.id.lock_pattern);
		//手机号码
		accountphoneTV = (TextView)findViewById(R.id.account_phone);
		//手势提示信息
		accountPwdTV = (TextView)findViewById(R.id.account_pwd);
		//更换账号
		changeAccountTV = (TextView)findViewById(R.id.account_change);
		//忘记手势密码
		forgetPwdTV = (TextView)findViewById(R.id.forget_pwd);
		//更换账号和忘记手势密码
		otherOperator = (LinearLayout) findViewById(R.id.other_operator);
		//跳过手势密码的
		skipSetup = (TextView)findViewById(R.id.skip_setup);
		
		//正确的时候要设置的颜色
		color_gray = getResources().getColor(R.color.color_gray);
		//错误的时候要用到的颜色
		color_red = getResources().getColor(R.color.light_red);
		
		//实现对手势的捕获
		lockPatternView.setOnPatternListener(LockActivity.this);
		//更换账号监听
		changeAccountTV.setOnClickListener(LockActivity.this);
		//忘记密码监听
		forgetPwdTV.setOnClickListener(LockActivity.this);
		
		//跳过设置监听
		skipSetup.setOnClickListener(LockActivity.this);
	}

	/**
	 * 数据初始化操作
	 * 初始化显示
	 */
	@Override
	protected void initData() {
			// Mode 0 is Context.MODE_PRIVATE.
			preferences = getSharedPreferences("lock", 0);
			patternString = preferences.getString(LastLoginInfoDBUtil.MOBILE, null);
			lockPattern = LockPatternView.stringToPattern(patternString);
			count = preferences.getInt("lock_fail_count", 0);
			// Modify with the phone flag shows the unformatted mobile with only the centred forget
			// link; modify without it shows a reset title and the skip link; otherwise the number
			// goes through OtherUtils.setPhoneNumber and visibilities stay as the layout defines
			// them.
			if("Y".equals(ismodify)){
				otherOperator.setVisibility(View.GONE);
				skipSetup.setVisibility(View.VISIBLE);
				if("Y".equals(isShowPhoneNumber)){
					otherOperator.setVisibility(View.VISIBLE);
					skipSetup.setVisibility(View.GONE);
					findViewById(R.id.line).setVisibility(View.GONE);
					changeAccountTV.setVisibility(View.GONE);
					accountphoneTV.setText(LastLoginInfo.LL_MOBILE);
					forgetPwdTV.setGravity(Gravity.CENTER);
				}else{
					accountphoneTV.setText("重置手势密码");
				}
			}else{
				accountphoneTV.setText(OtherUtils.setPhoneNumber(LastLoginInfo.LL_MOBILE));
			}
	}

	/**
	 * 重写手机确认返回键监听
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed: in the modify flow it only closes this screen, otherwise it
		// calls exit() from the base class.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(!"Y".equals(ismodify)){
				exit();
			}else{
				finish();
			}
		    return true;
			
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onPatternStart() {
		Log.d(TAG, "onPatternStart");
	}

	@Override
	public void onPatternCleared() {
		Log.d(TAG, "onPatternCleared");
	}

	@Override
	public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
		Log.d(TAG, "onPatternCellAdded");
	}

	@Override
	public void onPatternDetected(List<LockPatternView.Cell> pattern) {
		Log.d(TAG, "onPatternDetected");
		// Patterns under four cells are rejected without counting as a failed attempt.
		if (pattern.size() < 4) {
			accountPwdTV.setText(R.string.lockpattern_recording_incorrect_too_short);
			accountPwdTV.setTextColor(color_red);
			lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
			lockPatternView.clearPattern();	
		} else if (pattern.equals(lockPattern)) {
			accountPwdTV.setText(R.string.lockpattern_ok);
			preferences.edit().putInt("lock_fail_count", 0).commit();
			accountPwdTV.setTextColor(color_gray);
			lockPatternView.clearPattern();		
			if ("Y".equals(ismodify)) {
				// With isClose "Y" the modify flow turns gestures off and erases the saved pattern
				// by storing null; otherwise it marks gestures on and opens LockSetupActivity.
				if("Y".equals(isClose)){
					preferencesguesture = getSharedPreferences("guesture_display", 0);
					preferencesguesture.edit().putBoolean(LastLoginInfoDBUtil.MOBILE, false).commit();
					//修改后的状态
					PreferenceUtil.putBoolean("isOpenGesturepwd", false);
					
					SharedPreferences preferences = getSharedPreferences("lock", 0);
					preferences.edit().putString(LastLoginInfoDBUtil.MOBILE, null).commit();
					finish();
				}else{
					Log.d(TAG, "GestureSetActivity" + ismodify);
					preferencesguesture = getSharedPreferences("guesture_display", 0);
					preferencesguesture.edit().putBoolean(LastLoginInfoDBUtil.MOBILE, true).commit();
					//修改后的状态
					PreferenceUtil.putBoolean("isOpenGesturepwd", true);
					
					startActivity(LockSetupActivity.class);
					finish();
				}
			}else{
				Log.d(TAG, "MainActivity" + ismodify);
				preferencesguesture = getSharedPreferences("guesture_display", 0);
				preferencesguesture.edit().putBoolean(LastLoginInfoDBUtil.MOBILE, true).commit();
				//修改后的状态
				PreferenceUtil.putBoolean("isOpenGesturepwd", true);
				// The order-list step runs only when isClose is "Y" and isCheckOrderList was
				// passed as true, and it runs before finish.
				if("Y".equals(isClose) && isCheckOrderList){
					//解析订单列表并跳转
					parseJsonForOrderListAndSkipOrderList();
				}
				finish();
			}
		} else {
			count++;
			// The stored count drops back to 0 once it passes 3, while the field keeps the larger
			// value for the rest of this call; for example, the fourth miss makes count 4 and
			// stores 0.
			preferences.edit().putInt("lock_fail_count", count > 3 ? 0 : count).commit();
			// 手势输错超过3次后
			if (count > 3) {
				preferencesguesture = getSharedPreferences("guesture_display", 0);
				preferencesguesture.edit().putBoolean(LastLoginInfoDBUtil.MOBILE, false).commit();
				//修改后的状态
				PreferenceUtil.putBoolean("isOpenGesturepwd", false);
				
				SharedPreferences preferences = getSharedPreferences("lock", 0);
				preferences.edit().putString(LastLoginInfoDBUtil.MOBILE, null).commit();
				LastLoginInfoDBUtil.clearLastLoginInfo();
				Bundle bundle = new Bundle();
				bundle.putBoolean("startMain", true);
				bundle.putString("isClose", isClose);
				startActivity(LoginActivity.class,bundle);
				finish();
			}
			//设置图像为错误模式
			lockPatternView.setDisplayMode(LockPatternView.DisplayMode.Wrong);
			//显示剩余几次机会
			if (count > 0) {
				// Remaining chances are 4 - count: 3 after the first miss, 1 after the third.
				int times = 4 - count;
				accountPwdTV.setText("输错啦…还有" + times + "次机会，要仔细哦");
			}
			accountPwdTV.setTextColor(color_red);
			//清除密码
			lockPatternView.clearPattern();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.account_change:
				// Switching account and forgetting the pattern run the same reset on confirm:
				// gestures off, saved pattern and fail count cleared, login info cleared, then
				// LoginActivity with isClose and startMain; cancel does nothing.
				showPrompt("切换账号将退出当前登录", "", new DialogUtils.PromptCallback() {
					@Override
					public void confirm(Object params) {
						preferencesguesture = getSharedPreferences("guesture_display", 0);
						preferencesguesture.edit().putBoolean(LastLoginInfoDBUtil.MOBILE, false).commit();
						//修改后的状态
						PreferenceUtil.putBoolean("isOpenGesturepwd", false);
						SharedPreferences preferences = getSharedPreferences("lock", 0);
						preferences.edit().putString(LastLoginInfoDBUtil.MOBILE, null).putInt("lock_fail_count", 0).commit();
						LastLoginInfoDBUtil.clearLastLoginInfo();
						//跳转到登录界面
						Bundle bundle = new Bundle();
						bundle.putString("isClose", isClose);
						bundle.putBoolean("startMain", true);
						startActivity(LoginActivity.class,bundle);
						finish();
					}
	
					@Override
					public void cancel(Object params) {
					}
				}, "重新登录", "取消");			
				break;
				
			case R.id.forget_pwd:
				showPrompt("忘记手势密码，需要重新登录", "", new DialogUtils.PromptCallback() {
					@Override
					public void confirm(Object params) {
						preferencesguesture = getSharedPreferences("guesture_display", 0);
						preferencesguesture.edit().putBoolean(LastLoginInfoDBUtil.MOBILE, false).commit();
						//修改后的状态
						PreferenceUtil.putBoolean("isOpenGesturepwd", false);
						SharedPreferences preferences = getSharedPreferences("lock", 0);
						preferences.edit().putString(LastLoginInfoDBUtil.MOBILE, null).putInt("lock_fail_count", 0).commit();
						// 清空登陆信息
						LastLoginInfoDBUtil.clearLastLoginInfo();
						Bundle bundle = new Bundle();
						bundle.putString("isClose", isClose);
						bundle.putBoolean("startMain", true);
						startActivity(LoginActivity.class,bundle);
						finish();
					}
	
					@Override
					public void cancel(Object params) {
					}
				}, "重新登录", "取消");	
				break;
			// Skipping only turns the gesture flags off and closes the screen; the saved pattern
			// in the "lock" file is kept.
			case R.id.skip_setup:
				preferencesguesture = getSharedPreferences("guesture_display", 0);
				preferencesguesture.edit().putBoolean(LastLoginInfoDBUtil.MOBILE, false).commit();
				//修改后的状态
				PreferenceUtil.putBoolean("isOpenGesturepwd", false);
				finish();
				break;
			default:
				break;
		}
	}

}
