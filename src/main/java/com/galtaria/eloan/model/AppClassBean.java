/*
 * Holds one category entry, of the kind AppResBean keeps in its APPCLASSLIST, as six string fields
 * with plain getters and setters. Nothing is parsed or checked, so even APPCLASS_LEVEL and
 * IMG_DATE stay as text, and unset fields read as null.
 */
package com.galtaria.eloan.model;

public class AppClassBean {
	private String APPCLASS_ID;
	private String APPCLASS_NAME;
	private String URL;
	private String APPCLASS_LEVEL;
	private String RECOMMEND;
	private String IMG_DATE;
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
	public String getURL() {
		return URL;
	}
	public void setURL(String uRL) {
		URL = uRL;
	}
	public String getAPPCLASS_LEVEL() {
		return APPCLASS_LEVEL;
	}
	public void setAPPCLASS_LEVEL(String aPPCLASS_LEVEL) {
		APPCLASS_LEVEL = aPPCLASS_LEVEL;
	}
	public String getRECOMMEND() {
		return RECOMMEND;
	}
	public void setRECOMMEND(String rECOMMEND) {
		RECOMMEND = rECOMMEND;
	}
	public String getIMG_DATE() {
		return IMG_DATE;
	}
	public void setIMG_DATE(String iMG_DATE) {
		IMG_DATE = iMG_DATE;
	}
	
}
