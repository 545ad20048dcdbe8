/*
 * Lazily creates the single DownloadManager under the class lock and starts this service on that
 * first call. onBind returns null, so the service is only started, never bound.
 */
package com.galtaria.eloan.downloadmanager;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * 下载服务：持有应用唯一的DownloadManager，下载时保持进程运行
 */
public class DownloadService extends Service {
	private static DownloadManager downloadManager;

	public static synchronized DownloadManager getDownloadManager(Context context) {
		if (downloadManager == null) {
			downloadManager = new DownloadManager();
			context.startService(new Intent(context, DownloadService.class));
		}
		return downloadManager;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
