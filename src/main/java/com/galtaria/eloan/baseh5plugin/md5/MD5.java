/*
 * Hashes the UTF-8 bytes of text with the named MessageDigest algorithm and returns lowercase hex;
 * MD5Encode fixes the algorithm to MD5 and turns any failure into an unchecked exception.
 */
package com.galtaria.eloan.baseh5plugin.md5;

import com.galtaria.eloan.util.Util;

import java.security.MessageDigest;
import java.util.Locale;

/**
 * 摘要工具：结果为小写十六进制
 */
public class MD5 {

	/** algorithm为MessageDigest的算法名，如"md5" */
	public static String digest(String text, String algorithm) throws Exception {
		// Uppercased, so "md5" and "MD5" find the same algorithm.
		MessageDigest md = MessageDigest.getInstance(algorithm.toUpperCase());
		return Util.toHexString(md.digest(text.getBytes("UTF-8"))).toLowerCase(Locale.US);
	}

	public static String MD5Encode(String text) {
		try {
			return digest(text, "MD5");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
