package com.galtaria.eloan.html;

import android.webkit.JavascriptInterface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 页面中的 nintf 对象（异步调用）：页面先用 setCmd/setArg 按 id 存下 {"service","action"} 和参数，
 * 再打开 bestpayhtml://exec?id=&lt;id&gt;，结果由 App.callback(id, result) 回给页面。
 */
public class AppJavaInterface {

	private static final Map<String, String> cmds = new ConcurrentHashMap<String, String>();
	private static final Map<String, String> args = new ConcurrentHashMap<String, String>();

	@JavascriptInterface
	public void setCmd(String id, String cmd) {
		if (id != null && cmd != null) {
			cmds.put(id, cmd);
		}
	}

	@JavascriptInterface
	public void setArg(String id, String arg) {
		if (id != null && arg != null && arg.length() > 0) {
			args.put(id, arg);
		}
	}

	/** 取出并删除 id 的命令，没有时为 "{}" */
	public static String getCmdOnce(String id) {
		String cmd = cmds.remove(id);
		return cmd == null ? "{}" : cmd;
	}

	/** 取出并删除 id 的参数，没有时为 "{}" */
	public static String getArgOnce(String id) {
		String arg = args.remove(id);
		return arg == null ? "{}" : arg;
	}
}
