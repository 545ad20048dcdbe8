/*
 * Drives a lock-pattern screen that sets up a new gesture, verifies the stored one, or resets it
 * to a new one, depending on the pageType extra (3 shows the same controls as 0). Each finished
 * drawing reaches onPatternDetected, which branches on opFLag, a cached copy of the persisted
 * first-entry flag in LockPatternUtils. When that flag is false the drawing is stored as a first
 * entry; when true it is compared, and on a match success flags are saved and the screen closes.
 * Five failed verifications persist a lockout flag and raise a dialog that leads to LoginActivity,
 * and onDestroy discards any unconfirmed setup.
 */
package com.galtaria.eloan;

import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.html.view.CustomDialog;
import com.galtaria.eloan.ui.login.LoginActivity;
import com.galtaria.eloan.util.LockPatternUtils;
import com.galtaria.eloan.widget.LockPatternView;

import java.util.List;

@SuppressWarnings("deprecation")
@ModelPanel(needLogin = false)
public class GestureSetPwdActivity extends BaseActivity {
	private static final String TAG = GestureSetPwdActivity.class
			.getSimpleName();
	/**
	 * Set true when Back (with homeState 1) or Home is pressed on this screen and cleared in
	 * onDestroy; being static, it outlives the instance.
	 */
	public static boolean isKeyDownBack = false;
	private AccountManager accountManager;
	/**
	 * Cached from lockPatternUtils.getIsSetFirst by getSetPwd and drawAgin. False means the next
	 * drawing is taken as a first entry, true means it is compared with what is stored. onCreate
	 * overwrites the initial value before any drawing arrives.
	 */
	private boolean opFLag = true;
	private TextView account_phone, account_pwd, account_goback, account_title,
			account_forget, account_other, account_rest;
	private LockPatternUtils lockPatternUtils;
	private LockPatternView lpv_lock;
	/**
	 * Attempt counter advanced in onPatternStart; the verify failure branch uses it to detect the
	 * fifth failure.
	 */
	private int count = 0;
	private int color_gray;
	private int color_red;
	private final int DIALOG_FOUR = 1;// 四次防御
	private final int DIALOG_FORGET = 2;// 忘记手势密码
	private int pageType = 0;// 0：设置手势密码 1：手势密码验证 2：重置手势密码
	private boolean isFromLogin = false;
	private boolean isFromApp = false;
	private String mPhoneNumber;

