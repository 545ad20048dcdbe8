/*
 * Reply bean with key and keyIndex strings whose setters let the same object hold first the values
 * Gson read and later their replacements, so a getter's result depends on which stage the object
 * has reached.
 */
package com.evlevio.bestpayclient.network.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * 密码加密密钥及其索引. They arrive encrypted; HttpClientImp.getEncodeKey puts the plain values back.
 */
public class GetEncodeKeyResponse extends CommonResponse {

	@SerializedName("key")
	private String key;

	@SerializedName("keyIndex")
	private String keyIndex;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getKeyIndex() {
		return keyIndex;
	}

	public void setKeyIndex(String keyIndex) {
		this.keyIndex = keyIndex;
	}
}
