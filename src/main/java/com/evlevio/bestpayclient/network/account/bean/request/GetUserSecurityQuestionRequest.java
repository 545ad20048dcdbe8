/*
 * CommomParams request carrying a product number and a session key under camel-case keys; its sign
 * override only passes an empty string to setSign.
 */
package com.evlevio.bestpayclient.network.account.bean.request;

import android.content.Context;

import com.evlevio.bestpayclient.network.bean.request.CommomParams;
import com.google.gson.annotations.SerializedName;

public class GetUserSecurityQuestionRequest extends CommomParams {

	@SerializedName("productNo")
    private String productNo;
	/**
	 * The session key here is an ordinary body field set through setSessionKey, not a constructor
	 * argument as in the RequestBase subclasses.
	 */
	@SerializedName("sessionKey")
    private String sessionKey;

	public GetUserSecurityQuestionRequest(Context ctx, String signType) {
		super(ctx, signType);
	}

	public String getProductNo() {
		return productNo;
	}

	public void setProductNo(String productNo) {
		this.productNo = productNo;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	@Override
	public void sign() {
		this.setSign("");
	}
}
