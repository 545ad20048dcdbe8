/*
 * Decides whether the server-reported version in Declare.versionInfo is newer than the installed
 * versionName by comparing dotted numeric strings, and if so shows an update dialog. Confirming
 * the dialog downloads the APK through the xUtils DownloadManager. Progress is sent through a
 * Handler to the NumberProgressBar inside the dialog. When the download finishes, the package name
 * and signature set of the downloaded file are compared with the installed app, and the file is
 * installed only when both match; otherwise it is deleted. The static dialog field links the
 * dialog-showing methods to downloadApk, so a dialog must be shown before a download starts.
 */
package com.galtaria.eloan.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.galtaria.eloan.R;
import com.galtaria.eloan.WelcomeActivity;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.downloadmanager.DownloadManager;
import com.galtaria.eloan.downloadmanager.DownloadService;
import com.galtaria.eloan.widget.NumberProgressBar;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class VersionUpgradeUtil {

	/**
	 * Set by the dialog-showing methods and read by downloadApk for its progress bar and for
	 * dismiss.
	 */
	static Dialog dialog;

	/**
	 * Compares two dotted version strings; returns 1, 0 or -1.
	 */
	public static int compareVersion(String oldVersion, String newVersion) {
		// Always 1; it is returned when the old version has a non-zero extra part.
		int res = 1;
		// An empty new version counts as equal, so no update is offered.
		if (TextUtils.isEmpty(newVersion)) {
			return 0;
		} else if (oldVersion.equals(newVersion)) {
			return 0;
		}
		// Each dotted part must be an integer, or parseInt throws NumberFormatException.
		String[] oldVersionArray = oldVersion.split("\\.");
		String[] newVersionArray = newVersion.split("\\.");
		int minLen = Math.min(oldVersionArray.length, newVersionArray.length);
		int diff = 0;
		for (int i = 0; i < minLen; i++) {
			// Parts are compared as numbers, not text: "1.2" against "1.10" gives 2 - 10 = -8, so
			// the result is -1 and 1.10 is newer.
			diff = Integer.parseInt(oldVersionArray[i])
					- Integer.parseInt(newVersionArray[i]);
			if (diff == 0) {
				continue;
			} else {
				if (diff > 0) {
					return 1 ;
				} else {
					return -1 ;
				}
			}
		}
		// common parts are equal: any non-zero extra part decides
		for (int i = minLen; i < oldVersionArray.length; i++) {
			if (Integer.parseInt(oldVersionArray[i]) > 0) {
				return res;
			}
		}
		// Trailing zeros do not count: "1.2" against "1.2.0" passes both loops and returns 0.
		for (int i = minLen; i < newVersionArray.length; i++) {
			if (Integer.parseInt(newVersionArray[i]) > 0) {
				return -1;
			}
		}
		return 0;
	}

	/**
	 * Returns the installed versionName, or null if the package lookup fails.
	 */
	public static String getLocalAppVersion(Context context) {
		try {
			PackageManager manager = context.getPackageManager();
			if (manager != null) {
				PackageInfo info = manager.getPackageInfo(
						context.getPackageName(), 0);
				if (info != null) {
					return info.versionName;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static boolean checkAppNewVersion(final Context context) {
		boolean res = true;

		String nativeAppVersion = getLocalAppVersion(context);

		// With no server version info, no dialog is shown and the method returns true.
		if (Declare.versionInfo != null) {
			int isUpdate = compareVersion(nativeAppVersion,
					Declare.versionInfo.getVersion());
			if (isUpdate < 0) {
				String btn_cancel = "以后再说";
				// When the version is not optional ("0"), the cancel label is passed as an empty
				// string.
				if ("0".equals(Declare.versionInfo.getIsOptional())) {
					btn_cancel = "";
				}

				dialog = null;
				dialog = DialogUtils.showVersionUpdateDialog(context, "版本更新",
						Declare.versionInfo.getVerdesc(), null,
						new DialogUtils.PromptCallback() {

					@Override
					public void confirm(Object params) {
						downloadApk(context,
								Declare.versionInfo.getUrl());

					}

					@Override
					public void cancel(Object params) {
						// On cancel, only a WelcomeActivity continues with downloadH5; other
						// contexts do nothing.
						if(context instanceof WelcomeActivity)
							((WelcomeActivity)context).downloadH5();
					}

				}, "立即更新", btn_cancel);
				// false means an update dialog was shown.
				res = false;
			}
		}
		return res;
	}

	/**
	 * Unlike checkAppNewVersion, this can show a confirm prompt first and only then the update
	 * dialog; the result is false whenever the server version is newer, whether or not a prompt
	 * was shown.
	 */
	public static boolean manualUpdate(final Context context, boolean isPrompt) {
		boolean res = true;

		String nativeAppVersion = getLocalAppVersion(context);

		if (Declare.versionInfo == null) {
			res = true;
		} else {
			int isUpdate = compareVersion(nativeAppVersion,
					Declare.versionInfo.getVersion());
			if (isUpdate >= 0) {
				res = true;
			} else {
				// Requires the context to be a BaseActivity, since it is cast in order to call
				// showPrompt.
				if (isPrompt) {
					((BaseActivity) context).showPrompt(
							"发现新版本"+Declare.versionInfo.getVersion()+"可更新","版本更新",
							new DialogUtils.PromptCallback() {

								@Override
								public void confirm(Object params) {

									// 弹出更新界面
									dialog = DialogUtils.showVersionUpdateDialog(context,
											"版本更新", Declare.versionInfo.getVerdesc(), null,
											new DialogUtils.PromptCallback() {

												@Override
												public void confirm(Object params) {
													downloadApk(context,
															Declare.versionInfo.getUrl());
												}

												@Override
												public void cancel(Object params) {
												}

											}, "立即更新", "");

								}

								@Override
								public void cancel(Object params) {
								}

							}, "确定","取消");
					res = false;
				} else {
					res = false;
				}
			}
		}
		return res;
	}



	public static void downloadApk(final Context context, String apkPath) {

		// Reads the progress bar from the static dialog, so one of the dialog-showing methods must
		// have run first.
		pw = (NumberProgressBar) dialog
				.findViewById(R.id.numberbar);
		// The timestamp in the file name gives each download a new file.
		String path = "/sdcard/TCXD/"+System.currentTimeMillis()+"tcxd.apk";
		DownloadManager downloadManager = DownloadService
				.getDownloadManager(context);
		// Built with the default constructor, so it posts to the looper of the calling thread;
		// progress updates reach the bar on that thread.
		final Handler handler = new Handler(){
			public void handleMessage(Message msg){
				super.handleMessage(msg);
				pw.setProgress(msg.what);
			}
		};
		try {
			downloadManager.addNewDownload(apkPath, "tcxd", path, true, false,
					new RequestCallBack<File>() {

				@Override
				public void onSuccess(ResponseInfo<File> arg0) {
					dialog.dismiss();

					String filePath = arg0.result.getAbsolutePath();
					// The file is installed only when its package name and signatures match the
					// running app; otherwise it is deleted.
					if (isSignedAsInstalledApp(context, filePath)) {
						installApk(filePath, context);
					} else {
						new File(filePath).delete();
					}

				}

				@Override
				public void onStart() {

				}

				@Override
				public void onFailure(HttpException arg0, String arg1) {
					dialog.dismiss();
					Toast.makeText(context, "下载失败，请检查网络后重试", Toast.LENGTH_LONG).show();
				}

				@Override
				public void onLoading(long total, long current,boolean flag) {
					Message msg = new Message();
					// Percent complete as an int, for example 512 of 2048 bytes gives 0.25 * 100 =
					// 25.
					msg.what =(int) (((float)current/(float)total)*100);
					handler.sendMessage(msg);

				}

			});
		} catch (DbException e) {

			e.printStackTrace();
		}
	}
	/**
	 * Progress bar looked up from the dialog on each downloadApk call; the Handler updates it.
	 */
	private static NumberProgressBar pw ;

	private static boolean isSignedAsInstalledApp(Context context, String apkPath) {
		try {
			PackageManager manager = context.getPackageManager();
			PackageInfo archive = manager.getPackageArchiveInfo(apkPath,
					PackageManager.GET_SIGNATURES);
			PackageInfo installed = manager.getPackageInfo(
					context.getPackageName(), PackageManager.GET_SIGNATURES);
			// A missing archive or missing signatures, an empty signature list, or a different
			// package name all reject the file.
			if (archive == null || installed == null
					|| archive.signatures == null || installed.signatures == null
					|| archive.signatures.length == 0
					|| !context.getPackageName().equals(archive.packageName)) {
				return false;
			}
			// The signatures are compared as sets, so order and duplicates do not matter; any
			// exception returns false.
			Set<Signature> archiveSigs = new HashSet<Signature>(Arrays.asList(archive.signatures));
			Set<Signature> installedSigs = new HashSet<Signature>(Arrays.asList(installed.signatures));
			return archiveSigs.equals(installedSigs);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public static void installApk(String path, Context context) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The new-task flag lets a non-Activity Context start the installer.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(new File(path)),
				"application/vnd.android.package-archive");
		context.startActivity(intent);

	}


}
