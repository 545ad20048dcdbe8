/*
 * Holds five plain string fields on top of RequestBase, each written by Gson under the key in its
 * @SerializedName tag. It sends the same PRODUCTNO, QTYPE and CARDSTATUS keys as
 * QueryBindCardRequest, plus PHONENO and ENCODEFLAG.
 */
package com.evlevio.bestpayclient.network.account.bean.request;

import android.content.Context;

import com.evlevio.bestpayclient.network.bean.request.RequestBase;
import com.google.gson.annotations.SerializedName;

public class AccountQueryBindCardListRequest extends RequestBase{
	
	@SerializedName("PRODUCTNO")
    private String PRODUCTNO;
	
	@SerializedName("QTYPE")
    private String QTYPE;
	
	@SerializedName("CARDSTATUS")
    private String CARDSTATUS;
	
	@SerializedName("PHONENO")
    private String PHONENO;
	
	@SerializedName("ENCODEFLAG")
    private String ENCODEFLAG;

	public AccountQueryBindCardListRequest(Context context, String method, String encrypt, String sessionkey) {
		super(context, method, encrypt, sessionkey);
	}
	
	public String getPRODUCTNO() {
		return PRODUCTNO;
	}

	/**
	 * Each setter's parameter differs from the upper-case field only in its first letter, which is
	 * what lets the assignment reach the field.
	 */
	public void setPRODUCTNO(String pRODUCTNO) {
		this.PRODUCTNO = pRODUCTNO;
	}

	public String getQTYPE() {
		return QTYPE;
	}

	public void setQTYPE(String qTYPE) {
		this.QTYPE = qTYPE;
	}

	public String getCARDSTATUS() {
		return CARDSTATUS;
	}

	public void setCARDSTATUS(String cARDSTATUS) {
		this.CARDSTATUS = cARDSTATUS;
	}

	public String getPHONENO() {
		return PHONENO;
	}

	public void setPHONENO(String pHONENO) {
		this.PHONENO = pHONENO;
	}
	public String getENCODEFLAG() {
		return ENCODEFLAG;
	}

	public void setENCODEFLAG(String eNCODEFLAG) {
		this.ENCODEFLAG = eNCODEFLAG;
	}
	
	
}
