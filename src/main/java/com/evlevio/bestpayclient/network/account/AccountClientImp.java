/*
 * Sends account and security requests to remote services and cancels pending ones from a shared
 * Volley request queue. These cover extra-device login SMS checks, auth status, security
 * questions, SMS and image verification codes, real-name status, and password changes and resets.
 * A single lazily created instance keeps the first caller's Context and the RequestQueue obtained
 * from VolleyProxy. Each request method builds a new request helper, gives it an address, the
 * request bean, an optional header map and a callback, and returns nothing; results arrive only
 * through the callback. Calls to per-operation paths on the mapi host use VolleyJsonRequestImp,
 * while calls that share one httppost address use VolleyStringRequestImp.
 */
package com.evlevio.bestpayclient.network.account;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.evlevio.bestpayclient.network.HttpCallBack;
import com.evlevio.bestpayclient.network.IHttpRequest;
import com.evlevio.bestpayclient.network.account.bean.request.ChangeLoginPasswordRequest;
import com.evlevio.bestpayclient.network.account.bean.request.CheckImageVerifyCodeRequest;
import com.evlevio.bestpayclient.network.account.bean.request.CheckSecurityQuestionRequest;
import com.evlevio.bestpayclient.network.account.bean.request.CheckSmsVerificationRequest;
import com.evlevio.bestpayclient.network.account.bean.request.DiffEquipmentLoginRequst;
import com.evlevio.bestpayclient.network.account.bean.request.GestureCheckLoginPwdRequest;
import com.evlevio.bestpayclient.network.account.bean.request.GetAuthStatusRequest;
import com.evlevio.bestpayclient.network.account.bean.request.GetImageVerifyCodeRequest;
import com.evlevio.bestpayclient.network.account.bean.request.GetUserSecurityQuestionRequest;
import com.evlevio.bestpayclient.network.account.bean.request.PasswordProtectionRequest;
import com.evlevio.bestpayclient.network.account.bean.request.QueryRealNameStatusWithoutLoginRequest;
import com.evlevio.bestpayclient.network.account.bean.request.ResetLoginPwdFromFogetRequest;
import com.evlevio.bestpayclient.network.account.bean.request.ResetLoginPwdFromLoginRequest;
import com.evlevio.bestpayclient.network.account.bean.request.ResetLoginPwdRequest;
import com.evlevio.bestpayclient.network.account.bean.request.SecurityListInfoRequest;
import com.evlevio.bestpayclient.network.account.bean.request.SendAuthSmsRequest;
import com.evlevio.bestpayclient.network.account.bean.request.SendBankSmsRequest;
import com.evlevio.bestpayclient.network.account.bean.request.VerifyIdCardForResetLoginPwdRequest;
import com.evlevio.bestpayclient.network.account.bean.request.VerifyIdCodeForLoginPwdRequest;
import com.evlevio.bestpayclient.network.account.bean.request.VerifySecurityQuestionForLoginPwdRequest;
import com.evlevio.bestpayclient.network.account.bean.request.VerifySecurityQuestionForResetLoginPwdRequest;
import com.evlevio.bestpayclient.network.account.bean.response.ChangeLoginPasswordResponse;
import com.evlevio.bestpayclient.network.account.bean.response.CheckImageVerifyCodeResponse;
import com.evlevio.bestpayclient.network.account.bean.response.CheckSecurityQuestionResponse;
import com.evlevio.bestpayclient.network.account.bean.response.CheckSmsVerificationResponse;
import com.evlevio.bestpayclient.network.account.bean.response.GestureCheckLoginPwdResponse;
import com.evlevio.bestpayclient.network.account.bean.response.GetAuthStatusResponse;
import com.evlevio.bestpayclient.network.account.bean.response.GetImageVerifyCodeResponse;
import com.evlevio.bestpayclient.network.account.bean.response.GetUserSecurityQuestionResponse;
import com.evlevio.bestpayclient.network.account.bean.response.PasswordProtectionResponse;
import com.evlevio.bestpayclient.network.account.bean.response.QueryImageVerifyResponse;
import com.evlevio.bestpayclient.network.account.bean.response.QueryRealNameStatusWithoutLoginResponse;
import com.evlevio.bestpayclient.network.account.bean.response.ResetLoginPwdFromFogetResponse;
import com.evlevio.bestpayclient.network.account.bean.response.ResetLoginPwdFromLoginResponse;
import com.evlevio.bestpayclient.network.account.bean.response.ResetLoginPwdResponse;
import com.evlevio.bestpayclient.network.account.bean.response.SecurityListInfoResponse;
import com.evlevio.bestpayclient.network.account.bean.response.SendAuthSmsResponse;
import com.evlevio.bestpayclient.network.account.bean.response.SendBankSmsResponse;
import com.evlevio.bestpayclient.network.account.bean.response.VerifyIdCardForResetLoginPwdResponse;
import com.evlevio.bestpayclient.network.account.bean.response.VerifyIdCodeForLoginPwdResponse;
import com.evlevio.bestpayclient.network.account.bean.response.VerifySecurityQuestionForLoginPwdResponse;
import com.evlevio.bestpayclient.network.account.bean.response.VerifySecurityQuestionForResetLoginPwdResponse;
import com.evlevio.bestpayclient.network.bean.request.GetAuthCodeRequest;
import com.evlevio.bestpayclient.network.bean.request.RequestBase;
import com.evlevio.bestpayclient.network.bean.request.VailAuthCodeRequest;
import com.evlevio.bestpayclient.network.bean.response.GetAuthCodeResponse;
import com.evlevio.bestpayclient.network.bean.response.LoginResponse;
import com.evlevio.bestpayclient.network.bean.response.VailAuthCodeResponse;
import com.evlevio.bestpayclient.network.imp.VolleyJsonRequestImp;
import com.evlevio.bestpayclient.network.imp.VolleyProxy;
import com.evlevio.bestpayclient.network.imp.VolleyStringRequestImp;

