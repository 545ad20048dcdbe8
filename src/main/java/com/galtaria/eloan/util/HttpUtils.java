/*
 * Each public request method turns its parameters into a form body or a query string. execute then
 * runs send on a shared cached thread pool, parses the reply as JSON and posts one callback to the
 * main thread through reply. ops and OCL calls copy commonParams into a new LinkedHashMap on every
 * call, so the shared map itself is left unchanged. OCL transaction calls also read the static
 * token from LastLoginInfo when they run. The server URLs are public static fields, so reassigning
 * one redirects every later request.
 */
package com.galtaria.eloan.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.galtaria.eloan.declare.LastLoginInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 应用服务器的请求：ops（cmd）、OCL（交易码、login.do）、版本更新。
 * 请求在后台线程执行，回调在主线程。
 * 请求为表单POST（GET时参数在url上），返回JSON对象；有code（或ERRORCODE）且不是"000000"时走onFail。
 * ops返回data，OCL交易返回result（JSON文本），login.do返回data.token。
 */
public class HttpUtils {
	public static final String SUCCESS = "000000";
	/** 网络连接或读取失败 */
	public static final String ERROR_NETWORK = "-1";
	/** 返回的不是JSON对象 */
	public static final String ERROR_PARSE = "-2";

	/** ops服务器 */
	public static String ServerUrl = "https://app.service.example:19091/ops";
	/** OCL统一入口 */
	public static String PROMOTIONSTATISTICSURL = "https://app.service.example:8182/ocl/front/unifiedEntrance.do?";
	/** 版本更新检查 */
	public static String CLIENTNEWUPDATEURL = "https://client.wallet.example/mepf_infdl/httppost?method=clientNewUpdateV2";

	/** 每个ops/OCL请求都带的参数 */
	public static Map<String, Object> commonParams = new HashMap<String, Object>();
	static {
		commonParams.put("appid", "tcxd");
		commonParams.put("channel", "03");
	}

	private static final ExecutorService executor = Executors.newCachedThreadPool();

	public interface RequestCallback {
		void onSuccess(JSONObject json);

		void onFail(String code, String msg);
	}

	/** ops请求，bizTextParams中带cmd */
	public static void requestPreTxServer(Context context, Map<String, Object> bizTextParams, RequestCallback callback) {
		// The common params are copied first, so bizTextParams added after them override appid or
		// channel if they reuse those keys. LinkedHashMap keeps the body in insertion order.
		Map<String, Object> params = new LinkedHashMap<String, Object>(commonParams);
		params.putAll(bizTextParams);
		post(ServerUrl, params, true, callback);
	}

	/** OCL交易：txCode为交易码（如SOF0401），bizTextParams以JSON文本放在json字段，可以为null */
	public static void requestPreTxServerForOCL(Context context, String mobile, String txCode,
			Map<String, Object> bizTextParams, RequestCallback callback) {
		Map<String, Object> params = new LinkedHashMap<String, Object>(commonParams);
		params.put("command", txCode);
		params.put("phone", mobile);
		params.put("token", LastLoginInfo.LL_TOKEN);
		// Null business params become an empty JSON object. Otherwise JSONObject turns the map
		// into text, which is then URL-encoded with the rest of the form.
		params.put("json", bizTextParams == null ? "{}" : new JSONObject(bizTextParams).toString());
		post(PROMOTIONSTATISTICSURL, params, true, callback);
	}

	/** OCL的其他接口：path为OCL下的路径（如"/personalClient/login.do?"） */
	public static void requestPreTxServerForOCL(Context context, String mobile, String path, RequestCallback callback) {
		Map<String, Object> params = new LinkedHashMap<String, Object>(commonParams);
		params.put("phone", mobile);
		// Only the common params and phone are sent, with no token. The URL is the part of the
		// entrance URL before "/front/", followed by path.
		post(getOclRootUrl() + path, params, true, callback);
	}

	/** 请求其他服务器（如版本更新）：参数由pkgParam2拼成表单，isEncode同pkgParam2 */
	public static void requestPreTxServer2(Context context, String url, Map<String, Object> bizTextParams,
			boolean isEncode, RequestCallback callback) {
		// Unlike the ops and OCL methods, no commonParams are added.
		post(url, bizTextParams, isEncode, callback);
	}

	/** GET请求，参数不做编码接在url后 */
	public static void requestPreTxServerGet(Context context, String url, Map<String, Object> bizTextParams,
			RequestCallback callback) {
		String query;
		try {
			query = pkgParam2(bizTextParams, false);
		} catch (Exception e) {
			query = "";
		}
		// Chooses the joiner: a URL with no "?" gets "?", one ending in "?" or "&" gets nothing,
		// and any other gets "&". For example, "a?x=1" plus "y=2" gives "a?x=1&y=2".
		String fullUrl = url + (url.contains("?") ? (url.endsWith("?") || url.endsWith("&") ? "" : "&") : "?")
				+ query;
		execute(fullUrl, null, callback);
	}