	public final int LOGIN_REQUEST_CODE = 1021;
	public final int GESPW_VERIFY_REQ = 101601;// 验证手势密码请求
	public final int GESPW_VERIFY_RESULT_SUCCESS = 101602;// 验证成功
	public final int GESPW_VERIFY_RESULT_ERROR = 101603;// 验证错误1次
	public final int GESPW_VERIFY_RESULT_ERROR2 = 101604;// 验证错误2次
	public final int GESPW_VERIFY_RESULT_ERROR3 = 101605;// 验证错误3次
	private final String ACTION_FINISH_GESTURESET = "ACTION_FINISH_GESTURESET";
	/**
	 * With 1, a successful match finishes at once, Back moves the task to the background, and
	 * cancelling the lockout dialog wipes the gesture.
	 */
	private int homeState = 0;
	private int otherLogin = 0;// otherLogin :姿势密码解锁 成功后是否需要跳到主页面 1需要跳到主页面
	private boolean isExit = false;// 是否退出app
	private boolean gobackAndDisplay = false;
	private final int CHANGEON = 10;
	/**
	 * Lets destoryBroad skip unregistering when registration never happened, for example when
	 * onCreate finished early.
	 */
	private boolean isBroadRegistered = false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		// Without extras the activity closes before setContentView and lockPatternUtils stays
		// null. onDestroy checks for that.
		if (intent.getExtras() != null) {
			pageType = intent.getIntExtra("pageType", 0);
		} else {
			finish();
			return;
		}
		setContentView(R.layout.gesturesetpwd_activity);
		// 手势按登录的手机号保存
		mPhoneNumber = LastLoginInfo.LL_MOBILE;
		// Built with the last login phone number, so stored patterns are kept per account.
		lockPatternUtils = new LockPatternUtils(this, mPhoneNumber);
		homeState = getIntent().getIntExtra("homeState", 0);
		otherLogin = getIntent().getIntExtra("otherLogin", 0);
		isFromLogin = getIntent().getBooleanExtra("isFromLogin", false);
		isFromApp = getIntent().getBooleanExtra("isFromApp", false);
		color_gray = getResources().getColor(R.color.color_gray);
		color_red = getResources().getColor(R.color.light_red);
		initLayout();
		// 设置textView状态
		setTextView(pageType);
		getSetPwd();
		// A lockout saved in an earlier session is shown at once, before any drawing.
		boolean b = lockPatternUtils.getGesture_FourState(this);
		if (b) {
			showDialog(DIALOG_FOUR);
		}
		// 绑定手势监听器
		lpv_lock.setOnPatternListener(new LockPatternView.OnPatternListener() {
			@Override
			public void onPatternStart(final int size) {
				// A saved lockout restarts the count, and the value wraps after five, so
				// successive starts give 1, 2, 3, 4, 5, 0, 1 and so on.
				boolean b = lockPatternUtils.getGesture_FourState(GestureSetPwdActivity.this);
				if (b) {
					count = 0;
				}
				count++;
				if (count > 5) {
					count = 0;
				}
			}

			@Override
			public void onPatternDetected(final List<LockPatternView.Cell> pattern) {
				int result;
				// First-entry branch: drawings shorter than four cells are rejected, and longer
				// ones are checked against the partial stored state.
				if (!opFLag) {
					Log.v("lock", "Main===onPatternDetected==size" + pattern.size());
					if (pattern.size() < 4) {
						account_pwd.setTextColor(color_red);
						lpv_lock.setDisplayMode(LockPatternView.DisplayMode.Wrong);
					} else {
						if (pageType == 1 || pageType == 2) {
							if (pageType == 2) {
								// 比较手势
								result = lockPatternUtils.checkResetPattern(pattern);
								// A result of 1 is ignored, 0 discards the stored reset drawing
								// and returns to first entry, and any other value stores this
								// drawing as the reset pattern; getSetPwd then flips opFLag to
								// true.
								switch (result) {
								case 1:
									break;
								case 0:
									// 清除后重新绘制
									lpv_lock.setDisplayMode(LockPatternView.DisplayMode.Wrong);
									account_pwd.setTextColor(color_red);
									lockPatternUtils.clearResetLock();
									drawAgin();
									break;
								default:
									// 保存图案
									lockPatternUtils.saveResetLockPattern(pattern);
									lockPatternUtils.saveIsSetFirst(GestureSetPwdActivity.this, true);
									lpv_lock.setDisplayMode(LockPatternView.DisplayMode.Wrong);
									getSetPwd();
									break;
								}
							} else {
								// Verify mode stores a drawing the same way, but a 0 result only
								// marks the pattern wrong and clears nothing.
								result = lockPatternUtils.checkPattern(pattern);
								switch (result) {
								case 1:
									break;
								case 0:
									// 图案失败
									lpv_lock.setDisplayMode(LockPatternView.DisplayMode.Wrong);
									break;
								default:
									// 保存图案
									lockPatternUtils.saveLockPattern(pattern);
									lockPatternUtils.saveIsSetFirst(GestureSetPwdActivity.this, true);
									lpv_lock.setDisplayMode(LockPatternView.DisplayMode.Wrong);
									getSetPwd();
									break;
								}
							}
						} else {
							result = lockPatternUtils.checkPattern(pattern);
							switch (result) {
							case 1:
								break;
							case 0:
								// 清除后重新绘制
								lpv_lock.setDisplayMode(LockPatternView.DisplayMode.Wrong);
								account_pwd.setTextColor(color_red);
								lockPatternUtils.clearLock();
								drawAgin();
								break;
							default:
								// 保存图案
								lockPatternUtils.saveLockPattern(pattern);
								lockPatternUtils.saveIsSetFirst(GestureSetPwdActivity.this, true);
								lpv_lock.setDisplayMode(LockPatternView.DisplayMode.Wrong);
								getSetPwd();
								break;
							}
						}
					}
				} else {
					// 验证手势密码或者重置手势密码
					if (pageType == 1 || pageType == 2) {
						// 判断是否为重置手势密码，如果是那么进行重置手势密码
						if (pageType == 2) {
							// 比较手势
							result = lockPatternUtils.checkResetPattern(pattern);
							// On a confirmed reset, the new drawing replaces the main lock, the
							// reset copy is cleared, and CHANGEON (10) is returned to the caller
							// before closing.
							switch (result) {
							case 1:
								// 图案相同时
								lpv_lock.setDisplayMode(LockPatternView.DisplayMode.Wrong);
								lockPatternUtils.getLockPaternString();
								// 重置手势密码图案验证成功，那么进行正在的图案设置
								lockPatternUtils.clearLock();
								// 保存新的图案
								lockPatternUtils.saveLockPattern(pattern);
								// 清空重置图案信息
								lockPatternUtils.clearResetLock();
								// 保存手势密码设置成功标志
								lockPatternUtils.saveGestureSetSuccess(GestureSetPwdActivity.this, true);
								lockPatternUtils.saveGesture_onState(GestureSetPwdActivity.this, true);
								setResult(CHANGEON);
								if (homeState == 1) {
									finish();
								} else {
									// Callers without homeState 1 close through MyThread, which
									// may first open MainActivity when otherLogin is 1.
									new Thread(new MyThread()).start();
								}
								break;
							case 0:
								// 清除后重新绘制
								lpv_lock.setDisplayMode(LockPatternView.DisplayMode.Wrong);
								account_pwd.setTextColor(color_red);
								lockPatternUtils.clearResetLock();
								drawAgin();
								break;
							default:
								// 图案失败
								lpv_lock.setDisplayMode(LockPatternView.DisplayMode.Wrong);
								break;
							}
						} else {
							result = lockPatternUtils.checkPattern(pattern);
							switch (result) {
							case 1:
								// 图案验证通过
								lpv_lock.setDisplayMode(LockPatternView.DisplayMode.Wrong);
								// 保存手势密码设置成功标志
								lockPatternUtils.saveGestureSetSuccess(GestureSetPwdActivity.this, true);
								lockPatternUtils.saveGesture_onState(GestureSetPwdActivity.this, true);
								if (homeState == 1) {
									finish();
								} else {
									new Thread(new MyThread()).start();
								}
								break;
							case 0:
								// Counts down from 5 once per recorded attempt, so it reaches 0
								// only when count is 5. Example: count 3 leaves 2 and only shows
								// the error; count 5 hits 0 on the last pass, saves the lockout
								// flag and shows DIALOG_FOUR.
								int count_gesture = 5;
								for (int i = 0; i < count; i++) {
									count_gesture--;
									if (count_gesture == 0) {
										account_pwd.setText("");
										// 这是第5次失败 ，那么保存四次失败标志
										lockPatternUtils.saveGesture_FourState(GestureSetPwdActivity.this, true);
										lpv_lock.setDisplayMode(LockPatternView.DisplayMode.Wrong);
										// 弹出四次失败是需要验证登录密码的弹出交互弹出框
										if (pageType == 1) {
											showDialog(DIALOG_FOUR);
										}
									} else {
										// 密码错误
										account_pwd.setTextColor(color_red);
										lpv_lock.setDisplayMode(LockPatternView.DisplayMode.Error);
										error = true;
									}
								}
								break;
							default:
								// 图案失败
								lpv_lock.setDisplayMode(LockPatternView.DisplayMode.Wrong);
								break;
							}
						}
					} else {
						// Set-up confirmation: a result of 1 records the gesture as set and
						// switched on, then closes the screen.
						result = lockPatternUtils.checkPattern(pattern);
						switch (result) {
						case 1:
							lpv_lock.setDisplayMode(LockPatternView.DisplayMode.Wrong);
							lockPatternUtils.getLockPaternString();
							// 图案保存成功
							// 保存手势密码设置成功标志
							lockPatternUtils.saveGestureSetSuccess(
									GestureSetPwdActivity.this, true);
							lockPatternUtils.saveGesture_onState(
									GestureSetPwdActivity.this, true);
							if (homeState == 1) {
								finish();
							} else {
								new Thread(new MyThread()).start();
							}
							break;
						case 0:
							// 清除后重新绘制
							lpv_lock.setDisplayMode(LockPatternView.DisplayMode.Wrong);
							account_pwd.setTextColor(color_red);
							lockPatternUtils.clearLock();
							drawAgin();
							break;
						default:
							// 图案比较失败
							lpv_lock.setDisplayMode(LockPatternView.DisplayMode.Wrong);
							break;
						}
					}
				}
				// When an error was shown, the display mode is reset after 1000 ms through a
				// Handler, so the error stays visible for a second; otherwise it is reset right
				// away.
				if (error) {
					new Handler().postDelayed(new Runnable() {
						public void run() {
							// 重置图案
							lpv_lock.setDisplayMode(LockPatternView.DisplayMode.Wrong);
						}
					}, 1000);
				} else {
					lpv_lock.setDisplayMode(LockPatternView.DisplayMode.Wrong);
				}

			}

			@Override
			public void onPatternCleared() {
				Log.d(TAG, "onPatternCleared==========================");
			}

			@Override
			public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
				Log.d(TAG, "onPatternCellAdded===================");
			}

		});
	}

	/**
	 * Set in the verify failure branch and read at the end of onPatternDetected to choose the
	 * delayed display reset.
	 */
	boolean error = false;

	private void initLayout() {
		account_phone = (TextView) findViewById(R.id.account_phone);
		account_pwd = (TextView) findViewById(R.id.account_pwd);
		lpv_lock = (LockPatternView) findViewById(R.id.lpv_lock);
		account_goback = (TextView) findViewById(R.id.account_goback);
		account_title = (TextView) findViewById(R.id.account_title);
		account_forget = (TextView) findViewById(R.id.account_forget);
		account_other = (TextView) findViewById(R.id.account_other);
		account_rest = (TextView) findViewById(R.id.account_rest);

		// An empty number is not masked, since setPhoneNumber would throw on it.
		if (!TextUtils.isEmpty(mPhoneNumber)) {
			String phone = setPhoneNumber(mPhoneNumber);
			account_phone.setText(phone);
		}

		if (pageType == 1) {
			account_pwd.setTextColor(color_gray);
		} else if (pageType == 2 || pageType == 0 || pageType == 3) {
			account_pwd.setTextColor(color_gray);
		}

		// 绑定监听
		account_goback.setOnClickListener(onClick);
		account_title.setOnClickListener(onClick);
		account_forget.setOnClickListener(onClick);
		account_other.setOnClickListener(onClick);
		account_rest.setOnClickListener(onClick);

	}

	/**
	 * Mode 0 falls through to 3, so set-up screens offer the skip controls (account_goback,
	 * account_title). Verification shows the forget and other-account links, and reset shows none
	 * of them.
	 */
	private void setTextView(int pageType2) {
		switch (pageType2) {
		case 0:
			
		case 3:
			account_goback.setVisibility(View.VISIBLE);
			account_title.setVisibility(View.VISIBLE);
			account_forget.setVisibility(View.GONE);
			account_other.setVisibility(View.GONE);
			break;
		case 1:
			account_goback.setVisibility(View.GONE);
			account_title.setVisibility(View.GONE);
			account_forget.setVisibility(View.VISIBLE);
			account_other.setVisibility(View.VISIBLE);
			break;
		case 2:
			account_goback.setVisibility(View.GONE);
			account_title.setVisibility(View.GONE);
			account_forget.setVisibility(View.GONE);
			account_other.setVisibility(View.GONE);
			break;

		default:
			break;
		}

	}

	/**
	 * In reset mode the reset drawing and the first-entry flag are cleared, and in set-up modes
	 * the main lock is cleared; verify mode (1) changes nothing. opFLag is then reread, so
	 * wherever state was cleared the next drawing is treated as a first entry.
	 */
	private void drawAgin() {
		// 重新绘制
		if (pageType == 1 || pageType == 2) {
			// 判断是否为重置手势密码，如果是则清除再次输入的存储的图案
			if (pageType == 2) {
				lockPatternUtils.saveIsSetFirst(this, false);
				lockPatternUtils.clearResetLock();
				account_rest.setVisibility(View.GONE);
			}
		} else {
			lockPatternUtils.saveIsSetFirst(this, false);
			lockPatternUtils.clearLock();
			account_rest.setVisibility(View.GONE);
		}
		opFLag = lockPatternUtils.getIsSetFirst(this);
	}

	private void getSetPwd() {
		// Reread after a drawing is stored, so the next drawing is compared rather than stored
		// again.
		opFLag = lockPatternUtils.getIsSetFirst(this);
		if (!opFLag) {
			account_pwd.setTextColor(color_gray);
		} else {
			if (pageType == 1) {
				account_pwd.setTextColor(color_gray);
			} else {
				account_pwd.setTextColor(color_gray);
			}
		}
	}

	/**
	 * Replaces characters 3 to 6 with four asterisks, so 12345678901 becomes 123****8901.
	 * StringBuffer.replace throws for input shorter than three characters, and for 3 to 6
	 * characters it replaces everything from index 3.
	 */
	private static String setPhoneNumber(String phoneNumber) {
		StringBuffer buffer = new StringBuffer(phoneNumber);
		buffer.replace(3, 7, "****");
		String out1 = buffer.toString();
		return out1;
	}

	@Override
	protected void initData() {

	}


	private View.OnClickListener onClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// Both skip paths persist a flag (skip or display) and then close through MyThread.
			case R.id.account_goback:
				lockPatternUtils.saveIsSkip(GestureSetPwdActivity.this, true);
				gobackAndDisplay = true;
				new Thread(new MyThread()).start();
				break;
			case R.id.account_title:
				lockPatternUtils.saveIsDisplay(GestureSetPwdActivity.this, true);
				gobackAndDisplay = true;
				new Thread(new MyThread()).start();
				break;
			// Asks for confirmation first; the positive button wipes every gesture flag.
			case R.id.account_forget:
				showDialog(DIALOG_FORGET);
				break;
			case R.id.account_other:
				actionAccount(true);
				finish();
				break;
			// Lets the user discard a first drawing and start over.
			case R.id.account_rest:
				drawAgin();
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case DIALOG_FOUR:
			CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
			customBuilder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Lockout confirmed: all gesture state is wiped, the login screen
							// opens with the same homeState, and this screen closes.
							removeDialog(DIALOG_FOUR);
							clearGesture(lockPatternUtils);
							actionAccount(false);
							Intent intent = new Intent(GestureSetPwdActivity.this, LoginActivity.class);
							intent.putExtra("homeState", homeState);
							startActivityForResult(intent, GESPW_VERIFY_REQ);
							finish();
						}

					});

			customBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							removeDialog(DIALOG_FOUR);
							// Only a screen with homeState 1 wipes the gesture on cancel;
							// otherwise the lockout flag stays saved and onCreate shows the dialog
							// again next time.
							if (homeState == 1) {
								clearGesture(lockPatternUtils);
								actionAccount(true);
							}
							finish();
						}
					});
			dialog = customBuilder.create();
			break;
		case DIALOG_FORGET:
			CustomDialog.Builder customBuilder2 = new CustomDialog.Builder(this);
			customBuilder2.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							removeDialog(DIALOG_FORGET);
							clearGesture(lockPatternUtils);
							actionAccount(true);
							finish();
						}

					});

			customBuilder2.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							removeDialog(DIALOG_FORGET);
						}
					});
			dialog = customBuilder2.create();
			break;

		default:
			dialog = super.onCreateDialog(id);
		}
		return dialog;
	}

	private void actionAccount(boolean b) {
	}

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * Runs on a new thread. When otherLogin is 1 it opens MainActivity with CLEAR_TOP and an INDEX
	 * extra and clears otherLogin before finishing; otherwise it only finishes. Exceptions are
	 * printed, not propagated.
	 */
	public class MyThread implements Runnable{

		@Override
		public void run() {
			try {
				if (otherLogin == 1) {
					// 自动登录成功后，是否需要往主界面跳
					Intent intent = new Intent();
					intent.setClass(GestureSetPwdActivity.this, MainActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtra("INDEX", "INDEX");
					startActivity(intent);
					otherLogin = 0;
					finish();
				} else {
					// 否则直接finish页面
					finish();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Lets another component close this screen by broadcasting ACTION_FINISH_GESTURESET.
	 */
	private BroadcastReceiver broadcast = new BroadcastReceiver() {
		public void onReceive(Context context, Intent intent) {
			if (ACTION_FINISH_GESTURESET.equals(intent.getAction())) {
				finish();
			}
		};
	};

	private void regeditBroad() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_FINISH_GESTURESET);
		// From API 33 the receiver is registered as not exported, so broadcasts from other apps
		// are not delivered.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(broadcast, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(broadcast, filter);
		}
		isBroadRegistered = true;
	}

	private void destoryBroad() {
		if (broadcast != null && isBroadRegistered) {
			this.unregisterReceiver(broadcast);
			isBroadRegistered = false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with destoryBroad in onDestroy; isBroadRegistered records the state.
		regeditBroad();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destoryBroad();
		isKeyDownBack = false;
		Log.d("sys", "onDestroy()");
		// lockPatternUtils is null when onCreate finished early for missing extras. A gesture not
		// confirmed as set is discarded (both stored drawings and the first-entry flag), while a
		// confirmed one keeps the first-entry flag true so the next visit compares.
		if (lockPatternUtils != null) {
			if (lockPatternUtils.getGestureSetSuccess(this) == false) {
				lockPatternUtils.saveIsSetFirst(this, false);
				lockPatternUtils.clearLock();
				lockPatternUtils.clearResetLock();
			}
			if (lockPatternUtils.getGestureSetSuccess(this) == true) {
				lockPatternUtils.saveIsSetFirst(this, true);
			}
		}
	}

	/**
	 * Resets every persisted gesture flag, including the lockout and success flags, so the next
	 * set-up starts from a first entry.
	 */
	private void clearGesture(LockPatternUtils lockPatternUtils) {
		lockPatternUtils.clearLock();
		lockPatternUtils.saveIsSetFirst(GestureSetPwdActivity.this, false);
		lockPatternUtils.saveIsDisplay(GestureSetPwdActivity.this, false);
		lockPatternUtils.saveGesture_onState(GestureSetPwdActivity.this, false);
		lockPatternUtils.saveGesture_FourState(GestureSetPwdActivity.this, false);
		lockPatternUtils.saveGestureSetSuccess(GestureSetPwdActivity.this, false);

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// With homeState 1, Back sends the task to the background; otherwise it drops a pending
		// reset drawing and records a skip. The event is then passed to super in every case.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (homeState == 1) {
				isKeyDownBack = true;
				moveTaskToBack(true);
			} else {
				if (lockPatternUtils.getResetLockPaternString() == null
						|| lockPatternUtils.getResetLockPaternString().equals(
								"")) {
				} else {
					lockPatternUtils.clearResetLock();
				}
				lockPatternUtils.saveIsSkip(GestureSetPwdActivity.this,
						true);
			}
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			isKeyDownBack = true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
	}
}
