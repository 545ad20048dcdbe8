/*
 * Static entry point over the account network library. Each method builds one request object from
 * its arguments and hands it, with the caller's callback, to one of two client singletons. Both
 * clients are fetched through getInstance with the application context, not the context passed in.
 * Nothing is returned or cached here; results arrive only through the callback. Password arguments
 * are sent already encrypted together with a key index, which ties them to getEncodeKey being
 * called first.
 */
package com.galtaria.eloan.util;

import android.content.Context;

import com.evlevio.bestpayclient.network.HttpCallBack;
import com.evlevio.bestpayclient.network.HttpClientImp;
import com.evlevio.bestpayclient.network.account.AccountClientImp;
import com.evlevio.bestpayclient.network.account.bean.request.GetImageVerifyCodeRequest;
import com.evlevio.bestpayclient.network.account.bean.request.QueryRealNameStatusWithoutLoginRequest;
import com.evlevio.bestpayclient.network.account.bean.request.ResetLoginPwdRequest;
import com.evlevio.bestpayclient.network.account.bean.request.VerifyIdCardForResetLoginPwdRequest;
import com.evlevio.bestpayclient.network.account.bean.response.GetImageVerifyCodeResponse;
import com.evlevio.bestpayclient.network.account.bean.response.QueryRealNameStatusWithoutLoginResponse;
import com.evlevio.bestpayclient.network.account.bean.response.ResetLoginPwdResponse;
import com.evlevio.bestpayclient.network.account.bean.response.VerifyIdCardForResetLoginPwdResponse;
import com.evlevio.bestpayclient.network.bean.request.ChangeLoginPwdRequest;
import com.evlevio.bestpayclient.network.bean.request.CheckIsRegisterRequest;
import com.evlevio.bestpayclient.network.bean.request.GetAuthCodeRequest;
import com.evlevio.bestpayclient.network.bean.request.GetEncodeKeyRequest;
import com.evlevio.bestpayclient.network.bean.request.LoginByPwdRequest;
import com.evlevio.bestpayclient.network.bean.request.LoginBySmsRequest;
import com.evlevio.bestpayclient.network.bean.request.RegisterRequestForLoan;
import com.evlevio.bestpayclient.network.bean.request.VailAuthCodeRequest;
import com.evlevio.bestpayclient.network.bean.response.ChangeLoginPwdResponse;
import com.evlevio.bestpayclient.network.bean.response.CheckIsRegisterResponse;
import com.evlevio.bestpayclient.network.bean.response.GetAuthCodeResponse;
import com.evlevio.bestpayclient.network.bean.response.GetEncodeKeyResponse;
import com.evlevio.bestpayclient.network.bean.response.LoginResponse;
import com.evlevio.bestpayclient.network.bean.response.VailAuthCodeResponse;
import com.galtaria.eloan.declare.LastLoginInfo;

import java.util.UUID;

/**
 * 账户接口（网络库）的入口：组装请求，调用者的回调原样传给网络库（网络库按回调的类型解析返回）。
 * 登录、注册、验证码、密钥用HttpClientImp；图片验证码、实名状态、找回密码用AccountClientImp
 */
public class AccountSDKUtil {

	private static HttpClientImp http(Context context) {
		return HttpClientImp.getInstance(context.getApplicationContext());
	}

	private static AccountClientImp account(Context context) {
		return AccountClientImp.getInstance(context.getApplicationContext());
	}

	/** 手机号是否已注册 */
	public static void checkIsRegister(Context context, String productNo, HttpCallBack<CheckIsRegisterResponse> callBack) {
		http(context).checkIsRegister(new CheckIsRegisterRequest(context, productNo), null, callBack);
	}

	/** 发送验证码，type：1登录 2注册 3找回密码 4图片验证码；extra不使用 */
	public static void getAuthCode(Context context, String productNo, String extra, String type,
			HttpCallBack<GetAuthCodeResponse> callBack) {
		http(context).getAuthCode(new GetAuthCodeRequest(context, productNo, type), callBack);
	}

	/** 校验验证码，verifyIndex为图片验证码的序号（其他类型为""） */
	public static void vailAuthCode(Context context, String productNo, String verifyCode, String type, String verifyIndex,
			HttpCallBack<VailAuthCodeResponse> callBack) {
		http(context).vailAuthCode(new VailAuthCodeRequest(context, productNo, verifyCode, type, verifyIndex), callBack);
	}

