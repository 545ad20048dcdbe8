/*
 * CommomParams subclass with no fields; signType comes from the caller and sign() is empty.
 */
package com.evlevio.bestpayclient.network.bean.request;

import android.content.Context;

public class LoginByTokenRequest extends CommomParams {

	public LoginByTokenRequest(Context context, String signType) {
		super(context, signType);
	}

	@Override
	public void sign() {
	}
}
