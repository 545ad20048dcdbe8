/*
 * Loads one set of plugins per activity from assets/plugins.xml, creates each plugin class by
 * reflection, and sends exec(service, action, args) calls to them, returning PluginResult JSON. A
 * static weak map from page to manager lets asynchronous code find the manager of a page.
 * Lifecycle calls are passed to every plugin in XML order. Expected order: construct, loadPlugin,
 * then lifecycle and exec calls; before loadPlugin, every exec throws PluginNotFoundException.
 */
package com.galtaria.eloan.baseh5plugin.plugin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Xml;

import com.galtaria.eloan.plugin.IPlugin;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

/**
 * 插件管理：按 assets/plugins.xml 中的 service 名加载插件，分发页面的调用，并转发页面的生命周期。
 * 每个页面一个实例，异步调用通过 getPluginManager(页面) 找到同一个实例。
 */
public class PluginManager {

	private static final String TAG = "PluginManager";
	private static final String PLUGINS_XML = "plugins.xml";

	/**
	 * Keys are weak so a page is not kept alive, and values are WeakReferences so the manager,
	 * which holds its activity, does not pin its own key. Access is synchronized because
	 * WeakHashMap is not thread-safe.
	 */
	private static final Map<Context, WeakReference<PluginManager>> managers = new WeakHashMap<Context, WeakReference<PluginManager>>();

	private final Activity activity;
	/**
	 * LinkedHashMap keeps XML order for lifecycle calls; a duplicate service name replaces the
	 * earlier plugin.
	 */
	private final Map<String, IPlugin> plugins = new LinkedHashMap<String, IPlugin>();

	public PluginManager(Activity activity) {
		this.activity = activity;
		synchronized (managers) {
			managers.put(activity, new WeakReference<PluginManager>(this));
		}
	}

	/** 页面的插件管理，没有时为 null */
	public static PluginManager getPluginManager(Context context) {
		synchronized (managers) {
			WeakReference<PluginManager> ref = managers.get(context);
			return ref == null ? null : ref.get();
		}
	}

	/** 读取 plugins.xml：&lt;plugin name="服务名" value="类名"/&gt; */
	public void loadPlugin() {
		try {
			InputStream in = activity.getAssets().open(PLUGINS_XML);
			try {
				XmlPullParser parser = Xml.newPullParser();
				parser.setInput(in, "utf-8");
				// A parse error ends the loop, but plugins added before it stay loaded.
				for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
					if (event == XmlPullParser.START_TAG && "plugin".equals(parser.getName())) {
						addPlugin(parser.getAttributeValue(null, "name"), parser.getAttributeValue(null, "value"));
					}
				}
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.e(TAG, "读取" + PLUGINS_XML + "失败", e);
		}
	}

	private void addPlugin(String service, String className) {
		try {
			// Needs a no-argument constructor reachable from here. A missing or null class name
			// throws here, and that plugin is logged and skipped.
			IPlugin plugin = (IPlugin) Class.forName(className).getDeclaredConstructor().newInstance();
			plugin.setContext(activity);
			plugins.put(service, plugin);
		} catch (Exception e) {
			Log.e(TAG, "插件" + service + "(" + className + ")加载失败", e);
		}
	}

	/**
	 * 执行插件的 action，返回结果的 JSON；未知的 action 返回错误 JSON。
	 */
	public String exec(String service, String action, JSONObject args) throws PluginNotFoundException {
		IPlugin plugin = plugins.get(service);
		if (plugin == null) {
			throw new PluginNotFoundException(service);
		}
		PluginResult result;
		try {
			// Null args become an empty object, so plugins never receive null.
			result = plugin.exec(action, args == null ? new JSONObject() : args);
		} catch (ActionNotFoundException e) {
			// An unknown action becomes ERROR JSON for the page instead of an exception.
			return PluginResult.getErrorJSON(e);
		}
		if (result == null) {
			// A plugin returning null gives an ERROR message such as "pay.start没有结果".
			result = PluginResult.newErrorPluginResult(service + "." + action + "没有结果");
		}
		return result.getJSONString();
	}

	public void onCreate(Bundle savedInstanceState) {
		for (IPlugin plugin : plugins.values()) {
			plugin.onCreate(savedInstanceState);
		}
	}

	public void onStart() {
		for (IPlugin plugin : plugins.values()) {
			plugin.onStart();
		}
	}

	public void onRestart() {
		for (IPlugin plugin : plugins.values()) {
			plugin.onRestart();
		}
	}

	public void onResume() {
		for (IPlugin plugin : plugins.values()) {
			plugin.onResume();
		}
	}

	public void onPause() {
		for (IPlugin plugin : plugins.values()) {
			plugin.onPause();
		}
	}

	public void onDestroy() {
		for (IPlugin plugin : plugins.values()) {
			plugin.onDestroy();
		}
		synchronized (managers) {
			// Removed after the plugins' onDestroy, so getPluginManager returns null from then on.
			managers.remove(activity);
		}
	}

	public void onSaveInstanceState(Bundle outState) {
		for (IPlugin plugin : plugins.values()) {
			plugin.onSaveInstanceState(outState);
		}
	}
}
