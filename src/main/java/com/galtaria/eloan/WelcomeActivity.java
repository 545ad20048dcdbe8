/*
 * Runs the launch screen: it shows a launch image, fades it in, and meanwhile checks for a new
 * version and whether the last account is registered, then opens the guide or main screen. In
 * normal builds onCreate sets the server endpoints and runs initView, playAnim and initData in
 * that order. initData sends a signed version request, or goes straight to login() when offline.
 * parseJson, downloadH5 and checkIsRegister pass control on until login() is reached. login() and
 * the animation-end listener share isAnimEnd and isLoginWaiting, so the next screen opens only
 * after the animation, plus one more duration if an ad image is shown.
 */
package com.galtaria.eloan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.base.BaseApplication;
import com.galtaria.eloan.baseh5plugin.base.BasePluginActivity;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.md5.MD5Code;
import com.galtaria.eloan.model.ServerVersionInfoModel;
import com.galtaria.eloan.ui.login.SetPasswordActivity;
import com.galtaria.eloan.util.AccountSDKUtil;
import com.galtaria.eloan.util.DialogUtils;
import com.galtaria.eloan.util.GenerateUniqueIDUtil;
import com.galtaria.eloan.util.HttpUtils;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;
import com.galtaria.eloan.util.Log;
import com.galtaria.eloan.util.VersionUpgradeUtil;
import com.evlevio.bestpayclient.network.HttpCallBack;
import com.evlevio.bestpayclient.network.bean.response.CheckIsRegisterResponse;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@ModelPanel(needLogin = false)
public class WelcomeActivity extends BaseActivity {

	/** 广播接收标 定位 */
	public static String LOCATION_BCR = "location_bcr";
	/**
	 * Holds the launch image, which may be replaced by the ad image at animation end; onDestroy
	 * clears it.
	 */
	private ImageView welcomeBg;
	private Animation animation;
	/** 定位广播接收器 */
	private BroadcastReceiver broadcastReceiver;

	/** 是否显示广告背景 */
	private boolean isShowADBg = false;

	/** 是否有广告背景 */
	public boolean isHavedAdBg = false;

	/** 启动动画是否已结束；login()是否在等它结束 */
	private boolean isAnimEnd = false, isLoginWaiting = false;

