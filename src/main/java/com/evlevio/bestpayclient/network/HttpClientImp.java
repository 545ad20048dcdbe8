/*
 * Wraps each account, login, update and gateway endpoint as one method that builds a fresh
 * Volley-backed request object, either JSON or string, and sends the caller's request bean and
 * headers to a fixed URL, handing the typed response to the given callback. Every request object
 * is built with the one Context held by the singleton. The cancel methods use the shared
 * RequestQueue from VolleyProxy and call cancelAll with an endpoint URL as the tag, so they only
 * reach requests tagged with that exact URL. getEncodeKey is the only method that wraps the
 * callback, decrypting the returned key fields before the caller sees them.
 */
package com.evlevio.bestpayclient.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.evlevio.bestpayclient.network.bean.request.ChangeLoginPwdRequest;
import com.evlevio.bestpayclient.network.bean.request.CheckIsRegisterRequest;
import com.evlevio.bestpayclient.network.bean.request.CheckUpdateRequest;
import com.evlevio.bestpayclient.network.bean.request.GetAuthCodeRequest;
import com.evlevio.bestpayclient.network.bean.request.GetEncodeKeyRequest;
import com.evlevio.bestpayclient.network.bean.request.GetResetPassSmsRequest;
import com.evlevio.bestpayclient.network.bean.request.LoginByPwdRequest;
import com.evlevio.bestpayclient.network.bean.request.LoginBySmsRequest;
import com.evlevio.bestpayclient.network.bean.request.LoginByTokenRequest;
import com.evlevio.bestpayclient.network.bean.request.PluginCheckUpdateRequest;
import com.evlevio.bestpayclient.network.bean.request.RegisterRequest;
import com.evlevio.bestpayclient.network.bean.request.RegisterRequestForLoan;
import com.evlevio.bestpayclient.network.bean.request.VailAuthCodeRequest;
import com.evlevio.bestpayclient.network.bean.request.VerifyIdAndSmsRequest;
import com.evlevio.bestpayclient.network.bean.response.ChangeLoginPwdResponse;
import com.evlevio.bestpayclient.network.bean.response.CheckApplicationUpdateResponse;
import com.evlevio.bestpayclient.network.bean.response.CheckIsRegisterResponse;
import com.evlevio.bestpayclient.network.bean.response.CheckUpdateResponse;
import com.evlevio.bestpayclient.network.bean.response.GetAuthCodeResponse;
import com.evlevio.bestpayclient.network.bean.response.GetEncodeKeyResponse;
import com.evlevio.bestpayclient.network.bean.response.GetResetPassSmsResponse;
import com.evlevio.bestpayclient.network.bean.response.LoginResponse;
import com.evlevio.bestpayclient.network.bean.response.PluginCheckUpdateResponse;
import com.evlevio.bestpayclient.network.bean.response.VailAuthCodeResponse;
import com.evlevio.bestpayclient.network.bean.response.VerifyIdAndSmsResponse;
import com.evlevio.bestpayclient.network.des3encoder.ThreeDes;
import com.evlevio.bestpayclient.network.imp.VolleyJsonRequestImp;
import com.evlevio.bestpayclient.network.imp.VolleyProxy;
import com.evlevio.bestpayclient.network.imp.VolleyStringRequestImp;

import java.util.Map;

public class HttpClientImp extends IHttpClient {
	/**
	 * Context kept from the first getInstance call; it is handed to every request object and used
	 * to look up the error text in getEncodeKey.
	 */
	private Context mContext;
	private static HttpClientImp instance;

	/**
	 * Shared Volley queue, used here only by the cancel methods; each of them checks it for null
	 * before cancelling.
	 */
	private RequestQueue mQueue;
	/**
	 * Ten seconds, expressed in milliseconds.
	 */
	public static final int REQUEST_TIMEOUT = 10 * 1000;// 请求超时时间

	/**
	 * Private, so getInstance is the only way to build an instance; the queue comes from the
	 * VolleyProxy singleton for the same context.
	 */
	private HttpClientImp(Context context) {
		this.mContext = context;
		mQueue = VolleyProxy.getInstance(context).getRequestQueue();
	}