	/** 拼成k1=v1&k2=v2，isEncode时值做URL编码，null为"" */
	public static String pkgParam2(Map<String, Object> params, boolean isEncode) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> e : params.entrySet()) {
			// Null values become empty, so {a=null, b=2} gives "a=&b=2". Keys are appended as they
			// are, never encoded.
			String value = e.getValue() == null ? "" : String.valueOf(e.getValue());
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(e.getKey()).append('=').append(isEncode ? URLEncoder.encode(value, "UTF-8") : value);
		}
		return sb.toString();
	}

	public static boolean isNetworkConnected(Context context) {
		return Util.isNetWorkavailable(context);
	}

	/** url的域名，不能解析时为"" */
	public static String getVersionUpgradeRealmName(String url) {
		// Uri.parse finds no host in text without a scheme, such as "path/x", so that text gives
		// "".
		String host = url == null ? null : Uri.parse(url).getHost();
		return host == null ? "" : host;
	}

	/** 在后台线程执行 */
	public static void excuteAsyncTask(final AsyncTaskCallback callback) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				// Runs on the same pool as the requests, and the callback stays on that background
				// thread.
				callback.excute();
			}
		});
	}

	/** 登录失效（在其他设备登录）：清除登录信息，打开登录页 */
	public static void login(Context context) {
		LastLoginInfoDBUtil.clearLastLoginInfo();
		Intent intent = new Intent();
		// The target is given as a class name string, so renaming the login activity breaks this
		// only at run time.
		intent.setClassName(context, "com.galtaria.eloan.ui.login.LoginActivity");
		Bundle bundle = new Bundle();
		bundle.putBoolean("isClearLoginInfo", true);
		intent.putExtras(bundle);
		// NEW_TASK is required when starting an activity from a context that is not an Activity,
		// such as the application.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** OCL的根地址：统一入口"/front/"之前的部分 */
	private static String getOclRootUrl() {
		int i = PROMOTIONSTATISTICSURL.indexOf("/front/");
		// When "/front/" is missing or sits at index 0, the whole URL is used as the root.
		return i > 0 ? PROMOTIONSTATISTICSURL.substring(0, i) : PROMOTIONSTATISTICSURL;
	}

	private static void post(String url, Map<String, Object> params, boolean isEncode, RequestCallback callback) {
		String body;
		try {
			body = pkgParam2(params, isEncode);
		} catch (Exception e) {
			// An encoding failure sends an empty body instead of failing the call.
			body = "";
		}
		execute(url, body, callback);
	}

	/** body为null时GET，否则表单POST */
	private static void execute(final String url, final String body, final RequestCallback callback) {
		executor.execute(new Runnable() {
			@Override
			public void run() {
				String text;
				try {
					text = send(url, body);
				} catch (Exception e) {
					// Any failure to connect, write or read, and any status other than 200, ends
					// here as ERROR_NETWORK. The return keeps the parse step from running.
					Log.e("HttpUtils " + url, e);
					reply(callback, null, ERROR_NETWORK, "网络连接失败，请稍后再试");
					return;
				}
				try {
					JSONObject json = new JSONObject(text);
					// "code" wins when present. Otherwise "ERRORCODE" is used, and with neither
					// key the reply counts as success. For example,
					// {"ERRORCODE":"E1","ERRORMSG":"x"} calls onFail("E1", "x").
					String code = json.has("code") ? json.optString("code") : json.optString("ERRORCODE", SUCCESS);
					if (SUCCESS.equals(code)) {
						reply(callback, json, null, null);
					} else {
						// The message is "msg" when present, otherwise "ERRORMSG", and "" when
						// neither is present.
						reply(callback, null, code, json.has("msg") ? json.optString("msg") : json.optString("ERRORMSG"));
					}
				} catch (Exception e) {
					// Text that is not a JSON object ends here, such as an HTML page returned with
					// status 200.
					reply(callback, null, ERROR_PARSE, "数据解析失败");
				}
			}
		});
	}

	private static void reply(final RequestCallback callback, final JSONObject json, final String code, final String msg) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// A non-null json means success; every failure path passes json as null.
				if (json != null) {
					callback.onSuccess(json);
				} else {
					callback.onFail(code, msg);
				}
			}
		});
	}

	private static String send(String url, String body) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Both timeouts are in milliseconds: one for connecting, one for each read.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			// A null body keeps the default GET with no output; an empty string still sends a
			// POST.
			if (body != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				OutputStream out = conn.getOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			int status = conn.getResponseCode();
			// Any status other than 200, including other 2xx codes such as 204, becomes an
			// IOException.
			if (status != HttpURLConnection.HTTP_OK) {
				throw new java.io.IOException("HTTP " + status);
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			int n;
			while ((n = in.read(b)) > 0) {
				buf.write(b, 0, n);
			}
			in.close();
			// The body is decoded as UTF-8 whatever charset the response declares.
			return new String(buf.toByteArray(), "UTF-8");
		} finally {
			// disconnect runs in finally, so the connection is released on error paths too.
			conn.disconnect();
		}
	}
}
