package com.galtaria.eloan.baseh5plugin.model;

/**
 * 下载配置类
 *
 */
public class DownLoadConfig {
	/**
	 * downLoad_AppId
	 */
	public static final String APP_DOWN_APPID = "down_appid";
	/**
	 * 广播的action，下载失败
	 */
	public static final String ACTION_DOWN_FAIL = "payeasy_action_down_fail";
	/**
	 * 广播的action，下载完毕
	 */
	public static final String ACTION_DOWN_SUCESS = "payeasy_action_down_sucess";
	/**
	 * 广播的action，下载过程中更新通知栏
	 */
	public static final String ACTION_DOWN_UPDATE = "payeasy_action_dowm_update";
	/**
	 * 广播的action，下载过程中暂停
	 */
	public static final String ACTION_DOWN_PAUSE = "payeasy_action_down_pause";
	/**
	 * 广播的action，下载过程中取消
	 */
	public static final String ACTION_DOWN_CANCEL = "payeasy_action_down_cancel";
	/**
	 * 广播的action，下载过程中重新开始
	 */
	public static final String ACTION_DOWN_RESTART = "payeasy_action_down_restard";
	/**
	 * 广播的action，表明安装
	 */
	public static final String ACTION_APP_INSTALL = "bestpay_action_app_install";
	// --------------下载状态-------------------------
	/**
	 * 下载成功
	 */
	public static final int STATUS_SUCCESS = 1;
	/**
	 * 暂停下载
	 */
	public static final int STATUS_PAUSE = 2;
	/**
	 * 请求接口
	 */
	public static final int STATUS_LOADING = 4;
	/**
	 * 未下载
	 */
	public static final int STATUS_UNLOAD = 5;
	/**
	 * 下载失败
	 */
	public static final int STATUS_FAIL = 6;
	/**
	 * 校验失败
	 */
	public static final int STATUS_VERIFY_FAIL = 7;
	/**
	 * 等待中
	 */
	public static final int STATUS_WAITING = 8;
	/**
	 * 正在安装
	 */
	public static final int STATUS_INSTALL = 9;
	/**
	 * 安装失败
	 */
	public static final int STATUS_INSTALL_FAIL = 10;
	/**
	 * 正在解压
	 */
	public static final int STATUS_UNZIPING = 11;
	/**
	 * 解压成功
	 */
	public static final int UNZIP_SUCCESS = 13;
	/**
	 * 解压失败
	 */
	public static final int UNZIP_FAIL = 14;
	/**
	 * 无需下载
	 */
	public static final int STATUS_NO_NEED_DOWNLOAD = 15;

	// --------------下载状态-------------------------

	/**
	 * 每一个分段的大小
	 */
	public static final int APP_PER_BLOCK = 500 * 1024;
}
