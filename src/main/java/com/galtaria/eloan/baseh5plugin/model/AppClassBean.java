/*
 * Holds one app category as six strings, each with a getter and setter named after the upper-case
 * field. Nothing is parsed or validated, so dates and yes/no flags are kept as the exact text
 * given.
 */
package com.galtaria.eloan.baseh5plugin.model;

/**
 * 应用分类
 */
public class AppClassBean {

	private String APPCLASS_ID;

	private String APPCLASS_NAME;

	private String URL; // 图标类型的Icon列表
	
	private String APPCLASS_LEVEL;// 级别，如：重要，必需，优质，热门，促销，新品等
	
	/**
	 * Kept as free text rather than a boolean, so callers must compare the string themselves.
	 */
	private String RECOMMEND; // 推荐否,针对本公司产品,理财,电子超市，融资，股东权益：是/否

	/**
	 * Only text: the format is not checked, and an empty or malformed value is stored unchanged.
	 */
	private String IMG_DATE;// 'YYYY/MM/DD,该图标最后更新日期'
	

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
