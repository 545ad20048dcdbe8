/*
 * Thin wrapper over android.util.Log with one fixed tag, except e(tag, msg). Every message passes
 * through String.valueOf, so a null message logs as "null".
 */
package com.galtaria.eloan.util;

/**
 * 日志工具，统一的TAG
 */
public class Log {
	public static final String TAG = "eloan";

	public static void d(String msg) {
		android.util.Log.d(TAG, String.valueOf(msg));
	}

	public static void i(String msg) {
		android.util.Log.i(TAG, String.valueOf(msg));
	}

	public static void e(String msg) {
		android.util.Log.e(TAG, String.valueOf(msg));
	}

	public static void e(String tag, String msg) {
		android.util.Log.e(tag, String.valueOf(msg));
	}

	public static void e(String msg, Throwable tr) {
		android.util.Log.e(TAG, String.valueOf(msg), tr);
	}
}
