package com.galtaria.eloan.baseh5plugin.md5;

import java.security.MessageDigest;

/**
 * 摘要工具：结果为小写十六进制
 */
public class MD5 {

	/** algorithm为MessageDigest的算法名，如"md5" */
	public static String digest(String text, String algorithm) throws Exception {
		MessageDigest md = MessageDigest.getInstance(algorithm.toUpperCase());
		byte[] b = md.digest(text.getBytes("UTF-8"));
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < b.length; i++) {
			sb.append(Character.forDigit((b[i] >> 4) & 0xf, 16)).append(Character.forDigit(b[i] & 0xf, 16));
		}
		return sb.toString();
	}

	public static String MD5Encode(String text) {
		try {
			return digest(text, "MD5");
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
