/*
 * Base class for H5 plugins. setContext stores the hosting page activity, each subclass implements
 * exec for its own actions, and the lifecycle hooks are empty so a subclass overrides only the
 * ones it needs.
 */
package com.galtaria.eloan.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galtaria.eloan.baseh5plugin.plugin.ActionNotFoundException;
import com.galtaria.eloan.baseh5plugin.plugin.PluginResult;
import com.galtaria.eloan.html.DroidHtml5;

import org.json.JSONObject;

/**
 * H5 插件的基类：context 是承载页面的 DroidHtml5，生命周期方法默认什么也不做。
 */
public abstract class Plugin implements IPlugin {

	protected DroidHtml5 context;

	@Override
	public void setContext(Activity context) {
		// The cast throws ClassCastException when the activity is not a DroidHtml5, so a plugin
		// can only be attached to that page.
		this.context = (DroidHtml5) context;
	}

	/**
	 * Implementations dispatch on the action name and throw ActionNotFoundException for names they
	 * do not handle.
	 */
	@Override
	public abstract PluginResult exec(String action, JSONObject args) throws ActionNotFoundException;

	@Override
	public void onCreate(Bundle savedInstanceState) {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResume() {
	}

	@Override
	public void onPause() {
	}

	@Override
	public void onStop() {
	}

	@Override
	public void onDestroy() {
	}

	@Override
	public void onRestart() {
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
