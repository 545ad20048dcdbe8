/*
 * Holds application details that Gson binds from camelCase JSON keys into string fields, adding
 * them to what CommonResponse supplies; setters return void and getters return the stored value
 * unchanged.
 */
package com.evlevio.bestpayclient.network.bean.response;

import com.google.gson.annotations.SerializedName;

public class GetAppInfoResponse extends CommonResponse{
	/**
	 * Each annotation repeats its field's name, so renaming a field keeps its key only while the
	 * annotation stays the same.
	 */
	@SerializedName("appId")
    private String appId;

	@SerializedName("appName")
    private String appName;

	@SerializedName("introduction")
    private String introduction;
	
	@SerializedName("provider")
    private String provider;
	
	/**
	 * iconURL is stored as given; nothing here validates or fetches it.
	 */
	@SerializedName("iconURL")
    private String iconURL;
	
	@SerializedName("iconNote")
    private String iconNote;
	
	@SerializedName("appLevel")
    private String appLevel;
	
	@SerializedName("fileType")
    private String fileType;
	
	/**
	 * fileSize and downloadCnt are kept as text; Gson accepts a JSON number or string for them,
	 * and callers must parse before comparing or adding.
	 */
	@SerializedName("fileSize")
    private String fileSize;
	
	/**
	 * checkMd5 holds the digest text as received; nothing here computes a hash of any file or
	 * compares against it.
	 */
	@SerializedName("checkMd5")
    private String checkMd5;
	
	@SerializedName("downloadCnt")
    private String downloadCnt;
	
	/**
	 * appClassId and appClassName arrive as separate strings; nothing keeps them consistent with
	 * each other.
	 */
	@SerializedName("appClassId")
    private String appClassId;
	
	@SerializedName("appClassName")
    private String appClassName;
	
	/**
	 * uploadTime is an unparsed string, so this class assumes no date format.
	 */
	@SerializedName("uploadTime")
    private String uploadTime;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getProvider() {
		return provider;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public String getIconURL() {
		return iconURL;
	}

	public void setIconURL(String iconURL) {
		this.iconURL = iconURL;
	}

	public String getIconNote() {
		return iconNote;
	}

	public void setIconNote(String iconNote) {
		this.iconNote = iconNote;
	}

	public String getAppLevel() {
		return appLevel;
	}

	public void setAppLevel(String appLevel) {
		this.appLevel = appLevel;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getFileSize() {
		return fileSize;
	}

	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}

	public String getCheckMd5() {
		return checkMd5;
	}

	public void setCheckMd5(String checkMd5) {
		this.checkMd5 = checkMd5;
	}

	public String getDownloadCnt() {
		return downloadCnt;
	}

	public void setDownloadCnt(String downloadCnt) {
		this.downloadCnt = downloadCnt;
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

	public String getUploadTime() {
		return uploadTime;
	}

	public void setUploadTime(String uploadTime) {
		this.uploadTime = uploadTime;
	}

    
}
