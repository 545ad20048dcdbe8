/*
 * Callbacks for a download's progress, pause, failure and completion, each handed that download's
 * DownLoadFileBean.
 */
package com.galtaria.eloan.util;

import com.galtaria.eloan.model.DownLoadFileBean;

public interface OnDownLoadListener {
	public void downLoading(DownLoadFileBean bean);
	public void downLoadPause(DownLoadFileBean bean);
	public void downLoadFail(DownLoadFileBean bean);
	public void downLoadComplete(DownLoadFileBean bean);
}
