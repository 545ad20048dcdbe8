/*
 * Turns action names sent from H5 pages into native calls. exec matches the name against a fixed
 * list, runs one private handler with the JSON args, and throws ActionNotFoundException for any
 * other name. Most handlers read keys from args, forward them to methods on the inherited context
 * (used as the hosting activity) and return an empty PluginResult. Some return data as a string,
 * such as city, location, screen size, locale language, URLs or the app version; several only
 * return callBackPluginResult. Missing keys are handled unevenly: some handlers print the
 * JSONException and still return an empty result, while others return an error result.
 */
package com.galtaria.eloan.plugin;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.html.DroidHtml5;
import com.galtaria.eloan.util.PreferenceUtil;
import com.galtaria.eloan.util.VersionUpgradeUtil;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class App extends Plugin {

	static final String TAG = "APP";

	public static final int REQUEST_CODE_RECHARGE = 254;

	public static final int REQUEST_CODE_H5 = 253;

	/** 解绑定快捷卡 */
	public static int TYB_UNBINDCARD_REQUESTCODE = 250;

	/** 绑定快捷卡 */
	public static int TYB_BINDCARD_REQUESTCODE = 251;

	/** 调转到绑定银行卡界面 */
	private static final int REQUEST_CODE_BINDING_CARD = 252;

	/**
	 * Nothing in this class creates the latch, so the null check in onDestroy is what keeps that
	 * method from failing when it was never set.
	 */
	private CountDownLatch latch;

	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult rechargeResult;

	/**
	 * Names are compared with equals on the literal, so matching is exact and case-sensitive, and
	 * a null action reaches the final else instead of throwing NullPointerException. The action
	 * overrideBackPressed is served by overridBackPressed. Six handlers are called without args at
	 * all: queryBalance, jumpToBindCard, jumpToRecertify, jumpToMainActivity, exitApp and
	 * getSystemFont.
	 */
	@Override
	public com.galtaria.eloan.baseh5plugin.plugin.PluginResult exec(String action, JSONObject args)
			throws com.galtaria.eloan.baseh5plugin.plugin.ActionNotFoundException {
		com.galtaria.eloan.baseh5plugin.plugin.PluginResult res = null;
		if ("setBitmapSize".equals(action)) {
			res = setBitmapSize(args);
		} else if ("overrideBackPressed".equals(action)) {
			res = overridBackPressed(args);
		} else if ("exitApp".equals(action)) {
			res = exitApp();
		} else if ("setTitle".equals(action)) {
			res = setTitle(args);
		} else if ("closeH5".equals(action)) {
			res = closeH5(args);
		} else if ("updateTybOpenStat".equals(action)) {
			res = updateTybOpenStat(args);
		} else if ("jumpToUnBindCard".equals(action)) {
			res = jumpToUnBindCard(args);
		} else if ("jumpToRecertify".equals(action)) {
			res = jumpToRecertify();
		} else if ("jumpToBindCard".equals(action)) {
			res = jumpToBindCard();
		} else if ("jumpToMain".equals(action)) {
			res = jumpToMainActivity();
		} else if ("queryBalance".equals(action)) {
			res = queryBalance();
		} else if ("showTopbar".equals(action)) {
			res = showTopbar(args);
		} else if ("dismissTopbar".equals(action)) {
			res = dismissTopbar(args);
		} else if ("exitAppFromBandCard".equals(action)) {
			res = exitAppFromBandCard(args);
		} else if ("setThresholdBtnIsVisable".equals(action)) {
			res = setThresholdBtnIsVisable(args);
		} else if ("updateUserInfo".equals(action)) {
			res = updateUserInfo(args);
		} else if ("getSessionKey".equals(action)) {
			res = getSessionKey(args);
		} else if ("jumpToRealnameVerify".equals(action)) {
			res = jumpToRealnameVerify(args);
		} else if ("jumpToNativeView".equals(action)) {
			res = jumpToNativeView(args);
		} else if ("getcity".equals(action)) {
			res = getcity(args);
		} else if ("gotoback".equals(action)) {
			res = gotoback(args);
		} else if ("getLocinformation".equals(action)) {
			res = getLocinformation(args);
		} else if ("getImage".equals(action)) {
			res = getImage(args);
		} else if ("getContacts".equals(action)) {
			res = getContacts(args);
		} else if ("takePhoto".equals(action)) {
			res = takePhoto(args);
		} else if ("pickPicture".equals(action)) {
			res = pickPicture(args);
		} else if ("jumpToPackage".equals(action)) {
			res = jumpToPackage(args);
		} else if ("goActive".equals(action)) {
			res = goActive(args);
		} else if ("setTitleBackground".equals(action)) {
			res = setTitleBackground(args);
		} else if ("setRightBtnBackground".equals(action)) {
			res = setRightBtnBackground(args);
		} else if ("getScreen".equals(action)) {
			res = getScreen(args);
		} else if ("jumpToSpecialDetail".equals(action)) {
			res = jumpToSpecialDetail(args);
		} else if ("getSystemFont".equals(action)) {
			res = getSystemFont();
		}else if("verifyCodeEncrypt".equals(action)){
			res = verifyCodeEncrypt(args);
		} else if("getUrl".equals(action)){
			res = getUrl(args);
		}else if("setOrdersStatus".equals(action)){
			res = setOrdersStatus(args);
		}else if("getCurrentAppVersion".equals(action)){
			res = getCurrentAppVersion(args);
		}  else {
			throw new com.galtaria.eloan.baseh5plugin.plugin.ActionNotFoundException("App", action);
		}
		return res;
	}

	/**
	 * optString gives an empty string for a missing key, which Integer.parseInt rejects with
	 * NumberFormatException. Nothing here catches it, so it leaves exec. All three values must be
	 * decimal integer strings, such as "720". The second key is read exactly as spelled, "lenght".
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult setBitmapSize(JSONObject args) {
		int width = Integer.parseInt(args.optString("width"));
		int lenght = Integer.parseInt(args.optString("lenght"));
		int ratio = Integer.parseInt(args.optString("ratio"));
		context.setBitmapSize(width, lenght, ratio);
		return com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newEmptyPluginResult();
	}

	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult jumpToSpecialDetail(JSONObject args) {
		JSONObject productsInfo = new JSONObject();
		try {
			// activityId is required: if it is missing, getString throws, the jump is skipped, and
			// an empty result is still returned. productId is optional and is read only when
			// present.
			String activityId = args.getString("activityId");
			String productId = "";
			if (args.has("productId")) {
				productId = args.getString("productId");
			}
			context.jumpToSpecialDetail(activityId, productId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newEmptyPluginResult();
	}

	/**
	 * 调用项目jump
	 * 
	 * @param args
	 * @return
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult jumpToPackage(JSONObject args) {
		String packagename = "";
		String filename = "";
		String fileType="";
		try {
			// productcode is required, while fileType and filename are optional. An absent or
			// empty filename falls back to main.html, so when this call is reached it always
			// receives a page name.
			packagename = args.getString("productcode");
			if (args.has("fileType")) {
				fileType = args.getString("fileType");
			}
			if (args.has("filename")) {
				filename = args.getString("filename");
			}
			
			if(TextUtils.isEmpty(filename)){
				filename = "main.html";
			}
			
			context.jumpToPackage(packagename, filename,fileType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newEmptyPluginResult();
	}

	/**
	 * 关闭H5页面
	 * 
	 * @param args
	 * @return
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult closeH5(JSONObject args) {
		try {
			// All six keys are required. If any one is missing, getString throws before
			// context.closeH5 runs, so nothing is closed, yet the caller still gets an empty
			// result.
			String url = args.getString("url");

			String orderNo = args.getString("orderNo");
			String keep = args.getString("keep");
			String userCode = args.getString("userCode");
			String token = args.getString("token");
			String prodId = args.getString("prodId");
			context.closeH5(url, orderNo, keep, userCode, token, prodId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newEmptyPluginResult();
	}

	/**
	 * 显示标题栏
	 * 
	 * @param args
	 * @return
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult showTopbar(JSONObject args) {
		context.showTopbar();
		return com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newEmptyPluginResult();
	}

	/**
	 * 定位信息
	 * 
	 * @param args
	 * @return
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult getLocinformation(JSONObject args) {
		JSONObject locinfo = new JSONObject();
		try {
			// The value is wrapped under the key locinfo, so the caller receives a JSON string of
			// the form {"locinfo": ...}. If put throws, the printed exception is the only trace
			// and the result is the empty object {}.
			locinfo.put("locinfo", context.getLocinfo());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String locinformation = locinfo.toString();
		return new com.galtaria.eloan.baseh5plugin.plugin.PluginResult(locinformation);
	}

	/**
	 * 城市信息
	 * 
	 * @param args
	 * @return
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult getcity(JSONObject args) {
		JSONObject city = new JSONObject();
		try {
			// Same wrapping as for location: the result is {"city": ...}, or {} if put throws.
			city.put("city", context.getCity());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String cityname = city.toString();
		return new com.galtaria.eloan.baseh5plugin.plugin.PluginResult(cityname);
	}

	/**
	 * 返回
	 * 
	 * @param args
	 * @return
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult gotoback(JSONObject args) {
		try {
			// Both keys are required strings. context.gotoback receives them in the reverse order,
			// isjump first and path second.
			String path = args.getString("path");
			String isjump = args.getString("isjump");
			context.gotoback(isjump, path);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newEmptyPluginResult();
	}

	/**
	 * 标题栏背景颜色
	 * 
	 * @param args
	 * @return
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult setTitleBackground(JSONObject args) {
		String color;
		com.galtaria.eloan.baseh5plugin.plugin.PluginResult result;
		try {
			color = args.getString("color");
			// Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB"; for example
			// "#FF0000" yields opaque red. An unparseable string throws IllegalArgumentException,
			// which the JSONException catch below does not handle, so it escapes exec.
			int c = Color.parseColor(color);
			context.setTitleBackground(c);
			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newEmptyPluginResult();
		} catch (JSONException e) {
			e.printStackTrace();
			// A missing color key produces an error result carrying the JSON exception message
			// instead of an empty one.
			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newErrorPluginResult(e.getMessage());
		}
		return result;
	}

	/**
	 * 隐藏标题栏
	 * 
	 * @param args
	 * @return
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult dismissTopbar(JSONObject args) {
		context.dismissTopbar();
		return com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newEmptyPluginResult();
	}

	/**
	 * 激活账户
	 * 
	 * @param args
	 * @return
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult goActive(JSONObject args) {
		context.goActive();
		return com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newEmptyPluginResult();
	}

	/**
	 * 读取通讯录
	 * 
	 * @param args
	 * @return
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult getContacts(JSONObject args) {
		// The returned result carries no data; the only effect here is the call to
		// context.getContacts(). The same holds for getImage, takePhoto and pickPicture below.
		context.getContacts();
		return com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newEmptyPluginResult();
	}

	/**
	 * 读取相册
	 * 
	 * @param args
	 * @return
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult getImage(JSONObject args) {
		context.getImage();
		return com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newEmptyPluginResult();
	}

	/**
	 * 读取照相机
	 * 
	 * @param args
	 * @return
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult takePhoto(JSONObject args) {
		context.takePhoto();
		return com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newEmptyPluginResult();
	}

	/**
	 * 调用系统图库
	 * 
	 * @param args
	 * @return
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult pickPicture(JSONObject args) {
		context.pickPicture();
		return com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newEmptyPluginResult();
	}

	/**
	 * 按钮的背景颜色，返回空的验证码
	 * 
	 * @param args
	 * @return
	 * 
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult setRightBtnBackground(JSONObject args) {
		// Ignores args. It returns a result holding an empty string rather than the empty
		// PluginResult that most handlers return.
		String verifyCode = "";
		return new com.galtaria.eloan.baseh5plugin.plugin.PluginResult(verifyCode);
	}

	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult verifyCodeEncrypt(JSONObject args) {
		// Ignores args and always returns an empty result.
		return com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newEmptyPluginResult();
	}

	/**
	 * 获得系统字体
	 * 
	 * @return
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult getSystemFont() {
		String font = "";
		// The result is not a font. It is the display name of the current configuration locale's
		// language, rendered in Chinese, so an English locale yields the Chinese word for English.
		Resources res = context.getResources();
		Configuration c = res.getConfiguration();
		font = c.locale.getDisplayLanguage(Locale.CHINESE);
		return new com.galtaria.eloan.baseh5plugin.plugin.PluginResult(font);
	}

	/**
	 * 更新开通状态
	 * 
	 * @param args
	 * @return
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult updateTybOpenStat(JSONObject args) {
		com.galtaria.eloan.baseh5plugin.plugin.PluginResult result = null;
		try {
			// Does no work of its own beyond returning callBackPluginResult. Only an exception
			// thrown by that factory turns into an error result.
			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.callBackPluginResult();
		} catch (Exception e) {
			e.printStackTrace();
			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newErrorPluginResult(e);
		}
		return result;
	}

	/**
	 * 调转到绑定银行卡页面
	 * 
	 * @return
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult jumpToBindCard() {
		com.galtaria.eloan.baseh5plugin.plugin.PluginResult result = null;
		try {

			// Same pattern as updateTybOpenStat: nothing is opened here, and only a callback
			// result is returned.
			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.callBackPluginResult();
		} catch (Exception e) {
			e.printStackTrace();
			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newErrorPluginResult(e);
		}
		return result;
	}

	/**
	 * 调转到解绑定银行卡页面
	 * 
	 * @return
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult jumpToUnBindCard(JSONObject args) {
		com.galtaria.eloan.baseh5plugin.plugin.PluginResult result = null;
		try {
			// Ignores args and only returns callBackPluginResult, as updateTybOpenStat does.
			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.callBackPluginResult();
		} catch (Exception e) {
			e.printStackTrace();
			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newErrorPluginResult(e);
		}
		return result;
	}

	/**
	 * 调转到再次认证页面
	 * 
	 * @return
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult jumpToRecertify() {
		com.galtaria.eloan.baseh5plugin.plugin.PluginResult result = null;
		try {
			// Returns callBackPluginResult with no other work, as updateTybOpenStat does.
			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.callBackPluginResult();
		} catch (Exception e) {
			e.printStackTrace();
			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newErrorPluginResult(e);
		}
		return result;
	}

	/**
	 * 查询余额
	 * 
	 * @return
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult queryBalance() {
		com.galtaria.eloan.baseh5plugin.plugin.PluginResult result = null;
		try {
			// No balance is read here; the handler only returns callBackPluginResult.
			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.callBackPluginResult();
		} catch (Exception e) {
			e.printStackTrace();
			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newErrorPluginResult(e);
		}
		return result;
	}

	/**
	 * 跳转到平台首页
	 * 
	 * @return
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult jumpToMainActivity() {
		com.galtaria.eloan.baseh5plugin.plugin.PluginResult result = null;
		try {

			// Nothing is started here; the handler only returns callBackPluginResult.
			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.callBackPluginResult();
		} catch (Exception e) {
			e.printStackTrace();
			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newErrorPluginResult(e);
		}
		return result;
	}

	/**
	 * 退出绑定银行卡页面
	 * 
	 * @return
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult exitAppFromBandCard(JSONObject args) {
		try {
			// The event string is handed back to the starting activity as the extra "event"
			// together with RESULT_OK. If the key is missing, no result is set at all.
			String event = args.getString("event");
			Intent data = new Intent();
			data.putExtra("event", event);
			context.setResult(Activity.RESULT_OK, data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// finish sits outside the try, so the screen closes even when the event key is missing.
		context.finish();
		return com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newEmptyPluginResult();
	}

	/**
	 * Ignores args and always returns an empty result; setThresholdBtnIsVisable below does the
	 * same.
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult updateUserInfo(JSONObject args) {
		return com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newEmptyPluginResult();
	}

	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult setThresholdBtnIsVisable(JSONObject args) {
		return com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newEmptyPluginResult();
	}

	/**
	 * （测试）跳转原生页面
	 * 
	 * @return
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult jumpToNativeView(JSONObject args) {
		com.galtaria.eloan.baseh5plugin.plugin.PluginResult result = null;
		try {
			// viewName must be present, yet no view is ever opened. With the key, the caller gets
			// the error "viewName not supported."; without it, the caller gets an error built from
			// the JSON exception.
			String viewName = args.getString("viewName");
			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newErrorPluginResult("viewName not supported.");
		} catch (JSONException e) {
			e.printStackTrace();
			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newErrorPluginResult(e);
		}
		return result;
	}

	/**
	 * 调转到提现
	 * 
	 * @return
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult jumpToExtractCashActivity(JSONObject args) {
		com.galtaria.eloan.baseh5plugin.plugin.PluginResult result = null;
		try {
			// Starts DroidHtml5 with an empty extras bundle. Any exception from startActivity is
			// caught and returned as an error result.
			Bundle bundle = new Bundle();
			Intent intent = new Intent(context, DroidHtml5.class);
			intent.putExtras(bundle);
			context.startActivity(intent);
			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newEmptyPluginResult();
		} catch (Exception e) {
			e.printStackTrace();
			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newErrorPluginResult(e);
		}
		return result;
	}

	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult getScreen(JSONObject args) {
		// Reports the default display size as width, then "x", then height, so a 1080 by 1920
		// display gives "1080x1920". The same text is also logged under the tag APP.
		WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		com.galtaria.eloan.baseh5plugin.plugin.PluginResult result = new com.galtaria.eloan.baseh5plugin.plugin.PluginResult(width + "x" + height);
		Log.d(TAG, width + "x" + height);
		return result;
	}

	/**
	 * 设置标题
	 * 
	 * @return
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult setTitle(JSONObject args) {
		String title;
		com.galtaria.eloan.baseh5plugin.plugin.PluginResult result;
		try {
			// The catch here takes any Exception rather than only JSONException, so a failure
			// inside setTopTitle is also reported as an error result with its message.
			title = args.getString("title");
			context.setTopTitle(title);
			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newEmptyPluginResult();
		} catch (Exception e) {
			e.printStackTrace();
			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newErrorPluginResult(e.getMessage());
		}
		return result;
	}

	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult exitApp() {
		// Only finishes the hosting context. Unlike exitAppFromBandCard, no result is set for the
		// screen that started it.
		context.finish();
		return com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newEmptyPluginResult();
	}

	/**
	 * bound is written straight into the context's field. A missing or non-boolean value leaves it
	 * unchanged. org.json's getBoolean also accepts the strings "true" and "false".
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult overridBackPressed(JSONObject args) {
		try {
			context.bound = args.getBoolean("bound");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newEmptyPluginResult();
	}

	/**
	 * Holder for seven device and client strings, set only by its constructor. Because it is a
	 * non-static inner class, each instance keeps a reference to its enclosing App.
	 */
	class DeviceInfo {
		String model;
		String systemType;
		String systemVersion;
		String imei;
		String imsi;
		String clientVersion;
		String vender;

		DeviceInfo(String model, String systemType, String systemVersion, String imei, String imsi, String clientVersion, String vender) {
			this.model = model;
			this.systemType = systemType;
			this.systemVersion = systemVersion;
			this.imei = imei;
			this.imsi = imsi;
			this.clientVersion = clientVersion;
			this.vender = vender;
		}
	}

	/**
	 * Looks up the named package with no extra flags. It returns null instead of throwing when the
	 * package is not installed, so any caller must check for null.
	 */
	private PackageInfo getPackageInfo(Context context, String pkgName) {
		PackageManager packageManager = context.getPackageManager();
		PackageInfo packageInfo;
		try {
			packageInfo = packageManager.getPackageInfo(pkgName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			packageInfo = null;
		}
		return packageInfo;
	}

	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult getSessionKey(JSONObject args) {
		// Passes the value of context.getSessionKey() straight back as the result, without reading
		// args.
		return new com.galtaria.eloan.baseh5plugin.plugin.PluginResult(context.getSessionKey());
	}

	/** 实名认证 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult jumpToRealnameVerify(JSONObject args) {
		com.galtaria.eloan.baseh5plugin.plugin.PluginResult result = null;
		// Launches an explicit activity in another package with an empty bundle. If that package
		// or activity is absent, startActivity throws, and the exception becomes an error result.
		try {
			Bundle bundle = new Bundle();
			Intent intent = new Intent();
			ComponentName componentName = new ComponentName("com.evlevio.bestpayeeclient", "com.evlevio.bestpayeeclient.test.TestActivity");
			intent.setComponent(componentName);
			intent.putExtras(bundle);
			context.startActivity(intent);

			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newEmptyPluginResult();
		} catch (Exception e) {
			e.printStackTrace();
			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newErrorPluginResult(e);
		}
		return result;
	}

	@Override
	public void onDestroy() {
		// super runs first. Then the latch, if present, is counted down so that any thread
		// awaiting it can proceed once the plugin is destroyed.
		super.onDestroy();
		if (latch != null) {
			latch.countDown();
		}
	}

	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult getUrl(JSONObject args) {
		com.galtaria.eloan.baseh5plugin.plugin.PluginResult result = null;
		try {
			// Builds a JSON string from three static Declare values under the keys opsUrl, oclUrl
			// and isSunte. With org.json, putting a null value removes that key, so a null field
			// simply does not appear.
			JSONObject urlJson = new JSONObject();
			urlJson.put("opsUrl", Declare.opsUrlForH5);
			urlJson.put("oclUrl", Declare.oclUrlForH5);
			urlJson.put("isSunte", Declare.isSunte);
			result = new com.galtaria.eloan.baseh5plugin.plugin.PluginResult(urlJson.toString());
		} catch (Exception e) {
			e.printStackTrace();
			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newErrorPluginResult(e);
		}
		return result;
	}

	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult setOrdersStatus(JSONObject args) {
		com.galtaria.eloan.baseh5plugin.plugin.PluginResult result = null;
		try {
			// args.get accepts any JSON type, and concatenating "" turns it into text, so 3
			// becomes "3" and true becomes "true". A missing key throws before anything changes.
			// The static field is set before the preference is written, so if putString fails, the
			// in-memory value has already changed while an error is returned.
			Declare.ordersStatus = args.get("ordersStatus") + "";
			PreferenceUtil.putString("ordersStatus", Declare.ordersStatus);
			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newEmptyPluginResult();
		} catch (Exception e) {
			e.printStackTrace();
			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newErrorPluginResult(e);
		}
		return result;
	}
	
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult getCurrentAppVersion(JSONObject args) {
		com.galtaria.eloan.baseh5plugin.plugin.PluginResult result = null;
		try {
			// The string from VersionUpgradeUtil.getLocalAppVersion(context) is returned as is.
			// Anything it throws becomes an error result.
			result = new com.galtaria.eloan.baseh5plugin.plugin.PluginResult(VersionUpgradeUtil.getLocalAppVersion(context));
		} catch (Exception e) {
			e.printStackTrace();
			result = com.galtaria.eloan.baseh5plugin.plugin.PluginResult.newErrorPluginResult(e);
		}
		return result;
	}

}
