package com.galtaria.eloan.baseh5plugin.util;

import com.galtaria.eloan.baseh5plugin.model.DownLoadFileBean;

/**
 * <p>类说明/描述:<p>
 * 下载任务状态监听器
 *
 */
public interface OnDownLoadListener {
	/**
	 * <p>函数说明/描述:<p>
	 *   更新下载中状态
	 */
	void downLoading(DownLoadFileBean downLoadFileBean);
	
	/**
	 * <p>函数说明/描述:<p>
	 *   下载完成
	 */
	void downLoadComplete(DownLoadFileBean downLoadFileBean);
	
	/**
	 * <p>函数说明/描述:<p>
	 *   下载失败
	 */
	void downLoadFail(DownLoadFileBean downLoadFileBean);

	/**
	 * <p>函数说明/描述:<p>
	 *   下载暂停
	 */
	void downLoadPause(DownLoadFileBean downLoadFileBean);
	
}