import java.util.Map;

public class AccountClientImp extends AccountClient {
	/**
	 * Lazily created shared instance; once set it is never replaced, so every later getInstance
	 * call returns this object.
	 */
	private static AccountClientImp instance = null;
	/**
	 * Context from the first getInstance call; it is reused by every request helper this class
	 * creates.
	 */
	private Context mContext = null;
	/**
	 * Queue taken from VolleyProxy at construction; only the cancel methods use it, while the
	 * request helpers are built from mContext alone.
	 */
	private RequestQueue mQueue = null;

	/**
	 * Creates the instance on the first call and returns it unchanged afterwards, so a different
	 * context passed later is ignored. The check-then-assign has no locking, so callers on several
	 * threads at once could each see null and build separate instances.
	 */
	public static AccountClientImp getInstance(Context context) {
		if (instance == null) {
			instance = new AccountClientImp(context);
		}
		return instance;
	}

	/**
	 * Private so that getInstance is the only way to obtain an object, which keeps one Context and
	 * one queue per process.
	 */
	private AccountClientImp(Context context) {
		this.mContext = context;
		// Obtained once here; because VolleyProxy is keyed on the same context, cancels target the
		// queue VolleyProxy hands out for it.
		this.mQueue = VolleyProxy.getInstance(mContext).getRequestQueue();
	}

	@Override
	public void loginByDiffequipmentSMS(
			DiffEquipmentLoginRequst requestBase,
			Map<String, String> header,
			HttpCallBack<LoginResponse> httpCallBack) {
		// Uses the JSON-body helper, unlike most methods in this class, because this call goes to
		// a dedicated account login path on the mapi host rather than to the shared httppost
		// address.
		IHttpRequest<DiffEquipmentLoginRequst, LoginResponse> httpRequest = new VolleyJsonRequestImp<>(
				mContext);
		httpRequest.httpRequest(
				"https://mapi.wallet-service.example/account/api/login/V1/furtherSmsAuth", requestBase, header,
				httpCallBack, 0);
	}

	/**
	 * Cancels only requests whose Volley tag equals this exact address string; requests tagged
	 * differently are left running. Unlike the other cancel methods, it does not check mQueue for
	 * null first.
	 */
	public void cancelLoginByDiffequipmentSMS() {
		mQueue.cancelAll("https://mapi.wallet-service.example/account/api/login/V1/furtherSmsAuth");
	}

