/*
 * Base activity for every page. It stores the current page in the static mContext, registers with
 * the application's open page list, and offers loading dialog, toast, log and navigation helpers.
 * downloadH5 fetches a product's H5 zip on a new thread. fetchH5 downloads it, unzips it into a
 * .tmp sibling, checks that the expected entry file is there, and only then replaces the old
 * package directory. The outcome is posted to the main thread as the package path or as failure
 * code 1, 2 or 3.
 */
package com.galtaria.eloan.baseh5plugin.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galtaria.eloan.base.BaseApplication;
import com.galtaria.eloan.baseh5plugin.R;
import com.galtaria.eloan.downloadmanager.DownloadManager;
import com.galtaria.eloan.util.DialogUtils;
import com.galtaria.eloan.util.HttpUtils;
import com.galtaria.eloan.util.Log;
import com.galtaria.eloan.util.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URLEncoder;

/**
 * 所有页面的基类：当前页面 mContext、加载框、提示、页面跳转，以及 H5 包的下载。
 */
public abstract class BasePluginActivity extends Activity {

	/** 当前页面 */
	public static Context mContext;
	/** 应用是否在前台 */
	public static boolean isOnFront;

	/** downloadH5 的失败码：没有这个包（调用者关闭页面） */
	public static final String DOWNLOAD_NO_PACKAGE = "1";
	/** downloadH5 的失败码：下载失败（连不上服务器、下载中断） */
	public static final String DOWNLOAD_NETWORK = "2";
	/** downloadH5 的失败码：解压失败 */
	public static final String DOWNLOAD_BROKEN = "3";

	/** H5 包在 files 下的目录 */
	private static final String H5_DIR = "h5";

	/**
	 * Created on first use and reused, so repeated calls share one dialog.
	 */
	private Dialog loadingDialog;

	public interface DownloadCallback {
		/** path：解压后的包目录 */
		void onSuccess(String path);

		void onFail(String errorCode);
	}

	/** 初始化数据，由子类在需要时自己调用 */
	protected abstract void initData();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set in both onCreate and onResume, so it points at the last created or resumed page.
		mContext = this;
		BaseApplication.getInstance().addActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mContext = this;
	}

	@Override
	protected void onDestroy() {
		// Dismissed before the page is destroyed so the dialog does not outlive its window.
		dismissLoadingDialog();
		BaseApplication.getInstance().removeActivity(this);
		super.onDestroy();
	}

	public void showLoadingDialog() {
		// Showing a dialog on a finishing activity can fail, and a visible dialog needs no second
		// show.
		if (isFinishing() || (loadingDialog != null && loadingDialog.isShowing())) {
			return;
		}
		if (loadingDialog == null) {
			loadingDialog = new Dialog(this, R.style.progressDialogTheme);
			loadingDialog.setContentView(R.layout.loading_process_dialog);
			// Only outside touches are blocked; the back key still cancels the dialog.
			loadingDialog.setCanceledOnTouchOutside(false);
		}
		loadingDialog.show();
	}

	public void dismissLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	protected void showShortToast(String msg) {
		View view = LayoutInflater.from(this).inflate(R.layout.common_toast, null);
		((TextView) view.findViewById(R.id.toast_text)).setText(msg);
		Toast toast = new Toast(this);
		toast.setView(view);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.show();
	}

	protected void showLogDebug(String msg) {
		Log.d(getClass().getSimpleName() + ": " + msg);
	}

	protected void showLogError(String msg) {
		Log.e(getClass().getSimpleName() + ": " + msg);
	}

	protected boolean isEmpty(String text) {
		return TextUtils.isEmpty(text);
	}

	public void startActivity(Class<?> cls) {
		startActivity(cls, null);
	}

	public void startActivity(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(this, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	/** titleAndBtns：标题、按钮文字、附加说明 */
	public Dialog showAlert(DialogUtils.AlertCallback callback, String msg, String... titleAndBtns) {
		return DialogUtils.showAlert(this, msg, null, callback, titleAndBtns);
	}

	/**
	 * 下载并解压产品的 H5 包（GET 运营服务器 ServerUrl/h5/&lt;productcode&gt;.zip），
	 * 在主线程回调包目录（其中有 fileName），或失败码 1/2/3。
	 */
	public static void downloadH5(Context context, final String mobile, final String productcode, final String fileName,
			final DownloadCallback callback) {
		// For productcode "P01" the package goes to files/h5/P01, with files/h5/P01.zip and
		// files/h5/P01.tmp beside it.
		final File dir = new File(context.getFilesDir(), H5_DIR + File.separator + productcode);
		final String url = HttpUtils.ServerUrl + "/h5/" + productcode + ".zip";
		// Handler on the main looper, so the callbacks always run on the UI thread whatever thread
		// called downloadH5.
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String error = fetchH5(url, mobile, dir, fileName);
				main.post(new Runnable() {
					@Override
					public void run() {
						if (error == null) {
							callback.onSuccess(dir.getAbsolutePath());
						} else {
							callback.onFail(error);
						}
					}
				});
			}
		}, "downloadH5_" + productcode).start();
	}

	/** 成功时为 null，否则为失败码 */
	private static String fetchH5(String url, String mobile, File dir, String fileName) {
		File zip = new File(dir.getPath() + ".zip");
		File tmp = new File(dir.getPath() + ".tmp");
		try {
			// A null mobile is sent as an empty parameter. A FileNotFoundException is reported as
			// no package, and any other IOException deletes the partial zip and reports a network
			// failure.
			DownloadManager.download(url + "?mobile=" + URLEncoder.encode(mobile == null ? "" : mobile, "utf-8"), zip,
					false, null);
		} catch (FileNotFoundException e) {
			return DOWNLOAD_NO_PACKAGE;
		} catch (IOException e) {
			Log.e("downloadH5 " + url, e);
			zip.delete();
			return DOWNLOAD_NETWORK;
		}
		// Clears a leftover tmp from an earlier attempt before unzipping into it.
		Util.deleteFile(tmp);
		// 解压成功后zip被删除
		if (!Util.unZipFile(zip.getPath(), tmp.getPath())) {
			zip.delete();
			Util.deleteFile(tmp);
			return DOWNLOAD_BROKEN;
		}
		// fileName must sit at the root of the unzipped tree; otherwise the result is code 1.
		if (!new File(tmp, fileName).isFile()) {
			Util.deleteFile(tmp);
			return DOWNLOAD_NO_PACKAGE;
		}
		// The old package is deleted only after the new one is unpacked and checked. A failed
		// download keeps the previous version, but a failed rename leaves no package at all.
		Util.deleteFile(dir);
		return tmp.renameTo(dir) ? null : DOWNLOAD_BROKEN;
	}
}
