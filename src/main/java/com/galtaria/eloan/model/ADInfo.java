/*
 * Holds one banner page as a drawable resource id plus its content text, filled through setters.
 */
package com.galtaria.eloan.model;

/**
 * 首页banner的一页
 */
public class ADInfo {
	private int resId;
	private String content;

	public int getResId() {
		return resId;
	}

	public void setResId(int resId) {
		this.resId = resId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
