/*
 * Request bean that adds nothing to RequestBase: the caller's method, encrypt and sessionkey
 * values pass straight through to it.
 */
package com.evlevio.bestpayclient.network.account.bean.request;

import android.content.Context;

import com.evlevio.bestpayclient.network.bean.request.RequestBase;

public class GestureCheckLoginPwdRequest extends RequestBase {

	public GestureCheckLoginPwdRequest(Context context, String method, String encrypt, String sessionkey) {
		super(context, method, encrypt, sessionkey);
	}
}
