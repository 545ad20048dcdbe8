/*
 * Adds one realNameStatus string, read from the key of the same name, to whatever CommonResponse
 * already parses.
 */
package com.evlevio.bestpayclient.network.bean.response;

import com.google.gson.annotations.SerializedName;

public class VailAuthCodeResponse extends CommonResponse {
	@SerializedName("realNameStatus")
	private String realNameStatus;
	public String getRealNameStatus() {
		return realNameStatus;
	}

	public void setRealNameStatus(String realNameStatus) {
		this.realNameStatus = realNameStatus;
	}
}
