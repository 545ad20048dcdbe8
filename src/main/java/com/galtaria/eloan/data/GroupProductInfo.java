/*
 * Serializable holder grouping ProductInfo entries under one product type string. It has only
 * getters, setters and a toString that prints both fields.
 */
package com.galtaria.eloan.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GroupProductInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	
	String productType;
	
	/**
	 * Starts as an empty list, so callers can add to it without a null check. The setter swaps the
	 * whole reference, so passing null makes the getter return null.
	 */
	List<ProductInfo> supProductInfos = new ArrayList<ProductInfo>();

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public List<ProductInfo> getSupProductInfos() {
		return supProductInfos;
	}

	public void setSupProductInfos(List<ProductInfo> supProductInfos) {
		this.supProductInfos = supProductInfos;
	}

	@Override
	public String toString() {
		return "GroupProductInfo{" +
				"productType='" + productType + '\'' +
				", supProductInfos=" + supProductInfos +
				'}';
	}
}
