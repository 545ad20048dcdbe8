package com.galtaria.eloan.baseh5plugin.base;

import android.app.Application;

/**
 * H5插件层的Application
 */
public class BaseApplication extends Application {

	private static BaseApplication instance;

	public static BaseApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}
}
