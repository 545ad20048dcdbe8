/*
 * Declares the account-related network calls as one abstract contract: login from a different
 * device via SMS, SMS and image-code checks, security questions, real-name status, and
 * login-password change and reset. A concrete subclass supplies the transport by implementing the
 * abstract methods. Most operations come in pairs. A two-argument convenience overload forwards
 * the request and callback to an abstract three-argument overload, passing a null header map.
 * Results come back only through the typed HttpCallBack, since every call returns void. A few
 * calls exist in only one form, and several argument-less cancel methods stop pending work. The
 * class holds no fields, so any per-request state lives in the subclass.
 */
package com.evlevio.bestpayclient.network.account;

import com.evlevio.bestpayclient.network.HttpCallBack;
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

import java.util.Map;

/**
 * 账号相关接口
 */
public abstract class AccountClient {

    /**
     * 异地登陆发送动态码接口
     *
     * @param requestBase       请求参数
     * @param diffEquipmentCall 回调
     */
    public void loginByDiffequipmentSMS(DiffEquipmentLoginRequst requestBase, HttpCallBack<LoginResponse> diffEquipmentCall) {
        // Forwards with a null header map, so the subclass's three-argument
        // loginByDiffequipmentSMS must treat null as meaning no extra headers; the LoginResponse
        // reaches the caller only through diffEquipmentCall.
        loginByDiffequipmentSMS(requestBase, null, diffEquipmentCall);
    }

    /**
     * Transport hook for the different-device SMS login; headers is null whenever the call arrives
     * through the two-argument overload above.
     */
    public abstract void loginByDiffequipmentSMS(DiffEquipmentLoginRequst requestBase, Map<String, String> headers, HttpCallBack<LoginResponse> call);

    /**
     * 验证短信
     * 用户在需要短信验证的业务接口，用户无需触发验证码发生接口，请早该接口后校验短信效验码接口再调用查询类接口
     *
     * @param requestBase 请求参数
     * @param call        回调
     */
    public void checkSmsVerification(CheckSmsVerificationRequest requestBase, HttpCallBack<CheckSmsVerificationResponse> call) {
        // Adds nothing to the request; any fields the server expects must already be set on
        // requestBase by the caller before this forwards it.
        checkSmsVerification(requestBase, null, call);
    }

    /**
     * Receives the same request reference the wrapper was given, plus a header map that may be
     * null; the verification outcome is reported through call.
     */
    public abstract void checkSmsVerification(CheckSmsVerificationRequest requestBase, Map<String, String> headers, HttpCallBack<CheckSmsVerificationResponse> call);

    /**
     * 获取身份证号与身份证校验码接口
     *
     * @param requestBase 请求参数
     * @param call        回调
     */
    public void getVerifyIdCodeForLoginPwd(VerifyIdCodeForLoginPwdRequest requestBase, HttpCallBack<VerifyIdCodeForLoginPwdResponse> call) {
        // Header-less entry point; the ID-code lookup result arrives in
        // VerifyIdCodeForLoginPwdResponse through call rather than as a return value.
        getVerifyIdCodeForLoginPwd(requestBase, null, call);
    }

    /**
     * Implementations decide how headers merge with any defaults they apply; when the map is null,
     * only those defaults can take effect.
     */
    public abstract void getVerifyIdCodeForLoginPwd(VerifyIdCodeForLoginPwdRequest requestBase, Map<String, String> headers, HttpCallBack<VerifyIdCodeForLoginPwdResponse> call);

    /**
     * [挂失登陆]重置登陆密码通过修改登录密码接口 和密保修改接口
     *
     * @param requestBase 请求参数
     * @param call        回调
     */
    public void getResetLoginPwdFromFoget(ResetLoginPwdFromFogetRequest requestBase, HttpCallBack<ResetLoginPwdFromFogetResponse> call) {
        // Forwards unchanged apart from the null header map; callers who need custom headers for
        // the reset-from-forgotten flow must call the three-argument form directly.
        getResetLoginPwdFromFoget(requestBase, null, call);
    }

    /**
     * Performs the reset of the login password for the forgotten-password flow; with a null
     * headers argument the subclass supplies whatever headers it needs on its own.
     */
    public abstract void getResetLoginPwdFromFoget(ResetLoginPwdFromFogetRequest requestBase, Map<String, String> headers, HttpCallBack<ResetLoginPwdFromFogetResponse> call);

    /**
     * [登陆中状态]重置登录密码需要用到的接口
     *
     * @param requestBase 请求参数
     * @param call        回调
     */
    public void getResetLoginPwdFromLogin(ResetLoginPwdFromLoginRequest requestBase, HttpCallBack<ResetLoginPwdFromLoginResponse> call) {
        // Counterpart of the forgotten-password reset, used while a session is active; it
        // delegates with null headers like the other wrappers.
        getResetLoginPwdFromLogin(requestBase, null, call);
    }

