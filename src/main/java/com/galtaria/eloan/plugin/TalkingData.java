/*
 * Passes five tracking actions from the H5 page to the matching context methods, handing over args
 * unchanged. Each of them returns an empty result, including when the context method throws a
 * JSONException, which is only printed. Any other action throws ActionNotFoundException.
 */
package com.galtaria.eloan.plugin;

import com.galtaria.eloan.baseh5plugin.plugin.ActionNotFoundException;
import com.galtaria.eloan.baseh5plugin.plugin.PluginResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * talkingData 统计插件
 */
public class TalkingData extends Plugin {

	@Override
	public PluginResult exec(String action, JSONObject args) throws ActionNotFoundException {
		PluginResult pluginResult = null;
		if ("trackH5Event".equals(action)) {
			trackH5Event(args);
			// 表示无需返回结果
			pluginResult = PluginResult.newEmptyPluginResult();
		} else if ("trackH5EventWithLabel".equals(action)) {
			trackH5EventWithLabel(args);
			// 表示无需返回结果
			pluginResult = PluginResult.newEmptyPluginResult();
		} else if ("trackH5EventWithParameters".equals(action)) {
			trackH5EventWithParameters(args);
			// 表示无需返回结果
			pluginResult = PluginResult.newEmptyPluginResult();
		} else if ("trackH5PageBegin".equals(action)) {
			trackH5PageBegin(args);
			// 表示无需返回结果
			pluginResult = PluginResult.newEmptyPluginResult();
		} else if ("trackH5PageEnd".equals(action)) {
			trackH5PageEnd(args);
			// 表示无需返回结果
			pluginResult = PluginResult.newEmptyPluginResult();
		} else {
			throw new ActionNotFoundException("TalkingData", action);
		}
		return pluginResult;
	}

	/**
	 * Each tracking helper hands args to the context method of the same name and swallows its
	 * JSONException, so the page never learns whether tracking worked.
	 */
	private void trackH5Event(JSONObject args) {
		try {
			context.trackH5Event(args);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void trackH5EventWithLabel(JSONObject args) {
		try {
			context.trackH5EventWithLabel(args);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void trackH5EventWithParameters(JSONObject args) {
		try {
			context.trackH5EventWithParameters(args);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void trackH5PageBegin(JSONObject args) {
		try {
			context.trackH5PageBegin(args);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void trackH5PageEnd(JSONObject args) {
		try {
			context.trackH5PageEnd(args);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
