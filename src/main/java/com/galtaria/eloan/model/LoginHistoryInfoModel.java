/*
 * Maps each stored login phone number to one row of T_LOGINHISTORYINFOMODEL through the Entity and
 * Column annotations, with MOBILE as a VARCHAR column.
 */
package com.galtaria.eloan.model;

import com.galtaria.eloan.annotation.Column;
import com.galtaria.eloan.annotation.Entity;
import com.galtaria.eloan.db.SqlType;

/**
 * 登录过的手机号，每次非游客登录追加一行
 */
@Entity(table = "T_LOGINHISTORYINFOMODEL")
public class LoginHistoryInfoModel {

	/** 手机号码:MOBILE */
	@Column(name = "MOBILE", type = SqlType.VARCHAR)
	private String mobile;

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
