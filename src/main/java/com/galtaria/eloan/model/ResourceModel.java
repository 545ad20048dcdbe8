/*
 * Carries one image resource's server record (id, update time, remarks and download URL), all as
 * strings filled through setters; nothing here parses or compares them.
 */
package com.galtaria.eloan.model;

/**
 * 图片资源（1101启动图、1102广告图）的服务器信息
 */
public class ResourceModel {
	private String resourceId;
	private String updateTime;
	private String remarks;
	private String url;

	public String getResourceId() {
		return resourceId;
	}

	public void setResourceId(String resourceId) {
		this.resourceId = resourceId;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
