/*
 * Base for the app's activities, built on BasePluginActivity. Its start and stop hooks keep
 * BaseApplication's count of started activities and clear isOnFront when the count falls to zero,
 * so onResume shows the gesture lock only when the app returns from the background.
 * startActivity(Class, Bundle) checks the target's ModelPanel annotation before it navigates. The
 * other methods are helpers for toasts, prompts, device info, order-list routing and the
 * double-back exit.
 */
package com.galtaria.eloan.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.galtaria.eloan.NewMainActivity;
import com.galtaria.eloan.WelcomeActivity;
import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.baseh5plugin.base.BasePluginActivity;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.gusturelock.LockActivity;
import com.galtaria.eloan.html.DroidHtml5;
import com.galtaria.eloan.ui.login.LoginActivity;
import com.galtaria.eloan.util.DialogUtils;
import com.galtaria.eloan.util.GenerateUniqueIDUtil;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;
import com.galtaria.eloan.util.Util;
import com.galtaria.eloan.util.VersionUpgradeUtil;
import com.tendcloud.tenddata.TCAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 应用页面的基类：登录检查的跳转、提示框、设备信息与统计、订单列表、退出，回到前台时的手势密码
 */
public abstract class BaseActivity extends BasePluginActivity {

	/** 上次按返回键的时间（exit） */
	private static long lastBackTime = 0;

	@Override
	protected void onStart() {
		super.onStart();
		// The count is shared by all activities; when one activity opens another, the new one
		// starts before the old one stops, so the count reaches 0 only when the whole app has left
		// the screen.
		BaseApplication.getInstance().startedActivities++;
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The count is decremented before the test; a configuration change such as a rotation
		// stops and restarts the activity, so it is not treated as the app going to the
		// background.
		if (--BaseApplication.getInstance().startedActivities == 0 && !isChangingConfigurations()) {
			isOnFront = false;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		checkGestureLock();
	}

	/** 应用回到前台时，开了手势密码且存有手势的用户先解锁（启动页与解锁页自己不查） */
	private void checkGestureLock() {
		// Once isOnFront is true, later resumes return here; WelcomeActivity and LockActivity also
		// return without setting the flag, so the next other activity to resume still runs the
		// check.
		if (isOnFront || this instanceof WelcomeActivity || this instanceof LockActivity) {
			return;
		}
		// The flag is set before the login test, so a user who is not logged in or has no gesture
		// also marks the app as in front and is not checked again until it returns from the
		// background.
		isOnFront = true;
		String mobile = LastLoginInfoDBUtil.MOBILE;
		// All three must hold: logged in, the switch for this mobile is on in guesture_display,
		// and a gesture string is stored under the same mobile in lock. For example, a switch that
		// is on with no stored gesture opens nothing.
		if (LastLoginInfo.isLogin && getSharedPreferences("guesture_display", 0).getBoolean(mobile, false)
				&& getSharedPreferences("lock", 0).getString(mobile, null) != null) {
			startActivity(new Intent(this, LockActivity.class));
		}
	}

	/** 需要登录的页面（@ModelPanel(needLogin = true)），未登录时打开登录页 */
	@Override
	public void startActivity(Class<?> cls, Bundle bundle) {
		// A target class without @ModelPanel yields null here and is opened directly.
		ModelPanel panel = cls.getAnnotation(ModelPanel.class);
		if (panel != null && panel.needLogin() && !LastLoginInfo.isLogin) {
			// The requested class and bundle are dropped; only the login page opens.
			super.startActivity(LoginActivity.class, null);
		} else {
			super.startActivity(cls, bundle);
		}
	}

	/** 打开选择页：list为可选项，index为选项组；结果中有index与creditType */
	public void startActivityForResultAndPutList(Class<?> cls, List<? extends Serializable> list, int index,
			int requestCode) {
		Intent intent = new Intent(this, cls);
		// The cast succeeds only when the list's runtime class implements Serializable, as
		// ArrayList does; otherwise it throws a ClassCastException here.
		intent.putExtra("list", (Serializable) list);
		intent.putExtra("index", index);
		startActivityForResult(intent, requestCode);
	}

	protected void showLongToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	public Dialog showPrompt(String msg, String title, DialogUtils.PromptCallback callback, String... btnNames) {
		// The fourth argument to DialogUtils is always null here; btnNames are passed on as given.
		return DialogUtils.showPrompt(this, msg, title, null, callback, btnNames);
	}

	public View getView(int layoutId) {
		// Inflating with a null root drops the layout root's own layout params; the caller must
		// attach the view.
		return LayoutInflater.from(this).inflate(layoutId, null);
	}

	protected String getDeviceId_2() {
		return GenerateUniqueIDUtil.getDeviceId(this);
	}

	protected String getDateString(long time) {
		// Formats epoch milliseconds in the device time zone; for example, 0 on a UTC+8 device
		// gives "1970-01-01 08:00:00".
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
	}

	/** 设备信息（注册统计用），type为业务类型 */
	protected Map<String, Object> getDeviceInfoMap(String type) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("type", type);
		map.put("deviceId", getDeviceId_2());
		map.put("model", GenerateUniqueIDUtil.getDeviceModel());
		// systemType is fixed, while the other values are read from the device and the app on
		// every call.
		map.put("systemType", "android");
		map.put("systemVersion", Build.VERSION.RELEASE);
		map.put("vender", Build.MANUFACTURER);
		map.put("imsi", GenerateUniqueIDUtil.getIMSI(this));
		map.put("networkType", GenerateUniqueIDUtil.getNetworkType(this));
		map.put("clientVersion", VersionUpgradeUtil.getLocalAppVersion(this));
		map.put("channel", Declare.chanelCode);
		return map;
	}

