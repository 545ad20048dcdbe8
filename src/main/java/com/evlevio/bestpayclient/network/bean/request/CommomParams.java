package com.evlevio.bestpayclient.network.bean.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the camelCase mapi requests. Gson writes these fields next to the subclass's own, so a
 * subclass must not reuse their names.
 */
public abstract class CommomParams {

	@SerializedName("signType")
	private String signType;

	@SerializedName("sign")
	private String sign;

	public CommomParams(Context context, String signType) {
		this.signType = signType;
	}

	/**
	 * 计算并设置签名
	 */
	public abstract void sign();

	public void setSign(String sign) {
		this.sign = sign;
	}
}
