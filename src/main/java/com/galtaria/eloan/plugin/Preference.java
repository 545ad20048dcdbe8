/*
 * Reads and writes string values in a private SharedPreferences file whose name is the app name,
 * optionally followed by "_" and the "prefname" arg. With app name "app" and prefname "loan" the
 * file is "app_loan"; a missing or empty prefname leaves it as "app". Since get and put build the
 * name the same way, a value written with a given prefname is read back only with that same
 * prefname.
 */
package com.galtaria.eloan.plugin;

import android.content.Context;
import android.content.SharedPreferences;

import com.galtaria.eloan.baseh5plugin.plugin.ActionNotFoundException;
import com.galtaria.eloan.baseh5plugin.plugin.PluginResult;
import com.galtaria.eloan.baseh5plugin.plugin.PluginResult.Status;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置插件
 *
 */
public class Preference extends Plugin {

	@Override
	public PluginResult exec(String action, JSONObject args) throws ActionNotFoundException {
		PluginResult pluginResult = null;
		if ("get".equals(action)) {
			// 获取配置
			pluginResult = get(args);
		} else if ("put".equals(action)) {
			// 存入配置
			pluginResult = put(args);
		} else {
			throw new ActionNotFoundException("Preference", action);
		}
		return pluginResult;
	}

	/**
	 * "key" and "defValue" must both be present; defValue is returned when the key has no stored
	 * value, and a missing arg gives an ERROR result.
	 */
	private PluginResult get(JSONObject args) {
		PluginResult pluginResult = null;
		try {
			String key = args.getString("key");
			String defValue = args.getString("defValue");
			String prefname = null;
			if (args.has("prefname")) {
				prefname = args.getString("prefname");
			}
			String pfilename = context.getAppName();
			if (prefname == null || prefname.equals("")) {

			} else {
				pfilename = pfilename + "_" + prefname;
			}
			SharedPreferences sp = context.getSharedPreferences(pfilename, Context.MODE_PRIVATE);
			String value = sp.getString(key, defValue);
			pluginResult = new PluginResult(value);
		} catch (JSONException e) {
			e.printStackTrace();
			pluginResult = new PluginResult(e.getMessage(), Status.ERROR);
		}
		return pluginResult;
	}

	/**
	 * "key" and "value" are required; commit writes the change before this method returns, and
	 * "ok" follows whether or not the write succeeded.
	 */
	private PluginResult put(JSONObject args) {
		PluginResult pluginResult = null;
		try {
			String key = args.getString("key");
			String value = args.getString("value");
			String prefname = null;
			if (args.has("prefname")) {
				prefname = args.getString("prefname");
			}
			String pfilename = context.getAppName();
			if (prefname == null || prefname.equals("")) {

			} else {
				pfilename = pfilename + "_" + prefname;
			}
			SharedPreferences sp = context.getSharedPreferences(pfilename, Context.MODE_PRIVATE);
			SharedPreferences.Editor edit = sp.edit();
			edit.putString(key, value);
			edit.commit();
			pluginResult = new PluginResult("ok");
		} catch (JSONException e) {
			e.printStackTrace();
			pluginResult = new PluginResult(e.getMessage(), Status.ERROR);
		}

		return pluginResult;
	}

}
