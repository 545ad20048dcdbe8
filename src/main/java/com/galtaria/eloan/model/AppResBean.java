/*
 * Holds one response made of single text values and three lists, of RcRecord, AppListBean and
 * AppClassBean, adding these to whatever SystemResponseBean defines. Fields are filled only
 * through the setters, and nothing here checks or links them to one another.
 */
package com.galtaria.eloan.model;

import java.util.ArrayList;

public class AppResBean extends SystemResponseBean{
	private String PRODUCTNO;
	private String LOCATION;
	private String PUBKEYTYPE;
	private String PUBEKEYDATA;
	private String MODDATA;
	private String IMPDATE;
	/**
	 * RECORDAMOUNT and APPAMOUNT are counts kept as text; nothing here compares them with the
	 * sizes of RCLIST or APPLIST.
	 */
	private String RECORDAMOUNT;
	private String APPAMOUNT;
	private	ArrayList<RcRecord> RCLIST;
	private ArrayList<AppListBean> APPLIST;
	private ArrayList<AppClassBean> APPCLASSLIST;
	
	
	public String getPRODUCTNO() {
		return PRODUCTNO;
	}
	public void setPRODUCTNO(String pRODUCTNO) {
		PRODUCTNO = pRODUCTNO;
	}
	public String getLOCATION() {
		return LOCATION;
	}
	public void setLOCATION(String lOCATION) {
		LOCATION = lOCATION;
	}
	public String getPUBKEYTYPE() {
		return PUBKEYTYPE;
	}
	public void setPUBKEYTYPE(String pUBKEYTYPE) {
		PUBKEYTYPE = pUBKEYTYPE;
	}
	public String getPUBEKEYDATA() {
		return PUBEKEYDATA;
	}
	public void setPUBEKEYDATA(String pUBEKEYDATA) {
		PUBEKEYDATA = pUBEKEYDATA;
	}
	public String getMODDATA() {
		return MODDATA;
	}
	public void setMODDATA(String mODDATA) {
		MODDATA = mODDATA;
	}
	public String getIMPDATE() {
		return IMPDATE;
	}
	public void setIMPDATE(String iMPDATE) {
		IMPDATE = iMPDATE;
	}
	public String getRECORDAMOUNT() {
		return RECORDAMOUNT;
	}
	public void setRECORDAMOUNT(String rECORDAMOUNT) {
		RECORDAMOUNT = rECORDAMOUNT;
	}
	public String getAPPAMOUNT() {
		return APPAMOUNT;
	}
	public void setAPPAMOUNT(String aPPAMOUNT) {
		APPAMOUNT = aPPAMOUNT;
	}
	public ArrayList<RcRecord> getRCLIST() {
		return RCLIST;
	}
	public void setRCLIST(ArrayList<RcRecord> rCLIST) {
		RCLIST = rCLIST;
	}
	/**
	 * Returns the stored list itself, so adding or removing items through it changes this
	 * response. It is null until setAPPLIST is called.
	 */
	public ArrayList<AppListBean> getAPPLIST() {
		return APPLIST;
	}
	public void setAPPLIST(ArrayList<AppListBean> aPPLIST) {
		APPLIST = aPPLIST;
	}
	public ArrayList<AppClassBean> getAPPCLASSLIST() {
		return APPCLASSLIST;
	}
	public void setAPPCLASSLIST(ArrayList<AppClassBean> aPPCLASSLIST) {
		APPCLASSLIST = aPPCLASSLIST;
	}
	
}
