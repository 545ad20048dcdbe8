/*
 * Holds everything known about one app entry in a single mutable object: list data such as name,
 * category, versions and icon, plus download progress, local paths and install state. A bean is
 * filled in one of two ways: field by field through its setters, or from the current row of a
 * download-record cursor. The cursor route goes through setDownLoadBean and fills only the nine
 * download fields plus the app name. No method validates or derives values. Apart from that name
 * copy, each setter changes only its own field. The class is Serializable and also carries an
 * Android Handler reference alongside the data.
 */
package com.galtaria.eloan.model;

import android.database.Cursor;
import android.os.Handler;

import java.io.Serializable;

public class AppBean implements Serializable {

	private static final long serialVersionUID = 1L;

	private String fileName;
	/**
	 * Total and downloaded sizes are ints, and the cursor constructor reads them with getInt, so
	 * each holds at most 2147483647. No code here compares downloadSize with fileSize.
	 */
	private int fileSize;
	private int downloadSize;
	private String downLoadAddress;
	private String partMD5;
	private String version;
	private String appPath;
	private String provider;
	private boolean isInstalled;
	private String pacName;
	private String fileType;
	private String dirPath;
	/**
	 * The meaning of each int code is set by callers; the cursor constructor copies
	 * file_download_status into it unchanged.
	 */
	private int downloadState;
	private int appId;
	private String iconUrl;
	private boolean newFlag;
	private String appName;
	private String htmlStartUrl;
	private String iconNote;
	private String iconTime;
	private boolean isInDB;
	private String versionNote;
	private String pacState;
	private String validApkVer;
	private String newestApkVer;
	private String appClassName;
	private String appClassId;
	private String appNotice;
	private String appNoticeTime;
	private String appRecommend;
	private String appLevel;
	private String appKeyStore;
	// 保存本地icon路径
	private String iconLocalPath;

	// 存储原始版本号
	private String oldVersion = "0.0.0";
	// 解压地址
	private String unZipPath;
	/**
	 * Stored and returned exactly as given; nothing in this class sends messages through it.
	 */
	private Handler handler;

	public AppBean() {
	}

	/**
	 * Reads only the row the cursor currently points at, so the caller must move it to a row
	 * first; the cursor is neither moved nor closed here. Each value is looked up by column name
	 * with getColumnIndex, which gives -1 for a name the query did not select. Fields outside the
	 * nine download values keep their defaults, so isInDB and isInstalled stay false and
	 * oldVersion keeps its initial string.
	 */
	public AppBean(Cursor c) {

		// Argument order must follow setDownLoadBean's parameters: for example file_save_path
		// lands in appPath and file_url in downLoadAddress. Swapping two arguments of the same
		// type would still compile, with no error to catch it.
		setDownLoadBean(c.getInt(c.getColumnIndex("file_id")),
				c.getString(c.getColumnIndex("file_name")),
				c.getInt(c.getColumnIndex("file_total_size")),
				c.getInt(c.getColumnIndex("file_download_completed_size")),
				c.getString(c.getColumnIndex("file_save_path")),
				c.getString(c.getColumnIndex("file_integrity_md5")),
				c.getInt(c.getColumnIndex("file_download_status")),
				c.getString(c.getColumnIndex("file_url")),
				c.getString(c.getColumnIndex("file_type")));

	}

	/**
	 * 应用级别
	 */
	public String getAppLevel() {
		return appLevel;
	}

	/**
	 * 应用级别
	 */
	public void setAppLevel(String appLevel) {
		this.appLevel = appLevel;
	}

	/**
	 * 返回应用是否推荐应用
	 */

	public String getAppRecommend() {
		return appRecommend;
	}

	/**
	 * 设置应用是否推荐应用
	 * 
	 * @param appRecommend
	 */
	public void setAppRecommend(String appRecommend) {
		this.appRecommend = appRecommend;
	}

	/**
	 * 返回应用上架时间
	 */
	public String getAppNoticeTime() {
		return appNoticeTime;
	}

	/**
	 * 设置应用上架时间
	 * 
	 * @param appNoticeTime
	 */
	public void setAppNoticeTime(String appNoticeTime) {
		this.appNoticeTime = appNoticeTime;
	}

	/**
	 * 返回应用公告
	 * 
	 * @return
	 */
	public String getAppNotice() {
		return appNotice;
	}

	/**
	 * 设置应用公告
	 * 
	 * @param appNotice
	 */
	public void setAppNotice(String appNotice) {
		this.appNotice = appNotice;
	}

	/**
	 * 返回给应用分类ID
	 * 
	 * @return
	 */
	public String getAppClassId() {
		return appClassId;
	}

	/**
	 * 设置应用分类ID
	 * 
	 * @param appClassId
	 */
	public void setAppClassId(String appClassId) {
		this.appClassId = appClassId;
	}

	/**
	 * 返回应用分类名
	 * 
	 * @return
	 */
	public String getAppClassName() {
		return appClassName;
	}

	/**
	 * 设置应用分类名
	 * 
	 * @param appClassName
	 */
	public void setAppClassName(String appClassName) {
		this.appClassName = appClassName;
	}

	/**
	 * 返回应用最新版本号
	 * 
	 * @return
	 */
	public String getNewestApkVer() {
		return newestApkVer;
	}

