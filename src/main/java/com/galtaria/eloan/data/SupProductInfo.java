/*
 * Serializable bean with the same product fields as ProductInfo, minus needLogin and activeId. The
 * fields are package-private and reached through plain getters and setters, with no validation.
 * The class defines no toString, so printing an instance gives the default Object form rather than
 * its field values.
 */
package com.galtaria.eloan.data;

import java.io.Serializable;

public class SupProductInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	
	String productCode;
    String productconfig;
    //产品名称
    String productName;
    /**
     * Loan limit and rate are held as text, and nothing here checks that they parse as numbers.
     */
    String maxLoanmoney;
    String rate;
    String productType;
    //供应商ID
    String supId;
    //供应商名称
    String supName;
    
    //产品版本号
    String productversion;
    
    //产品版本名
    String proVersName;
    //图片地址
    String pictureUrl;
    //产品描述
    String prodDesc;
    //用途，
    //	0：分享
    //	1：成交试算
     int purpose;
    String orderid;
    /**
     * Held as a String, so values other than n and y are stored unchanged, and an unset flag reads
     * as null.
     */
    String isAllow; //n 禁止 ,y 允许
    
    


	public String getIsAllow() {
		return isAllow;
	}
	public void setIsAllow(String isAllow) {
		this.isAllow = isAllow;
	}
	public String getProductconfig() {
		return productconfig;
	}
	public void setProductconfig(String productconfig) {
		this.productconfig = productconfig;
	}
	public String getProductName() {
		return productName;
	}
	public void setProductName(String productName) {
		this.productName = productName;
	}
	public String getSupName() {
		return supName;
	}
	public void setSupName(String supName) {
		this.supName = supName;
	}
	public String getProductversion() {
		return productversion;
	}
	public void setProductversion(String productversion) {
		this.productversion = productversion;
	}
	public String getProVersName() {
		return proVersName;
	}
	public void setProVersName(String proVersName) {
		this.proVersName = proVersName;
	}
	public String getPictureUrl() {
		return pictureUrl;
	}
	public void setPictureUrl(String pictureUrl) {
		this.pictureUrl = pictureUrl;
	}
	public String getProdDesc() {
		return prodDesc;
	}
	public void setProdDesc(String prodDesc) {
		this.prodDesc = prodDesc;
	}
	public int getPurpose() {
		return purpose;
	}
	/**
	 * Any int is accepted, and a never-set purpose reads as 0. Value 2, which ProductInfo lists
	 * for the same field, is not listed here, but it is not rejected either.
	 */
	public void setPurpose(int purpose) {
		this.purpose = purpose;
	}
	public String getMaxLoanmoney() {
		return maxLoanmoney;
	}
	public void setMaxLoanmoney(String maxLoanmoney) {
		this.maxLoanmoney = maxLoanmoney;
	}
	public String getRate() {
		return rate;
	}
	public void setRate(String rate) {
		this.rate = rate;
	}
	public String getProductCode() {
		return productCode;
	}
	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}
	public String getProductType() {
		return productType;
	}
	public void setProductType(String productType) {
		this.productType = productType;
	}
	public String getSupId() {
		return supId;
	}
	public void setSupId(String supId) {
		this.supId = supId;
	}
	public String getOrderid() {
		return orderid;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	/**
	 * Static accessor for serialVersionUID, which is 1L as in the other two beans. Keeping it
	 * fixed lets serialized instances still deserialize as long as the class stays compatible.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
