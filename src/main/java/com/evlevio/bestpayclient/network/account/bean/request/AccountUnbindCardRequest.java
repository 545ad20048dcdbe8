/*
 * Plain Gson bean for a card request that extends nothing and declares its own method, ENCRYPT,
 * TIMESTAMP, SESSIONKEY, V, SIG, version and SYSTEM fields next to its card, phone and binding
 * fields. It has no constructor of its own, so nothing is filled in automatically. The caller must
 * call each needed setter, timestamp and SIG included, before serializing. Every getter and setter
 * is a bare read or write with no checks.
 */
package com.evlevio.bestpayclient.network.account.bean.request;

import com.google.gson.annotations.SerializedName;

/**
 * Objects come from the implicit no-argument constructor, so every field starts null. With Gson's
 * default settings, null fields are left out of the JSON rather than written as null.
 */
public class AccountUnbindCardRequest {
	
	/**
	 * This key is lower case while every other key here is upper case; Gson writes the tag's text
	 * exactly, so changing its case changes the JSON.
	 */
	@SerializedName("method")
    private String method;
	
	@SerializedName("ENCRYPT")
    private String ENCRYPT;
	
	@SerializedName("TIMESTAMP")
    private String TIMESTAMP;
	
	@SerializedName("SESSIONKEY")
    private String SESSIONKEY;
	
	@SerializedName("V")
    private String V;
    
    @SerializedName("SIG")
    private String SIG;
    
    @SerializedName("CURRENTVERSION")
    private String CURRENTVERSION;
    
    @SerializedName("SYSTEM")
    private String SYSTEM;
    
    @SerializedName("SYSVERSION")
    private String SYSVERSION;
    
    @SerializedName("PRODUCTNO")
    private String PRODUCTNO;
    
    /**
     * BINDFLAG and BINDINGFLAG are two separate keys with separate fields and setters; setting one
     * does not fill the other.
     */
    @SerializedName("BINDFLAG")
    private String BINDFLAG;
    
    @SerializedName("PHONE")
    private String PHONE;
    
    @SerializedName("PHONEVALIDCODE")
    private String PHONEVALIDCODE;
    
    @SerializedName("CARDNAME")
    private String CARDNAME;
    
    @SerializedName("CARDCODE")
    private String CARDCODE;
    
    @SerializedName("BANKCARDNO")
    private String BANKCARDNO;
    
    /**
     * These card values, like every field here, are written by Gson exactly as the setter received
     * them; this class does no formatting or transformation.
     */
    @SerializedName("CVV2")
    private String CVV2;
    
    @SerializedName("CARDVALIDITY")
    private String CARDVALIDITY;
    
    @SerializedName("BINDINGFLAG")
    private String BINDINGFLAG;
    
    @SerializedName("REQNO")
    private String REQNO;
    
    @SerializedName("VERIFYCODEFLAG")
    private String VERIFYCODEFLAG;
    
    @SerializedName("PAYPWD")
    private String PAYPWD;
    
    /**
     * CARDINFOENC is filled only through setCARDINFOENC; this class does not derive it from the
     * card fields.
     */
    @SerializedName("CARDINFOENC")
    private String CARDINFOENC;
    
    @SerializedName("BINDTYPE")
    private String BINDTYPE;
    
