/*
 * One FAQ entry set only through the constructor; the argument order is contents first, then
 * title.
 */
package com.galtaria.eloan.model;

/**
 * 常见问题中的一个问题
 */
public class QuestionListModel {
	private String contents;
	private String title;

	public QuestionListModel(String contents, String title) {
		this.contents = contents;
		this.title = title;
	}

	public String getContents() {
		return contents;
	}

	public String getTitle() {
		return title;
	}
}
