/*
 * Request bean for fetching a verification code: product number plus code type, with an empty
 * signType and a sign() that leaves sign unset.
 */
package com.evlevio.bestpayclient.network.bean.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * 获取验证码. type: "1" 登录, "2" 注册, "3" 找回密码（短信）, "4" 图片验证码
 */
public class GetAuthCodeRequest extends CommomParams {

	@SerializedName("productNo")
	private String productNo;
	@SerializedName("type")
	private String type;

	/**
	 * type is stored as given, without a check against the listed values.
	 */
	public GetAuthCodeRequest(Context context, String productNo, String type) {
		super(context, "");
		this.productNo = productNo;
		this.type = type;
	}

	@Override
	public void sign() {
	}
}
