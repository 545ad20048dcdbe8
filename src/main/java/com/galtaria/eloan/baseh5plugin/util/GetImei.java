/*
 * Returns the device id from TelephonyManager, or "" when it is null or reading it throws, for
 * example a SecurityException without phone permission.
 */
package com.galtaria.eloan.baseh5plugin.util;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 读取设备IMEI，没有权限或读不到时为""
 */
public class GetImei {
	private final Context context;

	public GetImei(Context context) {
		this.context = context;
	}

	public String getImei() {
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm.getDeviceId();
			return imei == null ? "" : imei;
		} catch (Exception e) {
			return "";
		}
	}
}
