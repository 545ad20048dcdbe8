/*
 * Turns a server app-list response into AppBean objects, merges them with local download records
 * and the app beans the application already holds, and stores the result on BaseApplication. The
 * constructor loads the download records once, so saveAppListData compares against the records as
 * they were when this object was built. After a successful parse, the response list's toString()
 * is cached in SharedPreferences.
 */
package com.galtaria.eloan.baseh5plugin.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.galtaria.eloan.baseh5plugin.base.BaseApplication;
import com.galtaria.eloan.baseh5plugin.db.DownLoadManager;
import com.galtaria.eloan.baseh5plugin.model.AppBean;
import com.galtaria.eloan.baseh5plugin.model.AppClassBean;
import com.galtaria.eloan.baseh5plugin.model.AppListBean;
import com.galtaria.eloan.baseh5plugin.model.AppResBean;

import java.util.ArrayList;

public class GetAppListData {

    private BaseApplication application;
    private Context context;
    /**
     * Download records loaded at construction and used to carry over state for apk and html apps.
     */
    private ArrayList<AppBean> downApps;

    public GetAppListData(Context context) {
        this.context = context;
        application = (BaseApplication) context.getApplicationContext();
        DownLoadManager manager = DownLoadManager.getInstance(context);
        downApps = manager.getDownLoadAppsList();
    }

    /**
     * 取消当前的网络请求的返回和处理
     */
    protected void cancelVolley(Runnable run) {
        // Only VolleyCancel runnables are cancelled; anything else, including null, is ignored.
        if (run != null && run instanceof VolleyCancel) {
            ((VolleyCancel) run).cancelAll();
        }
    }