	/** 电商登陆信息是否匹配 */
	private Boolean isMatch = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// From API 19 the status and navigation bars are made translucent so the background image
		// draws behind them.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		}
		// The test-config build shows the endpoint chooser instead, and nothing proceeds until
		// btnChoose is tapped.
		if (Declare.XXX_openTestConfig) {
			setContentView(R.layout.link_config);
			TextView desc = (TextView) findViewById(R.id.desc);
			TextView sunte = (TextView) findViewById(R.id.sunte);
			if (Declare.XXX_localHtml5) {
				desc.setText("该版本为加载本地h5");
			} else {
				desc.setText("该版本为下载综管台h5");
			}
			if (Declare.isSunte) {
				sunte.setText("代理模式已打开");
			} else {
				sunte.setText("代理模式已关闭");
			}
		} else {
			// Endpoints are fixed here because initData and the calls after it read HttpUtils
			// statics.
			HttpUtils.ServerUrl = "https://app.service.example:19091/ops";
			HttpUtils.PROMOTIONSTATISTICSURL = "https://app.service.example:8182/ocl/front/unifiedEntrance.do?";
			setContentView(R.layout.welcome_activity);
			// initView must run before playAnim, which animates welcomeBg; playAnim runs before
			// initData so an early login() sees isAnimEnd false and waits.
			initView();
			playAnim();
			initData();
		}
	}

	private void initView() {
		welcomeBg = (ImageView) findViewById(R.id.img_bg);
		// "1101" is the subfolder of downloaded launch images; the bundled drawable is used when
		// none decodes.
		Bitmap bitmap = getLocalInitBg("1101");
		if (bitmap == null) {
			welcomeBg.setImageResource(R.drawable.bg_welcome);
		} else {
			welcomeBg.setImageBitmap(bitmap);
		}
	}

	@Override
	protected void initData() {
		// The receiver is registered before the location request, so a LOCATION_BCR broadcast that
		// follows can reach it.
		registerBroadCastReceiver();
		BaseApplication.getInstance().requestLocationInfo();
		// Offline: the version and registration checks are skipped, the ad image is enabled, and
		// the native login page is flagged.
		if (!HttpUtils.isNetworkConnected(mContext)) {
			isShowADBg = true;
			Declare.isLoginEpay = true;// 主动模式 需要跳转到原生登陆页面
			Declare.isNetworkConnectionNormal = false;
			login();
		} else {
			String mobile = LastLoginInfoDBUtil.getLastLoginMobile();
			String sdk_release = Build.VERSION.RELEASE;
			String model = android.os.Build.MODEL;
			// 新系统上普通应用读不到IMSI（SecurityException），getIMSI时为""
			String imsi = GenerateUniqueIDUtil.getIMSI(mContext);
			// A null IMSI becomes "" so the trim() below cannot throw.
			if (imsi == null) {
				imsi = "";
			}
			Map<String, Object> bizTextParams = new HashMap<String, Object>();
			bizTextParams.put("ENCRYPT", "");
			bizTextParams.put("TIMESTAMP", "" + System.currentTimeMillis());
			bizTextParams.put("SESSIONKEY", "");
			bizTextParams.put("V", "1.0.1");
			bizTextParams.put("CHANNELID", Declare.chanelCode);
			bizTextParams.put("TYPE", "1_10");
			bizTextParams.put("IMSI", imsi.trim());
			bizTextParams.put("SYSTEM", "android");
			bizTextParams.put("SYSVERSION", sdk_release);
			// Spaces are removed from the model, e.g. "Pixel 7" becomes "Pixel7".
			bizTextParams.put("PHONE", model.replaceAll(" ", ""));
			bizTextParams.put("PRODUCTNO", mobile);
			bizTextParams.put("LOCATION", "");
			bizTextParams.put("CURRENTVERSION",
					VersionUpgradeUtil.getLocalAppVersion(mContext));
			// The signature covers every parameter put so far; SIG is added after it, so it is not
			// part of its own input.
			String sig = MD5Code.getSignForMap(bizTextParams, "SIGN_KEY_PLACEHOLDER");
			bizTextParams.put("SIG", sig);
			HttpUtils.requestPreTxServer2(mContext, HttpUtils.CLIENTNEWUPDATEURL,
					bizTextParams, false, new HttpUtils.RequestCallback() {
						@Override
						public void onSuccess(final JSONObject json) {
							// Parsing runs on the UI thread because it can show a toast and start
							// activities; any exception, such as a missing key or a bad FILESIZE,
							// falls back to the registration check with the ad image on.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									try {
										parseJson(json);
									} catch (Exception e) {
										e.printStackTrace();
										isShowADBg = true;
										checkIsRegister();

									}
								}
							});
						}

						@Override
						public void onFail(String retCode, String retMsg) {
							// On request failure isShowADBg stays false, so no ad image is shown.
							checkIsRegister();
						}
					});
		}
	}

	/**
	 * 解析数据
	 * 
	 * @throws Exception
	 */
	private void parseJson(JSONObject json) throws Exception {
		if (json == null) {
			isShowADBg = true;
			checkIsRegister();
		} else {
			Declare.versionInfo = new ServerVersionInfoModel();
			long fileSize = 0;
			// getString throws if the key is absent; an empty FILESIZE leaves the size at 0.
			if (!TextUtils.isEmpty(json.getString("FILESIZE"))) {
				fileSize = Long.parseLong(json.getString("FILESIZE"));
			}
			Declare.versionInfo.setFileSize(fileSize);
			Declare.versionInfo.setVersion(json.getString("VERSION"));
			Declare.versionInfo.setVerdesc(json.getString("VERDESC"));
			Declare.versionInfo.setUrl(json.getString("URL"));
			Declare.versionInfo.setIsOptional(json.getString("ISOPTIONAL"));
			// 判断是否是合适的包，防止下载非法包
			if (!Declare.XXX_openTestConfig
					&& !isEmpty(Declare.versionInfo.getUrl())) {
				String versionUpgradeRealmName = HttpUtils
						.getVersionUpgradeRealmName(Declare.versionInfo.getUrl());
				if (!Declare.versionUpgradeRealmName
						.equals(versionUpgradeRealmName)) {
					showLongToast("版本更新出现异常");
					isShowADBg = true;
					checkIsRegister();
					return;
				}
			}
			// With a newer version, local-H5 builds go straight to the registration check; the
			// others download H5 first, and that download then calls the check.
			if (VersionUpgradeUtil.checkAppNewVersion(mContext)) {
				isShowADBg = true;
				if (Declare.XXX_localHtml5) {
					checkIsRegister();
				} else {
					downloadH5();
				}
			}
		}
	}

	/**
	 * 检查账号是否已注册，未注册跳转设置密码页面，否则判断是否能免密登陆
	 */
	private void checkIsRegister() {
		// This fixed mobile value skips the registration lookup.
		if ("bestpay@guest@******@123".equals(LastLoginInfo.LL_MOBILE)) {
			login();
		} else {
			final String phoneNo = LastLoginInfo.LL_MOBILE;
			try {
				AccountSDKUtil.checkIsRegister(mContext,
						LastLoginInfo.LL_MOBILE,
						new HttpCallBack<CheckIsRegisterResponse>() {

							@Override
							public void success(
									CheckIsRegisterResponse checkIsRegisterResponse) {
								showLogDebug("checkIsRegisterResponse->"
										+ (checkIsRegisterResponse == null ? null
												: checkIsRegisterResponse.isAcctExists));
								// A null response is handled like an existing account.
								if (checkIsRegisterResponse != null
										&& !checkIsRegisterResponse.isAcctExists) {
									Bundle bundle = new Bundle();
									bundle.putString("phoneNo", phoneNo);
									startActivity(SetPasswordActivity.class,
											bundle);
									// Finishing here keeps Back from returning to the launch
									// screen.
									finish();
								} else {
									String mobile = LastLoginInfoDBUtil
											.getLastLoginMobile();
									// Passwordless login is chosen only when a last mobile is
									// stored, there is no bestpay token and LL_TOKEN is present.
									if (!isEmpty(mobile)
											&& isEmpty(LastLoginInfo.LL_BESTPAYLOGINTOKEN)
											&& !isEmpty(LastLoginInfo.LL_TOKEN)) {
										Declare.isLoginEpay = false;// 免密登陆
									}
									login();
								}

							}

							@Override
							public void failed(String errorCode, String errorMsg) {
								// A failed lookup or a thrown exception still leads to login, so
								// startup does not stop.
								login();
							}
						});
			} catch (Exception e) {
				e.printStackTrace();
				login();
			}
		}
	}

	/**
	 * 下载listH5页面，只针对最后一个手机号登陆
	 */
	public void downloadH5() {

		BasePluginActivity.downloadH5(mContext,
				LastLoginInfo.LL_MOBILE, "common", "index.html",
				new BasePluginActivity.DownloadCallback() {
					@Override
					public void onSuccess(String path) {
						// Both outcomes continue to checkIsRegister; only success records the
						// path.
						Declare.isDownloanOrdleListH5Complete = true;
						Declare.ordleListH5Path = path;
						checkIsRegister();
					}

					@Override
					public void onFail(String errorCode) {
						Declare.isDownloanOrdleListH5Complete = false;
						checkIsRegister();
					}
				});
	}

	/**
	 * 进入应用：首次打开看引导页，否则进首页
	 */
	private void login() {
		// 启动动画（及其后的广告图）放完再进入
		if (!isAnimEnd) {
			isLoginWaiting = true;
			return;
		}
		// Chooses the next screen from the guide counter; finish() removes the launch screen from
		// the back stack.
		if (isShowGuide()) {
			startActivity(GuideActivity.class);
		} else {
			startActivity(NewMainActivity.class);
		}
		finish();
	}

	/** 引导页没看过（GuideActivity.toMain计数） */
	private boolean isShowGuide() {
		// A missing "count" reads as 0, so a fresh install shows the guide.
		return getSharedPreferences("count", MODE_PRIVATE).getInt("count", 0) == 0;
	}

	/** 下载到本地的启动图（resourcePath/id下的第一张），没有时为null */
	private Bitmap getLocalInitBg(String id) {
		// listFiles returns null when the folder is missing or is not a directory.
		File[] files = new File(Declare.resourcePath, id).listFiles();
		if (files == null) {
			return null;
		}
		// Sorting by path makes the choice stable, and unreadable files are skipped: with a.png
		// corrupt and b.jpg valid, b.jpg is returned.
		Arrays.sort(files);
		for (File file : files) {
			Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
			if (bitmap != null) {
				return bitmap;
			}
		}
		return null;
	}

	private void playAnim() {
		animation = AnimationUtils.loadAnimation(WelcomeActivity.this,
				R.anim.welcome_alpha_bg_in);
		welcomeBg.startAnimation(animation);
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// 如果无网络 服务器版本有更新走该逻辑
				if (isShowADBg && !isShowGuide() || isShowADBg) {
					Bitmap bitmap = getLocalInitBg("1102");
					if (bitmap != null) {
						isHavedAdBg = true;
						welcomeBg.setImageBitmap(bitmap);
					}
				}
				// From here on, calls to login() pass straight through; a login() that was already
				// waiting is resumed below.
				isAnimEnd = true;
				if (isLoginWaiting) {
					// 有广告图时再展示一个动画时长
					welcomeBg.postDelayed(new Runnable() {
						@Override
						public void run() {
							if (!isFinishing()) {
								login();
							}
						}
					}, isHavedAdBg ? animation.getDuration() : 0);
				}
			}
		});
	}

	/**
	 * 注册定位广播
	 */
	private void registerBroadCastReceiver() {
		broadcastReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				// The extra is JSON holding city and citycode; a missing extra or bad JSON is
				// caught and leaves the stored values unchanged.
				try {
					String cityInfo = intent.getStringExtra("cityInfo");
					JSONObject json = new JSONObject(cityInfo);
					String city = json.getString("city");
					String citycode = json.getString("citycode");
					Log.e("cityinfo", "cityinfo" + city + "cityinfo" + cityInfo);
					Declare.city = city;
					Declare.citycode = citycode;
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		};
		IntentFilter intentToReceiveFilter = new IntentFilter();
		intentToReceiveFilter.addAction(LOCATION_BCR);
		// From API 33 the receiver must declare that it is not exported, so only broadcasts from
		// this app reach it.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(broadcastReceiver, intentToReceiveFilter,
					Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(broadcastReceiver, intentToReceiveFilter);
		}
	}

	/**
	 * 测试换链接
	 */
	public void btnChoose(View view) {
		// Endpoint buttons change only the statics they set, and the others keep their previous
		// values; they then fall through to the normal start below. btn9 and btn10 only toggle a
		// flag and stay on the panel.
		switch (view.getId()) {
		case R.id.btn0:
			HttpUtils.ServerUrl = "http://172.26.8.2:19091/ops";
			HttpUtils.PROMOTIONSTATISTICSURL = "http://172.26.8.2:8082/ocl/front/unifiedEntrance.do?";
			HttpUtils.CLIENTNEWUPDATEURL = "http://203.0.113.11:7080/mepf_infdl/httppost?method=clientNewUpdateV2";
			Declare.opsUrlForH5 = "http://172.26.8.2:19091/";
			Declare.oclUrlForH5 = "http://172.26.8.2:8082/";
			break;
		case R.id.btn8:
			HttpUtils.ServerUrl = "http://203.0.113.14:19091/ops";
			HttpUtils.PROMOTIONSTATISTICSURL = "http://203.0.113.14:18082/ocl/front/unifiedEntrance.do?";
			HttpUtils.CLIENTNEWUPDATEURL = "http://203.0.113.11:7080/mepf_infdl/httppost?method=clientNewUpdateV2";
			Declare.opsUrlForH5 = "http://203.0.113.14:19091/";
			Declare.oclUrlForH5 = "http://203.0.113.14:18082/";
			break;
		case R.id.btn1:
			HttpUtils.ServerUrl = "https://api-a.service.example/ops";
			HttpUtils.PROMOTIONSTATISTICSURL = "https://api-b.service.example/ocl/front/unifiedEntrance.do?";
			break;
		case R.id.btn2:
			HttpUtils.ServerUrl = "http://203.0.113.12:19091/ops";
			HttpUtils.PROMOTIONSTATISTICSURL = "http://203.0.113.12:8182/ocl/front/unifiedEntrance.do?";
			Declare.opsUrlForH5 = "http://203.0.113.12:19091/";
			Declare.oclUrlForH5 = "http://203.0.113.12:8182/";
			break;
		case R.id.btn3:
			HttpUtils.ServerUrl = "https://app.service.example:19091/ops";
			break;
		case R.id.btn4:
			HttpUtils.ServerUrl = "http://172.25.132.20:19091/ops";
			HttpUtils.PROMOTIONSTATISTICSURL = "http://192.168.115.109:8080/ocl/front/unifiedEntrance.do?";
			Declare.opsUrlForH5 = "http://172.25.132.20:19091/";
			Declare.oclUrlForH5 = "http://192.168.115.109:8080/";
			break;
		case R.id.btn7:
			HttpUtils.ServerUrl = "http://203.0.113.13:19091/ops";
			HttpUtils.PROMOTIONSTATISTICSURL = "http://203.0.113.13:18082/ocl/front/unifiedEntrance.do?";
			Declare.opsUrlForH5 = "http://203.0.113.13:19091/";
			Declare.oclUrlForH5 = "http://203.0.113.13:18082/";
			break;
		case R.id.btn5:
			HttpUtils.ServerUrl = "http://192.168.115.57:8081/ops";
			break;
		case R.id.btn6:
			HttpUtils.ServerUrl = "http://192.168.115.85:8080/ops";
			HttpUtils.PROMOTIONSTATISTICSURL = "http://192.168.115.85:8080/ocl/front/unifiedEntrance.do?";
			HttpUtils.CLIENTNEWUPDATEURL = "http://203.0.113.11:7080/mepf_infdl/httppost?method=clientNewUpdateV2";
			Declare.opsUrlForH5 = "http://192.168.115.85:8080/";
			Declare.oclUrlForH5 = "http://192.168.115.85:8080/";
			break;
		case R.id.btn9:
			TextView desc = (TextView) findViewById(R.id.desc);

			if (Declare.XXX_localHtml5) {
				Declare.XXX_localHtml5 = false;
				desc.setText("该版本为下载综管台h5");
			} else {
				Declare.XXX_localHtml5 = true;
				desc.setText("该版本为加载本地h5");
			}
			return;
		case R.id.btn10:
			TextView sunte = (TextView) findViewById(R.id.sunte);

			if (Declare.isSunte) {
				Declare.isSunte = false;
				sunte.setText("代理模式已关闭");
			} else {
				Declare.isSunte = true;
				sunte.setText("代理模式已打开");
			}
			return;
		}
		// Same start sequence as in onCreate, now with the chosen endpoints.
		setContentView(R.layout.welcome_activity);
		initView();
		playAnim();
		initData();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first Back press, not an auto-repeat, exits the whole app rather than just this
		// screen.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			BaseApplication.getInstance().exit();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		releaseViewResouce(welcomeBg);
		if (welcomeBg != null) {
			welcomeBg.setImageBitmap(null);
		}
		// The receiver exists only after initData has run, so the test panel alone leaves it null.
		if (broadcastReceiver != null) {
			unregisterReceiver(broadcastReceiver);
		}
		DialogUtils.isCanBack = false;
	}
}
