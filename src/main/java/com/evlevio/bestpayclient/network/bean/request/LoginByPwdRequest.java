package com.evlevio.bestpayclient.network.bean.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * 密码登录. loginPwd is the password encrypted under the key of key index enCode.
 */
public class LoginByPwdRequest extends CommomParams {

	@SerializedName("productNo")
	private String productNo;
	@SerializedName("loginPwd")
	private String loginPwd;
	@SerializedName("enCode")
	private String enCode;

	public LoginByPwdRequest(Context context, String productNo, String loginPwd, String enCode) {
		super(context, "");
		this.productNo = productNo;
		this.loginPwd = loginPwd;
		this.enCode = enCode;
	}

	@Override
	public void sign() {
	}
}