	/**
	 * Lazy singleton: only the first caller's Context is kept, and the Context passed on later
	 * calls is ignored.
	 */
	public static HttpClientImp getInstance(Context context) {
		if (instance == null) {
			instance = new HttpClientImp(context);
		}
		return instance;
	}

	@Override
	public void checkUpdate(final CheckUpdateRequest request,
			Map<String, String> headers,
			final HttpCallBack<CheckUpdateResponse> callBack) {

		// A new request object is built for each call, so no per-request state carries over
		// between calls.
		IHttpRequest<CheckUpdateRequest, CheckUpdateResponse> requestClient = new VolleyJsonRequestImp<CheckUpdateRequest, CheckUpdateResponse>(
				mContext);

		requestClient.httpRequest(
				"https://mapi.wallet.example/launch/api/updateList", request,
				headers, callBack, 0);
	}

	@Override
	public void checkApplicationUpdate(final CheckUpdateRequest request,
			Map<String, String> headers,
			final HttpCallBack<CheckApplicationUpdateResponse> callBack) {
		// Takes the same request bean as checkUpdate but goes to a different endpoint and parses a
		// different response type.
		IHttpRequest<CheckUpdateRequest, CheckApplicationUpdateResponse> requestClient = new VolleyJsonRequestImp<CheckUpdateRequest, CheckApplicationUpdateResponse>(
				mContext);

		requestClient.httpRequest("https://mapi.wallet.example/launch/api/queryHallInfo", request, headers,
				callBack, 0);
	}

	@Override
	public void getAuthCode(final GetAuthCodeRequest request,
			Map<String, String> headers,
			final HttpCallBack<GetAuthCodeResponse> callBack) {
		// Goes to the same URL that cancelAuthCodeRequest uses as its cancel tag.
		IHttpRequest<GetAuthCodeRequest, GetAuthCodeResponse> requestClient = new VolleyJsonRequestImp<GetAuthCodeRequest, GetAuthCodeResponse>(
				mContext);
		requestClient.httpRequest(
				"https://mapi.wallet.example/account/api/code/V1/sendPhoneAuth", request,
				headers, callBack, 0);

	}

	@Override
	public void getResetPaySms(final GetResetPassSmsRequest request,
			Map<String, String> headers,
			final HttpCallBack<GetResetPassSmsResponse> callBack) {
		// String-based request to the shared gateway URL; verifyIdAndSms and reqPluginCheckUpdate
		// post to the same address.
		IHttpRequest<GetResetPassSmsRequest, GetResetPassSmsResponse> requestClient = new VolleyStringRequestImp<GetResetPassSmsRequest, GetResetPassSmsResponse>(
				mContext);
		requestClient.httpRequest(
				"https://client.wallet.example/MEPF_INF2/httppost",
				request, headers, callBack, 0);
	}

	@Override
	public void verifyIdAndSms(final VerifyIdAndSmsRequest request,
			Map<String, String> headers,
			final HttpCallBack<VerifyIdAndSmsResponse> callBack) {
		// Posts to the same gateway URL as getResetPaySms, so cancelPluginCheckUpdate's tag also
		// matches this URL.
		IHttpRequest<VerifyIdAndSmsRequest, VerifyIdAndSmsResponse> requestClient = new VolleyStringRequestImp<VerifyIdAndSmsRequest, VerifyIdAndSmsResponse>(
				mContext);
		requestClient.httpRequest(
				"https://client.wallet.example/MEPF_INF2/httppost",
				request, headers, callBack, 0);
	}
	
	@Override
	public void cancelAuthCodeRequest() {
		// With no queue there is nothing to cancel, so the call does nothing.
		if (mQueue != null) {
			mQueue.cancelAll("https://mapi.wallet.example/account/api/code/V1/sendPhoneAuth");
		}
	}

	@Override
	public void vailAuthCode(final VailAuthCodeRequest request,
			Map<String, String> headers,
			final HttpCallBack<VailAuthCodeResponse> callBack) {
		IHttpRequest<VailAuthCodeRequest, VailAuthCodeResponse> requestClient = new VolleyJsonRequestImp<VailAuthCodeRequest, VailAuthCodeResponse>(
				mContext);

		requestClient.httpRequest(
				"https://mapi.wallet.example/account/api/code/V1/vailPhoneAuth",
				request, headers, callBack, 0);

	}

