/*
 * Persisted record of the last login, mapped by @Entity to table T_LASTLOGININFOMODEL with five
 * VARCHAR columns: id, mobile, token, bestpaylogintoken and sessionkey. The getters for mobile and
 * token replace missing values with defaults, while the other getters and toString return the
 * stored fields as they are.
 */
package com.galtaria.eloan.model;

import android.text.TextUtils;

import com.galtaria.eloan.annotation.Column;
import com.galtaria.eloan.annotation.Entity;
import com.galtaria.eloan.db.SqlType;

@Entity(table = "T_LASTLOGININFOMODEL")
public class LastLoginInfoModel {

	/** 主键:ID */
	@Column(name = "ID" ,type = SqlType.VARCHAR)
	private String id;
	/** 手机号码:MOBILE */
	@Column(name = "MOBILE" ,type = SqlType.VARCHAR)
	private String mobile;
	/** 用户key：TOKEN*/
	@Column(name = "TOKEN" ,type = SqlType.VARCHAR)
	private String token;
	/** BESTPAYLOGINTOKEN*/
	@Column(name = "BESTPAYLOGINTOKEN" ,type = SqlType.VARCHAR)
	private String bestpaylogintoken;
	/** 签名key：SESSIONKEY*/
	@Column(name = "SESSIONKEY" ,type = SqlType.VARCHAR)
	private String sessionkey;

	/**
	 * 取主键
	 *
	 * @return id 主键
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the mobile
	 */
	public String getMobile() {
		// TextUtils.isEmpty is true for both null and "", so this getter never returns null; a
		// stored null comes back as "".
		return TextUtils.isEmpty(mobile) ? "" : mobile;
	}

	public String getToken() {
		// A null or empty token yields "1", so to callers a stored "1" and an absent token look
		// the same.
		return TextUtils.isEmpty(token) ? "1" : token;
	}

	/**
	 * 置主键
	 *
	 * @param id
	 *            主键
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @param mobile
	 *            the mobile to set
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	/**
	 * 设置app使用的交互的密钥
	 * @param token
	 */
	public void setToken(String token) {
		this.token = token;
	}

	public String getBestpaylogintoken() {
		return bestpaylogintoken;
	}

	public void setBestpaylogintoken(String bestpaylogintoken) {
		this.bestpaylogintoken = bestpaylogintoken;
	}

	public String getSessionkey() {
		return sessionkey;
	}

	public void setSessionkey(String sessionkey) {
		this.sessionkey = sessionkey;
	}

	@Override
	public String toString() {
		// Reads the raw fields rather than the getters, so an absent mobile or token shows as null
		// here.
		return "LastLoginInfoModel{" +
				"id='" + id + '\'' +
				", mobile='" + mobile + '\'' +
				", token='" + token + '\'' +
				", bestpaylogintoken='" + bestpaylogintoken + '\'' +
				", sessionkey='" + sessionkey + '\'' +
				'}';
	}
}
