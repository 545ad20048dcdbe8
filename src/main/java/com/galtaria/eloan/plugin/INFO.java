/*
 * Answers H5 requests for app data: exec dispatches by action name, and each handler ignores its
 * args and collects values from the plugin's context, the static fields of Declare, or the utility
 * classes. Every handler except getBusinessTypeInfo puts the values into a JSONObject and returns
 * its string form. A JSONException during filling is only printed, so the object built up to that
 * point is still returned.
 */
package com.galtaria.eloan.plugin;

import android.util.Log;

import com.galtaria.eloan.baseh5plugin.plugin.ActionNotFoundException;
import com.galtaria.eloan.baseh5plugin.plugin.PluginResult;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.util.GenerateUniqueIDUtil;
import com.galtaria.eloan.util.VersionUpgradeUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取相关信息的插件
 */
public class INFO extends Plugin {

	@Override
	public PluginResult exec(String action, JSONObject args) throws ActionNotFoundException {
		// Any action outside the four names throws ActionNotFoundException.
		PluginResult pluginResult = null;
		if ("getPersonInfo".equals(action)) {
			// 获取个人信息
			pluginResult = getPersonInfo(args);
		} else if ("getLoanInfo".equals(action)) {
			// 获取贷款信息
			pluginResult = getLoanInfo(args);
		} else if ("getBusinessTypeInfo".equals(action)) {
			// 获取业务类型信息
			pluginResult = getBusinessTypeInfo(args);
		} else if ("getDeviceInfo".equals(action)) {
			// 获取手机硬件信息
			pluginResult = getDeviceInfo(args);
		} else {
			throw new ActionNotFoundException("INFO", action);
		}
		return pluginResult;
	}

	private PluginResult getBusinessTypeInfo(JSONObject args) {
		// The context string is returned unchanged, without being wrapped in JSON.
		String businessTypeInfo = context.getBusinessTypeInfo();
		Log.e("PluginResult", "businessTypeInfo" + businessTypeInfo);
		PluginResult pluginResult = new PluginResult(businessTypeInfo);
		return pluginResult;
	}

	private PluginResult getPersonInfo(JSONObject args) {
		// With org.json, putting a null value removes the key, so any context value that is null
		// is simply left out of the output.
		JSONObject json = new JSONObject();
		try {
			json.put("appid", context.getAppid());
			json.put("channel", context.getChannel());
			json.put("mobile", context.getMobile());
			json.put("token", context.getToken());
			json.put("city", context.getCity());
			Log.e("getPersonInfo", "getCity" + context.getCity());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String personInfo = json.toString();
		PluginResult pluginResult = new PluginResult(personInfo);
		return pluginResult;
	}

	private PluginResult getLoanInfo(JSONObject args) {
		// Mixes order and product values from the context with the shared Declare.orderListJson
		// and Declare.result fields under "data" and "result".
		JSONObject json = new JSONObject();
		try {
			json.put("supid", context.getSupId());
			json.put("productid", context.getproductcode());
			json.put("orderid", context.getOrderId());
			json.put("productconfig", context.getProductconfig());
			json.put("prodversion", context.getProdversion());
			json.put("productname", context.getProductname());
			json.put("loanuse", context.getPurpose());
			json.put("loanamount", context.getLoanamount());
			json.put("data", Declare.orderListJson);
			json.put("payeasyChannel",context.getPayeasyChannel());
			json.put("result", Declare.result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String loanInfo = json.toString();
		PluginResult pluginResult = new PluginResult(loanInfo);
		return pluginResult;
	}

	private PluginResult getDeviceInfo(JSONObject args) {
		// Gathers channel data, device identifiers, addresses, versions and network type;
		// "phonePlatform" and "sourceChannel" are fixed strings that are the same on every call.
		JSONObject json = new JSONObject();
		try {
			json.put("channelId",Declare.chanelCode);
			json.put("channelName",Declare.channelName);
			json.put("deviceId",GenerateUniqueIDUtil.getDeviceId(context));
			json.put("phoneIp",GenerateUniqueIDUtil.getLocalIpAddress(context));
			json.put("phoneCoreVersion",GenerateUniqueIDUtil.getKernelVersion());
			json.put("imsi",GenerateUniqueIDUtil.getIMSI(context));
			json.put("phonePlatform","1");
			json.put("systemVersion",GenerateUniqueIDUtil.getOSVersion());
			json.put("phoneModel",GenerateUniqueIDUtil.getDeviceModel());
			json.put("clientVersion", VersionUpgradeUtil.getLocalAppVersion(context));
			json.put("attributionInfo",Declare.city);
			json.put("sourceChannel","03");
			json.put("bluetooth",GenerateUniqueIDUtil.getBluetoothAddress()); //蓝牙MAC
			json.put("wifi",GenerateUniqueIDUtil.getMacIp(context)); //WIFi MAC
			json.put("networkMode",GenerateUniqueIDUtil.getNetworkType(context));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String deviceInfo = json.toString();
		PluginResult pluginResult = new PluginResult(deviceInfo);
		return pluginResult;
	}
	

}