	@Override
	public void getGestureCheckLogin(GestureCheckLoginPwdRequest request,
			Map<String, String> header,
			HttpCallBack<GestureCheckLoginPwdResponse> httpCallBack) {
		// All string-helper calls post to the same address; the request bean alone must tell the
		// server which operation is meant.
		IHttpRequest<GestureCheckLoginPwdRequest, GestureCheckLoginPwdResponse> httpRequest = new VolleyStringRequestImp<>(
				mContext);
		httpRequest.httpRequest("https://client.wallet-service.example/MEPF_INF2/httppost", request, header,
				httpCallBack, 0);

	}

	/**
	 * Passes null for the header map, so whatever default headers the string helper applies are
	 * the only ones sent.
	 */
	@Override
	public void getAuthStatus(GetAuthStatusRequest request,
			HttpCallBack<GetAuthStatusResponse> httpCallBack) {
		IHttpRequest<GetAuthStatusRequest, GetAuthStatusResponse> httpRequest = new VolleyStringRequestImp<>(
				mContext);
		httpRequest.httpRequest("https://client.wallet-service.example/MEPF_INF2/httppost", request, null,
				httpCallBack, 0);
	}

	@Override
	public void cancelGetAuthStautsRequest() {
		// Volley's cancelAll matches by tag equality. Every cancel method that uses the shared
		// httppost address passes the same string, so calling any one of them cancels every
		// pending request tagged with that address, not just auth-status calls.
		if (mQueue != null) {
			mQueue.cancelAll("https://client.wallet-service.example/MEPF_INF2/httppost");
		}
	}

	/**
	 * Same pattern as the other shared-address calls: a fresh helper per call, with the caller's
	 * header map forwarded unchanged.
	 */
	@Override
	public void getSecurityListInfo(SecurityListInfoRequest request,
			Map<String, String> header,
			HttpCallBack<SecurityListInfoResponse> httpCallBack) {
		IHttpRequest<SecurityListInfoRequest, SecurityListInfoResponse> httpRequest = new VolleyStringRequestImp<>(
				mContext);
		httpRequest.httpRequest("https://client.wallet-service.example/MEPF_INF2/httppost", request, header,
				httpCallBack, 0);
	}

	@Override
	public void checkSecurityQuestion(CheckSecurityQuestionRequest request,
			Map<String, String> header,
			HttpCallBack<CheckSecurityQuestionResponse> httpCallBack) {
		IHttpRequest<CheckSecurityQuestionRequest, CheckSecurityQuestionResponse> httpRequest = new VolleyStringRequestImp<>(
				mContext);
		httpRequest.httpRequest("https://client.wallet-service.example/MEPF_INF2/httppost", request, header,
				httpCallBack, 0);
	}

	/**
	 * Sends the SMS request through the shared address; its response type SendAuthSmsResponse is
	 * what the helper is asked to produce for the callback.
	 */
	@Override
	public void sendAuthSms(SendAuthSmsRequest request,
			Map<String, String> header,
			HttpCallBack<SendAuthSmsResponse> httpCallBack) {
		IHttpRequest<SendAuthSmsRequest, SendAuthSmsResponse> httpRequest = new VolleyStringRequestImp<>(
				mContext);
		httpRequest.httpRequest("https://client.wallet-service.example/MEPF_INF2/httppost", request, header,
				httpCallBack, 0);
	}

	@Override
	public void setPasswordSecurity(PasswordProtectionRequest request,
			Map<String, String> header,
			HttpCallBack<PasswordProtectionResponse> httpCallBack) {
		IHttpRequest<PasswordProtectionRequest, PasswordProtectionResponse> httpRequest = new VolleyStringRequestImp<>(
				mContext);
		httpRequest.httpRequest("https://client.wallet-service.example/MEPF_INF2/httppost", request, header,
				httpCallBack, 0);
	}

	/**
	 * A new helper is created on every call, so concurrent password-change calls do not share
	 * request state inside this class.
	 */
	@Override
	public void changePassword(ChangeLoginPasswordRequest request,
			Map<String, String> header,
			HttpCallBack<ChangeLoginPasswordResponse> httpCallBack) {
		IHttpRequest<ChangeLoginPasswordRequest, ChangeLoginPasswordResponse> httpRequest = new VolleyStringRequestImp<>(
				mContext);
		httpRequest.httpRequest("https://client.wallet-service.example/MEPF_INF2/httppost", request, header,
				httpCallBack, 0);
	}

