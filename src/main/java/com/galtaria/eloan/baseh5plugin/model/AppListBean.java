/*
 * Holds one app list entry, with every field stored as a String and exposed through a getter and
 * setter named after the upper-case field. The setters store values as given, null included, with
 * no parsing or checks. AppBean keeps related data under different types, for example an int
 * appId, an int fileSize and a boolean newFlag. Any code that moves an entry into an AppBean must
 * convert those strings itself.
 */
package com.galtaria.eloan.baseh5plugin.model;

/**
 * 应用列表实体
 */
public class AppListBean {

	/**
	 * AppBean stores the id as an int, so converting this text with Integer.parseInt throws
	 * NumberFormatException if it is not numeric.
	 */
	private String APPID; // 应用ID，唯一号

	private String APPPACKAGENAME; // 安装包包名

	private String APPKEYSTORE; // 签名md5

	private String ICONURL; // 应用图标的URL

	/**
	 * The date is held as text and is not checked here, so comparing update times depends on the
	 * exact string form.
	 */
	private String ICONTIME; // 图标时间，用来图标更新判断，YYYY/MM/DD

	/**
	 * The month is held as text, for example "6", while AppBean.newFlag is a boolean, so a caller
	 * must decide how the month becomes true or false.
	 */
	private String NEWFLAG; // 新产品标记，来源于月份，如6月份发布的，标记是6

	private String ICONNOTE; // 应用图标的说明

	private String NAME; // 应用名称

	private String PROVIDER; // 应用提供商名称

	private String PACKAGESTATE; // 应用包的状态

	private String VERSION; // 应用版本

	private String URL; // 具体应用的地址

	private String VERSIONNOTE; // 应用的版本介绍

	/**
	 * Both version fields are plain strings; nothing here parses or orders them, and a plain
	 * string comparison would put "10" before "9".
	 */
	private String VALIDAPKVER; // 该包的最低支持版本号

	private String NEWESTAPKVER; // 最新的版本号

	/**
	 * AppBean.fileSize is an int, so this text must be parsed, and a size above Integer.MAX_VALUE
	 * cannot fit.
	 */
	private String FILESIZE; // 应用包的大小

	private String APPNOTICE; // 应用的介绍文本

	private String CHECKMD5; // 应用安装包的MD5校验码

	private String FILETYPE; // 包的类型，如图片包/应用包

	/**
	 * Uses the same name and String type as AppClassBean's category id, so the two values can be
	 * compared directly with equals.
	 */
	private String APPCLASS_ID;// 应用类型ID（分类）

	private String APPCLASS_NAME;// 应用名称（分类）

	private String APP_LEVEL;// 级别，如：重要，必需，优质，热门，促销，新品等

	private String APP_RECOMMENDED;// 推荐否,针对本公司产品,理财,电子超市，融资，股东权益：是/否

	/**
	 * Only text, like ICONTIME; no date format is enforced.
	 */
	private String APP_NOTICE_TIME;// 'YYYY/MM/DD,更新提示时间'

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

	/**
	 * Like the other setters, this keeps the reference exactly as given, so a null from the source
	 * stays null.
	 */
	public void setAPP_NOTICE_TIME(String aPP_NOTICE_TIME) {
		APP_NOTICE_TIME = aPP_NOTICE_TIME;
	}

}
