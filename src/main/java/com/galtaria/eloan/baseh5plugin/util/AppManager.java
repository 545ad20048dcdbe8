/*
 * Manages the download, install and launch of apps described by AppBean objects, with at most two
 * downloads running and the rest waiting in a queue. downStateChange acts on an app's numeric
 * download state. Downloads go through downLoadPrepare, which either starts a DownLoader thread or
 * queues the app. DownLoader callbacks come back into downLoadLoading, downLoadFilePause,
 * downLoadFrailed and downLoadSuccess, and each of the last three frees the running slot and pulls
 * the next waiting app. Html archives are unzipped on a worker thread, whose result returns
 * through unZipHandler. Every state change is pushed to the app's own Handler as an empty message
 * whose what is the app id.
 */
package com.galtaria.eloan.baseh5plugin.util;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.galtaria.eloan.baseh5plugin.R;
import com.galtaria.eloan.baseh5plugin.db.DownLoadManager;
import com.galtaria.eloan.baseh5plugin.html.BaseDroidHtml5;
import com.galtaria.eloan.baseh5plugin.model.AppBean;
import com.galtaria.eloan.baseh5plugin.model.DownLoadFileBean;
import com.galtaria.eloan.baseh5plugin.model.SdCard;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AppManager {

	/**
	 * Assigned only in downStateChange, just before the app is persisted; the other methods fetch
	 * their own DownLoadManager instance.
	 */
	private DownLoadManager downLoadManager;
	private static AppManager appManager;
	/**
	 * Apps with a running DownLoader thread; its size compared with MAX_THREAD_LIMIT decides
	 * whether a new download may start. changeStateToLoading adds entries and deleteTask removes
	 * them by app id.
	 */
	private ArrayList<AppBean> mDownloadingTasks = new ArrayList<AppBean>();
	/**
	 * First-in first-out queue of apps that could not start because both slots were taken;
	 * downLoadWaitingTask takes from the front.
	 */
	private ArrayList<AppBean> mWaitingTasks = new ArrayList<AppBean>();
	private Context context;
	private final int MAX_THREAD_LIMIT = 2; 
	
	/**
	 * Keys are app names or substrings of names, read by findEntryAddress. A value is a start URL
	 * for html_local apps or an activity class suffix for apk_local apps. initAppAddressMap adds
	 * nothing, so lookups return an empty string unless other code fills this public map.
	 */
	public static HashMap<String, String> appAddressMap = new HashMap<String, String>();

	static {
		initAppAddressMap();
	}
	
	
	
	private static void initAppAddressMap(){
	}
	
	@SuppressLint("HandlerLeak")
	private Handler unZipHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			AppBean bean = (AppBean) msg.obj;
			if (msg.what == 13) {
				installSuccess(context, bean);
				Log.i("文件解压成功：" + bean.getAppPath());
			}
			if (msg.what == 14) {
				// On failure, the extracted directory (dir path plus app name) is removed before
				// unZipFail deletes the archive itself.
				Util.deleteFile(new File(bean.getDirPath() + bean.getAppName()));
				unZipFail(bean);
				Log.i("文件解压失败：" + bean.getAppPath());
			}
		}
	};

	private AppManager(Context context) {
		this.context = context;
	}

	// 单例模式
	public static AppManager getInstance(Context context) {
		if (appManager == null) {
			synchronized (AppManager.class) {
				appManager = new AppManager(context);
			}
		}
		return appManager;
	}

	// 不同的状态，处理不同
	public void downStateChange(AppBean app) {
		int state = app.getDownloadState();
		
		if (state == 15) {
			String fileType = app.getFileType();
			if("html_online".equals(fileType)||"html_local".equals(fileType)||"apk_local".equals(fileType)){
				jumpToApplication(app);
			}
			
		} else {
			if (state == 5
				|| state == 10
				|| state == 8
				|| state == 6 ) {
				downLoadPrepare(app);
			} else if (state == 4) {
				downLoadPause(app);
			} else if (state == 2) {
				// With both slots busy nothing happens here, and the app is not added to the
				// waiting queue.
				if (downTaskReady()) {
					downLoadResume(context, app);
				}
			} else if (state == 1) {
				boolean flag = false;
				File file = new File(app.getAppPath());
				if (file.isFile() && file.exists()) {
					flag = true;
				}
				if (flag) {
					installAppFile(app);
				} else {
					downLoadPrepare(app);
				}
			} else if (state == 9) {
				// A version mismatch goes to EventBus subscribers instead of launching the older
				// install.
				if (!(app.getVersion().equals(app.getOldVersion())) ) {
					EventBus.getDefault().post(app);
					
				} else {
					jumpToApplication(app);
				}
			} 
			// Saved after the state-specific call, so whatever state that call set, such as 2 from
			// downLoadPause, is what gets stored.
			downLoadManager = DownLoadManager.getInstance(context);
			downLoadManager.updateDownLoadApp(app);
		}

	}

	/**
	 * Starts at once while fewer than MAX_THREAD_LIMIT downloads run; otherwise sets state 8 and
	 * queues the app for downLoadWaitingTask.
	 */
	public void downLoadPrepare(AppBean app) {
		if (downTaskReady()) {
			downLoadStart(context, app);
		} else {
			changeStateToWaiting(app);
		}
	}

	private void changeStateToWaiting(AppBean app) {
		app.setDownloadState(8);
		mWaitingTasks.add(app);
		app.getHandler().sendEmptyMessage(app.getAppId());
	}
	
	/**
	 * Adding to mDownloadingTasks is what takes a slot; deleteTask must later remove the app by id
	 * to free it.
	 */
	private void changeStateToLoading(AppBean app) {
		app.setDownloadState(4);
		mDownloadingTasks.add(app);
		if (app.getHandler() != null) {
			app.getHandler().sendEmptyMessage(app.getAppId());
		}
	}

	// 跳转到application
	public void jumpToApplication(AppBean app) {
		jumpApp(app);
		app.setNewFlag(false);
		app.getHandler().sendEmptyMessage(app.getAppId());
	}

	/**
	 * Each file type is checked on its own. For html, the app launches only when
	 * isH5FileNotChanged confirms the extracted files still match their manifest MD5; otherwise it
	 * is uninstalled and reset. html_online uses the bean's start URL, while html_local and
	 * apk_local look up appAddressMap. An apk_local app with no matching entry starts nothing.
	 */
	public void jumpApp(AppBean app) {
		if ("apk".equals(app.getFileType())) {
			Util.jumpToNativeApplication(context, app.getPacName());
		}
		if ("html".equals(app.getFileType())) {
			if(isH5FileNotChanged(app.getAppName(),app.getDirPath())){
				Intent intent = new Intent();
				intent.setClass(context, BaseDroidHtml5.class);
				intent.putExtra("url", app.getHtmlStartUrl());
				context.startActivity(intent);
			}else{
				Toast.makeText(context, "文件已经损坏，请重新下载", Toast.LENGTH_LONG).show();
				uninstallHtmlApplication(context,app);
			}
		}
		if("html_online".equals(app.getFileType())){
			Intent intent = new Intent();
			intent.setClass(context, BaseDroidHtml5.class);
			intent.putExtra("url", app.getHtmlStartUrl());
			context.startActivity(intent);
		}
		if("html_local".equals(app.getFileType())){
			String startUrl = findEntryAddress(app.getAppName());
			Intent intent = new Intent();
			intent.setClass(context, BaseDroidHtml5.class);
			intent.putExtra("url", startUrl);
			context.startActivity(intent);
			Log.i("html5 路径:::"+startUrl);
		}
		if("apk_local".equals(app.getFileType())){
			String entryActivity = findEntryAddress(app.getAppName());
			if(!TextUtils.isEmpty(entryActivity)){
				Intent intent =new Intent();
				// The class is the package name plus the looked-up suffix; for example, package
				// a.b with entry .Main gives component a.b/a.b.Main.
				ComponentName componentName = new ComponentName(app.getPacName(), app.getPacName()+entryActivity);
				intent.setComponent(componentName);
				context.startActivity(intent);
			}
		}
	}
	
	/**
	 * Returns the value of the first entry whose key equals appName or is contained in it, or an
	 * empty string when none match. HashMap order is unspecified, so when several keys match (e.g.
	 * loan and loanpro both match loanpro2), which one is returned is not fixed.
	 */
	private String findEntryAddress(String appName) {
		
		String entryActivity = "";
		for(Iterator<Map.Entry<String, String>> it = appAddressMap.entrySet().iterator();it.hasNext();){
			Map.Entry<String, String> entry = it.next();
			String key = entry.getKey();
			if(appName.equals(key)||appName.contains(key)){
				entryActivity = entry.getValue();
				break;
			}
		}
		return entryActivity;
	}

	// 下载
	public void downLoadStart(Context context, AppBean downfile) {
		final AppBean nowApp = downfile;
		// The icon name joins app id and icon time; id 7 with time 123 gives app_icon_7123.png in
		// the cache directory. Only the path is stored here.
		String appIconName = "app_icon_" + downfile.getAppId()
				+ downfile.getIconTime() + ".png";
		String url = downfile.getDownLoadAddress();
		final DownLoadManager manager = DownLoadManager.getInstance(context);
		if (!TextUtils.isEmpty(url)) {
			File file = new File(context.getCacheDir(), appIconName);
			String app_icon_path = file.getAbsolutePath();
			final String downPath = getAppAbsolutePath(downfile);

			if (!"no_memory".equals(downPath)) {
				File myTempFile = new File(downPath);
				System.out.println("==============downPath:" + downPath);
				// A leftover file from an earlier download is removed so the new one starts at
				// zero bytes; inDB is set true again just below.
				if (myTempFile.exists()) {
					myTempFile.delete();
					downfile.setInDB(false);
				}
				try {
					myTempFile.createNewFile();
					downfile.setIconUrl(app_icon_path);
					downfile.setDownloadState(4);
					downfile.setAppPath(myTempFile.getAbsolutePath());
					downfile.setInDB(true);
					downfile.setDownloadSize(0);
					changeStateToLoading(downfile);
					manager.instertDownLoadApp(downfile);
				} catch (IOException e) {
					e.printStackTrace();
					return;
				}
				// Built after setAppPath so the DownLoader writes to the file just created.
				final DownLoadFileBean mDownLoadFileBean = setDownFileBean(downfile);
				DownLoader downLoader = new DownLoader(context,
						mDownLoadFileBean, new OnDownLoadListener() {

							@Override
							public void downLoading(
									DownLoadFileBean downLoadFileBean) {
								downLoadLoading(nowApp, mDownLoadFileBean);

							}

							@Override
							public void downLoadPause(
									DownLoadFileBean downLoadFileBean) {
								downLoadFilePause(manager, nowApp,
										downLoadFileBean);

							}

							@Override
							public void downLoadFail(
									DownLoadFileBean downLoadFileBean) {

								downLoadFrailed(manager, nowApp, mDownLoadFileBean);
							}

							@Override
							public void downLoadComplete(
									DownLoadFileBean downLoadFileBean) {
								downLoadSuccess(manager, nowApp);

							}

						});
				Thread thread = new Thread(downLoader);
				thread.setName(mDownLoadFileBean.getFilename() + "");
				thread.start();
			}
		}
	}

	private void createNewFile() {

	}

	/**
	 * Copies the fields DownLoader needs from the AppBean. The part MD5 becomes the bean's md5,
	 * verification is always requested, and downFileSize carries the bytes already fetched, which
	 * is 0 after downLoadStart.
	 */
	public DownLoadFileBean setDownFileBean(AppBean downfile) {
		DownLoadFileBean mDownLoadFileBean = new DownLoadFileBean();
		mDownLoadFileBean.setFilename(downfile.getFileName());
		mDownLoadFileBean.setFilePath(downfile.getAppPath());
		mDownLoadFileBean.setFileSize(downfile.getFileSize());
		mDownLoadFileBean.setFileType(downfile.getFileType());// 类型
		mDownLoadFileBean.setUrl(downfile.getDownLoadAddress());
		mDownLoadFileBean.setMd5(downfile.getPartMD5());
		mDownLoadFileBean.setNeeedVerfi(true);// 所有都是true
		mDownLoadFileBean.setDownFileSize(downfile.getDownloadSize());
		return mDownLoadFileBean;
	}

	// 返回文件名
	public String getAppFileName(AppBean downfile) {
		StringBuffer sb = new StringBuffer();
		sb.append(downfile.getAppName());
		sb.append(downfile.getVersion());
		if ("apk".equals(downfile.getFileType())) {
			sb.append(".apk");
		}
		if ("html".equals(downfile.getFileType())) {
			sb.append(".zip");
		}
		String filename = sb.toString();
		downfile.setFileName(filename);
		return filename;
	}

	// 返回目录名，如果没有空间，就加上toast提示
	public String getAppDirPath(AppBean downfile) {
		StringBuffer sb = new StringBuffer();
		int fileSize = downfile.getFileSize();
		String type = downfile.getFileType();
		boolean sdFlag = SdCard.getSdCardAvailaleSize() > fileSize ? true
				: false;
		boolean hasMemory = SdCard.getMemoryAvailableSize() > fileSize ? true
				: false;
		if ("html".equals(type)) {
			hasMemory = SdCard.getMemoryAvailableSize() > fileSize * 2 ? true
					: false;
			sdFlag = SdCard.getSdCardAvailaleSize() > fileSize * 2 ? true
					: false;
		}
		if (SdCard.isSdCardExist() && sdFlag) {
			sb.append(Environment.getExternalStorageDirectory());
			if ("html".equals(type)) {
				sb.append("/.tcxdhtml/html/");
			}
			if ("apk".equals(type)) {
				sb.append("/.tcxdhtml/apk/");
			}

		} else if (hasMemory) {
			sb.append(Environment.getDataDirectory());
			// Internal storage uses one files directory for both types, unlike the type-specific
			// subfolders on external storage.
			sb.append("/data/com.evlevio.bestpayeeclient/files/");

		} else {
			String tips = this.context.getResources().getString(
					R.string.no_memory);
			Toast.makeText(this.context, tips, Toast.LENGTH_SHORT).show();
			return "no_memory";
		}
		String s = sb.toString();

		File file = new File(s);
		if (!file.exists()) {
			file.mkdirs();
		}
		downfile.setDirPath(s);
		return s;
	}

	/**
	 * Returns the directory plus the generated file name as an absolute path, or passes no_memory
	 * through unchanged, so callers must test for that marker first. It also sets the bean's
	 * dirPath and fileName as side effects.
	 */
	public String getAppAbsolutePath(AppBean downfile) {
		String s = "";
		String dir = getAppDirPath(downfile);
		if ("no_memory".equals(dir)) {
			return "no_memory";
		}
		String fileName = getAppFileName(downfile);
		File file = new File(dir);
		if (!file.exists()) {
			file.mkdirs();
		}
		File file1 = new File(dir + fileName);
		s = file1.getAbsolutePath();
		return s;
	}

	// 下载完成后，开始安装
	public void installAppFile(AppBean downfile) {
		if ("html".equals(downfile.getFileType())) {
			installHtmlFile(downfile);
		}
		if ("apk".equals(downfile.getFileType())) {
			Util.installNativeApplication(context, downfile.getAppPath());
		}
	}

	/**
	 * unZipPrepare sets state 11 first, then the target directory is created before the worker
	 * thread starts writing into it.
	 */
	public void installHtmlFile(AppBean downfile) {
		unZipPrepare(downfile);
		File file = new File(downfile.getUnZipPath());
		if (!file.exists()) {
			file.mkdirs();
		}
		unZipInthread(downfile.getUnZipPath(), downfile);
	}

	// 解压zip前更新状态
	public void unZipPrepare(AppBean downfile) {
		downfile.setDownloadState(11);
		downfile.getHandler().sendEmptyMessage(downfile.getAppId());
	}

	/**
	 * Unzips off the calling thread and deletes the download record whatever the outcome. It then
	 * hands unZipHandler what 13 or 14, with the app as obj.
	 */
	public void unZipInthread(final String savePath, final AppBean app) {
		new Thread() {
			@Override
			public void run() {
				Message message = new Message();
				if (Util.unZipFile(app.getAppPath(), savePath)) {
					message.what = 13;
				} else {
					message.what = 14;
				}
				DownLoadManager manager = DownLoadManager
						.getInstance(AppManager.this.context);
				manager.deleteDownLoadApp(app.getAppId());
				message.obj = app;
				unZipHandler.sendMessage(message);
			}
		}.start();
	}

	/**
	 * Sets state 10, which downStateChange treats as a fresh download, and deletes the archive so
	 * the next attempt starts over.
	 */
	public void unZipFail(AppBean downfile) {
		downfile.setDownloadState(10);
		downfile.getHandler().sendEmptyMessage(downfile.getAppId());
		Util.deleteFile(new File(downfile.getAppPath()));
		downfile.setInstalled(false);
	}

	/**
	 * Resets the bean to state 5 with zero progress and the installed and inDB flags cleared. Only
	 * apk files are deleted here, since html folders are removed by uninstallHtmlApplication
	 * before it calls this.
	 */
	public void deleteDownloadFileAndInfo(Context context, AppBean app) {
		Log.d("app.getAppPath():" + app.getAppPath());
		if (app.getFileType().equals("apk")) {
			Util.deleteFile(new File(app.getAppPath()));
		}
		app.setDownloadState(5);
		app.setInstalled(false);
		app.setInDB(false);
		app.setNewFlag(true);
		app.setDownloadSize(0);
		Handler handler = app.getHandler();
		if (handler != null) {
			handler.sendEmptyMessage(app.getAppId());
		}
	}

	/**
	 * Deletes the app folder under the bean's dirPath and under both fixed storage roots, since
	 * getAppDirPath may have chosen either, then resets the bean.
	 */
	public void uninstallHtmlApplication(Context context, AppBean app) {

		String uncodeAppName = app.getAppName();

		// 卸载自带的html目录
		Util.deleteFile(new File(app.getDirPath() + uncodeAppName));

		// 卸载sd卡中的文件
		Util.deleteFile(new File(Environment.getExternalStorageDirectory()
				+ "/.tcxdhtml/html/" + uncodeAppName));

		// 卸载内存中的文件
		Util.deleteFile(new File(Environment.getDataDirectory()
				+ "/data/com.evlevio.bestpayeeclient/files/"
				+ uncodeAppName));
		deleteDownloadFileAndInfo(context, app);

	}

	// 安装成功后
	public void installSuccess(Context context, AppBean app) {
		app.setDownloadState(9);
		app.setOldVersion(app.getVersion());
		app.setInstalled(true);
		app.setInDB(true);
		Handler handler = app.getHandler();
		if (handler != null) {
			app.getHandler().sendEmptyMessage(app.getAppId());
		}
		DownLoadManager manager = DownLoadManager.getInstance(context);
		manager.deleteDownLoadApp(app.getAppId());

	}

	// 等待队列
	public synchronized void downLoadWaitingTask() {
		if (mWaitingTasks.size() > 0
				&& mDownloadingTasks.size() < MAX_THREAD_LIMIT) {
			AppBean curApp = mWaitingTasks.remove(0);
			boolean isInDB = curApp.isInDB();
			if (isInDB) {
				downLoadResume(context, curApp);
			} else {
				downLoadStart(context, curApp);
			}
		}
	}

	// 删除队列
	public synchronized void deleteTask(int appid) {

		for (int i = 0; i < mDownloadingTasks.size(); i++) {
			int id = mDownloadingTasks.get(i).getAppId();
			if (id == appid) {
				mDownloadingTasks.remove(i);
				break;
			}
		}

	}

	// 下载队列是否准备好了
	public boolean downTaskReady() {
		return mDownloadingTasks.size() < MAX_THREAD_LIMIT;
	}

	// 下载暂停
	public void downLoadPause(AppBean nowApp) {
		DownLoadFileBean downLoadFileBean = setDownFileBean(nowApp);
		nowApp.setDownloadState(2);
		Intent stopintent = new Intent("payeasy_action_down_pause");
		Bundle bundle = new Bundle();
		bundle.putString("down_appid", downLoadFileBean.getFilename());
		stopintent.putExtras(bundle);
		context.sendBroadcast(stopintent);
	}

	/**
	 * Takes a slot and continues from the bean's current downloadSize without recreating the file.
	 * Progress callbacks are applied only when the reported file name matches this app's.
	 */
	public void downLoadResume(Context context, final AppBean nowApp) {
		changeStateToLoading(nowApp);
		DownLoadFileBean mDownLoadFileBean = setDownFileBean(nowApp);
		final DownLoadManager manager = DownLoadManager.getInstance(context);
		DownLoader downLoader = new DownLoader(context, mDownLoadFileBean,
				new OnDownLoadListener() {

					@Override
					public void downLoading(DownLoadFileBean downLoadFileBean) {
						if (nowApp.getFileName().equals(
								downLoadFileBean.getFilename())) {
							downLoadLoading(nowApp, downLoadFileBean);
						}
					}

					@Override
					public void downLoadPause(DownLoadFileBean downLoadFileBean) {
						downLoadFilePause(manager, nowApp, downLoadFileBean);
					}

					@Override
					public void downLoadFail(DownLoadFileBean downLoadFileBean) {
						downLoadFrailed(manager, nowApp, downLoadFileBean);
					}

					@Override
					public void downLoadComplete(
							DownLoadFileBean downLoadFileBean) {
						downLoadSuccess(manager, nowApp);
					}

				});
		Thread thread = new Thread(downLoader);
		thread.setName(mDownLoadFileBean.getFilename() + "");
		thread.start();
	}

	/**
	 * Order matters: state 1 is saved before install starts, and the slot is released before
	 * downLoadWaitingTask so the next queued app can take it.
	 */
	public void downLoadSuccess(DownLoadManager downLoadManager, AppBean nowApp) {
		nowApp.setDownloadState(1);
		nowApp.getHandler().sendEmptyMessage(nowApp.getAppId());

		downLoadManager.updateDownLoadApp(nowApp);
		installAppFile(nowApp);
		// 删除task
		deleteTask(nowApp.getAppId());
		// 开始新任务
		downLoadWaitingTask();
	}

	public void downLoadLoading(AppBean nowApp,
			DownLoadFileBean downLoadFileBean) {
		nowApp.setDownloadSize(downLoadFileBean.getDownFileSize());
		Log.d("downfile.getDownloadSize():" + nowApp.getDownloadSize());
		nowApp.setDownloadState(4);
		nowApp.getHandler().sendEmptyMessage(nowApp.getAppId());
	}

	/**
	 * Clears progress, sets state 6 and deletes the database record, so downStateChange later
	 * sends state 6 back through downLoadPrepare to downLoadStart. It then frees the slot and
	 * starts the next waiting app.
	 */
	public void downLoadFrailed(DownLoadManager downLoadManager, AppBean nowApp,
			DownLoadFileBean downLoadFileBean) {
		nowApp.setFileSize(downLoadFileBean.getFileSize());
		nowApp.setDownloadSize(0);
		nowApp.setDownloadState(6);
		nowApp.getHandler().sendEmptyMessage(nowApp.getAppId());

		// 删除数据库记录
		downLoadManager.deleteDownLoadApp(nowApp.getAppId());
		// 删除下载任务记录
		deleteTask(nowApp.getAppId());
		// 开启下载等待队列
		downLoadWaitingTask();

	}

	/**
	 * Keeps the total size reported by the downloader and saves state 2 with the current progress
	 * to the database, then frees the slot for the next waiting app.
	 */
	public void downLoadFilePause(DownLoadManager downLoadManager,
			AppBean downfile, DownLoadFileBean downLoadFileBean) {

		downfile.setFileSize(downLoadFileBean.getFileSize());
		downfile.setDownloadState(2);
		downfile.getHandler().sendEmptyMessage(downfile.getAppId());
		downLoadManager.updateDownLoadApp(downfile);
		deleteTask(downfile.getAppId());
		AppManager.this.downLoadWaitingTask();
	}
	
	/**
	 * True only when the manifest's MD5 is present and equals MenefestWriter's hash of the
	 * extracted folder. An empty name, a missing unzip path, an empty MD5, or a failed or empty
	 * hash all give false. With no dirPath it checks external storage, then internal, and internal
	 * wins when both hold a manifest.
	 */
	private boolean isH5FileNotChanged(String appName,String dirPath) {
		boolean result = false;
		if(TextUtils.isEmpty(appName)||!Util.isUnZipPathExists(appName)){
			return result;
		}
		
		if(TextUtils.isEmpty(dirPath)){
			if(new File(Environment.getExternalStorageDirectory()
					+ "/.tcxdhtml/html/" + appName+"/MANIFEST.properties").exists()){
				dirPath =  Environment.getExternalStorageDirectory()
					+ "/.tcxdhtml/html/" ;
			}
			if(new File(Environment.getDataDirectory()
					+ "/data/com.evlevio.bestpayeeclient/files/" + appName+"/MANIFEST.properties").exists()){
				dirPath =  Environment.getDataDirectory()
					+ "/data/com.evlevio.bestpayeeclient/files/" ;
			}
			
		}
		
		HtmlInfoBean bean = BusinessUtil.getHtmlInfo(appName);
		String md5 = bean.MD5;	
		
		Log.i("配置文件的MD5值是："+md5);
		
		if(TextUtils.isEmpty(md5)){
			return result;
		}
		
		String newMd5 = "";
		try {
			newMd5 = MenefestWriter.generate(dirPath+appName);
			Log.i("重新计算的MD5值是："+newMd5);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(TextUtils.isEmpty(newMd5)){
			return result;
		}
		
		if(md5.equals(newMd5)){
			result = true;
		}
		
		return result;
	}

}
