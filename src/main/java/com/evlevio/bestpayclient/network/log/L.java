/*
 * Thin wrappers over android.util.Log; each one passes msg through String.valueOf, so a null
 * message is logged as the text "null".
 */
package com.evlevio.bestpayclient.network.log;

import android.util.Log;

/**
 * 网络库日志
 */
public class L {
	private static final String TAG = "BestpayNetwork";

	public static void d(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void e(String msg) {
		Log.e(TAG, String.valueOf(msg));
	}
}