	/** 取密码加密的密钥，每次生成新的会话密钥 */
	public static void getEncodeKey(Context context, String productNo, HttpCallBack<GetEncodeKeyResponse> callBack) {
		// A random UUID with its dashes removed is 32 hex characters, so each call sends a
		// different session key.
		String sessionKey = UUID.randomUUID().toString().replace("-", "");
		http(context).getEncodeKey(new GetEncodeKeyRequest(context, productNo, sessionKey), callBack);
	}

	/** 注册（设置登录密码）：loginPwd为密钥keyIndex加密后的密码；其余参数不使用 */
	public static void registerRequestForLoan(Context context, String productNo, String loginPwd, String keyIndex,
			String extra1, String extra2, String extra3, String extra4, HttpCallBack<LoginResponse> callBack) {
		http(context).registerForLoan(new RegisterRequestForLoan(context, productNo, loginPwd, keyIndex), null, callBack);
	}

	/** 短信验证码登录 */
	public static void loginBySms(Context context, String productNo, String verifyCode, HttpCallBack<LoginResponse> callBack) {
		http(context).loginBySms(new LoginBySmsRequest(context, productNo, verifyCode), callBack);
	}

	/** 密码登录：注意参数顺序，keyIndex在前；verifyCode、timestamp不使用 */
	public static void loginByPwd(Context context, String keyIndex, String productNo, String verifyCode, String timestamp,
			String loginPwd, HttpCallBack<LoginResponse> callBack) {
		// The request takes productNo first and keyIndex last, the reverse of this wrapper's
		// parameter order. Callers must follow this method's signature, not the request's.
		http(context).loginByPwd(new LoginByPwdRequest(context, productNo, loginPwd, keyIndex), callBack);
	}

	/** 登录页的图片验证码 */
	public static void getImageVerifyCode(Context context, HttpCallBack<GetImageVerifyCodeResponse> callBack) {
		// No phone number goes into this request; it is built only from fixed arguments.
		account(context).getImageVerifyCode(new GetImageVerifyCodeRequest(context, "0", ""), callBack);
	}

	/** 修改登录密码：新旧密码各用自己的密钥加密，带当前登录的会话密钥 */
	public static void changeLoginPassword(Context context, String productNo, String oldKeyIndex, String newKeyIndex,
			String oldLoginPwd, String newLoginPwd, HttpCallBack<ChangeLoginPwdResponse> callBack) {
		// Built almost empty and filled through setters. The old password pairs with oldKeyIndex
		// as EnLCode and the new password with newKeyIndex as EnMCode, so swapping either pair
		// sends a password under the wrong key.
		ChangeLoginPwdRequest request = new ChangeLoginPwdRequest(context, "");
		request.setProductNo(productNo);
		request.setOldLoginPwd(oldLoginPwd);
		request.setEnLCode(oldKeyIndex);
		request.setNewLoginPwd(newLoginPwd);
		request.setEnMCode(newKeyIndex);
		// The session key is read from the static LastLoginInfo when this method runs, so a later
		// change to that field does not reach this request.
		request.setSessionKey(LastLoginInfo.LL_SESSIONKEY);
		http(context).ChangeLoginPwd(request, null, callBack);
	}

	/** 未登录时查询实名状态 */
	public static void queryRealNameStatus(Context context, String productNo, String location,
			HttpCallBack<QueryRealNameStatusWithoutLoginResponse> callBack) {
		// productNo and location follow the same two fixed leading arguments that the image code
		// request uses.
		account(context).getRealNameStatusWithoutLogin(
				new QueryRealNameStatusWithoutLoginRequest(context, "0", "", productNo, location), callBack);
	}

	/** 找回密码：校验身份证号与验证码 */
	public static void verifyIdCardForResetLoginPwdRequest(Context context, String productNo, String idCard,
			String verifyCode, HttpCallBack<VerifyIdCardForResetLoginPwdResponse> callBack) {
		account(context).verifyIdCardForResetLoginPwd(
				new VerifyIdCardForResetLoginPwdRequest(context, productNo, idCard, verifyCode), callBack);
	}

	/** 找回密码：设置新的登录密码 */
	public static void resetLoginPwdFromFoget(Context context, String productNo, String loginPwd, String keyIndex,
			HttpCallBack<ResetLoginPwdResponse> callBack) {
		// Reset goes through the account client, unlike changeLoginPassword. It carries only the
		// phone, the new encrypted password and its key index: no old password and no session key.
		ResetLoginPwdRequest request = new ResetLoginPwdRequest(context, "");
		request.setProductNo(productNo);
		request.setLoginPwd(loginPwd);
		request.setEnCode(keyIndex);
		account(context).resetLoginPassword(request, callBack);
	}
}
