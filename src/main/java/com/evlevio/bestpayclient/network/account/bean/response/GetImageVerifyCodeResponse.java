/*
 * Reply bean that Gson fills with a TIMESTAMP string and the VERIFICATIONCODE image, besides
 * ResponseBase's error keys; each getter returns null when its key is absent from the reply.
 */
package com.evlevio.bestpayclient.network.account.bean.response;

import com.evlevio.bestpayclient.network.bean.response.ResponseBase;
import com.google.gson.annotations.SerializedName;

public class GetImageVerifyCodeResponse extends ResponseBase {

	@SerializedName("TIMESTAMP")
	private String timestamp;

	/**
	 * 图片验证码, base64
	 */
	@SerializedName("VERIFICATIONCODE")
	private String verificationcode;

	public String getTimestamp() {
		return timestamp;
	}

	public String getVerificationcode() {
		return verificationcode;
	}
}
