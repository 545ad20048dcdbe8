/*
 * Shared constants for a download flow: int status codes, broadcast action strings for pause,
 * restart, update, success, install, failure and cancel, an extra key for the app id, and the
 * block size per read or write. That size is 500 * 1024, which evaluates to 512000 bytes.
 */
package com.galtaria.eloan.model;

public class DownLoadConfig {
	/***下载状态*/
	public static final int STATUS_SUCCESS = 1;
	public static final int STATUS_PAUSE = 2;
	public static final int STATUS_LOADING = 4;
	public static final int STATUS_UNLOAD = 5;
	public static final int STATUS_FAIL = 6;
	public static final int STATUS_VERIFY_FAIL = 7;
	public static final int STATUS_WAITING = 8;
	public static final int STATUS_INSTALL = 9;
	public static final int STATUS_INSTALL_FAIL = 10;
	public static final int STATUS_UNZIPING = 11;
	/**
	 * UNZIP_SUCCESS and UNZIP_FAIL sit in the same int space as the STATUS_ codes, and every value
	 * in the set is distinct, so a single int can hold any of them.
	 */
	public static final int UNZIP_SUCCESS = 13;
	public static final int UNZIP_FAIL = 14;
	public static final int STATUS_NO_NEED_DOWNLOAD = 15;
	/***暂停继续下载广播*/
	public static final String ACTION_DOWN_PAUSE = "payeasy_action_down_pause";
	public static final String ACTION_DOWN_RESTART = "payeasy_action_down_restard";
	public static final String ACTION_DOWN_UPDATE = "payeasy_action_dowm_update";
	/***下载完毕广播*/
	public static final String ACTION_DOWN_SUCESS = "payeasy_action_down_sucess";
	public static final String ACTION_APP_INSTALL = "bestpay_action_app_install";
	public static final String ACTION_DOWN_FAIL= "payeasy_action_down_fail";
	public static final String ACTION_DOWN_CANCEL = "payeasy_action_down_cancel";
	public static final String APP_DOWN_APPID = "down_appid";
	/***下载时每次读写的数据块大小，单位为B*/
	public static final int APP_PER_BLOCK = 500*1024;
	
	
}