    /**
     * Separate from getResetLoginPwdFromFoget, with its own request and response types, so the two
     * reset flows cannot be mixed up at compile time.
     */
    public abstract void getResetLoginPwdFromLogin(ResetLoginPwdFromLoginRequest requestBase, Map<String, String> headers, HttpCallBack<ResetLoginPwdFromLoginResponse> call);

    /**
     * 再次发送短信验证码接口
     *
     * @param requestBase 请求参数
     * @param call        回调
     */
    public void sendAuthSms(SendAuthSmsRequest requestBase, HttpCallBack<SendAuthSmsResponse> call) {
        // Requests that the SMS code be sent again; the result comes back through call, and this
        // method does not limit how often it can be invoked.
        sendAuthSms(requestBase, null, call);
    }

    /**
     * Implementations must tolerate a null map here, because the resend wrapper above always
     * passes null.
     */
    public abstract void sendAuthSms(SendAuthSmsRequest requestBase, Map<String, String> headers, HttpCallBack<SendAuthSmsResponse> call);

    /**
     * 手势密码校验登录密码
     *
     * @param requestBase 请求参数
     * @param call        回调
     */
    public void getGestureCheckLogin(GestureCheckLoginPwdRequest requestBase, HttpCallBack<GestureCheckLoginPwdResponse> call) {
        // Checks the login password for the gesture-password flow; the wrapper passes null headers
        // and returns at once.
        getGestureCheckLogin(requestBase, null, call);
    }

    /**
     * The GestureCheckLoginPwdResponse handed to call carries the check result, since the method
     * itself returns nothing.
     */
    public abstract void getGestureCheckLogin(GestureCheckLoginPwdRequest requestBase, Map<String, String> headers, HttpCallBack<GestureCheckLoginPwdResponse> call);

    /**
     * 校验问题答案接口
     *
     * @param requestBase       请求参数
     * @param securityQustionCall 回调
     */
    public void checkSecurityQuestion(CheckSecurityQuestionRequest requestBase, HttpCallBack<CheckSecurityQuestionResponse> securityQustionCall) {
        // The callback parameter is named securityQustionCall here but is passed straight through
        // as call to the abstract overload.
        checkSecurityQuestion(requestBase, null, securityQustionCall);
    }

    /**
     * Subclass hook for checking a security-question answer; headers may be null when reached from
     * the two-argument form.
     */
    public abstract void checkSecurityQuestion(CheckSecurityQuestionRequest requestBase, Map<String, String> headers, HttpCallBack<CheckSecurityQuestionResponse> call);

    /**
     * Wrapper for changing the login password; final only prevents reassigning the parameters
     * inside this body, which just forwards them with null headers.
     */
    public void changePassword(final ChangeLoginPasswordRequest baseRequest,
                               final HttpCallBack<ChangeLoginPasswordResponse> call) {
        // Passing null selects the header-less path, consistent with every other wrapper in this
        // class.
        changePassword(baseRequest, null, call);
    }

    /**
     * The subclass performs the actual password change; the parameter is named baseRequest here
     * rather than requestBase, which has no effect on callers.
     */
    public abstract void changePassword(ChangeLoginPasswordRequest baseRequest, Map<String, String> headers, HttpCallBack<ChangeLoginPasswordResponse> call);

    /**
     * 查询开通安全保护信息列表
     *
     * @param requestBase 请求参数
     * @param call        回调
     */
    public void getSecurityListInfo(SecurityListInfoRequest requestBase, HttpCallBack<SecurityListInfoResponse> call) {
        // Lists the security protections the user has set up; the list arrives inside
        // SecurityListInfoResponse through call.
        getSecurityListInfo(requestBase, null, call);
    }

    /**
     * Query hook whose header map may be null; the implementation alone decides how the request is
     * sent.
     */
    public abstract void getSecurityListInfo(SecurityListInfoRequest requestBase, Map<String, String> headers, HttpCallBack<SecurityListInfoResponse> call);

    /**
     * 开通/修改 安全保护接口
     *
     * @param requestBase 请求参数
     * @param call        回调
     */
    public void setPasswordSecurity(PasswordProtectionRequest requestBase, HttpCallBack<PasswordProtectionResponse> call) {
        // One entry point both enables and changes security protection, and which of the two
        // happens depends on the contents of the PasswordProtectionRequest.
        setPasswordSecurity(requestBase, null, call);
    }

    /**
     * Abstract setter hook; it is reached with null headers from the wrapper, and its success or
     * failure is reported only via call.
     */
    public abstract void setPasswordSecurity(PasswordProtectionRequest requestBase, Map<String, String> headers, HttpCallBack<PasswordProtectionResponse> call);

