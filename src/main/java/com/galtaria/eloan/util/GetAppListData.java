/*
 * Turns a server app-list response into AppBean records, keeps them and the class list on the
 * shared application object, and saves the raw list under the "AppLists" preferences. The
 * constructor reads the download database's app list once. Each server entry then gets a type
 * string and starting download state from its file type. It is marked installed when its package
 * or unzipped html exists, then overlaid with any stored download record and with the new-flag the
 * application already holds. The application's lists are replaced only after every entry has been
 * mapped.
 */
package com.galtaria.eloan.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galtaria.eloan.base.BaseApplication;
import com.galtaria.eloan.db.DownLoadManager;
import com.galtaria.eloan.model.AppBean;
import com.galtaria.eloan.model.AppClassBean;
import com.galtaria.eloan.model.AppListBean;
import com.galtaria.eloan.model.AppResBean;

import java.util.ArrayList;
import java.util.Iterator;

public class GetAppListData {

	private Context context;

	private BaseApplication application;

	/**
	 * A snapshot taken once in the constructor, so later changes to the download database are not
	 * seen by saveAppListData.
	 */
	private ArrayList<AppBean> downApps;

	public GetAppListData(Context context) {
		this.context = context;
		// The cast requires the application context to be a BaseApplication, or construction
		// throws ClassCastException.
		application = (BaseApplication) context.getApplicationContext();
		DownLoadManager downLoadManager = DownLoadManager.getInstance(context);
		downApps = downLoadManager.getDownLoadAppsList();
	}

	/**
	 * Only a runnable implementing VolleyCancel is cancelled; null or any other runnable is
	 * ignored.
	 */
	protected void cancelVolley(Runnable run) {
		if (run != null && run instanceof VolleyCancel) {
			((VolleyCancel) run).cancelAll();
		}
	}

