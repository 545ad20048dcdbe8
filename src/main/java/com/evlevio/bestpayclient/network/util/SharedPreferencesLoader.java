/*
 * Static holder for one private preferences file. init must run first, and VolleyProxy's
 * constructor calls it; until then getString returns null and putString drops the value.
 */
package com.evlevio.bestpayclient.network.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 网络库自己的 SharedPreferences。Reads and writes nothing until init is called.
 */
public class SharedPreferencesLoader {
	private static SharedPreferences sp;

	public static void init(Context context) {
		sp = context.getApplicationContext().getSharedPreferences("bestpay_network", Context.MODE_PRIVATE);
	}

	public static String getString(String key) {
		return sp == null ? null : sp.getString(key, null);
	}

	public static void putString(String key, String value) {
		if (sp != null) {
			// apply() commits to memory at once and writes to disk in the background.
			sp.edit().putString(key, value).apply();
		}
	}
}
