/*
 * Holds one app entry, of the kind AppResBean keeps in its APPLIST, as twenty-four string fields
 * with one getter and one setter each. Every value is stored exactly as given, with no parsing,
 * defaults or checks, so any field never set reads back as null.
 */
package com.galtaria.eloan.model;

public class AppListBean {
	private String APPID;
	private String NAME;
	private String APPPACKAGENAME;
	private String URL;
	private String ICONURL;
	private String PROVIDER;
	/**
	 * Version strings here are plain text; nothing compares VERSION, VALIDAPKVER or NEWESTAPKVER
	 * with one another.
	 */
	private String VERSION;
	private String NEWESTAPKVER;
	private String VALIDAPKVER;
	private String PACKAGESTATE;
	private String APPKEYSTORE;
	/**
	 * This is text, not a boolean as AppBean's newFlag is, so a caller turning it into a flag
	 * decides which strings count as true.
	 */
	private String NEWFLAG;
	private String ICONTIME;
	private String ICONNOTE;
	private String VERSIONNOTE;
	/**
	 * Kept as a string. Moving it into AppBean's int fileSize needs a parse such as
	 * Integer.parseInt, which throws NumberFormatException on null, empty or non-numeric text and
	 * on values above 2147483647.
	 */
	private String FILESIZE;
	private String FILETYPE;
	private String APPCLASS_ID;
	private String APPCLASS_NAME;
	private String APP_LEVEL;
	private String APP_RECOMMENDED;
	private String APP_NOTICE_TIME;
	private String APPNOTICE;
	private String CHECKMD5;
	
	/**
	 * APPID is text here while AppBean's appId is an int, so the same parsing rules as for
	 * FILESIZE apply when copying it across.
	 */
	public String getAPPID() {
		return APPID;
	}
	public void setAPPID(String aPPID) {
		APPID = aPPID;
	}
	public String getAPPPACKAGENAME() {
		return APPPACKAGENAME;
	}
	public void setAPPPACKAGENAME(String aPPPACKAGENAME) {
		APPPACKAGENAME = aPPPACKAGENAME;
	}
	public String getAPPKEYSTORE() {
		return APPKEYSTORE;
	}
	public void setAPPKEYSTORE(String aPPKEYSTORE) {
		APPKEYSTORE = aPPKEYSTORE;
	}
	public String getICONURL() {
		return ICONURL;
	}
	public void setICONURL(String iCONURL) {
		ICONURL = iCONURL;
	}
	public String getICONTIME() {
		return ICONTIME;
	}
	public void setICONTIME(String iCONTIME) {
		ICONTIME = iCONTIME;
	}
	public String getNEWFLAG() {
		return NEWFLAG;
	}
	public void setNEWFLAG(String nEWFLAG) {
		NEWFLAG = nEWFLAG;
	}
	public String getICONNOTE() {
		return ICONNOTE;
	}
	public void setICONNOTE(String iCONNOTE) {
		ICONNOTE = iCONNOTE;
	}
	public String getNAME() {
		return NAME;
	}
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	public String getPROVIDER() {
		return PROVIDER;
	}
	public void setPROVIDER(String pROVIDER) {
		PROVIDER = pROVIDER;
	}
	public String getPACKAGESTATE() {
		return PACKAGESTATE;
	}
	public void setPACKAGESTATE(String pACKAGESTATE) {
		PACKAGESTATE = pACKAGESTATE;
	}
	public String getVERSION() {
		return VERSION;
	}
	public void setVERSION(String vERSION) {
		VERSION = vERSION;
	}
	public String getURL() {
		return URL;
	}
	public void setURL(String uRL) {
		URL = uRL;
	}
	public String getVERSIONNOTE() {
		return VERSIONNOTE;
	}
	public void setVERSIONNOTE(String vERSIONNOTE) {
		VERSIONNOTE = vERSIONNOTE;
	}
	public String getVALIDAPKVER() {
		return VALIDAPKVER;
	}
	public void setVALIDAPKVER(String vALIDAPKVER) {
		VALIDAPKVER = vALIDAPKVER;
	}
	public String getNEWESTAPKVER() {
		return NEWESTAPKVER;
	}
	public void setNEWESTAPKVER(String nEWESTAPKVER) {
		NEWESTAPKVER = nEWESTAPKVER;
	}
	public String getFILESIZE() {
		return FILESIZE;
	}
	public void setFILESIZE(String fILESIZE) {
		FILESIZE = fILESIZE;
	}
	public String getAPPNOTICE() {
		return APPNOTICE;
	}
	public void setAPPNOTICE(String aPPNOTICE) {
		APPNOTICE = aPPNOTICE;
	}
	public String getCHECKMD5() {
		return CHECKMD5;
	}
	public void setCHECKMD5(String cHECKMD5) {
		CHECKMD5 = cHECKMD5;
	}
	public String getFILETYPE() {
		return FILETYPE;
	}
	public void setFILETYPE(String fILETYPE) {
		FILETYPE = fILETYPE;
	}
	public String getAPPCLASS_ID() {
		return APPCLASS_ID;
	}
	public void setAPPCLASS_ID(String aPPCLASS_ID) {
		APPCLASS_ID = aPPCLASS_ID;
	}
	public String getAPPCLASS_NAME() {
		return APPCLASS_NAME;
	}
	public void setAPPCLASS_NAME(String aPPCLASS_NAME) {
		APPCLASS_NAME = aPPCLASS_NAME;
	}
	public String getAPP_LEVEL() {
		return APP_LEVEL;
	}
	public void setAPP_LEVEL(String aPP_LEVEL) {
		APP_LEVEL = aPP_LEVEL;
	}
	public String getAPP_RECOMMENDED() {
		return APP_RECOMMENDED;
	}
	public void setAPP_RECOMMENDED(String aPP_RECOMMENDED) {
		APP_RECOMMENDED = aPP_RECOMMENDED;
	}
	public String getAPP_NOTICE_TIME() {
		return APP_NOTICE_TIME;
	}
	public void setAPP_NOTICE_TIME(String aPP_NOTICE_TIME) {
		APP_NOTICE_TIME = aPP_NOTICE_TIME;
	}
	
	
}
