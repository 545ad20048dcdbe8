/*
 * Signs a parameter map by joining its entries in key order, appending the key and hashing the
 * result.
 */
package com.galtaria.eloan.md5;

import com.galtaria.eloan.baseh5plugin.md5.MD5;

import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名
 */
public class MD5Code {

	/** 参数按键名排序拼成k1=v1&k2=v2，再接上&key=密钥，取MD5（大写十六进制） */
	public static String getSignForMap(Map<String, Object> params, String key) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, Object> e : new TreeMap<String, Object>(params).entrySet()) {
			// Example: {b=2, a=null} with key "k" gives "a=&b=2&key=k" before hashing, and the
			// MD5Encode result is then upper-cased.
			sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue()).append('&');
		}
		sb.append("key=").append(key);
		return MD5.MD5Encode(sb.toString()).toUpperCase();
	}
}
