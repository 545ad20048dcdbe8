/*
 * Static getters for device and app facts, read from live system state on every call with nothing
 * cached.
 */
package com.evlevio.bestpayclient.network.util;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 设备与应用信息，随每个请求发送。A value the device refuses (no permission, no radio) is "".
 */
public class Util {

	/**
	 * A new formatter is made on each call because SimpleDateFormat is not thread-safe; e.g. the
	 * pattern "yyyyMMdd" gives the current date as eight digits.
	 */
	public static String getTimestamp(String pattern) {
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
	}

	public static String getVersionName(Context context) {
		try {
			// Flag 0 asks only for basic package info; versionName itself may be null.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			return "";
		}
	}

	public static String getSystemVersion() {
		return Build.VERSION.RELEASE;
	}

	public static String getPhoneName() {
		return Build.MODEL;
	}

	public static String getBaseVersion() {
		try {
			// getRadioVersion can return null when the radio version is unknown; only an exception
			// becomes "".
			return Build.getRadioVersion();
		} catch (Exception e) {
			return "";
		}
	}

	public static String getKernelVersion() {
		// The second argument yields "" when the os.version property is unset.
		return System.getProperty("os.version", "");
	}

	public static String getIMEI(Context context) {
		try {
			// getDeviceId needs the phone-state permission; without it the SecurityException is
			// caught below.
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {
			return "";
		}
	}

	public static String getIMSI(Context context) {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		} catch (Exception e) {
			return "";
		}
	}

	public static String getWifiMac(Context context) {
		try {
			// The application context is used so the WifiManager lookup is not tied to an activity
			// context.
			return ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
		} catch (Exception e) {
			return "";
		}
	}

	public static String getBTMac() {
		try {
			// getDefaultAdapter returns null on devices without Bluetooth; the
			// NullPointerException that follows is caught.
			return BluetoothAdapter.getDefaultAdapter().getAddress();
		} catch (Exception e) {
			return "";
		}
	}
}
