/*
 * Small helpers: masking a phone number, checking for digits only, and decoding Base64 text into a
 * Bitmap.
 */
package com.galtaria.eloan.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

/**
 * 手机号显示、数字校验、Base64图片
 */
public class OtherUtils {

	/** 手机号中间四位显示为*，如138****5678 */
	public static String setPhoneNumber(String phone) {
		return Util.getStarString(phone, 3, 7);
	}

	/** 全部是数字 */
	public static boolean isNumber(String str) {
		// Null or empty gives false. Only ASCII 0-9 match, so "12a" and "-1" are both rejected.
		return !TextUtils.isEmpty(str) && str.matches("[0-9]+");
	}

	/** Base64文本转成图片，不能解析时返回null */
	public static Bitmap changeBase64ToImage(String base64) {
		if (TextUtils.isEmpty(base64)) {
			return null;
		}
		try {
			// Bad Base64 throws IllegalArgumentException, caught below. Valid Base64 that is not
			// an image makes decodeByteArray return null instead.
			byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return null;
		}
	}
}
