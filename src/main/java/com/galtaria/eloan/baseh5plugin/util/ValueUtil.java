/*
 * Null-tolerant string helpers: null becomes an empty string, and isNotEmpty rejects null or zero
 * length.
 */
package com.galtaria.eloan.baseh5plugin.util;

/**
 * 空值处理
 */
public class ValueUtil {

	/** null为""，其余为其文本 */
	public static String sNull(Object value) {
		return value == null ? "" : String.valueOf(value);
	}

	public static boolean isNotEmpty(String value) {
		return value != null && value.length() > 0;
	}
}
