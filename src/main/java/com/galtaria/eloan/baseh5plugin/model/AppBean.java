/*
 * A Serializable record of one app: its identity, catalogue data, local storage paths, icon
 * details and download progress. Most members are plain getters and setters with no checks, so any
 * value, including null, is stored as given. One constructor fills only the download-related
 * fields from the current Cursor row through setDownLoadBean, and every other field keeps its
 * default. The handler field is transient and does not survive serialization, so a copy read back
 * from a stream has a null Handler.
 */
package com.galtaria.eloan.baseh5plugin.model;

import android.database.Cursor;
import android.os.Handler;

import java.io.Serializable;

/**
 * 应用
 */
public class AppBean implements Serializable{

	/**
	 * Objects serialized under this UID deserialize only while the UID stays the same; changing it
	 * makes stored instances fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private int appId; // 应用id
	private String appName; // 应用名称
	private String appPath; // 应用路径
	private String dirPath; // 存放在sdcard中的path
	private String unZipPath; // 存放已经过解压后的文件路径
	private String htmlStartUrl; // 打开应用的时候加载的html的路径
	private String appClassId; // 应用类型id
	private String appClassName; // 应用类型名称
	private String version; // 版本
	private String pacName; // 包名
	private String fileName; // 文件名
	private String fileType; // 文件类型
	private String downLoadAddress; // 应用所在的地址
	private String partMD5; // md5的值
	private String pacState; // package状态
	/**
	 * The sizes are ints, so values above Integer.MAX_VALUE (about 2 GB) cannot be held without
	 * overflow.
	 */
	private int fileSize; // 总文件大小
	private int downloadSize; // 下载的大小
	/**
	 * Kept exactly as read from file_download_status or passed to the setter; this class gives the
	 * codes no meaning and applies no range check.
	 */
	private int downloadState; // 下载状态
	private String appKeyStore;// 签名文件 md5
	/**
	 * Handler is not Serializable, so without transient, serializing a bean with a non-null
	 * handler would throw NotSerializableException.
	 */
	private transient Handler handler;

	private String iconUrl;  // 图标在服务端的地址
	private String iconLocalPath;  // 图标在本地的地址
	private String iconTime;
	private String iconNote;
	private String versionNote;
	/**
	 * Starts as "0.0.0" so getOldVersion returns text until it is set, though setOldVersion(null)
	 * can still clear it.
	 */
	private String oldVersion = "0.0.0";
	
	private String provider;
	private String newestApkVer;
	private String validApkVer;
	private String appNotice;
	private String appNoticeTime;
	private String appLevel;
	private String appRecommend;

	/**
	 * These flags start false and change only through their setters; neither constructor sets
	 * them.
	 */
	private boolean isInstalled;
	private boolean newFlag;
	private boolean isInDB;
	
	public AppBean() {
	}
	
	/**
	 * Reads the cursor's current row, so the caller must move it onto a valid row first.
	 * getColumnIndex returns -1 for a column that is absent, so each of the nine columns must
	 * exist in the query.
	 */
	public AppBean(Cursor ca) {
		// Column mapping: file_id to appId, file_save_path to appPath, file_integrity_md5 to
		// partMD5, file_url to downLoadAddress, file_download_status to downloadState.
		setDownLoadBean(ca.getInt(ca.getColumnIndex("file_id")),
				ca.getString(ca.getColumnIndex("file_name")),
				ca.getInt(ca.getColumnIndex("file_total_size")),
				ca.getInt(ca.getColumnIndex("file_download_completed_size")),
				ca.getString(ca.getColumnIndex("file_save_path")),
				ca.getString(ca.getColumnIndex("file_integrity_md5")),
				ca.getInt(ca.getColumnIndex("file_download_status")),
				ca.getString(ca.getColumnIndex("file_url")),
				ca.getString(ca.getColumnIndex("file_type")));
	}

	public String getAppLevel() {
		return appLevel;
	}

	public void setAppLevel(String appLevel) {
		this.appLevel = appLevel;
	}

	public String getAppRecommend() {
		return appRecommend;
	}

	public void setAppRecommend(String appRecommend) {
		this.appRecommend = appRecommend;
	}

	public String getAppNoticeTime() {
		return appNoticeTime;
	}

	public void setAppNoticeTime(String appNoticeTime) {
		this.appNoticeTime = appNoticeTime;
	}

	public String getAppNotice() {
		return appNotice;
	}

	public void setAppNotice(String appNotice) {
		this.appNotice = appNotice;
	}

	public String getAppClassId() {
		return appClassId;
	}

	public void setAppClassId(String appClassId) {
		this.appClassId = appClassId;
	}

	public String getAppClassName() {
		return appClassName;
	}

	public void setAppClassName(String appClassName) {
		this.appClassName = appClassName;
	}

	public String getNewestApkVer() {
		return newestApkVer;
	}

	public void setNewestApkVer(String newestApkVer) {
		this.newestApkVer = newestApkVer;
	}

	public String getValidApkVer() {
		return validApkVer;
	}

	public void setValidApkVer(String validApkVer) {
		this.validApkVer = validApkVer;
	}

	public String getPacState() {
		return pacState;
	}

	public void setPacState(String pacState) {
		this.pacState = pacState;
	}

	public String getIconNote() {
		return iconNote;
	}

	public void setIconNote(String iconNote) {
		this.iconNote = iconNote;
	}

	public String getAppKeyStore() {
		return appKeyStore;
	}

	public void setAppKeyStore(String appKeyStore) {
		this.appKeyStore = appKeyStore;
	}

	/**
	 * Null until setHandler is called, and null again on a deserialized copy.
	 */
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

	/**
	 * Returns "0.0.0" unless a value has been set.
	 */
	public String getOldVersion() {
		return oldVersion;
	}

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
	 * 把下载使用到的bean要用到的属性都封装起来
	 * @param id
	 * @param name
	 * @param fileSize
	 * @param downloadSize
	 * @param appPath
	 * @param md5
	 * @param downloadState
	 * @param downLoadAddress
	 * @param fileType
	 */
	public void setDownLoadBean(int id, String name, int fileSize, 
			int downloadSize, String appPath, String md5, int downloadState, String downLoadAddress,String fileType) {
		// Overwrites only these ten fields; dirPath, unZipPath, icon data and flags keep whatever
		// they held before.
		this.appId = id;
		this.fileName = name;
		// The one name fills both fileName and appName, so a bean built from the cursor with
		// file_name "a.zip" reports "a.zip" from getAppName as well.
		this.appName = name;
		this.fileSize = fileSize;
		this.downloadSize = downloadSize;
		// The save path goes into appPath, not dirPath or unZipPath.
		this.appPath = appPath;
		this.partMD5 = md5;
		this.downloadState = downloadState;
		this.downLoadAddress = downLoadAddress;
		this.fileType = fileType;
	}

	/**
	 * setDownLoadBean never sets this field, so it stays null until setUnZipPath is called.
	 */
	public String getUnZipPath() {
		return unZipPath;
	}

	public void setUnZipPath(String unZipPath) {
		this.unZipPath = unZipPath;
	}

}
