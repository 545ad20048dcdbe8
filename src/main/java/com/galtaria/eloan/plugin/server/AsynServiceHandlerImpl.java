/*
 * Runs one page call on a worker thread. The setters store the service, action, arguments, WebView
 * and Handler. run() looks up the PluginManager for the WebView's context, executes the call,
 * turns failures into error JSON, and posts an App.callback script to the Handler. All setters
 * must be called before run(), because run dereferences webView and handler.
 */
package com.galtaria.eloan.plugin.server;

import android.os.Handler;
import android.webkit.WebView;

import com.galtaria.eloan.baseh5plugin.plugin.PluginManager;
import com.galtaria.eloan.baseh5plugin.plugin.PluginNotFoundException;
import com.galtaria.eloan.baseh5plugin.plugin.PluginResult;
import com.galtaria.eloan.baseh5plugin.plugin.server.AsynServiceHandler;

import org.json.JSONObject;

/**
 * 异步执行页面的调用（线程名为 "asyn_" + id），用页面自己的 PluginManager 执行，
 * 在 UI 线程把结果交给页面：App.callback("id", {"status":..,"message":..})。
 */
public class AsynServiceHandlerImpl implements AsynServiceHandler {

	private static final String THREAD_PREFIX = "asyn_";

	private String service;
	private String action;
	private JSONObject args;
	private WebView webView;
	private Handler handler;

	@Override
	public void setService(String s) {
		service = s;
	}

	@Override
	public void setAction(String s) {
		action = s;
	}

	@Override
	public void setArgs(JSONObject json) {
		args = json;
	}

	@Override
	public void setWebView(WebView v) {
		webView = v;
	}

	@Override
	public void setMessageHandler(Handler h) {
		handler = h;
	}

	@Override
	public void run() {
		// The call id comes from the thread name: "asyn_42" gives "42", and a name without the
		// prefix is used whole.
		String id = Thread.currentThread().getName();
		if (id.startsWith(THREAD_PREFIX)) {
			id = id.substring(THREAD_PREFIX.length());
		}
		String result;
		try {
			PluginManager manager = PluginManager.getPluginManager(webView.getContext());
			if (manager == null) {
				throw new PluginNotFoundException(service);
			}
			result = manager.exec(service, action, args);
		} catch (PluginNotFoundException e) {
			result = PluginResult.getErrorJSON(e);
		} catch (Exception e) {
			e.printStackTrace();
			result = PluginResult.getErrorJSON(e);
		}
		// The id is quoted as a JavaScript string, but result is inserted as-is and must already
		// be JSON text, e.g. javascript:App.callback("42",{"status":...});.
		final String js = "javascript:App.callback(" + JSONObject.quote(id) + "," + result + ");";
		handler.post(new Runnable() {
			@Override
			public void run() {
				// loadUrl runs through the handler because a WebView must be used on its UI
				// thread.
				webView.loadUrl(js);
			}
		});
	}
}
