/*
 * Builds a card-detail request body on top of RequestBase, whose constructor receives the context,
 * method, encrypt value and session key. The six fields here are added under the JSON keys in
 * their @SerializedName tags. Every setter stores its value as given, with no checks, so each
 * field stays null until it is set.
 */
package com.evlevio.bestpayclient.network.account.bean.request;

import android.content.Context;

import com.evlevio.bestpayclient.network.bean.request.RequestBase;
import com.google.gson.annotations.SerializedName;

public class AccountBankMessageIssRequest extends RequestBase{
	
	@SerializedName("PRODUCTNO")
    private String productNo;
	
	@SerializedName("CARDCODE")
    private String cardCode;
	
	/**
	 * The field name starts with a capital letter, but Gson writes it under BANKCARDNO.
	 * setBankCardNo assigns without this because the parameter's lower-case first letter already
	 * keeps the two names apart.
	 */
	@SerializedName("BANKCARDNO")
    private String BankCardNo;
	
	@SerializedName("CVV2")
    private String cvv2;
	
	@SerializedName("CARDVALIDITY")
    private String cardValidity;
	
	@SerializedName("USERNAME")
    private String userName;
	
	public AccountBankMessageIssRequest(Context context, String method, String encrypt, String sessionkey) {
		super(context, method, encrypt, sessionkey);
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getProductNo() {
		return productNo;
	}

	public void setProductNo(String productNo) {
		this.productNo = productNo;
	}

	public String getCardCode() {
		return cardCode;
	}

	public void setCardCode(String cardCode) {
		this.cardCode = cardCode;
	}

	public String getBankCardNo() {
		return BankCardNo;
	}

	public void setBankCardNo(String bankCardNo) {
		BankCardNo = bankCardNo;
	}

	public String getCvv2() {
		return cvv2;
	}

	public void setCvv2(String cvv2) {
		this.cvv2 = cvv2;
	}

	public String getCardValidity() {
		return cardValidity;
	}

	public void setCardValidity(String cardValidity) {
		this.cardValidity = cardValidity;
	}
	
	
	
}
