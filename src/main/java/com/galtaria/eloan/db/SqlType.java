/*
 * Column types whose getValue text is the SQL type keyword, the same as each constant's name.
 */
package com.galtaria.eloan.db;

/**
 * 数据库列类型
 */
public enum SqlType {
	VARCHAR("VARCHAR"), INTEGER("INTEGER"), DOUBLE("DOUBLE");

	private final String value;

	SqlType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
