/*
 * Holds the values Gson binds from a login reply, adding them to what CommonResponse supplies:
 * token and session key, account and real-name status, identity and certificate details, and login
 * counters. All values except the primitive frozen flag are strings, stored and returned unchanged
 * through void setters and plain getters.
 */
package com.evlevio.bestpayclient.network.bean.response;

import com.google.gson.annotations.SerializedName;

public class LoginResponse extends CommonResponse {

	/**
	 * The Java name headPhotoURL differs from its key, so the JSON must use headFileUrl while the
	 * accessors keep the field's name.
	 */
	@SerializedName("headFileUrl")
	private String headPhotoURL;

	@SerializedName("pwdCreateType")
	private String pwdCreateType;

	@SerializedName("title")
	private String title;

	// 登录Token
	@SerializedName("loginToken")
	private String loginToken;

	/**
	 * loginFlag is left as raw text; nothing here maps its values to outcomes.
	 */
	@SerializedName("loginFlag")
	private String loginFlag;

	// 登录失败的次数
	@SerializedName("loginFailNum")
	private String loginFailNum;

	// 登录验证的次数
	@SerializedName("loginVailNum")
	private String loginVailNum;

	// 消息
	@SerializedName("msg")
	private String msg;

	// 是否冻结账号，true=是 false=否
	@SerializedName("frozen")
	private boolean frozen;

	// 账号状态
	@SerializedName("accountStatus")
	private String accountStatus;

	// 用户名
	@SerializedName("userName")
	private String userName;

	/**
	 * sessionKey and loginToken are plain strings; this class only stores and returns them,
	 * applying no expiry or other handling.
	 */
	@SerializedName("sessionKey")
	private String sessionKey;

	@SerializedName("realNameStatus")
	private String realNameStatus;

	@SerializedName("operatorType")
	private String operatorType;
	
	/**
	 * certNo and certType are separate strings; nothing here checks that they agree.
	 */
	@SerializedName("certNo")
	private String certNo;
	
	@SerializedName("certType")
	private String certType;
	
	
	// 最后一次登录时间
	@SerializedName("lastLoginTime")
	private String lastLoginTime;

	@SerializedName("location")
	private String location;

	
	/**
	 * nickName and userName are independent strings; neither getter falls back to the other when
	 * null.
	 */
	@SerializedName("nickName")
	private String nickName;
	
	@SerializedName("productNo")
	private String productNo;
	
	@SerializedName("loginEmail")
	private String loginEmail;

	// 账户是否冻结
	public boolean isFrozen() {
		// frozen is a primitive, so when the JSON lacks the key it stays false rather than null;
		// isFrozen and getFrozen return the same value.
		return frozen;
	}

	// 账户是否冻结
	public void setFrozen(boolean frozen) {
		this.frozen = frozen;
	}

	public String getHeadPhotoURL() {
		return headPhotoURL;
	}

	public void setHeadPhotoURL(String headPhotoURL) {
		this.headPhotoURL = headPhotoURL;
	}

	public String getAccountStatus() {
		return accountStatus;
	}

	public void setAccountStatus(String accountStatus) {
		this.accountStatus = accountStatus;
	}

	public String getLoginFlag() {
		return loginFlag;
	}

	public void setLoginFlag(String loginFlag) {
		this.loginFlag = loginFlag;
	}

	public String getProductNo() {
		return productNo;
	}

	public void setProductNo(String productNo) {
		this.productNo = productNo;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getLoginEmail() {
		return loginEmail;
	}

	public void setLoginEmail(String loginEmail) {
		this.loginEmail = loginEmail;
	}

	public String getPwdCreateType() {
		return pwdCreateType;
	}

	public void setPwdCreateType(String pwdCreateType) {
		this.pwdCreateType = pwdCreateType;
	}

	/**
	 * lastLoginTime is an unparsed string, so no date format is assumed here.
	 */
	public String getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(String lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}

	public String getRealNameStatus() {
		return realNameStatus;
	}

	public void setRealNameStatus(String realNameStatus) {
		this.realNameStatus = realNameStatus;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCertNo() {
		return certNo;
	}

	public void setCertNo(String certNo) {
		this.certNo = certNo;
	}

	public String getCertType() {
		return certType;
	}

	public void setCertType(String certType) {
		this.certType = certType;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getOperatorType() {
		return operatorType;
	}

	public void setOperatorType(String operatorType) {
		this.operatorType = operatorType;
	}

	public String getLoginToken() {
		return loginToken;
	}

	public void setLoginToken(String loginToken) {
		this.loginToken = loginToken;
	}

	/**
	 * The failure count is text; callers must parse it, and a missing key leaves null rather than
	 * zero.
	 */
	public String getLoginFailNum() {
		return loginFailNum;
	}

	public void setLoginFailNum(String loginFailNum) {
		this.loginFailNum = loginFailNum;
	}

	/**
	 * loginVailNum arrives as text like the failure count, and nothing here relates the two.
	 */
	public String getLoginVailNum() {
		return loginVailNum;
	}

	public void setLoginVailNum(String loginVailNum) {
		this.loginVailNum = loginVailNum;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * A second accessor for frozen, returning exactly what isFrozen returns.
	 */
	public boolean getFrozen() {
		return frozen;
	}
}