    /**
     * 解析应用列表数据，保存到application中并缓存到本地
     */
    public void saveAppListData(AppResBean result) {
        String errorcode = result.ERRORCODE;
        try {
            // Only the success code 000000 is processed, and any other code leaves the application
            // state unchanged. Any exception in the whole parse is caught and only printed.
            if (errorcode.equals("000000")) {
                System.out.println("result->" + result);
                application.setPubkeytype(result.getPUBKEYTYPE());
                application.setPubekeydata(result.getPUBEKEYDATA());
                application.setModdata(result.getMODDATA());
                application.setImpdate(result.getIMPDATE());

                ArrayList<AppBean> appLists = new ArrayList<AppBean>();
                ArrayList<AppClassBean> classLists = result.getAPPCLASSLIST();
                ArrayList<AppListBean> appListJA = result.getAPPLIST();
                if (appListJA != null) {
                    if (appListJA.size() != 0) {
                        for (int i = 0; i < appListJA.size(); i++) {
                            AppListBean app = appListJA.get(i);
                            AppBean appFile = new AppBean();
                            try {
                                // An entry whose APPID or FILESIZE is not an integer is skipped
                                // entirely.
                                appFile.setAppId(Integer.valueOf(app.getAPPID()));
                            } catch (NumberFormatException ex) {
                                ex.printStackTrace();
                                continue;
                            }
                            appFile.setFileName(app.getNAME());
                            appFile.setAppName(app.getNAME());
                            // The default state is 5. Types 5, 6 and 7 switch to 15, and installed
                            // apps switch to 9 further down.
                            appFile.setDownloadState(5);
                            String typeName = "";
                            String fileType = app.getFILETYPE();
                            // FILETYPE codes map 0 to apk, 4 to html, 5 to html_online, 6 to
                            // apk_local and 7 to html_local. Any other code leaves the type empty.
                            if ("0".equals(fileType)) {
                                typeName = "apk";
                            } else if ("4".equals(fileType)) {
                                typeName = "html";
                            } else if ("5".equals(fileType)) {
                                typeName = "html_online";
                                appFile.setDownloadState(15);
                            } else if ("6".equals(fileType)) {
                                typeName = "apk_local";
                                appFile.setDownloadState(15);
                            } else if ("7".equals(fileType)) {
                                typeName = "html_local";
                                appFile.setDownloadState(15);
                            }

                            appFile.setFileType(typeName);
                            appFile.setVersion(app.getVERSION());
                            appFile.setPacName(app.getAPPPACKAGENAME());
                            appFile.setAppKeyStore(app.getAPPKEYSTORE());
                            appFile.setIconUrl(app.getICONURL());

                            appFile.setIconTime(app.getICONTIME());
                            appFile.setIconNote(app.getICONNOTE());
                            appFile.setProvider(app.getPROVIDER());
                            appFile.setPacState(app.getPACKAGESTATE());
                            appFile.setDownLoadAddress(app.getURL());
                            appFile.setVersionNote(app.getVERSIONNOTE());
                            appFile.setValidApkVer(app.getVALIDAPKVER());
                            appFile.setNewestApkVer(app.getNEWESTAPKVER());
                            try {
                                appFile.setFileSize(Integer.valueOf(app.getFILESIZE()));
                            } catch (NumberFormatException ex) {
                                ex.printStackTrace();
                                continue;
                            }
                            appFile.setAppNotice(app.getAPPNOTICE());
                            appFile.setPartMD5(app.getCHECKMD5());
                            appFile.setAppClassName(app.getAPPCLASS_NAME());

                            // An empty level or class id after cleanup defaults to 0.
                            String level = Util.deleteInvalidCharacter(app.getAPP_LEVEL());
                            if(TextUtils.isEmpty(level)){
                                level = "0";
                            }
                            appFile.setAppLevel(level);

                            String classId = app.getAPPCLASS_ID();
                            if(TextUtils.isEmpty(classId)){
                                classId = "0";
                            }
                            appFile.setAppClassId(classId);

                            appFile.setAppRecommend(app.getAPP_RECOMMENDED());
                            appFile.setAppNoticeTime(app.getAPP_NOTICE_TIME());
                            // 如果是html类型应用，需要判断对应的路径是否存在，如果存在，则表示应用已经安装
                            boolean flag = false;
                            // Only types 0 and 4 can be detected as installed: html by its unzip
                            // directory, apk by its package.
                            if ("4".equalsIgnoreCase(fileType) && Util.isUnZipPathExists(app.getNAME())) {
                                flag = true;
                            }
                            if ("0".equalsIgnoreCase(fileType)
                                    && Util.isAppInstalled(context, app.getAPPPACKAGENAME())) {
                                flag = true;
                            }
                            // 如果应用已经安装，则不提供下载
                            if (flag) {

                                appFile.setInstalled(true);
                                // The installed version comes from the package for apk and from
                                // the html info for html.
                                if (app.getFILETYPE().equals("0")) {
                                    appFile.setOldVersion(Util.getProtogenicAppVersion(context,
                                            app.getAPPPACKAGENAME()));
                                } else if (app.getFILETYPE().equals("4")) {
                                    HtmlInfoBean htmlInfo = BusinessUtil.getHtmlInfo(app.getNAME());
                                    appFile.setOldVersion(htmlInfo.version);
                                }
                                // State 9 replaces the state set earlier.
                                appFile.setDownloadState(9);
                            } else {
                                appFile.setInstalled(false);
                            }

                            // 已在下载记录中的应用沿用记录中的信息
                            if ("0".equalsIgnoreCase(fileType) || "4".equalsIgnoreCase(fileType)) {
                                for (AppBean nowApp : downApps) {
                                    if (nowApp.getAppId() == appFile.getAppId()) {
                                        appFile.setInDB(true);
                                        appFile.setAppName(nowApp.getAppName());
                                        appFile.setFileSize(nowApp.getFileSize());
                                        appFile.setDownloadSize(nowApp.getDownloadSize());
                                        appFile.setAppPath(nowApp.getAppPath());
                                        appFile.setPartMD5(nowApp.getPartMD5());
                                        appFile.setDownloadState(nowApp.getDownloadState());
                                        appFile.setDownLoadAddress(nowApp.getDownLoadAddress());
                                        appFile.setFileType(nowApp.getFileType());
                                        break;
                                    }
                                }
                            }

                            // 是否新应用 1 新应用;其他 旧应用
                            String newFlag = app.getNEWFLAG();
                            // Runs after the record merge, so state 5 means the app is neither
                            // installed nor restored with another state. For example, an
                            // uninstalled apk with no record and NEWFLAG 0 is still marked new.
                            if ("1".equals(newFlag) || 5 == appFile.getDownloadState()) {
                                appFile.setNewFlag(true);
                            } else {
                                appFile.setNewFlag(false);
                            }

                            // A bean with the same id already in the application's list keeps its
                            // earlier newFlag, overriding both rules above.
                            for (AppBean bean : BaseApplication.getInstance().appBeans) {
                                if (appFile.getAppId() == bean.getAppId()) {
                                    appFile.setNewFlag(bean.isNewFlag());
                                    break;
                                }
                            }
                            appLists.add(appFile);
                        }
                        // Nothing is stored or cached when every entry was skipped, so the earlier
                        // list stays in place.
                        if (appLists.size() != 0) {
                            application.setAppBeans(appLists);
                            application.setAppClassLists(classLists);

                            Log.i("applists" + appLists.get(0).getAppId());
                            // 把应用列表数据缓存到本地
                            SharedPreferences preferences = context.getSharedPreferences("AppLists",
                                    Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = preferences.edit();
                            // commit writes synchronously on the calling thread.
                            edit.putString("apps", appListJA.toString());
                            edit.commit();
                        }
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