	public String getENCRYPT() {
		return ENCRYPT;
	}
	public void setENCRYPT(String eNCRYPT) {
		this.ENCRYPT = eNCRYPT;
	}
	public String getMethod() {
		return method;
	}
	public void setMethod(String method) {
		this.method = method;
	}
	public String getTIMESTAMP() {
		return TIMESTAMP;
	}
	public void setTIMESTAMP(String tIMESTAMP) {
		this.TIMESTAMP = tIMESTAMP;
	}
	public String getSESSIONKEY() {
		return SESSIONKEY;
	}
	public void setSESSIONKEY(String sESSIONKEY) {
		this.SESSIONKEY = sESSIONKEY;
	}
	public String getV() {
		return V;
	}
	/**
	 * Assigns without this: the lower-case parameter v and the field V are different identifiers,
	 * so the assignment reaches the field.
	 */
	public void setV(String v) {
		V = v;
	}
	public String getSIG() {
		return SIG;
	}
	public void setSIG(String sIG) {
		this.SIG = sIG;
	}
	public String getCURRENTVERSION() {
		return CURRENTVERSION;
	}
	public void setCURRENTVERSION(String cURRENTVERSION) {
		this.CURRENTVERSION = cURRENTVERSION;
	}
	public String getSYSTEM() {
		return SYSTEM;
	}
	public void setSYSTEM(String sYSTEM) {
		this.SYSTEM = sYSTEM;
	}
	public String getSYSVERSION() {
		return SYSVERSION;
	}
	public void setSYSVERSION(String sYSVERSION) {
		this.SYSVERSION = sYSVERSION;
	}
	public String getPRODUCTNO() {
		return PRODUCTNO;
	}
	public void setPRODUCTNO(String pRODUCTNO) {
		this.PRODUCTNO = pRODUCTNO;
	}
	public String getBINDFLAG() {
		return BINDFLAG;
	}
	public void setBINDFLAG(String bINDFLAG) {
		this.BINDFLAG = bINDFLAG;
	}
	public String getPHONE() {
		return PHONE;
	}
	public void setPHONE(String pHONE) {
		this.PHONE = pHONE;
	}
	public String getPHONEVALIDCODE() {
		return PHONEVALIDCODE;
	}
	public void setPHONEVALIDCODE(String pHONEVALIDCODE) {
		this.PHONEVALIDCODE = pHONEVALIDCODE;
	}
	public String getCARDNAME() {
		return CARDNAME;
	}
	public void setCARDNAME(String cARDNAME) {
		this.CARDNAME = cARDNAME;
	}
	public String getCARDCODE() {
		return CARDCODE;
	}
	public void setCARDCODE(String cARDCODE) {
		this.CARDCODE = cARDCODE;
	}
	public String getBANKCARDNO() {
		return BANKCARDNO;
	}
	public void setBANKCARDNO(String bANKCARDNO) {
		this.BANKCARDNO = bANKCARDNO;
	}
	public String getCVV2() {
		return CVV2;
	}
	public void setCVV2(String cVV2) {
		this.CVV2 = cVV2;
	}
	public String getCARDVALIDITY() {
		return CARDVALIDITY;
	}
	public void setCARDVALIDITY(String cARDVALIDITY) {
		this.CARDVALIDITY = cARDVALIDITY;
	}
	public String getBINDINGFLAG() {
		return BINDINGFLAG;
	}
	public void setBINDINGFLAG(String bINDINGFLAG) {
		this.BINDINGFLAG = bINDINGFLAG;
	}
	public String getREQNO() {
		return REQNO;
	}
	public void setREQNO(String rEQNO) {
		this.REQNO = rEQNO;
	}
	public String getVERIFYCODEFLAG() {
		return VERIFYCODEFLAG;
	}
	public void setVERIFYCODEFLAG(String vERIFYCODEFLAG) {
		this.VERIFYCODEFLAG = vERIFYCODEFLAG;
	}
	public String getPAYPWD() {
		return PAYPWD;
	}
	public void setPAYPWD(String pAYPWD) {
		this.PAYPWD = pAYPWD;
	}
	public String getCARDINFOENC() {
		return CARDINFOENC;
	}
	public void setCARDINFOENC(String cARDINFOENC) {
		this.CARDINFOENC = cARDINFOENC;
	}
	public String getBINDTYPE() {
		return BINDTYPE;
	}
	public void setBINDTYPE(String bINDTYPE) {
		this.BINDTYPE = bINDTYPE;
	}
    
    
}
