/*
 * Adds a single PRODUCTNO string to RequestBase; it stays null until setProductNo is called, and
 * the constructor only forwards its four arguments to RequestBase.
 */
package com.evlevio.bestpayclient.network.account.bean.request;

import android.content.Context;

import com.evlevio.bestpayclient.network.bean.request.RequestBase;
import com.google.gson.annotations.SerializedName;

public class AccountQueryTybStateRequest extends RequestBase{
	
	@SerializedName("PRODUCTNO")
    private String productNo;

	public AccountQueryTybStateRequest(Context context, String method, String encrypt, String sessionkey) {
		super(context, method, encrypt, sessionkey);
	}

	public String getProductNo() {
		return productNo;
	}

	public void setProductNo(String productNo) {
		this.productNo = productNo;
	}

}