	/**
	 * 设置应用最新版本号
	 * 
	 * @param newestApkVer
	 */
	public void setNewestApkVer(String newestApkVer) {
		this.newestApkVer = newestApkVer;
	}

	/**
	 * 返回应用有效的最低版本号
	 * 
	 * @return
	 */
	public String getValidApkVer() {
		return validApkVer;
	}

	/**
	 * 设置应用最低有效版本号
	 * 
	 * @param validApkVer
	 */
	public void setValidApkVer(String validApkVer) {
		this.validApkVer = validApkVer;
	}

	/**
	 * 返回包下载转态
	 * 
	 * @return
	 */
	public String getPacState() {
		return pacState;
	}

	/**
	 * 设置包下载状态
	 * 
	 * @param pacState
	 */
	public void setPacState(String pacState) {
		this.pacState = pacState;
	}

	/**
	 * 返回图标更新说明
	 * 
	 * @return
	 */
	public String getIconNote() {
		return iconNote;
	}

	/**
	 * 设置图标更新说明
	 * 
	 * @param iconNote
	 */
	public void setIconNote(String iconNote) {
		this.iconNote = iconNote;
	}

	/**
	 * 返回应用keystore
	 * 
	 * @return
	 */
	public String getAppKeyStore() {
		return appKeyStore;
	}

	/**
	 * 设置应用keystore;
	 * 
	 * @param appKeyStore
	 */
	public void setAppKeyStore(String appKeyStore) {
		this.appKeyStore = appKeyStore;
	}

	public Handler getHandler() {
		return handler;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public String getHtmlStartUrl() {
		return htmlStartUrl;
	}

	public void setHtmlStartUrl(String htmlStartUrl) {
		this.htmlStartUrl = htmlStartUrl;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public boolean isNewFlag() {
		return newFlag;
	}

	public void setNewFlag(boolean newFlag) {
		this.newFlag = newFlag;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public String getDirPath() {
		return dirPath;
	}

	public void setDirPath(String dirPath) {
		this.dirPath = dirPath;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getPacName() {
		return pacName;
	}

	public void setPacName(String pacName) {
		this.pacName = pacName;
	}

	public String getVersionNote() {
		return versionNote;
	}

	public void setVersionNote(String versionNote) {
		this.versionNote = versionNote;
	}

	public boolean isInDB() {
		return isInDB;
	}

	/**
	 * A plain flag with no link to any database here; it stays false until this is called,
	 * including for beans built from a cursor.
	 */
	public void setInDB(boolean isInDB) {
		this.isInDB = isInDB;
	}

	public String getIconTime() {
		return iconTime;
	}

	public void setIconTime(String iconTime) {
		this.iconTime = iconTime;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getPartMD5() {
		return partMD5;
	}

	public void setPartMD5(String partMD5) {
		this.partMD5 = partMD5;
	}

	public String getProvider() {
		return provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public boolean isInstalled() {
		return isInstalled;
	}

	public void setInstalled(boolean isInstalled) {
		this.isInstalled = isInstalled;
	}

	public String getAppPath() {
		return appPath;
	}

	public void setAppPath(String appPath) {
		this.appPath = appPath;
	}

	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getDownLoadAddress() {
		return downLoadAddress;
	}

	public void setDownLoadAddress(String downLoadAddress) {
		this.downLoadAddress = downLoadAddress;
	}

	public int getFileSize() {
		return fileSize;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	public int getDownloadState() {
		return downloadState;
	}

	public void setDownloadState(int downloadState) {
		this.downloadState = downloadState;
	}

	public int getDownloadSize() {
		return downloadSize;
	}

	public void setDownloadSize(int downloadSize) {
		this.downloadSize = downloadSize;
	}

	public String getOldVersion() {
		return oldVersion;
	}

	/**
	 * Replaces the initial "0.0.0"; passing null is accepted, and getOldVersion then returns null.
	 */
	public void setOldVersion(String oldVersion) {
		this.oldVersion = oldVersion;
	}

	public String getIconLocalPath() {
		return iconLocalPath;
	}

	public void setIconLocalPath(String iconLocalPath) {
		this.iconLocalPath = iconLocalPath;
	}

	/**
	 * Sets the nine download fields in one call and also copies fileName into appName, so a name
	 * set earlier with setAppName is replaced, while a name set after this call is kept. For
	 * example, setDownLoadBean(7, "a.apk", ...) leaves both getFileName() and getAppName()
	 * returning "a.apk". Every other field is left as it was.
	 */
	public void setDownLoadBean(int appId, String fileName, int fileSize,
			int downLoadSize, String appPath, String partMD5, int downloadState,
			String downLoadAddress, String fileType) {
		this.appId = appId;
		this.fileName = fileName;
		this.appName = this.fileName;
		this.fileSize = fileSize;
		this.downloadSize = downLoadSize;
		this.appPath = appPath;
		this.partMD5 = partMD5;
		this.downloadState = downloadState;
		this.downLoadAddress = downLoadAddress;
		this.fileType = fileType;
	}

	public String getUnZipPath() {
		return unZipPath;
	}

	/**
	 * Stored as given; no code here creates the directory or checks the path.
	 */
	public void setUnZipPath(String unZipPath) {
		this.unZipPath = unZipPath;
	}

}