	@Override
	public void checkSmsVerification(CheckSmsVerificationRequest request,
			Map<String, String> header,
			HttpCallBack<CheckSmsVerificationResponse> httpCallBack) {
		IHttpRequest<CheckSmsVerificationRequest, CheckSmsVerificationResponse> httpRequest = new VolleyStringRequestImp<>(
				mContext);
		httpRequest.httpRequest("https://client.wallet-service.example/MEPF_INF2/httppost", request, header,
				httpCallBack, 0);
	}

	/**
	 * The request bean type decides which reset flow the server handles, since the address is the
	 * same as for the login-screen reset below.
	 */
	@Override
	public void getResetLoginPwdFromFoget(
			ResetLoginPwdFromFogetRequest request,
			Map<String, String> header,
			HttpCallBack<ResetLoginPwdFromFogetResponse> httpCallBack) {

		IHttpRequest<ResetLoginPwdFromFogetRequest, ResetLoginPwdFromFogetResponse> httpRequest = new VolleyStringRequestImp<>(
				mContext);
		httpRequest.httpRequest("https://client.wallet-service.example/MEPF_INF2/httppost", request, header,
				httpCallBack, 0);
	}

	@Override
	public void getResetLoginPwdFromLogin(
			ResetLoginPwdFromLoginRequest request,
			Map<String, String> header,
			HttpCallBack<ResetLoginPwdFromLoginResponse> httpCallBack) {
		IHttpRequest<ResetLoginPwdFromLoginRequest, ResetLoginPwdFromLoginResponse> httpRequest = new VolleyStringRequestImp<>(
				mContext);
		httpRequest.httpRequest("https://client.wallet-service.example/MEPF_INF2/httppost", request, header,
				httpCallBack, 0);
	}

	/**
	 * Posts to the same shared address and differs from its neighbours only in the request and
	 * response types bound to the helper.
	 */
	@Override
	public void getVerifyIdCodeForLoginPwd(
			VerifyIdCodeForLoginPwdRequest request,
			Map<String, String> header,
			HttpCallBack<VerifyIdCodeForLoginPwdResponse> httpCallBack) {

		IHttpRequest<VerifyIdCodeForLoginPwdRequest, VerifyIdCodeForLoginPwdResponse> httpRequest = new VolleyStringRequestImp<>(
				mContext);
		httpRequest.httpRequest("https://client.wallet-service.example/MEPF_INF2/httppost", request, header,
				httpCallBack, 0);
	}

	@Override
	public void verifySecurityQuestionForLoginPwd(
			VerifySecurityQuestionForLoginPwdRequest request,
			Map<String, String> header,
			HttpCallBack<VerifySecurityQuestionForLoginPwdResponse> httpCallBack) {
		IHttpRequest<VerifySecurityQuestionForLoginPwdRequest, VerifySecurityQuestionForLoginPwdResponse> httpRequest = new VolleyStringRequestImp<>(
				mContext);
		httpRequest.httpRequest("https://client.wallet-service.example/MEPF_INF2/httppost", request, header,
				httpCallBack, 0);
	}

	/**
	 * Despite its name, this cancels by the shared address and so also stops any other pending
	 * request tagged with it.
	 */
	@Override
	public void cancelVerifySecurityQuestionForLoginPwdRequest() {

		if (mQueue != null) {
			mQueue.cancelAll("https://client.wallet-service.example/MEPF_INF2/httppost");
		}
	}

	/**
	 * Accepts the plain RequestBase type and sends no header map, so callers pass a base request
	 * bean rather than a dedicated subclass.
	 */
	@Override
	public void queryImageVerify(RequestBase request,
			HttpCallBack<QueryImageVerifyResponse> httpCallBack) {
		IHttpRequest<RequestBase, QueryImageVerifyResponse> httpRequest = new VolleyStringRequestImp<>(
				mContext);
		httpRequest.httpRequest("https://client.wallet-service.example/MEPF_INF2/httppost", request, null,
				httpCallBack, 0);
	}

