/*
 * Request bean that adds a product number and a location to the RequestBase form, with the method
 * name chosen by the constructor rather than the caller.
 */
package com.evlevio.bestpayclient.network.account.bean.request;

import android.content.Context;

import com.evlevio.bestpayclient.network.bean.request.RequestBase;
import com.google.gson.annotations.SerializedName;

/**
 * 未登录查询实名状态. The form method is always "queryRealNameStatusWithoutLogin".
 */
public class QueryRealNameStatusWithoutLoginRequest extends RequestBase {

	/**
	 * Upper-case key, as in ResponseBase, unlike the camelCase productNo of the CommomParams
	 * beans.
	 */
	@SerializedName("PRODUCTNO")
	private String productNo;

	@SerializedName("LOCATION")
	private String location;

	public QueryRealNameStatusWithoutLoginRequest(Context context, String encrypt, String sessionkey, String productNo, String location) {
		super(context, "queryRealNameStatusWithoutLogin", encrypt, sessionkey);
		this.productNo = productNo;
		this.location = location;
	}
}
