/*
 * Plain data holder for a response. It inherits ERRORCODE, ERRORMSG and SIG from
 * SystemResponseBean and adds string fields and three lists, and each getter and setter stores or
 * returns the value unchanged.
 */
package com.galtaria.eloan.baseh5plugin.model;

import java.util.ArrayList;

/**
 * toString is not overridden here, so printing this bean shows only the inherited ERRORCODE and
 * ERRORMSG.
 */
public class AppResBean extends SystemResponseBean{
	private String PRODUCTNO ;//禁止安装清单ID
	public String getPRODUCTNO() {
		return PRODUCTNO;
	}
	public void setPRODUCTNO(String pRODUCTNO) {
		PRODUCTNO = pRODUCTNO;
	}

	private String LOCATION ;//公钥服务器地址
	public String getLOCATION() {
		return LOCATION;
	}
	public void setLOCATION(String lOCATION) {
		LOCATION = lOCATION;
	}

	private String PUBKEYTYPE ;//公钥格式
	public String getPUBKEYTYPE() {
		return PUBKEYTYPE;
	}
	public void setPUBKEYTYPE(String pUBKEYTYPE) {
		PUBKEYTYPE = pUBKEYTYPE;
	}

	private String PUBEKEYDATA ;//公钥数据
	public String getPUBEKEYDATA() {
		return PUBEKEYDATA;
	}
	public void setPUBEKEYDATA(String pUBEKEYDATA) {
		PUBEKEYDATA = pUBEKEYDATA;
	}

	private String MODDATA ;
	public String getMODDATA() {
		return MODDATA;
	}
	public void setMODDATA(String mODDATA) {
		MODDATA = mODDATA;
	}

	private String IMPDATE ;//导入日期
	public String getIMPDATE() {
		return IMPDATE;
	}
	public void setIMPDATE(String iMPDATE) {
		IMPDATE = iMPDATE;
	}

	/**
	 * Counts are kept as strings, so callers must parse them; nothing here ties RECORDAMOUNT or
	 * APPAMOUNT to the sizes of RCLIST or APPLIST.
	 */
	private String RECORDAMOUNT ;//记录数
	public String getRECORDAMOUNT() {
		return RECORDAMOUNT;
	}
	public void setRECORDAMOUNT(String rECORDAMOUNT) {
		RECORDAMOUNT = rECORDAMOUNT;
	}

	private String APPAMOUNT ;//应用数
	public String getAPPAMOUNT() {
		return APPAMOUNT;
	}
	public void setAPPAMOUNT(String aPPAMOUNT) {
		APPAMOUNT = aPPAMOUNT;
	}

	private ArrayList<RcRecord> RCLIST;//禁止安装清单列表
	public ArrayList<RcRecord> getRCLIST() {
		return RCLIST;
	}
	/**
	 * The list setters keep the caller's list itself, so later changes to that list show through
	 * the getter; a list that was never set is returned as null.
	 */
	public void setRCLIST(ArrayList<RcRecord> rCLIST) {
		RCLIST = rCLIST;
	}

	private ArrayList<AppListBean> APPLIST;//应用列表
	public ArrayList<AppListBean> getAPPLIST() {
		return APPLIST;
	}
	public void setAPPLIST(ArrayList<AppListBean> aPPLIST) {
		APPLIST = aPPLIST;
	}

	private ArrayList<AppClassBean> APPCLASSLIST;//应用分类列表
	public ArrayList<AppClassBean> getAPPCLASSLIST() {
		return APPCLASSLIST;
	}
	public void setAPPCLASSLIST(ArrayList<AppClassBean> aPPCLASSLIST) {
		APPCLASSLIST = aPPCLASSLIST;
	}


	
}
