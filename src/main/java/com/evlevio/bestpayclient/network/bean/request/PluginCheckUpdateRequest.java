/*
 * Request bean adding nothing to RequestBase; all four arguments pass straight through.
 */
package com.evlevio.bestpayclient.network.bean.request;

import android.content.Context;

public class PluginCheckUpdateRequest extends RequestBase {

	public PluginCheckUpdateRequest(Context context, String method, String encrypt, String sessionkey) {
		super(context, method, encrypt, sessionkey);
	}
}
