package com.evlevio.bestpayclient.network.bean.response;

import com.google.gson.annotations.SerializedName;

public class CheckIsRegisterResponse extends CommonResponse {

	/**
	 * 账号是否存在. Callers read the field itself.
	 */
	@SerializedName("isAcctExists")
	public boolean isAcctExists;
}
