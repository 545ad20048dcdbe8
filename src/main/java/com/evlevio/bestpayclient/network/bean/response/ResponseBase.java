package com.evlevio.bestpayclient.network.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * Base of the MEPF form replies, whose keys are upper case.
 */
public class ResponseBase {

	@SerializedName("ERRORCODE")
	private String errorCode;

	@SerializedName("ERRORMSG")
	private String errorMsg;
}