    /**
     * 发送银行短信接口
     *
     * @param requestBase 请求参数
     * @param call        回调
     */
    public abstract void sendBankSms(SendBankSmsRequest requestBase, Map<String, String> headers, HttpCallBack<SendBankSmsResponse> call);

    /**
     * 取消短信发送
     */
    public abstract void cancelSendBankSms();

    /**
     * 校验登录密码回答问题校验接口
     *
     * @param requestBase 请求参数
     * @param call        回调
     */
    public void verifySecurityQuestionForLoginPwd(VerifySecurityQuestionForLoginPwdRequest requestBase, HttpCallBack<VerifySecurityQuestionForLoginPwdResponse> call) {
        // Wrapper for the security-question check used in the login-password flow; pending work of
        // this kind can be stopped with cancelVerifySecurityQuestionForLoginPwdRequest.
        verifySecurityQuestionForLoginPwd(requestBase, null, call);
    }

    /**
     * The matching cancel method takes no arguments, so an implementation has to keep track of its
     * own in-flight verification request in order to cancel it.
     */
    public abstract void verifySecurityQuestionForLoginPwd(VerifySecurityQuestionForLoginPwdRequest requestBase, Map<String, String> headers, HttpCallBack<VerifySecurityQuestionForLoginPwdResponse> call);

    /**
     * 取消问题校验
     */
    public abstract void cancelVerifySecurityQuestionForLoginPwdRequest();

    /**
     * 获取图形验证码
     *
     * @param requestBase 请求参数
     * @param call        回调
     */
    public void getImageVerifyCode(GetImageVerifyCodeRequest requestBase, HttpCallBack<GetImageVerifyCodeResponse> call) {
        // Fetches the image verification code; cancelGetImageVerifyCodeRequest can abort it later,
        // and like the other cancel methods it carries no handle to the call.
        getImageVerifyCode(requestBase, null, call);
    }

    /**
     * Returns nothing; the image data, as defined by GetImageVerifyCodeResponse, reaches the
     * caller through call.
     */
    public abstract void getImageVerifyCode(GetImageVerifyCodeRequest requestBase, Map<String, String> headers, HttpCallBack<GetImageVerifyCodeResponse> call);

    /**
     * 取消获取图形验证码
     */
    public abstract void cancelGetImageVerifyCodeRequest();

    /**
     * 查詢图形验证码接口
     *
     * @param requestBase 请求参数
     * @param call        回调
     */
    public abstract void queryImageVerify(RequestBase requestBase, HttpCallBack<QueryImageVerifyResponse> call);

    /**
     * 取消查询验证码
     */
    public abstract void cancelQueryImageVerify();

    /**
     * 校验图形验证码接口
     *
     * @param requestBase 请求参数
     * @param call        回调
     */
    public void checkImageVerifyCode(CheckImageVerifyCodeRequest requestBase, HttpCallBack<CheckImageVerifyCodeResponse> call) {
        // Forwards a user's answer to the image code with null headers; call receives a
        // CheckImageVerifyCodeResponse.
        checkImageVerifyCode(requestBase, null, call);
    }

    /**
     * Paired with cancelCheckImageVerifyCodeRequest, so an implementation should keep a reference
     * to this request that the cancel method can reach.
     */
    public abstract void checkImageVerifyCode(CheckImageVerifyCodeRequest requestBase, Map<String, String> headers, HttpCallBack<CheckImageVerifyCodeResponse> call);

    /**
     * 取消校验验证码
     */
    public abstract void cancelCheckImageVerifyCodeRequest();

    /**
     * 校验查询实名状态接口
     *
     * @param requestBase 请求参数
     * @param call        回调
     */
    public void getRealNameStatusWithoutLogin(QueryRealNameStatusWithoutLoginRequest requestBase, HttpCallBack<QueryRealNameStatusWithoutLoginResponse> call) {
        // Looks up real-name status without a login session;
        // cancelGetRealNameStatusWithoutLoginRequest can stop it.
        getRealNameStatusWithoutLogin(requestBase, null, call);
    }

    /**
     * Kept distinct from getAuthStatus, which has only a header-less abstract form and a different
     * request type.
     */
    public abstract void getRealNameStatusWithoutLogin(QueryRealNameStatusWithoutLoginRequest requestBase, Map<String, String> headers, HttpCallBack<QueryRealNameStatusWithoutLoginResponse> call);

    /**
     * 取消实名查询
     */
    public abstract void cancelGetRealNameStatusWithoutLoginRequest();

    /**
     * 查询实名状态接口
     *
     * @param requestBase 请求参数
     * @param call        回调
     */
    public abstract void getAuthStatus(GetAuthStatusRequest requestBase, HttpCallBack<GetAuthStatusResponse> call);

