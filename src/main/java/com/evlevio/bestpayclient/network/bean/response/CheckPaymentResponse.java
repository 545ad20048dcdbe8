/*
 * Holds order, merchant and product values that Gson binds from upper-case JSON keys into string
 * fields, on top of whatever CommonResponse supplies. Every setter returns this, so values can be
 * set in one chained expression, for example new CheckPaymentResponse().setOrderSeq(a).setMac(b).
 */
package com.evlevio.bestpayclient.network.bean.response;

import com.google.gson.annotations.SerializedName;

public class CheckPaymentResponse extends CommonResponse {

	/**
	 * Gson matches by the annotation key, not the Java name, so renaming this capitalised field
	 * keeps the ACCOUNTID binding; a key missing from the JSON leaves the field null.
	 */
	@SerializedName("ACCOUNTID")
	private String AccountId;

	@SerializedName("BACKMERCHANTURL")
	private String backMerchantUrl;

	@SerializedName("ATTACHAMOUNT")
	private String attachAmount;

	@SerializedName("BUSITYPE")
	private String busiType;
	@SerializedName("CURTYPE")
	private String curType;

	@SerializedName("ERRORCODE")
	private String errorCode;

	@SerializedName("ISCHECKPAY")
	private String isCheckPay;
	@SerializedName("MERCHANTID")
	private String merchantId;

	/**
	 * Amounts such as ORDERAMOUNT, PRODUCTAMOUNT and ATTACHAMOUNT are kept as text; Gson accepts a
	 * JSON number or string here, and any arithmetic needs the caller to parse the value first.
	 */
	@SerializedName("ORDERAMOUNT")
	private String orderAmount;

	@SerializedName("PRODUCTID")
	private String productId;
	/**
	 * The Java name productAmont differs from its key, so the JSON must use PRODUCTAMOUNT while
	 * the getter and setter keep the field's spelling.
	 */
	@SerializedName("PRODUCTAMOUNT")
	private String productAmont;
	@SerializedName("PRODUCTDESC")
	private String productDesc;
	@SerializedName("ORDERTIME")
	private String orderTime;
	@SerializedName("ORDERSEQ")
	private String orderSeq;
	@SerializedName("ORDERREQTRNSEQ")
	private String orderReqtranSeq;
	@SerializedName("MERCHANTPWD")
	private String merchantPwd;
	/**
	 * The MAC value is stored exactly as received; nothing here computes or compares it.
	 */
	@SerializedName("MAC")
	private String mac;
	/**
	 * The key ERRORMSG binds to errocMsg, whose accessors keep that spelling.
	 */
	@SerializedName("ERRORMSG")
	private String errocMsg;

	public String getAccountId() {
		return AccountId;
	}

	/**
	 * The parameter name differs from the field AccountId, so the assignment needs no this
	 * qualifier; returning this allows chaining.
	 */
	public CheckPaymentResponse setAccountId(String accountId) {
		AccountId = accountId;
		return this;
	}

	public String getBackMerchantUrl() {
		return backMerchantUrl;
	}

	public CheckPaymentResponse setBackMerchantUrl(String backMerchantUrl) {
		this.backMerchantUrl = backMerchantUrl;
		return this;
	}

	public String getAttachAmount() {
		return attachAmount;
	}

	public CheckPaymentResponse setAttachAmount(String attachAmount) {
		this.attachAmount = attachAmount;
		return this;
	}

	public String getBusiType() {
		return busiType;
	}

	public CheckPaymentResponse setBusiType(String busiType) {
		this.busiType = busiType;
		return this;
	}

	public String getCurType() {
		return curType;
	}

	public CheckPaymentResponse setCurType(String curType) {
		this.curType = curType;
		return this;
	}

	/**
	 * errorCode and errocMsg are plain strings; nothing here decides success from them, which is
	 * left to callers.
	 */
	public String getErrorCode() {
		return errorCode;
	}

	public CheckPaymentResponse setErrorCode(String errorCode) {
		this.errorCode = errorCode;
		return this;
	}

	public String getIsCheckPay() {
		return isCheckPay;
	}

	public CheckPaymentResponse setIsCheckPay(String isCheckPay) {
		this.isCheckPay = isCheckPay;
		return this;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public CheckPaymentResponse setMerchantId(String merchantId) {
		this.merchantId = merchantId;
		return this;
	}

	public String getOrderAmount() {
		return orderAmount;
	}

	public CheckPaymentResponse setOrderAmount(String orderAmount) {
		this.orderAmount = orderAmount;
		return this;
	}

	public String getProductId() {
		return productId;
	}

	public CheckPaymentResponse setProductId(String productId) {
		this.productId = productId;
		return this;
	}

	public String getProductAmont() {
		return productAmont;
	}

	public CheckPaymentResponse setProductAmont(String productAmont) {
		this.productAmont = productAmont;
		return this;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public CheckPaymentResponse setProductDesc(String productDesc) {
		this.productDesc = productDesc;
		return this;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public CheckPaymentResponse setOrderTime(String orderTime) {
		this.orderTime = orderTime;
		return this;
	}

	public String getOrderSeq() {
		return orderSeq;
	}

	public CheckPaymentResponse setOrderSeq(String orderSeq) {
		this.orderSeq = orderSeq;
		return this;
	}

	/**
	 * orderReqtranSeq is bound to ORDERREQTRNSEQ; renaming these accessors does not change the
	 * JSON key.
	 */
	public String getOrderReqtranSeq() {
		return orderReqtranSeq;
	}

	public CheckPaymentResponse setOrderReqtranSeq(String orderReqtranSeq) {
		this.orderReqtranSeq = orderReqtranSeq;
		return this;
	}

	public String getMerchantPwd() {
		return merchantPwd;
	}

	public CheckPaymentResponse setMerchantPwd(String merchantPwd) {
		this.merchantPwd = merchantPwd;
		return this;
	}

	public String getMac() {
		return mac;
	}

	public CheckPaymentResponse setMac(String mac) {
		this.mac = mac;
		return this;
	}

	public String getErrocMsg() {
		return errocMsg;
	}

	public CheckPaymentResponse setErrocMsg(String errocMsg) {
		this.errocMsg = errocMsg;
		return this;
	}

}