	@Override
	public void cancelvailAuthCodeRequest() {
		if (mQueue != null) {
			// Targets the URL used by vailAuthCode only.
			mQueue.cancelAll("https://mapi.wallet.example/account/api/code/V1/vailPhoneAuth");
		}
	}

	// 注册接口
	@Override
	public void register(final RegisterRequest request,
			Map<String, String> headers,
			final HttpCallBack<LoginResponse> callBack) {
		// register and registerForLoan post to the same account-creation URL and both expect a
		// LoginResponse.
		IHttpRequest<RegisterRequest, LoginResponse> requestClient = new VolleyJsonRequestImp<RegisterRequest, LoginResponse>(
				mContext);
		requestClient.httpRequest(
				"https://mapi.wallet.example/account/api/account/V1/createCustomerInfo", request,
				headers, callBack, 0);

	}
	// 修改登陆密码接口
	@Override
	public void ChangeLoginPwd(final ChangeLoginPwdRequest request,
			Map<String, String> headers,
			final HttpCallBack<ChangeLoginPwdResponse> callBack) {
		IHttpRequest<ChangeLoginPwdRequest, ChangeLoginPwdResponse> requestClient = new VolleyJsonRequestImp<ChangeLoginPwdRequest, ChangeLoginPwdResponse>(
				mContext);
		requestClient.httpRequest(
				"https://mapi.wallet.example/account/api/security/V1/modifyLoginPassword", request,
				headers, callBack, 0);
	}
	@Override
	public void registerForLoan(final RegisterRequestForLoan request,
			Map<String, String> headers,
			final HttpCallBack<LoginResponse> callBack) {
		// Differs from register only in the request bean type; the endpoint and response type are
		// the same.
		IHttpRequest<RegisterRequestForLoan, LoginResponse> requestClient = new VolleyJsonRequestImp<RegisterRequestForLoan, LoginResponse>(
				mContext);
		requestClient.httpRequest(
				"https://mapi.wallet.example/account/api/account/V1/createCustomerInfo", request,
				headers, callBack, 0);

	}
	
	@Override
	public void cancelRegister() {
		if (mQueue != null) {
			// Because the two register methods share this URL, a single call covers requests from
			// both.
			mQueue.cancelAll("https://mapi.wallet.example/account/api/account/V1/createCustomerInfo");
		}
	}

	@Override
	public void checkIsRegister(final CheckIsRegisterRequest request,
			Map<String, String> headers,
			final HttpCallBack<CheckIsRegisterResponse> callBack) {
		// Has no matching cancel method in this class.
		IHttpRequest<CheckIsRegisterRequest, CheckIsRegisterResponse> requestClient = new VolleyJsonRequestImp<CheckIsRegisterRequest, CheckIsRegisterResponse>(
				mContext);
		requestClient.httpRequest(
				"https://mapi.wallet.example/account/api/account/V1/isAccountExists", request,
				headers, callBack, 0);
	}

	@Override
	public void loginByPwd(LoginByPwdRequest request,
			Map<String, String> headers,
			HttpCallBack<LoginResponse> callBack) {
		// Unlike the earlier methods, the parameters are not final; none are captured by an inner
		// class here, so they do not need to be.
		final IHttpRequest<LoginByPwdRequest, LoginResponse> requestClient = new VolleyJsonRequestImp<LoginByPwdRequest, LoginResponse>(
				mContext);
		requestClient.httpRequest(
				"https://mapi.wallet.example/account/api/login/V1/password",
				request, headers, callBack, 0);
	}

	@Override
	public void cancelLoginByPwd() {
		if (mQueue != null) {
			// Matches only the password-login URL; SMS and token login have their own cancel
			// methods.
			mQueue.cancelAll("https://mapi.wallet.example/account/api/login/V1/password");
		}
	}

	@Override
	public void loginBySms(LoginBySmsRequest request,
			Map<String, String> headers,
			HttpCallBack<LoginResponse> callBack) {
		final IHttpRequest<LoginBySmsRequest, LoginResponse> requestClient = new VolleyJsonRequestImp<LoginBySmsRequest, LoginResponse>(
				mContext);
		requestClient.httpRequest(
				"https://mapi.wallet.example/account/api/login/V1/verifyCode",request,
				headers, callBack, 0);
	}

