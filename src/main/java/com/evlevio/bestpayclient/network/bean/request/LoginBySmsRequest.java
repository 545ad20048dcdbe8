/*
 * Request bean for SMS-code login: product number and verify code, sent beside CommomParams'
 * fields with an empty signType and a sign() that sets nothing.
 */
package com.evlevio.bestpayclient.network.bean.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * 短信验证码登录
 */
public class LoginBySmsRequest extends CommomParams {

	@SerializedName("productNo")
	private String productNo;
	@SerializedName("verifyCode")
	private String verifyCode;

	public LoginBySmsRequest(Context context, String productNo, String verifyCode) {
		super(context, "");
		this.productNo = productNo;
		this.verifyCode = verifyCode;
	}

	@Override
	public void sign() {
	}
}
