/*
 * Built on CommomParams rather than RequestBase. It holds a product number, a temporary token and
 * a verification code under camel-case JSON keys, unlike the upper-case keys of the RequestBase
 * subclasses.
 */
package com.evlevio.bestpayclient.network.account.bean.request;

import android.content.Context;

import com.evlevio.bestpayclient.network.bean.request.CommomParams;
import com.google.gson.annotations.SerializedName;

public class DiffEquipmentLoginRequst extends CommomParams {
	
	@SerializedName("productNo")
    private String productNo;
	@SerializedName("tempToken")
    private String tempToken;
	@SerializedName("verifyCode")
    private String verifyCode;

	/**
	 * Passes an empty string as the second CommomParams argument, where
	 * GetUserSecurityQuestionRequest forwards a caller-given signType.
	 */
	public DiffEquipmentLoginRequst(Context ctx) {
		super(ctx, "");
	}

	public String getProductNo() {
		return productNo;
	}

	public void setProductNo(String productNo) {
		this.productNo = productNo;
	}

	public String getTempToken() {
		return tempToken;
	}

	public void setTempToken(String tempToken) {
		this.tempToken = tempToken;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	/**
	 * Overrides sign with an empty body, so calling sign on this request changes no field.
	 */
	@Override
	public void sign() {
	}
	
}
