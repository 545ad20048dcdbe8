/*
 * Downloads a url to a file over HttpURLConnection, with optional resume. addNewDownload runs the
 * blocking download on a new thread and relays onStart, progress, success and failure to a
 * RequestCallBack. Every callback except onStart is posted to the main looper.
 */
package com.galtaria.eloan.downloadmanager;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载（如版本更新的安装包）：后台线程下载，进度和结果在主线程回调
 */
public class DownloadManager {

	/** 下载进度 */
	interface ProgressListener {
		/**
		 * Called on the downloading thread after each chunk, with the total size and the bytes
		 * written so far.
		 */
		void onLoading(long total, long current);
	}

	/**
	 * 下载url到target。autoResume：target已有部分内容时续传；autoRename：文件名取url的最后一段（放在target所在目录）。
	 * name为任务名，只用于日志
	 */
	public void addNewDownload(final String url, final String name, final String target, final boolean autoResume,
			final boolean autoRename, final RequestCallBack<File> callback) throws DbException {
		final Handler handler = new Handler(Looper.getMainLooper());
		// onStart runs synchronously on the caller's thread, before the worker thread starts.
		callback.onStart();
		new Thread(new Runnable() {
			@Override
			public void run() {
				File file = new File(target);
				String last = Uri.parse(url).getLastPathSegment();
				if (autoRename && last != null) {
					// A url ending in /files/app.apk with target /sdcard/dl/tmp writes
					// /sdcard/dl/app.apk.
					file = new File(file.getParentFile(), last);
				}
				// The anonymous callbacks need a final copy of the file.
				final File result = file;
				try {
					download(url, result, autoResume, new ProgressListener() {
						@Override
						public void onLoading(final long total, final long current) {
							handler.post(new Runnable() {
								@Override
								public void run() {
									callback.onLoading(total, current, false);
								}
							});
						}
					});
					handler.post(new Runnable() {
						@Override
						public void run() {
							callback.onSuccess(new ResponseInfo<File>(result));
						}
					});
				} catch (final IOException e) {
					com.galtaria.eloan.util.Log.e("download " + name + " failed", e);
					handler.post(new Runnable() {
						@Override
						public void run() {
							callback.onFailure(new HttpException(0, e.getMessage()), e.getMessage());
						}
					});
				}
			}
		}, "download-" + name).start();
	}

	/** 同步下载到file，父目录不存在时创建；没有这个文件（404）时抛FileNotFoundException */
	public static void download(String url, File file, boolean resume, ProgressListener listener) throws IOException {
		File dir = file.getParentFile();
		if (dir != null && !dir.exists() && !dir.mkdirs()) {
			throw new IOException("cannot create " + dir);
		}
		// Existing bytes count only when resume is asked for and the file exists; they are skipped
		// through a Range header.
		long have = resume && file.exists() ? file.length() : 0;
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(15000);
		if (have > 0) {
			conn.setRequestProperty("Range", "bytes=" + have + "-");
		}
		try {
			int status = conn.getResponseCode();
			if (status == HttpURLConnection.HTTP_OK) {
				// A 200 reply means the server ignored the range and sent the whole file, so the
				// count resets and the file is overwritten instead of appended to.
				have = 0;
			} else if (status == HttpURLConnection.HTTP_NOT_FOUND) {
				throw new FileNotFoundException(url);
			} else if (status != HttpURLConnection.HTTP_PARTIAL) {
				throw new IOException("HTTP " + status + " " + url);
			}
			// With 1000 bytes on disk and a 206 reply of length 4000, total is 5000 and progress
			// starts at 1000.
			long total = have + conn.getContentLength();
			InputStream in = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(file, have > 0);
			try {
				byte[] b = new byte[8192];
				int n;
				long current = have;
				while ((n = in.read(b)) > 0) {
					out.write(b, 0, n);
					current += n;
					if (listener != null) {
						listener.onLoading(total, current);
					}
				}
			} finally {
				out.close();
				in.close();
			}
		} finally {
			// The streams close before the disconnect, even when the copy fails.
			conn.disconnect();
		}
	}
}