	// 将应用列表保存到application和本地SharedPreferences中
	public void saveAppListData(AppResBean response) {
		String errorcode = response.ERRORCODE;
		try {
			// Any other code leaves the application and preferences unchanged.
			if (errorcode.equals("000000")) {
				application.setPubkeytype(response.getPUBKEYTYPE());
				application.setPubekeydata(response.getPUBEKEYDATA());
				application.setModdata(response.getMODDATA());
				application.setImpdate(response.getIMPDATE());
				ArrayList<AppBean> appLists = new ArrayList<AppBean>();
				ArrayList<AppClassBean> classLists = response.getAPPCLASSLIST();
				ArrayList<AppListBean> appListJA = response.getAPPLIST();
				if ((appListJA != null) && (appListJA.size() != 0)) {
					for (int j = 0; j < appListJA.size(); j++) {
						AppListBean appBean = appListJA.get(j);
						AppBean appFile = new AppBean();
						// A non-numeric APPID or FILESIZE throws NumberFormatException, caught
						// below, so no beans are stored although the key fields set above are
						// already kept.
						appFile.setAppId(Integer.valueOf(appBean.getAPPID()));
						appFile.setFileName(appBean.getNAME());
						appFile.setAppName(appBean.getNAME());
						// Starting state 5 applies to types 0 and 4, while types 5, 6 and 7 switch
						// to 15; an unknown file type keeps an empty type string.
						appFile.setDownloadState(5);
						String fileType = appBean.getFILETYPE();
						String type = "";
						if ("0".equals(fileType)) { // 应用
							type = "apk";
						} else if ("4".equals(fileType)) { // html
							type = "html";
						} else if ("5".equals(fileType)) { // 在线应用
							type = "html_online";
							appFile.setDownloadState(15);
						} else if ("6".equals(fileType)) { // 本地APK应用
							type = "apk_local";
							appFile.setDownloadState(15);
						} else if ("7".equals(fileType)) { // 本地html应用
							type = "html_local";
							appFile.setDownloadState(15);
						}
						appFile.setFileType(type);
						appFile.setVersion(appBean.getVERSION());
						appFile.setPacName(appBean.getAPPPACKAGENAME());
						appFile.setAppKeyStore(appBean.getAPPKEYSTORE());
						appFile.setIconUrl(appBean.getICONURL());
						appFile.setIconTime(appBean.getICONTIME());
						appFile.setIconNote(appBean.getICONNOTE());
						appFile.setProvider(appBean.getPROVIDER());
						appFile.setPacState(appBean.getPACKAGESTATE());
						appFile.setDownLoadAddress(appBean.getURL());
						appFile.setVersionNote(appBean.getVERSIONNOTE());
						appFile.setValidApkVer(appBean.getVALIDAPKVER());
						appFile.setNewestApkVer(appBean.getNEWESTAPKVER());
						appFile.setFileSize(Integer.valueOf(appBean.getFILESIZE()));
						appFile.setAppNotice(appBean.getAPPNOTICE());
						appFile.setPartMD5(appBean.getCHECKMD5());
						appFile.setAppClassName(appBean.getAPPCLASS_NAME());
						// For example, a level that is empty after cleanup is stored as "0".
						String appLevel = Util.deleteInvalidCharacter(appBean.getAPP_LEVEL());
						if (TextUtils.isEmpty(appLevel)) {
							appLevel = "0";
						}
						appFile.setAppLevel(appLevel);
						String appClassId = appBean.getAPPCLASS_ID();
						if (TextUtils.isEmpty(appClassId)) {
							appClassId = "0";
						}
						appFile.setAppClassId(appClassId);
						appFile.setAppRecommend(appBean.getAPP_RECOMMENDED());
						appFile.setAppNoticeTime(appBean.getAPP_NOTICE_TIME());
						// Only type 0 (package installed) and type 4 (unzip path present) can
						// count as installed.
						boolean flag = false;
						if ("4".equalsIgnoreCase(fileType) && Util.isUnZipPathExists(appBean.getNAME())) {
							flag = true;
						}
						if ("0".equalsIgnoreCase(fileType)
								&& Util.isAppInstalled(context, appBean.getAPPPACKAGENAME())) {
							flag = true;
						}
						if (flag) {
							appFile.setInstalled(true);
							if (appBean.getFILETYPE().equals("0")) {
								appFile.setOldVersion(Util.getProtogenicAppVersion(context, appBean.getAPPPACKAGENAME()));
							} else if (appBean.getFILETYPE().equals("4")) {
								HtmlInfoBean htmlInfo = BusinessUtil.getHtmlInfo(appBean.getNAME());
								appFile.setOldVersion(htmlInfo.version);
							}
							// State 9 replaces the earlier state for installed entries.
							appFile.setDownloadState(9);
						} else {
							appFile.setInstalled(false);
						}

						// 已在下载数据库中的应用使用数据库中的下载信息
						if ("0".equalsIgnoreCase(fileType) || "4".equalsIgnoreCase(fileType)) {
							for (AppBean downApp : downApps) {
								if (downApp.getAppId() == appFile.getAppId()) {
									appFile.setInDB(true);
									appFile.setAppName(downApp.getAppName());
									appFile.setFileSize(downApp.getFileSize());
									appFile.setDownloadSize(downApp.getDownloadSize());
									appFile.setAppPath(downApp.getAppPath());
									appFile.setPartMD5(downApp.getPartMD5());
									appFile.setDownloadState(downApp.getDownloadState());
									appFile.setDownLoadAddress(downApp.getDownLoadAddress());
									appFile.setFileType(downApp.getFileType());
									break;
								}
							}
						}
						String newFlag = appBean.getNEWFLAG();
						if ("1".equals(newFlag)) {
							appFile.setNewFlag(true);
						} else {
							appFile.setNewFlag(false);
						}
						// For example, NEWFLAG "0" with state 5 still ends up flagged new.
						if (5 == appFile.getDownloadState()) {
							appFile.setNewFlag(true);
						}
						// This reads the application's previous list before it is replaced below,
						// so a flag already held there overrides both rules above.
						for (AppBean appNewBean : BaseApplication.getInstance().appBeans) {
							if (appFile.getAppId() == appNewBean.getAppId()) {
								appFile.setNewFlag(appNewBean.isNewFlag());
								break;
							}
						}
						appLists.add(appFile);
					}
					// An empty result keeps the previous application lists and saved preferences.
					if (appLists.size() != 0) {
						application.setAppBeans(appLists);
						// 插入applists应用分类信息到application中
						application.setAppClassLists(classLists);
						Log.i("applists" + appLists.get(0).getAppId());
						SharedPreferences shp = context.getSharedPreferences("AppLists", 0);
						SharedPreferences.Editor editor = shp.edit();
						// The raw server list's toString output is saved, not the mapped beans.
						editor.putString("apps", appListJA.toString());
						// commit writes synchronously on the calling thread.
						editor.commit();
					}
				}
			}
		} catch (NumberFormatException ex) {
			ex.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