	protected String getValueFromJSONObjectByDefaultValue(JSONObject json, String name, String defValue)
			throws JSONException {
		return Util.getValueFromJSONObjectByDefaultValue(json, name, defValue);
	}

	protected void trackEventWithParameters(Context context, String eventId, String label,
			Map<String, Object> parameters) {
		TCAgent.onEvent(context, eventId, label, parameters);
	}

	/** 打开订单列表h5（已下载的包或本地页面由DroidHtml5选择） */
	protected void startOrderListH5() {
		Bundle bundle = new Bundle();
		bundle.putString("BusinessTypeInfo", "loanList");
		bundle.putString("BusinessTypeInfo1", "orderList");
		bundle.putString("productcode", "orderList");
		bundle.putString("url", "file:///android_asset/bestpay/orderList/main.html");
		bundle.putString("productname", "订单列表");
		bundle.putBoolean("isStartOrderList", true);
		startActivity(DroidHtml5.class, bundle);
	}

	/** 有订单时打开订单列表，否则回首页 */
	protected void parseJsonForOrderListAndSkipOrderList() {
		String result = null;
		if (Declare.orderListJson != null) {
			// optString with a null fallback leaves result null when the key is missing, which,
			// like a null orderListJson, sends the user to the home page.
			result = Declare.orderListJson.optString("result", null);
		}
		// The text "[]" is an empty JSON array, so it counts as having no orders.
		if (!isEmpty(result) && !"[]".equals(result)) {
			startOrderListH5();
		} else {
			startActivity(NewMainActivity.class);
		}
	}

	/** 根页面的返回键：2秒内再按一次退出 */
	protected void exit() {
		long now = System.currentTimeMillis();
		// For example, a back press at 10000 ms stores that time and shows the toast; a second
		// press at 11500 ms is within 2000 ms and exits, while one at 12500 ms shows the toast
		// again. lastBackTime is static, so the window carries over between activities.
		if (now - lastBackTime > 2000) {
			lastBackTime = now;
			showShortToast("再按一次退出程序");
		} else {
			BaseApplication.getInstance().exit();
		}
	}

	/** 释放控件的背景与图片 */
	protected void releaseViewResouce(View view) {
		if (view == null) {
			return;
		}
		// Resource id 0 removes the background drawable.
		view.setBackgroundResource(0);
		// Only an ImageView also loses its image; other views keep their content.
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(null);
		}
	}
}
