/*
 * Reply bean adding the REALNAMESTATUS string to ResponseBase's error keys; getRealNameStatus
 * returns null when the reply lacks that key.
 */
package com.evlevio.bestpayclient.network.account.bean.response;

import com.evlevio.bestpayclient.network.bean.response.ResponseBase;
import com.google.gson.annotations.SerializedName;

public class QueryRealNameStatusWithoutLoginResponse extends ResponseBase {

	@SerializedName("REALNAMESTATUS")
	private String realNameStatus;

	public String getRealNameStatus() {
		return realNameStatus;
	}
}
