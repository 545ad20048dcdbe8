/*
 * The contract every plugin meets: the host sets an Activity context, calls exec with an action
 * name and JSON args, and forwards the activity lifecycle and result callbacks.
 */
package com.galtaria.eloan.plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galtaria.eloan.baseh5plugin.plugin.ActionNotFoundException;
import com.galtaria.eloan.baseh5plugin.plugin.PluginResult;

import org.json.JSONObject;

public interface IPlugin {
	/**
	 * String constants shared by every implementer.
	 */
	String SERVICE = "service";
	String ACTION = "action";
	String ARGS = "args";

	/**
	 * 设置上下文
	 * 
	 * @param context
	 */
	void setContext(Activity context);

	/**
	 * Returns the action's result, or throws ActionNotFoundException when the action name is
	 * unknown.
	 */
	PluginResult exec(String action, JSONObject args) throws ActionNotFoundException;

	void onCreate(Bundle savedInstanceState);

	void onStart();

	void onResume();

	void onPause();

	void onStop();

	void onDestroy();

	void onRestart();

	void onSaveInstanceState(Bundle outState);

	void onActivityResult(int requestCode, int resultCode, Intent data);

}
