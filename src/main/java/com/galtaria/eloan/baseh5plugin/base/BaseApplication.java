/*
 * Keeps the process-wide Application instance for the plugin layer, set in onCreate, together with
 * the app list, the app category list and the public key fields filled through setters;
 * getInstance returns null until onCreate has run.
 */
package com.galtaria.eloan.baseh5plugin.base;

import android.app.Application;

import com.galtaria.eloan.baseh5plugin.model.AppBean;
import com.galtaria.eloan.baseh5plugin.model.AppClassBean;

import java.util.ArrayList;

/**
 * H5插件层的Application：应用列表及其公钥信息
 */
public class BaseApplication extends Application {

	/**
	 * Assigned only in onCreate; the subclass in com.galtaria.eloan.base reads it through its own
	 * getInstance.
	 */
	private static BaseApplication instance;

	/** 应用列表 */
	public ArrayList<AppBean> appBeans = new ArrayList<AppBean>();
	/** 应用分类列表 */
	public ArrayList<AppClassBean> appClassLists = new ArrayList<AppClassBean>();
	private String pubkeytype;
	private String pubekeydata;
	private String moddata;
	private String impdate;

	public static BaseApplication getInstance() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public void setAppBeans(ArrayList<AppBean> appBeans) {
		this.appBeans = appBeans;
	}

	public void setAppClassLists(ArrayList<AppClassBean> appClassLists) {
		this.appClassLists = appClassLists;
	}

	public void setPubkeytype(String pubkeytype) {
		this.pubkeytype = pubkeytype;
	}

	public void setPubekeydata(String pubekeydata) {
		this.pubekeydata = pubekeydata;
	}

	public void setModdata(String moddata) {
		this.moddata = moddata;
	}

	public void setImpdate(String impdate) {
		this.impdate = impdate;
	}
}
