/*
 * Serializable bean describing one product: code, name, loan limit, rate, supplier, version,
 * picture, description, and flags for purpose, permission and login. Every field is a
 * package-private String except purpose, which is an int. Values go in and out only through plain
 * setters and getters, with no validation or conversion. The class has no logic beyond toString.
 */
package com.galtaria.eloan.data;

import java.io.Serializable;

public class ProductInfo implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	String productCode;
    String productconfig;
    String productName;
    /**
     * maxLoanmoney and rate are kept as text, so any parsing or formatting as numbers falls to the
     * caller, and nothing here checks that they hold numbers.
     */
    String maxLoanmoney;
    String rate;
    String productType;
    //供应商ID
    String supId;
    String supName;
    //生产类型编码（唯一）
    String orderid;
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
	//  2: 新上分享的产品
    int purpose;
    /**
     * Nothing here enforces the n/y values, and an unset flag reads as null.
     */
    String isAllow; //n 禁止 ,y 允许
	/**
	 * Stored as a String with no check, so any value other than 0 or 1 is kept as given.
	 */
	String needLogin; // 是否需要登录（ 0 是不需要登录 ，1  需要登录）
	/**
	 * Like needLogin, this field is left out of the toString output.
	 */
	String activeId;

	public String getNeedLogin() {
		return needLogin;
	}

	public void setNeedLogin(String needLogin) {
		this.needLogin = needLogin;
	}

	public String getActiveId() {
		return activeId;
	}

	public void setActiveId(String activeId) {
		this.activeId = activeId;
	}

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
	 * Any int is accepted, including values outside those listed on the field. An instance whose
	 * purpose was never set reads as 0, the first listed value.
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
	 * Static accessor for the serialization constant. Its lowercase spelling differs from
	 * getSerialVersionUID in GroupProductInfo.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public String toString() {
		// Prints fields in declaration order as far as isAllow, omitting needLogin and activeId. A
		// null String shows as 'null' inside the quotes, while purpose is printed unquoted.
		return "ProductInfo{" +
				"productCode='" + productCode + '\'' +
				", productconfig='" + productconfig + '\'' +
				", productName='" + productName + '\'' +
				", maxLoanmoney='" + maxLoanmoney + '\'' +
				", rate='" + rate + '\'' +
				", productType='" + productType + '\'' +
				", supId='" + supId + '\'' +
				", supName='" + supName + '\'' +
				", orderid='" + orderid + '\'' +
				", productversion='" + productversion + '\'' +
				", proVersName='" + proVersName + '\'' +
				", pictureUrl='" + pictureUrl + '\'' +
				", prodDesc='" + prodDesc + '\'' +
				", purpose=" + purpose +
				", isAllow='" + isAllow + '\'' +
				'}';
	}
}
