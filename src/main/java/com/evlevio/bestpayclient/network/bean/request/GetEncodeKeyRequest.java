package com.evlevio.bestpayclient.network.bean.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * 获取密码加密密钥. The key and key index come back 3DES-encrypted under the first 32
 * characters of sessionKey, so it must be at least that long.
 */
public class GetEncodeKeyRequest extends CommomParams {

	@SerializedName("productNo")
	private String productNo;
	@SerializedName("sessionKey")
	private String sessionKey;

	public GetEncodeKeyRequest(Context context, String productNo, String sessionKey) {
		super(context, "");
		this.productNo = productNo;
		this.sessionKey = sessionKey;
	}

	public String getSessionKey() {
		return sessionKey;
	}

	@Override
	public void sign() {
	}
}
