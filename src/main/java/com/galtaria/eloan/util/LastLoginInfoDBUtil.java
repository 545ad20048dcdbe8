/*
 * Keeps the current login (mobile, token, payment login token, session key) in a one-row table
 * keyed by ID '0' and mirrors it into the static LastLoginInfo fields plus a Base64 copy in
 * MOBILE. setLastLoginInfo replaces that row, logs non-guest mobiles to a history table and sets
 * isLogin. getLastLoginInfo loads the row back into memory, substituting the guest mobile and
 * guest token for missing values. clearLastLoginInfo resets memory to the guest and deletes the
 * row. getLastLoginMobile reads the newest history entry.
 */
package com.galtaria.eloan.util;

import android.text.TextUtils;
import android.util.Base64;

import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.model.LastLoginInfoModel;
import com.galtaria.eloan.model.LoginHistoryInfoModel;

import java.util.ArrayList;
import java.util.List;

/***
 * 工具类：记录最后登陆手机号，token码
 * 
 */
public class LastLoginInfoDBUtil {
	/**
	 * Single-line Base64 of LastLoginInfo.LL_MOBILE, rewritten by setLastLoginInfo and
	 * getLastLoginInfo; it is empty until one of them runs, and clearLastLoginInfo leaves it
	 * unchanged.
	 */
	public static String MOBILE = "";

	public static final String LOCK_KEY = "lock_key";
	public static final String LOCK = "lock";

	// 记录最新的登录信息 保存在本地
	public static void setLastLoginInfo(String mobile, String bestpayLoginToken, String token, String sessionkey) {
		// An empty mobile is stored as the guest value, which later keeps it out of the history
		// table and makes isLogin false.
		if (TextUtils.isEmpty(mobile)) {
			mobile = "bestpay@guest@******@123";
		}
		// The literal text "null" counts as a missing token, the same as null or empty.
		if (TextUtils.isEmpty(token) || "null".equals(token)) {
			token = "GUEST_TOKEN_PLACEHOLDER";
		}

		// The delete and insert go to DBUtil.executeSql as one list, so the table keeps at most
		// one row with ID '0'.
		List<String> sqls = new ArrayList<String>();
		String str = "delete from T_LASTLOGININFOMODEL where ID='0'";
		sqls.add(str);
		// A null token or session key is stored as an empty value (see escapeSql).
		str = "insert into T_LASTLOGININFOMODEL (ID,MOBILE,TOKEN,BESTPAYLOGINTOKEN,SESSIONKEY) values ('0','"
				+ escapeSql(mobile) + "','" + escapeSql(token) + "','" + escapeSql(bestpayLoginToken) + "','"
				+ escapeSql(sessionkey) + "')";
		sqls.add(str);

		// Only real mobiles go into the history that getLastLoginMobile reads.
		if (!"bestpay@guest@******@123".equals(mobile)) {
			//记录登陆信息
			str = "insert into T_LOGINHISTORYINFOMODEL (MOBILE) values ('" + escapeSql(mobile) + "')";
			sqls.add(str);
		}

		DBUtil.executeSql(sqls);
		// The cached message-center JSON is dropped so it is not reused under the new login.
		Declare.messageCenterJson = null;
		
		LastLoginInfo.LL_MOBILE = mobile;
		LastLoginInfo.LL_TOKEN = token;
		LastLoginInfo.LL_BESTPAYLOGINTOKEN = bestpayLoginToken;
		LastLoginInfo.LL_SESSIONKEY = sessionkey;
		// Flag 0 is Base64.DEFAULT, which wraps long output with "\n". Removing the breaks leaves
		// a one-line value; the bytes use the platform default charset.
		MOBILE = Base64.encodeToString(LastLoginInfo.LL_MOBILE.getBytes(), 0).replaceAll("\n", "");
		if ("bestpay@guest@******@123".equals(mobile)) {
			LastLoginInfo.isLogin = false;
		} else {
			LastLoginInfo.isLogin = true;
		}
	}

