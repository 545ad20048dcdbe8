/*
 * Request bean for the camelCase mapi form: product number, ID card number and verify code, sent
 * beside CommomParams' signType and sign fields.
 */
package com.evlevio.bestpayclient.network.account.bean.request;

import android.content.Context;

import com.evlevio.bestpayclient.network.bean.request.CommomParams;
import com.google.gson.annotations.SerializedName;

/**
 * 找回登录密码：校验身份证号
 */
public class VerifyIdCardForResetLoginPwdRequest extends CommomParams {

	@SerializedName("productNo")
	private String productNo;
	@SerializedName("idCard")
	private String idCard;
	@SerializedName("verifyCode")
	private String verifyCode;

	public VerifyIdCardForResetLoginPwdRequest(Context context, String productNo, String idCard, String verifyCode) {
		// signType is the empty string here; the caller cannot choose one.
		super(context, "");
		this.productNo = productNo;
		this.idCard = idCard;
		this.verifyCode = verifyCode;
	}

	/**
	 * Does nothing, so sign stays null unless setSign is called.
	 */
	@Override
	public void sign() {
	}
}
