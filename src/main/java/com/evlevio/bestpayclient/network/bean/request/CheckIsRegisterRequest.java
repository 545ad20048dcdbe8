/*
 * Request bean carrying only a product number beside CommomParams' fields, with an empty signType
 * and a sign() that sets nothing.
 */
package com.evlevio.bestpayclient.network.bean.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * 账号是否存在
 */
public class CheckIsRegisterRequest extends CommomParams {

	@SerializedName("productNo")
	private String productNo;

	public CheckIsRegisterRequest(Context context, String productNo) {
		super(context, "");
		this.productNo = productNo;
	}

	@Override
	public void sign() {
	}
}
