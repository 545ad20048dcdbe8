/*
 * Pairs a status with a message and renders both as a two-key JSON string. Static factories cover
 * an empty OK, an error from text or a throwable, and the deferred CALLBACK case.
 */
package com.galtaria.eloan.baseh5plugin.plugin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 插件的执行结果。页面收到的是 getJSONString()：{"status":"OK|ERROR|CALLBACK","message":...}，
 * prompt() 直接返回它，异步调用把它交给 App.callback(id, result)。
 */
public class PluginResult {

	public enum Status {
		/** 成功，message 是结果 */
		OK,
		/** 失败，message 是原因 */
		ERROR,
		/** 结果稍后回调 */
		CALLBACK
	}

	private Status status;
	private String message;

	public PluginResult(String message) {
		this(message, Status.OK);
	}

	public PluginResult(String message, Status status) {
		this.message = message;
		this.status = status;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	public Status getStatus() {
		return status;
	}

	public String getMessage() {
		return message;
	}

	public String getJSONString() {
		return toJSON(status, message);
	}

	public static PluginResult newEmptyPluginResult() {
		// OK status with an empty message.
		return new PluginResult("");
	}

	public static PluginResult newErrorPluginResult(String message) {
		return new PluginResult(message, Status.ERROR);
	}

	public static PluginResult newErrorPluginResult(Throwable e) {
		return newErrorPluginResult(messageOf(e));
	}

	/** 结果将由原生稍后回调给页面 */
	public static PluginResult callBackPluginResult() {
		return new PluginResult("", Status.CALLBACK);
	}

	public static String getErrorJSON(Throwable e) {
		return toJSON(Status.ERROR, messageOf(e));
	}

	private static String messageOf(Throwable e) {
		// Falls back to toString when there is no message, giving for example
		// "java.lang.NullPointerException".
		return e.getMessage() == null ? e.toString() : e.getMessage();
	}

	private static String toJSON(Status status, String message) {
		JSONObject json = new JSONObject();
		try {
			json.put("status", status.name());
			// A null message is written as JSON null, so the "message" key is still present.
			json.put("message", message == null ? JSONObject.NULL : message);
		} catch (JSONException e) {
			// put only fails for a null key or a non-finite number, neither of which occurs here.
			e.printStackTrace();
		}
		return json.toString();
	}
}
