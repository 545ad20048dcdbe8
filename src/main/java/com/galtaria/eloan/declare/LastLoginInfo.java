/*
 * Mutable statics for the current session's mobile, tokens, session key and login flag. They start
 * as guest values, with isLogin false.
 */
package com.galtaria.eloan.declare;

/**
 * 当前登录信息，只由LastLoginInfoDBUtil写入；初始为游客
 */
public class LastLoginInfo {
	public static String LL_MOBILE = "bestpay@guest@******@123";
	public static String LL_TOKEN = "GUEST_TOKEN_PLACEHOLDER";
	public static String LL_BESTPAYLOGINTOKEN = "";
	public static String LL_SESSIONKEY = "";
	public static boolean isLogin = false;
}