	@Override
	public void cancelLoginBySms() {
		if (mQueue != null) {
			// Uses the verify-code login URL as the tag.
			mQueue.cancelAll("https://mapi.wallet.example/account/api/login/V1/verifyCode");
		}
	}

	@Override
	public void loginByToken(LoginByTokenRequest request,
			Map<String, String> headers,
			HttpCallBack<LoginResponse> callBack) {
		final IHttpRequest<LoginByTokenRequest, LoginResponse> requestClient = new VolleyJsonRequestImp<LoginByTokenRequest, LoginResponse>(
				mContext);
		requestClient.httpRequest(
				"https://mapi.wallet.example/account/api/login/V1/tokenAuth",
				request, headers, callBack, 0);
	}

	@Override
	public void cancelloginByTokenRequest() {
		if (mQueue != null) {
			// Uses the token-auth login URL as the tag.
			mQueue.cancelAll("https://mapi.wallet.example/account/api/login/V1/tokenAuth");
		}
	}

	@Override
	public void getEncodeKey(GetEncodeKeyRequest request,
			Map<String, String> headers,
			final HttpCallBack<GetEncodeKeyResponse> callBack) {
		IHttpRequest<GetEncodeKeyRequest, GetEncodeKeyResponse> requestClient = new VolleyJsonRequestImp<GetEncodeKeyRequest, GetEncodeKeyResponse>(
				mContext);

		// Read before the request is sent so the anonymous callback can capture it; its first 32
		// characters are the decryption key.
		final String requestSession = request.getSessionKey();
		// Sends null headers instead of the caller's map, and replaces the caller's callback with
		// a wrapper that decrypts before forwarding.
		requestClient.httpRequest(
				"https://mapi.wallet.example/account/api/code/V1/querySignRandomNum",
				request, null, new HttpCallBack<GetEncodeKeyResponse>() {

					@Override
					public void success(GetEncodeKeyResponse response) {

						// substring(0, 32) throws if the session key is shorter than 32
						// characters; that case, like a decrypt error, lands in the catch below.
						try {

							// 3des解密加密后的密钥
							String decryptKey = ThreeDes.desDecrypt(
									response.getKey(),
									requestSession.substring(0, 32));

							// The key index is decrypted with the same 32-character session prefix
							// as the key.
							final String keyIndex = ThreeDes.desDecrypt(
									response.getKeyIndex(),
									requestSession.substring(0, 32));

							// Overwrites the encrypted fields on the same response object, so the
							// caller's success callback sees plaintext values.
							response.setKey(decryptKey);
							response.setKeyIndex(keyIndex);

							callBack.success(response);

						} catch (Exception e) {
							e.printStackTrace();
							// Any exception while decrypting is reported through failed with a
							// fixed code and the no-network message string.
							callBack.failed("-1999999", mContext
									.getString(R.string.network_error_no_net));
						}
					}

					@Override
					public void failed(String code, String msg) {

						// Server or transport failures are forwarded unchanged.
						callBack.failed(code, msg);
					}
				}, 0);

	}

	@Override
	public void cancelEncodeKeyRequest() {

		if (mQueue != null) {
			mQueue.cancelAll("https://mapi.wallet.example/account/api/code/V1/querySignRandomNum");
		}
	}

	@Override
	public void reqPluginCheckUpdate(
			PluginCheckUpdateRequest pluginCheckUpdateRequest,
			Map<String, String> headers,
			final HttpCallBack<PluginCheckUpdateResponse> callBack) {

		// Posts to the same gateway URL as the reset-SMS and verify methods.
		IHttpRequest<PluginCheckUpdateRequest, PluginCheckUpdateResponse> requestClient = new VolleyStringRequestImp<PluginCheckUpdateRequest, PluginCheckUpdateResponse>(
				mContext);
		requestClient.httpRequest(
				"https://client.wallet.example/MEPF_INF2/httppost",
				pluginCheckUpdateRequest, headers, callBack, 0);
	}

	@Override
	public void cancelPluginCheckUpdate() {

		if (mQueue != null) {
			// This tag is the shared gateway URL, so it also matches getResetPaySms and
			// verifyIdAndSms requests, not only plugin update checks.
			mQueue.cancelAll("https://client.wallet.example/MEPF_INF2/httppost");
		}
	}

}
