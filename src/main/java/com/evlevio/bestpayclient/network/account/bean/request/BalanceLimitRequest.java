/*
 * Adds a product number, a business code, a bank id and a bank card number to RequestBase, each
 * under its annotated key and stored without checks.
 */
package com.evlevio.bestpayclient.network.account.bean.request;

import android.content.Context;

import com.evlevio.bestpayclient.network.bean.request.RequestBase;
import com.google.gson.annotations.SerializedName;

public class BalanceLimitRequest extends RequestBase{
	
	/**
	 * The field is spelled productNO, with accessors getProductNO and setProductNO, unlike
	 * productNo in the sibling classes. The wire key is still PRODUCTNO, so the JSON matches
	 * theirs.
	 */
	@SerializedName("PRODUCTNO")
    private String productNO;
	
	@SerializedName("BUSICODE")
    private String busiCode;
	
	@SerializedName("BANKID")
    private String bankID;
	
	@SerializedName("BANKCARDNO")
    private String bankCardNo;

	public BalanceLimitRequest(Context context, String method, String encrypt, String sessionkey) {
		super(context, method, encrypt, sessionkey);
	}

	public String getProductNO() {
		return productNO;
	}

	public void setProductNO(String productNO) {
		this.productNO = productNO;
	}

	public String getBusiCode() {
		return busiCode;
	}

	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}

	public String getBankID() {
		return bankID;
	}

	public void setBankID(String bankID) {
		this.bankID = bankID;
	}

	public String getBankCardNo() {
		return bankCardNo;
	}

	public void setBankCardNo(String bankCardNo) {
		this.bankCardNo = bankCardNo;
	}
	
}
