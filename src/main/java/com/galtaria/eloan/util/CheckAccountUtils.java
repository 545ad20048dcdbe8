package com.galtaria.eloan.util;

import android.text.TextUtils;

/**
 * 账号格式校验
 */
public class CheckAccountUtils {

	/** 11位手机号，1开头，第二位3-9 */
	public static boolean isMobileNO(String mobiles) {
		return !TextUtils.isEmpty(mobiles) && mobiles.matches("1[3-9]\\d{9}");
	}
}
