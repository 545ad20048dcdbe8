/*
 * Adds to ResponseBase a jsonArray list whose elements Gson parses as ProvinceArrayRespones;
 * fields inherited from ResponseBase are filled in the same pass.
 */
package com.evlevio.bestpayclient.network.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProvinceResPonse extends ResponseBase {
	
	@SerializedName("jsonArray")
	private List<ProvinceArrayRespones> jsonArray;

	public List<ProvinceArrayRespones> getJsonArray() {
		return jsonArray;
	}

	public void setJsonArray(List<ProvinceArrayRespones> jsonArray) {
		this.jsonArray = jsonArray;
	}
	

}
