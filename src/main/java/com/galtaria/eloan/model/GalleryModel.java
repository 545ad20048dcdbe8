/*
 * Value for one carousel entry: only the constructor sets the image resource id, caption text and
 * purpose code, and there are no setters.
 */
package com.galtaria.eloan.model;

/**
 * 首页轮播中的一个贷款用途：图片、文字、用途代码
 */
public class GalleryModel {
	private int resourceId;
	private String text;
	private String purpose;

	public GalleryModel(int resourceId, String text, String purpose) {
		this.resourceId = resourceId;
		this.text = text;
		this.purpose = purpose;
	}

	public int getResourceId() {
		return resourceId;
	}

	public String getText() {
		return text;
	}

	public String getPurpose() {
		return purpose;
	}
}
