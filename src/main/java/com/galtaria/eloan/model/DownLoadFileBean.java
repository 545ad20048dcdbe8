/*
 * Plain holder for one download task; every field is read and written through its getter and
 * setter, and nothing here computes or checks a value.
 */
package com.galtaria.eloan.model;

/**
 * 一个下载任务：文件、地址、大小、已下载大小、校验
 */
public class DownLoadFileBean {
	private String filename;
	private String filePath;
	private String fileType;
	private String url;
	private String md5;
	/**
	 * fileSize and downFileSize are int, so values above 2147483647 cannot be held.
	 */
	private int fileSize;
	private int downFileSize;
	/**
	 * Starts false, as the int fields start at 0 and the strings at null, until the matching
	 * setter is called.
	 */
	private boolean neeedVerfi;

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public int getFileSize() {
		return fileSize;
	}

	public void setFileSize(int fileSize) {
		this.fileSize = fileSize;
	}

	public int getDownFileSize() {
		return downFileSize;
	}

	public void setDownFileSize(int downFileSize) {
		this.downFileSize = downFileSize;
	}

	public boolean isNeeedVerfi() {
		return neeedVerfi;
	}

	public void setNeeedVerfi(boolean neeedVerfi) {
		this.neeedVerfi = neeedVerfi;
	}
}
