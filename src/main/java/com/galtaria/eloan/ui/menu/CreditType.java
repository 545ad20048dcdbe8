/*
 * Unchanging pair of a code and a display name. It is Serializable so a list of them can travel as
 * an intent extra, as MineCreditSelectActivity reads it.
 */
package com.galtaria.eloan.ui.menu;

import java.io.Serializable;

/**
 * 一项可选的信用资料（如车产、月收入）：编码与显示名称
 */
public class CreditType implements Serializable {

	private final String code;
	private final String typeName;

	public CreditType(String code, String typeName) {
		this.code = code;
		this.typeName = typeName;
	}

	public String getCode() {
		return code;
	}

	public String getTypeName() {
		return typeName;
	}
}
