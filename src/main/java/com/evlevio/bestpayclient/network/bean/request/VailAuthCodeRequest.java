/*
 * Request bean for checking a verification code: product number, code, type and verifyIndex, all
 * serialized under their camelCase names beside CommomParams' fields.
 */
package com.evlevio.bestpayclient.network.bean.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * 校验验证码; verifyIndex is the one an image code ("4") came with, else ""
 */
public class VailAuthCodeRequest extends CommomParams {

	@SerializedName("productNo")
	private String productNo;
	@SerializedName("verifyCode")
	private String verifyCode;
	@SerializedName("type")
	private String type;
	@SerializedName("verifyIndex")
	private String verifyIndex;

	public VailAuthCodeRequest(Context context, String productNo, String verifyCode, String type, String verifyIndex) {
		// signType is empty, and sign() below sets nothing, so sign stays null unless setSign is
		// called.
		super(context, "");
		this.productNo = productNo;
		this.verifyCode = verifyCode;
		this.type = type;
		this.verifyIndex = verifyIndex;
	}

	@Override
	public void sign() {
	}
}