	/**
	 * Cancels by the shared address; pending auth-status, SMS or password requests with the same
	 * tag are cancelled too.
	 */
	@Override
	public void cancelQueryImageVerify() {

		if (mQueue != null) {
			mQueue.cancelAll("https://client.wallet-service.example/MEPF_INF2/httppost");
		}
	}

	/**
	 * The fetched image code is delivered as GetImageVerifyCodeResponse; checkImageVerifyCode
	 * below sends the user's answer back through the same address.
	 */
	@Override
	public void getImageVerifyCode(GetImageVerifyCodeRequest request,
			Map<String, String> header,
			HttpCallBack<GetImageVerifyCodeResponse> httpCallBack) {
		IHttpRequest<GetImageVerifyCodeRequest, GetImageVerifyCodeResponse> httpRequest = new VolleyStringRequestImp<>(
				mContext);
		httpRequest.httpRequest("https://client.wallet-service.example/MEPF_INF2/httppost", request, header,
				httpCallBack, 0);
	}

	@Override
	public void cancelGetImageVerifyCodeRequest() {

		if (mQueue != null) {
			mQueue.cancelAll("https://client.wallet-service.example/MEPF_INF2/httppost");
		}
	}

	/**
	 * Uses the shared httppost address with the caller's headers; cancelSendBankSms cancels it by
	 * that address.
	 */
	@Override
	public void sendBankSms(SendBankSmsRequest request,
			Map<String, String> header,
			HttpCallBack<SendBankSmsResponse> httpCallBack) {
		IHttpRequest<SendBankSmsRequest, SendBankSmsResponse> httpRequest = new VolleyStringRequestImp<>(
				mContext);
		httpRequest.httpRequest("https://client.wallet-service.example/MEPF_INF2/httppost", request, header,
				httpCallBack, 0);
	}

	@Override
	public void cancelSendBankSms() {
		if (mQueue != null) {
			mQueue.cancelAll("https://client.wallet-service.example/MEPF_INF2/httppost");
		}
	}

	/**
	 * Has no matching request method in this class and cancels by the shared httppost address like
	 * the others.
	 */
	@Override
	public void cancelFindPayPwdByCard() {
		if (mQueue != null) {
			mQueue.cancelAll("https://client.wallet-service.example/MEPF_INF2/httppost");
		}
	}

	/**
	 * Sends the user's answer to an image code; cancelCheckImageVerifyCodeRequest cancels it
	 * through the shared-address tag.
	 */
	@Override
	public void checkImageVerifyCode(CheckImageVerifyCodeRequest request,
			Map<String, String> header,
			HttpCallBack<CheckImageVerifyCodeResponse> httpCallBack) {
		IHttpRequest<CheckImageVerifyCodeRequest, CheckImageVerifyCodeResponse> httpRequest = new VolleyStringRequestImp<>(
				mContext);
		httpRequest.httpRequest("https://client.wallet-service.example/MEPF_INF2/httppost", request, header,
				httpCallBack, 0);
	}

	@Override
	public void cancelCheckImageVerifyCodeRequest() {

		if (mQueue != null) {
			mQueue.cancelAll("https://client.wallet-service.example/MEPF_INF2/httppost");
		}
	}

	/**
	 * Request and response beans are named for use before login; this method itself adds no
	 * login-specific handling and forwards the given headers as they are.
	 */
	@Override
	public void getRealNameStatusWithoutLogin(
			QueryRealNameStatusWithoutLoginRequest request,
			Map<String, String> header,
			HttpCallBack<QueryRealNameStatusWithoutLoginResponse> httpCallBack) {
		IHttpRequest<QueryRealNameStatusWithoutLoginRequest, QueryRealNameStatusWithoutLoginResponse> httpRequest = new VolleyStringRequestImp<>(
				mContext);
		httpRequest.httpRequest("https://client.wallet-service.example/MEPF_INF2/httppost", request, header,
				httpCallBack, 0);
	}

	@Override
	public void cancelGetRealNameStatusWithoutLoginRequest() {

		if (mQueue != null) {
			mQueue.cancelAll("https://client.wallet-service.example/MEPF_INF2/httppost");
		}
	}

