/*
 * Version descriptor stored in table ServerVersionInfo: release note, file size, version string,
 * url, description and optional flag, keyed by an int id. The table name comes from the com.ab ORM
 * @Table annotation, while the id and columns use xUtils annotations.
 */
package com.galtaria.eloan.model;

import com.ab.db.orm.annotation.Table;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;

@Table(name = "ServerVersionInfo")
public class ServerVersionInfoModel {
	
	@Column(column = "versionnote")
	private String versionNote; 
	
	@Id
	private int id;
	/**
	 * Held as a long, so sizes above 2147483647 bytes still fit.
	 */
	@Column(column = "filesize")
	private long fileSize;
	@Column(column = "version")
	private String version;
	@Column(column = "url")
	private String url;
	@Column(column = "verdesc")
	private String verdesc;
	
	/**
	 * Held as text rather than a boolean; this class does not interpret it.
	 */
	@Column(column = "isoptional")
	private String isOptional;
	

	public ServerVersionInfoModel() {

	}

	/**
	 * Leaves id at 0 and versionNote null, so callers set those through the setters.
	 */
	public ServerVersionInfoModel(long fileSize, String version, String url,
			String verdesc, String isOptional) {
		this.fileSize = fileSize;
		this.version = version;
		this.url = url;
		this.verdesc = verdesc;
		this.isOptional = isOptional;
	}

	public long getFileSize() {
		return fileSize;
	}

	public String getVersion() {
		return version;
	}

	public String getUrl() {
		return url;
	}

	public String getVerdesc() {
		return verdesc;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVerdesc(String verdesc) {
		this.verdesc = verdesc;
	}

	public String getIsOptional() {
		return isOptional;
	}

	public void setIsOptional(String isOptional) {
		this.isOptional = isOptional;
	}
	

	public String getVersionNote() {
		return versionNote;
	}

	public void setVersionNote(String versionNote) {
		this.versionNote = versionNote;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return "ServerVersionInfoModel [id=" + id + ", fileSize=" + fileSize
				+ ", version=" + version + ", url=" + url + ", verdesc="
				+ verdesc + ", isOptional=" + isOptional + ", versionNote="
				+ versionNote + "]";
	}

}