    /**
     * 取消查询实名状态
     */
    public abstract void cancelGetAuthStautsRequest();

    /**
     * 取消找回
     */
    public abstract void cancelFindPayPwdByCard();

    /**
     * 获取验证码接口
     *
     * @param requestBase 请求参数
     * @param call        回调
     */
    public void getAuthCode(GetAuthCodeRequest requestBase, HttpCallBack<GetAuthCodeResponse> call) {
        // Requests a verification code; this pair and vailAuthCode use the shared request and
        // response beans rather than the account-specific ones.
        getAuthCode(requestBase, null, call);
    }

    /**
     * The implementation must accept null headers, since the two-argument getAuthCode always
     * passes null.
     */
    public abstract void getAuthCode(GetAuthCodeRequest requestBase, Map<String, String> headers, HttpCallBack<GetAuthCodeResponse> call);

    /**
     * 校验验证码接口
     *
     * @param requestBase 请求参数
     * @param call        回调
     */
    public void vailAuthCode(VailAuthCodeRequest requestBase, HttpCallBack<VailAuthCodeResponse> call) {
        // Checks a code normally obtained through getAuthCode; the two calls are independent here,
        // and nothing in this class enforces that order.
        vailAuthCode(requestBase, null, call);
    }

    /**
     * Abstract check hook; the VailAuthCodeResponse passed to call reports the outcome.
     */
    public abstract void vailAuthCode(VailAuthCodeRequest requestBase, Map<String, String> headers, HttpCallBack<VailAuthCodeResponse> call);

    /**
     * 获取用户开通的安全问题列表
     *
     * @param requestBase 请求参数
     * @param call        回调
     */
    public void getUserSecurityQuestion(GetUserSecurityQuestionRequest requestBase, HttpCallBack<GetUserSecurityQuestionResponse> call) {
        // Fetches the security questions the user has set up; the list is delivered inside
        // GetUserSecurityQuestionResponse.
        getUserSecurityQuestion(requestBase, null, call);
    }

    /**
     * Implementations may receive null headers and must still send the request.
     */
    public abstract void getUserSecurityQuestion(GetUserSecurityQuestionRequest requestBase, Map<String, String> headers, HttpCallBack<GetUserSecurityQuestionResponse> call);

    /**
     * 校验问题答案接口 （找回登录密码除外）
     *
     * @param requestBase 请求参数
     * @param call        回调
     */
    public void verifySecurityQuestionForResetLoginPwd(VerifySecurityQuestionForResetLoginPwdRequest requestBase, HttpCallBack<VerifySecurityQuestionForResetLoginPwdResponse> call) {
        // Security-question check for reset flows other than login-password recovery, which is a
        // separate method from verifySecurityQuestionForLoginPwd with its own types.
        verifySecurityQuestionForResetLoginPwd(requestBase, null, call);
    }

    /**
     * The subclass sends the answers carried in the request; the outcome reaches call.
     */
    public abstract void verifySecurityQuestionForResetLoginPwd(VerifySecurityQuestionForResetLoginPwdRequest requestBase, Map<String, String> headers, HttpCallBack<VerifySecurityQuestionForResetLoginPwdResponse> call);

    /**
     * 校验身份证接口 （找回登录密码除外）
     *
     * @param requestBase 请求参数
     * @param call        回调
     */
    public void verifyIdCardForResetLoginPwd(VerifyIdCardForResetLoginPwdRequest requestBase, HttpCallBack<VerifyIdCardForResetLoginPwdResponse> call) {
        // ID-card check for the same reset flows as the question check above; it also forwards
        // null headers.
        verifyIdCardForResetLoginPwd(requestBase, null, call);
    }

    /**
     * Abstract ID-card hook; it returns nothing and reports its result through
     * VerifyIdCardForResetLoginPwdResponse.
     */
    public abstract void verifyIdCardForResetLoginPwd(VerifyIdCardForResetLoginPwdRequest requestBase, Map<String, String> headers, HttpCallBack<VerifyIdCardForResetLoginPwdResponse> call);

    /**
     * 重置登录密码接口
     *
     * @param requestBase 请求参数
     * @param call        回调
     */
    public void resetLoginPassword(ResetLoginPwdRequest requestBase, HttpCallBack<ResetLoginPwdResponse> call) {
        // Resets the login password; this class does not require the question or ID-card checks to
        // run first, so that order, if needed, is up to the caller.
        resetLoginPassword(requestBase, null, call);
    }

    /**
     * Final abstract hook of the contract; like every other header overload, it may be reached
     * with a null map.
     */
    public abstract void resetLoginPassword(ResetLoginPwdRequest requestBase, Map<String, String> headers, HttpCallBack<ResetLoginPwdResponse> call);

}