	/**
	 * Uses the JSON helper and a dedicated sendPhoneAuth path, so the shared-address cancel
	 * methods, which match only the httppost address string, do not match this request's address.
	 */
	@Override
	public void getAuthCode(GetAuthCodeRequest requestBase,
			Map<String, String> header,
			HttpCallBack<GetAuthCodeResponse> httpCallBack) {

		IHttpRequest<GetAuthCodeRequest, GetAuthCodeResponse> httpRequest = new VolleyJsonRequestImp<>(
				mContext);
		httpRequest.httpRequest("https://mapi.wallet-service.example/account/api/code/V1/sendPhoneAuth",
				requestBase, header, httpCallBack, 0);
	}

	/**
	 * Checks a phone code against the dedicated vailPhoneAuth path; no cancel method in this class
	 * targets this address.
	 */
	@Override
	public void vailAuthCode(VailAuthCodeRequest requestBase,
			Map<String, String> header,
			HttpCallBack<VailAuthCodeResponse> httpCallBack) {
		IHttpRequest<VailAuthCodeRequest, VailAuthCodeResponse> httpRequest = new VolleyJsonRequestImp<>(
				mContext);
		httpRequest.httpRequest("https://mapi.wallet-service.example/account/api/code/V1/vailPhoneAuth",
				requestBase, header, httpCallBack, 0);
	}

    /**
     * First of the security-path calls on the mapi host, each using the JSON helper with its own
     * address, so each call's address differs from all the others.
     */
    @Override
    public void getUserSecurityQuestion(GetUserSecurityQuestionRequest requestBase, Map<String,String> header,
                                        HttpCallBack<GetUserSecurityQuestionResponse> httpCallBack){

        IHttpRequest<GetUserSecurityQuestionRequest,GetUserSecurityQuestionResponse> httpRequest
                = new VolleyJsonRequestImp<>(mContext);

        httpRequest.httpRequest("https://mapi.wallet-service.example/account/api/security/V1/getUserSecurityList",requestBase,header,httpCallBack,0);
    }

    /**
     * The answers carried by the request bean go to a reset-specific path, unlike
     * verifySecurityQuestionForLoginPwd, which uses the shared httppost address.
     */
    @Override
    public void verifySecurityQuestionForResetLoginPwd(VerifySecurityQuestionForResetLoginPwdRequest requestBase,Map<String,String> header,
                                                       HttpCallBack<VerifySecurityQuestionForResetLoginPwdResponse> httpCallBack){

        IHttpRequest<VerifySecurityQuestionForResetLoginPwdRequest,VerifySecurityQuestionForResetLoginPwdResponse> httpRequest
                = new VolleyJsonRequestImp<>(mContext);

        httpRequest.httpRequest("https://mapi.wallet-service.example/account/api/security/V1/verifySecurityQuestionForResetLoginPwd",requestBase,header,httpCallBack,0);

    }

    /**
     * The header parameter here is named headers but is forwarded the same way as header in the
     * other methods.
     */
    @Override
    public void verifyIdCardForResetLoginPwd(VerifyIdCardForResetLoginPwdRequest requestBase, Map<String,String> headers,HttpCallBack<VerifyIdCardForResetLoginPwdResponse> httpCallBack){

        IHttpRequest<VerifyIdCardForResetLoginPwdRequest,VerifyIdCardForResetLoginPwdResponse> httpRequest
                = new VolleyJsonRequestImp<>(mContext);

        httpRequest.httpRequest("https://mapi.wallet-service.example/account/api/security/V1/verifyIdCardForResetLoginPwd",requestBase,headers,httpCallBack,0);

    }

    /**
     * Sends the reset request to its own path with the JSON helper; nothing in this class enforces
     * that the verification calls above run first.
     */
    @Override
    public void resetLoginPassword(ResetLoginPwdRequest requestBase,Map<String,String> headers,HttpCallBack<ResetLoginPwdResponse> httpCallBack){
        IHttpRequest<ResetLoginPwdRequest,ResetLoginPwdResponse> httpRequest = new VolleyJsonRequestImp<>(mContext);
        httpRequest.httpRequest("https://mapi.wallet-service.example/account/api/security/V1/resetLoginPassword",requestBase, headers, httpCallBack, 0);
    }

}
