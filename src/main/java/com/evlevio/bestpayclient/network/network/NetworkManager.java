package com.evlevio.bestpayclient.network.network;

import android.content.Context;

import com.galtaria.eloan.util.Util;

/**
 * 网络状态
 */
public class NetworkManager {

	/**
	 * True when the active network is connected (the app's own check).
	 */
	public static boolean isConnectingToInternet(Context context) {
		return Util.isNetWorkavailable(context);
	}
}
