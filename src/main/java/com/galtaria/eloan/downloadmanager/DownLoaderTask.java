/*
 * Downloads and unzips a resource pack off the main thread. onPostExecute then resets the
 * in-progress flag for the 1101 or 1102 resource.
 */
package com.galtaria.eloan.downloadmanager;

import android.content.Context;
import android.os.AsyncTask;

import com.galtaria.eloan.util.LoadImageResourceUtils;
import com.galtaria.eloan.util.Log;
import com.galtaria.eloan.util.Util;

import java.io.File;

/**
 * 下载图片资源包（zip）并解压到 outDir/resId，完成后清除LoadImageResourceUtils的下载中标记
 */
public class DownLoaderTask extends AsyncTask<Void, Void, Boolean> {
	private final String url;
	private final String outDir;
	private final String resId;

	/**
	 * The context argument is not stored.
	 */
	public DownLoaderTask(String url, String outDir, Context context, String resId) {
		this.url = url;
		this.outDir = outDir;
		this.resId = resId;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		File zip = new File(outDir, resId + ".zip");
		try {
			// A fresh download, with no resume and no progress listener; any failure deletes the
			// partial zip and reports false.
			DownloadManager.download(url, zip, false, null);
		} catch (Exception e) {
			Log.e("DownLoaderTask " + url, e);
			zip.delete();
			return false;
		}
		// 解压成功后zip被删除
		return Util.unZipFile(zip.getPath(), outDir + File.separator + resId);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		Log.d("DownLoaderTask " + resId + " -> " + result);
		// The flags are cleared on success and on failure alike; other resource ids have no flag.
		if ("1101".equals(resId)) {
			LoadImageResourceUtils.isDownloading1101 = false;
		} else if ("1102".equals(resId)) {
			LoadImageResourceUtils.isDownloading1102 = false;
		}
	}
}
