/*
 * Request bean that adds nothing to RequestBase: the caller chooses the method name and passes
 * encrypt and sessionkey through unchanged.
 */
package com.evlevio.bestpayclient.network.account.bean.request;

import android.content.Context;

import com.evlevio.bestpayclient.network.bean.request.RequestBase;

public class CheckSecurityQuestionRequest extends RequestBase {

	public CheckSecurityQuestionRequest(Context context, String method, String encrypt, String sessionkey) {
		super(context, method, encrypt, sessionkey);
	}
}
