/*
 * Lets the user switch a gesture lock on or off and reset it. onCreate reads a per-account flag
 * from the "guesture_display" preferences, keyed by LastLoginInfoDBUtil.MOBILE. initView shows
 * that flag on the toggle and copies it into PreferenceUtil's "isOpenGesturepwd", which initData
 * and onResume then read back. The toggle's listener drives the flows: turning it on opens
 * LockActivity when the "lock" preferences hold a pattern and LockSetupActivity when they do not,
 * and turning it off opens LockActivity with "isClose" or clears both flags at once. Clicking the
 * row only flips the toggle, so every change goes through that listener.
 */
package com.galtaria.eloan.ui.setting;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import com.galtaria.eloan.LockSetupActivity;
import com.galtaria.eloan.R;
import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.gusturelock.LockActivity;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;
import com.galtaria.eloan.util.PreferenceUtil;

/**
 * 密码管理
 */
@ModelPanel(needLogin=true)
public class PasswordManagerActivity extends BaseActivity implements View.OnClickListener{
	
	private LinearLayout modifyLoginPwd;
	private LinearLayout isopenGesturepwd;
	private LinearLayout resetGesturepwd;
	private ToggleButton isopenGesturepwdTB;
	/**
	 * Mirrors the toggle, and onClick reads it to decide which way a row click flips the toggle.
	 */
	private boolean isopenGesture=false;
	private boolean isOpenedGesture=false;
	private View line;
	/**
	 * Read once in onCreate; later screens change only the preference, not this field.
	 */
	private boolean guesturedisplay=false;
	SharedPreferences preferencesguesture;
	/**
	 * When true, checking the toggle opens a lock screen. It is false only when the gesture was
	 * already on at creation, and it becomes true again once the toggle is turned off.
	 */
	private boolean isGoToSetGuesture=false;
	/**
	 * True only while onResume calls setChecked, so the listener returns early instead of starting
	 * a lock flow.
	 */
	private boolean isSyncing=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.password_manager_activity); 
		preferencesguesture = getSharedPreferences("guesture_display",
                MODE_PRIVATE);
        // With no stored entry for this key the gesture counts as off.
        guesturedisplay = preferencesguesture.getBoolean(LastLoginInfoDBUtil.MOBILE, false);
		initView();
		initData();
	}
	
	private void initView() {
		modifyLoginPwd = (LinearLayout) findViewById(R.id.modify_login_pwd_ll);
		isopenGesturepwd = (LinearLayout) findViewById(R.id.isopen_gesturepwd_ll);
		resetGesturepwd = (LinearLayout) findViewById(R.id.reset_gesturepwd_ll);
		isopenGesturepwdTB	 = (ToggleButton) findViewById(R.id.isopen_gesturepwd_tb);
		line = findViewById(R.id.line);
		//判断是否打开手势密码
		if(guesturedisplay){
			// The listener is attached only at the end of initView, so this setChecked starts no
			// flow.
			isopenGesturepwdTB.setChecked(true);
			isopenGesture = true;
			resetGesturepwd.setVisibility(View.VISIBLE);
			line.setVisibility(View.VISIBLE);
			// Keeps isOpenGesturepwd equal to the per-account flag, because initData and onResume
			// read only isOpenGesturepwd.
			PreferenceUtil.putBoolean("isOpenGesturepwd", true);
			isGoToSetGuesture=false;
		}else{
			isGoToSetGuesture=true;
			PreferenceUtil.putBoolean("isOpenGesturepwd", false);
			isopenGesturepwdTB.setChecked(false);
			isopenGesture = false;
			resetGesturepwd.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		}
		modifyLoginPwd.setOnClickListener(this);
		isopenGesturepwd.setOnClickListener(this);
		resetGesturepwd.setOnClickListener(this);
		isopenGesturepwdTB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			 
			  @Override
			  public void onCheckedChanged(CompoundButton buttonView,
			    boolean isChecked) {
			   // onResume only shows the stored state; it starts no flow
			   if (isSyncing) {
				   return;
			   }
			   if (isChecked) {
				  
				   // The button is already checked here, so CompoundButton does not notify the
				   // listener again.
				   isopenGesturepwdTB.setChecked(true);
				   isopenGesture = true;
				   resetGesturepwd.setVisibility(View.VISIBLE);
				   line.setVisibility(View.VISIBLE);
					   // This stays false when the gesture was on at creation, so checking the
					   // toggle then opens no screen.
					   if(isGoToSetGuesture){
						   SharedPreferences preferences = getSharedPreferences(
				   				 "lock", MODE_PRIVATE);
				   		String lockPattenString = preferences.getString(
				   				LastLoginInfoDBUtil.MOBILE, null);
				   		showLogDebug("lockPattenString->" + lockPattenString);
				   		Bundle bundle = new Bundle();
				   		bundle.putString("ismodify", "Y");
				   		bundle.putString("isShowPhoneNumber", "Y");
				   		// A stored pattern must be verified in LockActivity; with no pattern,
				   		// LockSetupActivity records a new one.
				   		if (lockPattenString != null) {
				   			startActivity(LockActivity.class, bundle);
				   		} else {
				   			startActivity(LockSetupActivity.class, bundle);
				   		}
					   }
					   Log.e("startActivity", "LockSetupActivity");
			   } else {
				   SharedPreferences preferences = getSharedPreferences("lock", MODE_PRIVATE);
				   		String lockPattenString = preferences.getString(
				   				LastLoginInfoDBUtil.MOBILE, null);
				   		showLogDebug("lockPattenString->" + lockPattenString);
				   		Bundle bundle = new Bundle();
				   		bundle.putString("ismodify", "Y");
				   		bundle.putString("isShowPhoneNumber", "Y");
				   		// Marks this launch as a request to turn the gesture off, unlike the
				   		// launch that turns it on.
				   		bundle.putString("isClose","Y");
				   		// With a pattern, LockActivity clears the flag once the gesture is verified.
				   		if (lockPattenString != null) {
				   			startActivity(LockActivity.class, bundle);
				   			
				   		} else {
				   			// With no pattern there is nothing to verify, so both flags are
				   			// cleared at once; commit writes them before the method returns.
				   			preferencesguesture.edit().putBoolean(LastLoginInfoDBUtil.MOBILE, false).commit();
				   			PreferenceUtil.putBoolean("isOpenGesturepwd", false);
				   		}
				   		// From now on, checking the toggle again opens a lock screen.
				   		isGoToSetGuesture=true;
				   isopenGesturepwdTB.setChecked(false);
				   isopenGesture = false;
				   resetGesturepwd.setVisibility(View.GONE);
				   line.setVisibility(View.GONE);
			   }
			  }
			 });
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every return, including from the lock screens, and rebuilds the toggle from
		// isOpenGesturepwd.
		isSyncing = true;
		// If a lock screen set isOpenGesturepwd to false before returning, the toggle shows off
		// here even though the user checked it.
		if (PreferenceUtil.getBoolean("isOpenGesturepwd", false) ) {
			isOpenedGesture = false;
			isopenGesturepwdTB.setChecked(true);
			resetGesturepwd.setVisibility(View.VISIBLE);
			line.setVisibility(View.VISIBLE);
			isopenGesture = true;
		} else {
			isopenGesture = false;
			isopenGesturepwdTB.setChecked(false);
			resetGesturepwd.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		}
		// Cleared again so that later taps by the user reach the listener.
		isSyncing = false;
	}

	@Override
	protected void initData() {
		// This runs from onCreate right after initView has written isOpenGesturepwd to match the
		// toggle, so these setChecked calls change nothing and the listener does not fire.
		if (PreferenceUtil.getBoolean("isOpenGesturepwd", false) ) {
			isOpenedGesture = false;
			isopenGesturepwdTB.setChecked(true);
			resetGesturepwd.setVisibility(View.VISIBLE);
			line.setVisibility(View.VISIBLE);
			isopenGesture = true;
		} else {
			isopenGesture = false;
			isopenGesturepwdTB.setChecked(false);
			resetGesturepwd.setVisibility(View.GONE);
			line.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.modify_login_pwd_ll:
			startActivity(ModifyLoginPasswordActivity.class);
			break;
		case R.id.isopen_gesturepwd_ll:
			if (isopenGesture) {
				
				isopenGesture = false;
				// setChecked fires the listener, which may start LockActivity; the screens it
				// starts write isOpenGesturepwd once they are done.
				isopenGesturepwdTB.setChecked(false);
				resetGesturepwd.setVisibility(View.GONE);
				line.setVisibility(View.GONE);
			} else {
				   // Checking an unchecked toggle fires the listener, which may open LockActivity
				   // or LockSetupActivity.
				   isopenGesturepwdTB.setChecked(true);
				   resetGesturepwd.setVisibility(View.VISIBLE);
				   line.setVisibility(View.VISIBLE);
				   isopenGesture = true;
			}
			break;
		case R.id.reset_gesturepwd_ll:
			SharedPreferences preferences = getSharedPreferences(
					 "lock", MODE_PRIVATE);
			String lockPattenString = preferences.getString(
					LastLoginInfoDBUtil.MOBILE, null);
			Bundle bundle = new Bundle();
			// Unlike the toggle flows, this passes only "ismodify" and not "isShowPhoneNumber".
			bundle.putString("ismodify", "Y");
			if (lockPattenString != null) {
				startActivity(LockActivity.class, bundle);
			} else {
				startActivity(LockSetupActivity.class, bundle);
			}
			break;
		default:
			break;
		}
	}


}
