/*
 * CommomParams subclass with no fields; the caller supplies signType and sign() is empty.
 */
package com.evlevio.bestpayclient.network.bean.request;

import android.content.Context;

public class RegisterRequest extends CommomParams {

	public RegisterRequest(Context context, String signType) {
		super(context, signType);
	}

	@Override
	public void sign() {
	}
}
