/*
 * CommomParams subclass with no fields of its own: it carries only the caller's signType, and its
 * sign() leaves the sign field untouched.
 */
package com.evlevio.bestpayclient.network.account.bean.request;

import android.content.Context;

import com.evlevio.bestpayclient.network.bean.request.CommomParams;

public class VerifySecurityQuestionForResetLoginPwdRequest extends CommomParams {

	public VerifySecurityQuestionForResetLoginPwdRequest(Context context, String signType) {
		super(context, signType);
	}

	@Override
	public void sign() {
	}
}
