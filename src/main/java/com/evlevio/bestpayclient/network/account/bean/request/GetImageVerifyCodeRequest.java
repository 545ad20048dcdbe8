/*
 * Request bean with no fields of its own: callers pass only context, encrypt and sessionkey, and
 * the constructor supplies the method name to RequestBase itself.
 */
package com.evlevio.bestpayclient.network.account.bean.request;

import android.content.Context;

import com.evlevio.bestpayclient.network.bean.request.RequestBase;

/**
 * 获取登录图片验证码. The form method is always "getImageVerifyCode".
 */
public class GetImageVerifyCodeRequest extends RequestBase {

	public GetImageVerifyCodeRequest(Context context, String encrypt, String sessionkey) {
		super(context, "getImageVerifyCode", encrypt, sessionkey);
	}
}
