package com.galtaria.eloan.base;

/**
 * 应用的Application
 */
public class BaseApplication extends com.galtaria.eloan.baseh5plugin.base.BaseApplication {

	public static BaseApplication getInstance() {
		return (BaseApplication) com.galtaria.eloan.baseh5plugin.base.BaseApplication.getInstance();
	}
}