	// 转义SQL字符串中的单引号
	private static String escapeSql(String value) {
		// Doubling single quotes keeps each value inside its quoted SQL literal. Null becomes "",
		// so it is not stored as the text 'null'.
		return value == null ? "" : value.replace("'", "''");
	}

	// 从本地获取登录的手机号
	public static void getLastLoginInfo() {
		String str = "select * from T_LASTLOGININFOMODEL where ID = '0'";
		LastLoginInfoModel li = DBUtil.queryOne(LastLoginInfoModel.class, str);
		// With no stored row, the user is treated as the guest.
		if (li == null) {
			li = new LastLoginInfoModel();
			li.setMobile("bestpay@guest@******@123");
			li.setToken("GUEST_TOKEN_PLACEHOLDER");
		}

		// No stored login (the row was cleared): the guest, with the guest token.
		if (TextUtils.isEmpty(li.getMobile())) {
			li.setMobile("bestpay@guest@******@123");
			li.setToken("GUEST_TOKEN_PLACEHOLDER");
		}
		// As in setLastLoginInfo, the text "null" is replaced like an empty token.
		if (TextUtils.isEmpty(li.getToken()) || "null".equals(li.getToken())) {
			li.setToken("GUEST_TOKEN_PLACEHOLDER");
		}

		LastLoginInfo.LL_MOBILE = li.getMobile();
		LastLoginInfo.LL_TOKEN = li.getToken();
		LastLoginInfo.LL_BESTPAYLOGINTOKEN = li.getBestpaylogintoken();
		LastLoginInfo.LL_SESSIONKEY = li.getSessionkey();
		MOBILE = Base64.encodeToString(LastLoginInfo.LL_MOBILE.getBytes(), 0).replaceAll("\n", "");

		// isLogin is only ever set to true here; for the guest it keeps whatever value it had.
		if (!TextUtils.isEmpty(LastLoginInfo.LL_MOBILE) && !TextUtils.isEmpty(LastLoginInfo.LL_TOKEN)
				&& !"bestpay@guest@******@123".equals(LastLoginInfo.LL_MOBILE)) {
			LastLoginInfo.isLogin = true;
		}

	}

	// 获取上次登陆的手机号
	public static String getLastLoginMobile() {
		String lastLoginMobile = "";

		String str = "select * from T_LOGINHISTORYINFOMODEL";
		List<LoginHistoryInfoModel> loginHistoryInfoModel = DBUtil.query(LoginHistoryInfoModel.class, str);
		if (loginHistoryInfoModel != null && loginHistoryInfoModel.size() != 0) {
			// The last element of the returned list is taken as the latest login. An empty result,
			// or a guest or empty mobile, gives "".
			lastLoginMobile = loginHistoryInfoModel.get(loginHistoryInfoModel.size() - 1).getMobile();
			if (TextUtils.isEmpty(lastLoginMobile)||"bestpay@guest@******@123".equals(lastLoginMobile)) {
				lastLoginMobile = "";
			}
		}

		return lastLoginMobile;
	}

	// 清除最新的登录信息
	public static void clearLastLoginInfo() {
		// Memory is reset to the guest before the row is deleted; the cached order-list and
		// message-center JSON are cleared as well.
		LastLoginInfo.isLogin = false;
		LastLoginInfo.LL_MOBILE = "bestpay@guest@******@123";
		LastLoginInfo.LL_TOKEN = "GUEST_TOKEN_PLACEHOLDER";
		LastLoginInfo.LL_BESTPAYLOGINTOKEN = "";
		LastLoginInfo.LL_SESSIONKEY = "";
		Declare.orderListJson = null;
		Declare.messageCenterJson = null;

		String str = "delete from T_LASTLOGININFOMODEL where ID='0'";
		DBUtil.executeSql(str);
	}

}
