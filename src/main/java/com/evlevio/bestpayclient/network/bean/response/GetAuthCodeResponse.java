package com.evlevio.bestpayclient.network.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * Empty for an SMS code; an image code ("4") comes with its index and the image in base64.
 */
public class GetAuthCodeResponse extends CommonResponse {

	@SerializedName("verifyIndex")
	private String verifyIndex;

	@SerializedName("imgVerify")
	private String imgVerify;

	public String getVerifyIndex() {
		return verifyIndex;
	}

	public String getImgVerify() {
		return imgVerify;
	}
}
