/*
 * Static access to one private SharedPreferences file. init must run before any getter or setter,
 * since preferences is null until then. Each put uses commit, which writes synchronously and
 * blocks the calling thread until the write ends.
 */
package com.galtaria.eloan.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的键值存储，BaseApplication启动时init
 */
public class PreferenceUtil {
	private static SharedPreferences preferences;

	public static void init(Context context) {
		// The application context is used, so the static field holds no Activity.
		preferences = context.getApplicationContext().getSharedPreferences("eloan_preference", Context.MODE_PRIVATE);
	}

	/** 没有时返回"" */
	public static String getString(String key) {
		return preferences.getString(key, "");
	}

	public static void putString(String key, String value) {
		preferences.edit().putString(key, value).commit();
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return preferences.getBoolean(key, defValue);
	}

	public static void putBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}

	/** 没有时返回0 */
	public static int getInt(String key) {
		return preferences.getInt(key, 0);
	}

	public static void putInt(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}
}
