/*
 * Adds a product number, a bank card number and a LOCATION string to RequestBase; the getters and
 * setters only read and write the fields, which stay null until set.
 */
package com.evlevio.bestpayclient.network.account.bean.request;

import android.content.Context;

import com.evlevio.bestpayclient.network.bean.request.RequestBase;
import com.google.gson.annotations.SerializedName;

public class CheckBankCardRequest extends RequestBase{
	
	@SerializedName("PRODUCTNO")
    private String productNo;
	
	@SerializedName("BANKCARDNO")
    private String bankCardNo;

	/**
	 * LOCATION is taken as a ready-made string and built from nothing on the device.
	 * PhoneAttributionRequest, by contrast, reads its LOCALINFO from shared preferences in its
	 * constructor.
	 */
	@SerializedName("LOCATION")
    private String location;
	
	public CheckBankCardRequest(Context context, String method, String encrypt, String sessionkey) {
		super(context, method, encrypt, sessionkey);
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getBankCardNo() {
		return bankCardNo;
	}

	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}
	
	public String getProductNo() {
		return productNo;
	}

	public void setProductNo(String productNo) {
		this.productNo = productNo;
	}
	
}
