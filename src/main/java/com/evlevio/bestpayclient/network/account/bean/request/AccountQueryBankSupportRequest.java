/*
 * Adds a PRODUCTNO and a CARDTYPE value to what RequestBase holds; both start null, go out under
 * their annotated keys once set, and are not validated.
 */
package com.evlevio.bestpayclient.network.account.bean.request;

import android.content.Context;

import com.evlevio.bestpayclient.network.bean.request.RequestBase;
import com.google.gson.annotations.SerializedName;

public class AccountQueryBankSupportRequest extends RequestBase{
	
	@SerializedName("PRODUCTNO")
    private String productNo;
	
	@SerializedName("CARDTYPE")
    private String cardType;

	public AccountQueryBankSupportRequest(Context context, String method, String encrypt, String sessionkey) {
		super(context, method, encrypt, sessionkey);
	}

	public String getProductNo() {
		return productNo;
	}

	public void setProductNo(String productNo) {
		this.productNo = productNo;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}
	
}
