/*
 * Drives the download, install and launch of each item in an app list, with at most two downloads
 * running and the rest queued. A button click enters downStateChange, which switches on the
 * AppBean's download state to start, queue, pause, resume, install or launch, then saves the bean
 * through DownLoadManager. Each download runs on its own thread through DownLoader, whose listener
 * callbacks update the bean and send its app id to the bean's Handler. On pause, failure or
 * success a callback also frees the running slot and pulls the next waiting task. HTML archives
 * are unzipped on a background thread that reports back to unZipHandler, and the singleton's two
 * task lists and Context are shared by every caller.
 */
package com.galtaria.eloan.util;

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

import com.galtaria.eloan.R;
import com.galtaria.eloan.db.DownLoadManager;
import com.galtaria.eloan.html.DroidHtml5;
import com.galtaria.eloan.model.AppBean;
import com.galtaria.eloan.model.DownLoadFileBean;
import com.galtaria.eloan.model.SdCard;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class AppManager {

    /**
     * Maps a key to an entry address; findEntryAddress picks a key when the app name equals or
     * contains it. The static initializer adds nothing, so the map starts empty and lookups return
     * "".
     */
    public static HashMap<String,String> appAddressMap = new HashMap<String,String>();
    /**
     * Both downTaskReady and downLoadWaitingTask compare the running list's size against this
     * limit.
     */
    private final int MAX_THREAD_LIMIT = 2;//最多2个下载在执行
    private static  AppManager appManager = null;
    private DownLoadManager downLoadManager;//数据库操作管理类
    /**
     * changeStateToLoading adds entries and deleteTask removes them on pause, failure or success;
     * the list's size decides whether a new download may start.
     */
    private ArrayList<AppBean> mDownloadingTasks = new ArrayList<AppBean>();//正在下载数组
    /**
     * Works first in, first out: changeStateToWaiting appends and downLoadWaitingTask takes index
     * 0.
     */
    private ArrayList<AppBean> mWaitingTasks = new ArrayList<AppBean>();//等待下载数组
    private Context context;

    static {
        initAppAddressMap();
    }

    private static void initAppAddressMap(){}

    private AppManager(Context context) {
        this.context = context;
    }

    /**
     * Once the instance exists, later calls ignore their Context argument and return it, so the
     * first caller's Context is the one kept.
     */
    public static AppManager getInstance(Context context) {
        if (appManager == null) {
            synchronized (AppManager.class) {
                appManager = new AppManager(context);
            }
        }
        return appManager;
    }

    /**
     * 在点击应用列表中的按钮后，调用此方法
     */
    public void downStateChange(AppBean app) {
        int downloadState = app.getDownloadState();
        switch(downloadState){
            // Returns early, so the database update at the end of the method is skipped; a
            // state-15 bean of any other file type does nothing.
            case 15://本地应用、在线H5：直接启动，不更新数据库
                String fileType = app.getFileType();
                if ("html_online".equals(fileType) || "html_local".equals(fileType) || "apk_local".equals(fileType)) {
                    jumpToApplication(app);
                }
                return;
            case 5://准备
            case 10://解压失败
            case 8://等待
            case 6://下载失败
                downLoadPrepare(app);
                break;
            case 4://下载中
                downLoadPause(app);
                break;
            case 2://暂停
                // When two downloads are already running, the click is ignored and the bean stays
                // paused.
                if (downTaskReady()) {
                    downLoadResume(context, app);
                }
                break;
            case 1://下载完成，安装
                // If the finished file has been removed from disk, the app is downloaded again
                // rather than installed.
                boolean exist = false;
                File f = new File(app.getAppPath());
                if (f.isFile() && f.exists()) {
                    exist = true;
                }
                if(exist){
                    installAppFile(app);//如果资源文件已存在，安装
                }else{
                    downLoadPrepare(app);
                }
                break;
            case 9://已安装
                // A version that differs from oldVersion posts the bean on EventBus for a
                // subscriber to handle the update; equal versions launch the app. getVersion must
                // not return null.
                if(!app.getVersion().equals(app.getOldVersion())){
                    EventBus.getDefault().post(app);
                }else{
                    jumpToApplication(app);
                }
                break;
            default:
                break;
        }
        // Every state except 15 reaches this, including unknown ones, and writes the bean's
        // current state to the database.
        downLoadManager = DownLoadManager.getInstance(context);
        downLoadManager.updateDownLoadApp(app);
    }

    /**
     * Either starts the download at once or queues the bean with state 8; in both cases the bean
     * itself is changed.
     */
    public synchronized void downLoadPrepare(AppBean app){
        if (downTaskReady()) {// 判断下载任务的数量是否可以开启新的下载任务
            downLoadStart(context, app);// 开始下载
        } else {
            changeStateToWaiting(app);// 否则加入等待队列
        }
    }

    private synchronized void changeStateToWaiting(AppBean mDownFile){
        mDownFile.setDownloadState(8);// 将文件放入等待队列
        mWaitingTasks.add(mDownFile);
        // The app id is sent as the message's what value, so the list can refresh that one row.
        mDownFile.getHandler().sendEmptyMessage(mDownFile.getAppId());
    }

    private synchronized void changeStateToLoading(AppBean mDownFile){
        mDownFile.setDownloadState(4);// 将文件放入下载队列
        // Adding the bean here counts it against the two-download limit, whether it came from a
        // fresh start or a resume.
        mDownloadingTasks.add(mDownFile);
        if (mDownFile.getHandler() != null) {// 发送消息通知UI线程
            mDownFile.getHandler().sendEmptyMessage(mDownFile.getAppId());
        }
    }

    /**
     * 打开应用、启动H5、修改状态
     */
    public void jumpToApplication(AppBean app){
        // After launching, clears the new flag and tells the list to redraw the row.
        jumpApp(app);
        app.setNewFlag(false);
        app.getHandler().sendEmptyMessage(app.getAppId());
    }

    /**
     * 启动APP,apk，html,html_online
     */
    public void jumpApp(AppBean app){
        //apk
        if("apk".equals(app.getFileType())){
            //启动应用
            Util.jumpToNativeApplication(context, app.getPacName());
        }

        //html
        if("html".equals(app.getFileType())){
            // A downloaded HTML app launches only when the MD5 recomputed from its files matches
            // the one in its manifest.
            boolean judge =  isH5FileNotChanged(app.getAppName(), app.getDirPath());
            if(judge){
                Intent intent = new Intent();
                intent.setClass(context, DroidHtml5.class);
                intent.putExtra("url",app.getHtmlStartUrl());
                context.startActivity(intent);
            }else{
                Toast.makeText(context,"文件已经损坏，请重新下载",Toast.LENGTH_LONG).show();
                // On a mismatch the extracted files are deleted and the bean is reset to state 5,
                // so the next click downloads it again.
                uninstallHtmlApplication(context, app);
            }
        }

        //html_online这种类型不需要判断文件是否已损坏
        if("html_online".equals(app.getFileType())){
            Intent intent = new Intent();
            intent.setClass(context, DroidHtml5.class);
            intent.putExtra("url", app.getHtmlStartUrl());
            context.startActivity(intent);
        }

        // The start URL comes from appAddressMap; with no matching key it is "" and the page opens
        // with an empty URL.
        if("html_local".equals(app.getFileType())){
            String startUrl = findEntryAddress(app.getAppName());
            Intent intent = new Intent();
            intent.setClass(context, DroidHtml5.class);
            intent.putExtra("url", startUrl);
            context.startActivity(intent);
            Log.i("html5 路径:::" + startUrl);
        }

        if("apk_local".equals(app.getFileType())){
            // The component class is the package name followed by the entry, so package "a.b" and
            // entry ".Main" give "a.b.Main". An empty entry starts nothing.
            final String entryActivity = findEntryAddress(app.getAppName());
            if(!TextUtils.isEmpty(entryActivity)){
                Intent intent = new Intent();
                ComponentName comp = new ComponentName(app.getPacName(),app.getPacName()+entryActivity);
                intent.setComponent(comp);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Walks the map in HashMap order, so when the name contains several keys, which one wins is
     * not fixed. For example, key "loan" matches the name "myloan". appName must not be null.
     */
    private  String findEntryAddress(String appName) {
        String entryActivity = "";
        Set entrySet = appAddressMap.entrySet();
        Iterator it = entrySet.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            if (appName.equals(key) || appName.contains(key)) {
                entryActivity = (String) entry.getValue();
                break;
            }
        }
        return entryActivity;
    }

    /**
     * 开始下载
     */
    public void downLoadStart(Context context, final AppBean downfile) {
        //应用图标
        final String appIconName = "app_icon_"+downfile.getAppId()+downfile.getIconTime()+".png";
        // With an empty download address the method returns silently and the bean's state is
        // unchanged.
        final String url = downfile.getDownLoadAddress();
        final DownLoadManager manager = DownLoadManager.getInstance(context);
        if (!TextUtils.isEmpty(url)) {
            //如果下载地址不为空，就开始
            File file = new File(context.getCacheDir(), appIconName);
            String app_icon_path =  file.getAbsolutePath();

            //得到文件存放的路径
            String downPath = getAppAbsolutePath(downfile);
            // getAppDirPath has already shown a toast in this case, and no download starts.
            if(!"no_memory".equals(downPath)){
                final File myTempFile = new File(downPath);
                // Any earlier partial file is discarded, so the download always restarts from byte
                // 0.
                if (myTempFile.exists()) {
                    myTempFile.delete();//文件若存在就删除
                    downfile.setInDB(false);
                }
                try {
                    // If createNewFile throws, the catch sets state 6 and returns before the bean
                    // enters the running list or the database.
                    myTempFile.createNewFile();

                    downfile.setIconUrl(app_icon_path);
                    downfile.setDownloadState(4);
                    downfile.setAppPath(myTempFile.getAbsolutePath());
                    downfile.setInDB(true);
                    downfile.setDownloadSize(0);
                    changeStateToLoading(downfile);
                    manager.instertDownLoadApp(downfile);//在数据库中添加该任务
                } catch (IOException e) {//下载失败
                    e.printStackTrace();
                    downfile.setDownloadState(6);
                    return;
                }

                // Built only after setAppPath and setDownloadSize(0), so the copy carries the new
                // path and a zero offset.
                final DownLoadFileBean mDownLoadFileBean = setDownFileBean(downfile);

                DownLoader downLoader = new DownLoader(context, mDownLoadFileBean, new OnDownLoadListener() {

                    @Override
                    public void downLoading(DownLoadFileBean downLoadFileBean) {
                        downLoadLoading(downfile,mDownLoadFileBean);// 刷新下载进度提示
                    }

                    @Override
                    public void downLoadPause(DownLoadFileBean downLoadFileBean) {
                        downLoadFilePause(manager,downfile,downLoadFileBean);// 暂停下载
                    }

                    @Override
                    public void downLoadFail(DownLoadFileBean downLoadFileBean) {
                        downLoadFrailed(manager, downfile,mDownLoadFileBean);// 下载失败
                    }

                    @Override
                    public void downLoadComplete(DownLoadFileBean downLoadFileBean) {
                        Thread.currentThread().interrupt();
                        downLoadSuccess(manager,downfile);// 下载成功
                    }
                });
                // Each download gets its own thread, named after the file name.
                Thread thread = new Thread(downLoader);
                thread.setName("" + mDownLoadFileBean.getFilename());// 设置线程名
                thread.start();
            }
        }
    }

    /**
     * Copies the bean's download fields into a new DownLoadFileBean. The MD5 comes from partMD5,
     * verification is always switched on, and the downloaded size is the bean's current value, 0
     * for a fresh start.
     */
    public DownLoadFileBean setDownFileBean(final AppBean downfile){
        DownLoadFileBean mDownLoadFileBean = new DownLoadFileBean();
        mDownLoadFileBean.setFilename(downfile.getFileName());
        mDownLoadFileBean.setFilePath(downfile.getAppPath());
        mDownLoadFileBean.setFileSize(downfile.getFileSize());
        mDownLoadFileBean.setFileType(downfile.getFileType());
        mDownLoadFileBean.setUrl(downfile.getDownLoadAddress());
        mDownLoadFileBean.setMd5(downfile.getPartMD5());
        mDownLoadFileBean.setNeeedVerfi(true);
        mDownLoadFileBean.setDownFileSize(downfile.getDownloadSize());
        return mDownLoadFileBean;
    }

    /**
     * Builds appName + version + extension and also stores it on the bean. For example, "Pay",
     * "1.2" and type html give "Pay1.2.zip"; types other than apk and html get no extension.
     */
    public String getAppFileName(AppBean downfile){
        StringBuffer sb = new StringBuffer();
        String fileName;
        sb.append(downfile.getAppName());
        sb.append(downfile.getVersion());

        if("apk".equals(downfile.getFileType())){
            sb.append(".apk");
        }

        if("html".equals(downfile.getFileType())){
            sb.append(".zip");
        }

        fileName = sb.toString();
        downfile.setFileName(fileName);//设置下载文件名称
        return fileName;
    }

    /**
     * Chooses the SD card when it exists and has room, otherwise internal storage, and records the
     * chosen directory on the bean. Free space must be strictly greater than the file size. For
     * html it must be greater than twice the size, so a 10 MB archive needs more than 20 MB, room
     * for the archive plus its unzipped files.
     */
    public String getAppDirPath(AppBean downfile){
        StringBuffer sb = new StringBuffer();
        String appPath ;
        int fileSize = downfile.getFileSize();
        String type = downfile.getFileType();

        boolean isSdenough=false,isMemoryEnough = false;

        if(SdCard.getSdCardAvailaleSize()>fileSize){
            isSdenough = true;
        }

        if(SdCard.getMemoryAvailableSize()>fileSize){
            isMemoryEnough = true;
        }

        if("html".equals(type)){
            if(SdCard.getMemoryAvailableSize()>(fileSize*2))
                isMemoryEnough = true;
            else
                isMemoryEnough =false;

            if(SdCard.getSdCardAvailaleSize()>(fileSize*2)){
                isSdenough = true;
            }else
                isSdenough = false;
        }
        // On the SD branch, a type other than html or apk gets the bare storage root with no
        // sub-directory.
        if (SdCard.isSdCardExist()&&isSdenough) {
            // 若SD卡存在，将文件写入SD卡
            sb.append(Environment.getExternalStorageDirectory());//存放SD卡路径
            if("html".equals(type))
                sb.append("/.tcxdhtml/html/");
            if("apk".equals(type))
                sb.append("/.tcxdhtml/apk/");
        }else{
            if(isMemoryEnough){
                //文件写入内部存储器
                sb.append(Environment.getDataDirectory());//内部存储器路径
                sb.append("/data/com.evlevio.bestpayeeclient/files/");
            }else{
                // With no room on either store, a toast is shown and the "no_memory" marker is
                // returned without setting dirPath; getAppAbsolutePath and downLoadStart check for
                // it.
                String tip = context.getResources().getString(R.string.no_memory);
                Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
                return "no_memory";
            }
        }
        appPath = sb.toString();
        File mAppPath = new File(appPath);
        if (!mAppPath.exists()) {// 判断文件夹是否存在，若不存在则创建目录
            mAppPath.mkdirs();
        }

        downfile.setDirPath(appPath);//设置下载文件路径（不带文件名）
        return appPath;
    }

    /**
     * Joins the directory, which ends in '/', with the file name, e.g. ".../apk/" + "Pay1.2.apk".
     * As a side effect it sets both dirPath and fileName on the bean.
     */
    public String getAppAbsolutePath(AppBean downfile){//获取AppPath
        String appAbsolutePath = "";//文件存放的路径

        String appDirPath = getAppDirPath(downfile);
        if("no_memory".equals(appDirPath)){
            appAbsolutePath = "no_memory";
        }else{
            String fileName = getAppFileName(downfile);

            //判断文件夹是否存在
            File mAppPath = new File(appDirPath);
            if (!mAppPath.exists()) {//若不存在则创建目录
                mAppPath.mkdirs();
            }

            File mAppFile = new File(appDirPath+fileName);
            appAbsolutePath  = mAppFile.getAbsolutePath();//存放的路径
        }
        return appAbsolutePath;
    }

    /**
     * 安装下载的应用
     */
    public void installAppFile(AppBean downfile) {
        // File types other than html and apk are left untouched.
        if ("html".equals(downfile.getFileType())){//解压
            installHtmlFile(downfile);
        }
        if("apk".equals(downfile.getFileType())){//调用系统的apk安装包
            Util.installNativeApplication(context, downfile.getAppPath());
        }
    }

    /**
     * First marks the bean as unzipping (state 11) and refreshes its row, then unzips into
     * getUnZipPath on a background thread.
     */
    public void installHtmlFile(AppBean downfile){
        //更改文件状态为解压中
        unZipPrepare(downfile);
        //此路径是手机中解压后文件的存放路径
        File destDir = new File(downfile.getUnZipPath());
        //判断解压后文件存放路径是否存在，若不存在则创建
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        //解压
        unZipInthread(downfile.getUnZipPath(),downfile);
    }

    public void unZipPrepare(AppBean downfile){
        downfile.setDownloadState(11);
        downfile.getHandler().sendEmptyMessage(downfile.getAppId());
    }

    /**
     * new Handler() binds to the Looper of the thread that creates the singleton, so getInstance
     * must first run on a thread that has one. The result is then handled on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler unZipHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            //处理解压结果：13为成功，14为失败
            AppBean appbean = (AppBean) msg.obj;
            if(msg.what == 13){
                installSuccess(context,appbean);
                Log.i("文件解压成功："+appbean.getAppPath());
            }
            // Removes the partly unzipped folder under dirPath + appName; unZipFail then deletes
            // the archive.
            if(msg.what == 14){
                //删除解压后的文件
                Util.deleteFile(new File(appbean.getDirPath()+appbean.getAppName()));
                unZipFail(appbean);
                Log.i("文件解压失败："+appbean.getAppPath());
            }
        }
    };

    /**
     * The download's database row is deleted whatever the unzip result. The bean then goes back to
     * unZipHandler so its state changes on the handler's thread.
     */
    public void unZipInthread(final String savePath,final AppBean app){
        new Thread(){
            @Override
            public void run() {
                //用Message传递状态
                Message message = new Message();
                if(Util.unZipFile(app.getAppPath(), savePath)){
                    message.what = 13;
                }else{
                    message.what = 14;
                }
                DownLoadManager downLoadManager = DownLoadManager.getInstance(context);
                downLoadManager.deleteDownLoadApp(app.getAppId());
                message.obj = app;
                unZipHandler.sendMessage(message);
            }
        }.start();
    }

    public void unZipFail(AppBean downfile){
        // State 10 makes the next click in downStateChange download the archive again.
        downfile.setDownloadState(10);
        downfile.getHandler().sendEmptyMessage(downfile.getAppId());
        //解压失败，删除压缩包
        Util.deleteFile(new File(downfile.getAppPath()));
        downfile.setInstalled(false);
    }

    /**
     * Resets the bean to the "prepare" state 5 with zero progress and the new flag on, so the next
     * click starts a fresh download. Only an apk archive is deleted here.
     */
    public void deleteDownloadFileAndInfo(Context context, AppBean app ){
        Log.d("app.getAppPath():"+app.getAppPath());
        if(app.getFileType().equals("apk")){
            //删除安装包
            Util.deleteFile(new File(app.getAppPath()));
        }
        app.setDownloadState(5);
        app.setInstalled(false);
        app.setInDB(false);
        app.setNewFlag(true);
        app.setDownloadSize(0);
        Handler handler = app.getHandler();
        if (handler != null) {//刷新列表UI
            handler.sendEmptyMessage(app.getAppId());
        }

    }

    /**
     * Deletes the app's folder under its recorded dirPath and under both standard HTML locations,
     * because either store may have been used.
     */
    public void uninstallHtmlApplication(Context context, AppBean app){
        String uncodeAppName = app.getAppName();
        //删除安装包、安装包解压后的文件
        Util.deleteFile(new File(app.getDirPath() + uncodeAppName));
        //删除SD卡中解压后的文件
        Util.deleteFile(new File(Environment.getExternalStorageDirectory() + "/.tcxdhtml/html/" + uncodeAppName));
        //删除内部存储中解压后的文件
        Util.deleteFile(new File(Environment.getDataDirectory() + "/data/com.evlevio.bestpayeeclient/files/" + uncodeAppName));

        deleteDownloadFileAndInfo(context,app);
    }

    /**
     * Copying the version into oldVersion makes a state-9 click launch the app instead of posting
     * an update event. The download row is then removed from the database.
     */
    public void installSuccess(Context context,AppBean app){
        app.setDownloadState(9);
        app.setOldVersion(app.getVersion());//更新oldversion为最新版本

        app.setInstalled(true);
        app.setInDB(true);


        Handler handler = app.getHandler();
        if (handler != null) {//刷新列表UI
            handler.sendEmptyMessage(app.getAppId());
        }

        DownLoadManager manager = DownLoadManager.getInstance(context);
        manager.deleteDownLoadApp(app.getAppId());
    }

    /**
     * 查看等待中的任务
     */
    public synchronized void downLoadWaitingTask() {
        if ((mWaitingTasks.size() > 0)// 如果等待队列中有任务
                && (mDownloadingTasks.size() < MAX_THREAD_LIMIT)) {// 如果下载队列没满
            AppBean downfile = mWaitingTasks.remove(0);// 将等待队列中第一个任务移除

            if (downfile.isInDB()) {
                // 如果数据库中已经存有该数据,则继续完成该任务的下载,否则重新下载

                downLoadResume(context, downfile);//继续下载
            } else {
                downLoadStart(context, downfile);//重新下载
            }
        }
    }

    /**
     * Removes only the first entry with this id; with no match the list is unchanged.
     */
    public synchronized void deleteTask(int appID) {//从下载列表中移除下载完成的文件
        for (int i = 0; i < mDownloadingTasks.size(); i++) {
            int id = mDownloadingTasks.get(i).getAppId();
            if (id == appID) {
                mDownloadingTasks.remove(i);
                break;
            }
        }
    }

    public boolean downTaskReady() {//判断是否可以下载
        return (mDownloadingTasks.size() < MAX_THREAD_LIMIT);
    }

    /**
     * Sets state 2 and broadcasts the file name under "down_appid". The running slot is freed only
     * later, when the listener's pause callback reaches downLoadFilePause.
     */
    public void downLoadPause(final AppBean nowApp) {//暂停下载
        final DownLoadFileBean downLoadFileBean = setDownFileBean(nowApp);

        nowApp.setDownloadState(2);
        Intent stopintent = new Intent("payeasy_action_down_pause");
        Bundle bundle = new Bundle();
        bundle.putString("down_appid", downLoadFileBean.getFilename());
        stopintent.putExtras(bundle);
        context.sendBroadcast(stopintent);
    }

    /**
     * Called from downStateChange once downTaskReady allows it, and from downLoadWaitingTask. The
     * bean enters the running list before its thread starts.
     */
    public void downLoadResume(Context context, final AppBean nowApp) {//继续下载
        //将下载状态改为下载中
        changeStateToLoading(nowApp);
        //将文件加入下载队列，开始下载
        final DownLoadFileBean mDownLoadFileBean = setDownFileBean(nowApp);
        final DownLoadManager manager = DownLoadManager.getInstance(context);

        DownLoader downLoader = new DownLoader(context, mDownLoadFileBean, new OnDownLoadListener() {

            @Override
            public void downLoading(DownLoadFileBean mDownLoadFileBean) {
                //防止出现文件不对应的情况
                if(nowApp.getFileName().equals(mDownLoadFileBean.getFilename())){
                    downLoadLoading(nowApp,mDownLoadFileBean);//下载中刷新进度
                }
            }

            @Override
            public void downLoadPause(DownLoadFileBean mDownLoadFileBean) {
                downLoadFilePause(manager, nowApp, mDownLoadFileBean);
            }

            @Override
            public void downLoadFail(DownLoadFileBean mDownLoadFileBean) {
                downLoadFrailed(manager, nowApp, mDownLoadFileBean);
            }

            @Override
            public void downLoadComplete(DownLoadFileBean mDownLoadFileBean) {
                downLoadSuccess(manager, nowApp);
            }
        });

        Thread thread = new Thread(downLoader);
        thread.setName("" + mDownLoadFileBean.getFilename());
        thread.start();
    }

    /**
     * State 1 is saved before installing. For html, installAppFile only starts the unzip thread,
     * so the slot is freed and the next waiting task starts before unzipping ends.
     */
    public void downLoadSuccess(DownLoadManager manager, AppBean nowApp) {
        nowApp.setDownloadState(1);
        nowApp.getHandler().sendEmptyMessage(nowApp.getAppId());
        manager.updateDownLoadApp(nowApp);

        installAppFile(nowApp);

        deleteTask(nowApp.getAppId());
        downLoadWaitingTask();
    }

    public void downLoadLoading(AppBean nowApp,DownLoadFileBean mDownLoadFileBean) {
        nowApp.setDownloadSize(mDownLoadFileBean.getDownFileSize());
        Log.d("downfile.getDownloadSize():"+nowApp.getDownloadSize());
        nowApp.setDownloadState(4);
        nowApp.getHandler().sendEmptyMessage(nowApp.getAppId());//发送消息，刷新UI显示进度

    }

    /**
     * Resets the progress and deletes the database row, so the next click (state 6) goes through
     * downLoadPrepare and starts over.
     */
    public void downLoadFrailed(DownLoadManager manager, AppBean nowApp,DownLoadFileBean mDownLoadFileBean) {
        nowApp.setFileSize(mDownLoadFileBean.getFileSize());
        nowApp.setDownloadSize(0);
        nowApp.setDownloadState(6);
        nowApp.getHandler().sendEmptyMessage(nowApp.getAppId());
        manager.deleteDownLoadApp(nowApp.getAppId());
        deleteTask(nowApp.getAppId());
        downLoadWaitingTask();
    }

    /**
     * Unlike failure, the row is kept with the file size and state 2, so a later resume has a
     * record to continue from.
     */
    public void downLoadFilePause(DownLoadManager manager, AppBean downfile,DownLoadFileBean mDownLoadFileBean){
        downfile.setFileSize(mDownLoadFileBean.getFileSize());
        downfile.setDownloadState(2);
        downfile.getHandler().sendEmptyMessage(downfile.getAppId());
        manager.updateDownLoadApp(downfile);
        deleteTask(downfile.getAppId());
        downLoadWaitingTask();
    }

    /**
     * ******************判断H5是否已经被损坏********************
     */
    private boolean isH5FileNotChanged(String appName,String appDirPath){
        boolean result = false;

        // Returns false straight away for an empty name or when Util.isUnZipPathExists rejects it.
        if(!TextUtils.isEmpty(appName)&& Util.isUnZipPathExists(appName)){
            String fileDirPath = appDirPath;
            // With no recorded dirPath, it checks for the manifest on the SD card and then in
            // internal storage. If both exist, internal storage wins because it is checked second.
            if(TextUtils.isEmpty(appDirPath)) {
                if (new File(Environment.getExternalStorageDirectory() + "/.tcxdhtml/html/" + appName + "/MANIFEST.properties").exists())
                    fileDirPath = Environment.getExternalStorageDirectory() + "/.tcxdhtml/html/";
                if (new File(Environment.getDataDirectory() + "/data/com.evlevio.bestpayeeclient/files/" + appName + "/MANIFEST.properties").exists())
                    fileDirPath = Environment.getDataDirectory() + "/data/com.evlevio.bestpayeeclient/files/";
            }

            // The expected MD5 is read from the manifest; it is null when no manifest exists, and
            // that also gives false.
            HtmlInfoBean htmlBean = BusinessUtil.getHtmlInfo(appName);
            String appMD5 = htmlBean.MD5;

            Log.i("配置文件的MD5值是：" + appMD5);

            if(!TextUtils.isEmpty(appMD5)){
                String menifestMD5 = "";
                try{
                    menifestMD5 = MenefestWriter.generate(fileDirPath + appName);
                    Log.i("重新计算的MD5值是：" + menifestMD5);
                }catch (Exception e){
                    e.printStackTrace();
                }

                if(!TextUtils.isEmpty(menifestMD5)&&appMD5.equals(menifestMD5)){
                    result = true;
                }
            }
        }

        return result;
    }
}
