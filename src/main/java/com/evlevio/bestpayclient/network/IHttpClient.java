/*
 * Defines the client's asynchronous request contract for the wallet's account, login, key,
 * password and update services. Each operation takes a request bean, an optional map of extra
 * headers and an HttpCallBack typed to that operation's response bean. Subclasses supply the
 * abstract three-argument methods. The two-argument overloads here only forward with null headers,
 * so every implementation must accept a null header map. Several operations pair with a
 * no-argument cancel method, which can pick out what to stop only by request kind, never by an
 * individual call.
 */
package com.evlevio.bestpayclient.network;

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

import java.util.Map;

/**
 * Being an abstract class lets the header-less overloads below carry shared bodies; a subclass
 * implements only the abstract three-argument and cancel methods and inherits those overloads.
 */
public abstract class IHttpClient {


    /**
     * 获取短信验证码
     * @param getAuthCodeRequest
     * @param headers
     * @param httpListener
     */
    public abstract void getAuthCode(GetAuthCodeRequest getAuthCodeRequest, Map<String, String> headers,HttpCallBack<GetAuthCodeResponse> httpListener);
    /**
     * 获取短信验证码
     * @param getAuthCodeRequest
     * @param httpListener
     */
    public void getAuthCode(GetAuthCodeRequest getAuthCodeRequest, HttpCallBack<GetAuthCodeResponse> httpListener){
        // Passes null for headers, so the abstract overload receives null rather than an empty map
        // and must treat it as no extra headers.
        getAuthCode(getAuthCodeRequest,null,httpListener);
    }
    /**
     * 取消获取短信验证码
     */
    public abstract void cancelAuthCodeRequest();


    /**
     * 验证短信验证码
     * @param vailAuthCodeRequest
     * @param headers
     * @param httpListener
     */
    public abstract void vailAuthCode(VailAuthCodeRequest vailAuthCodeRequest, Map<String, String> headers,HttpCallBack<VailAuthCodeResponse> httpListener);

    public void vailAuthCode(VailAuthCodeRequest vailAuthCodeRequest,HttpCallBack<VailAuthCodeResponse> httpListener){
        // Forwards with null headers; the result reaches httpListener only through the subclass's
        // three-argument vailAuthCode.
        vailAuthCode(vailAuthCodeRequest,null,httpListener);
    }


    /**
     * 停止短信验证码验证请求
     */
    public abstract void cancelvailAuthCodeRequest();
    /**
     * 注册
     * @param registerRequest
     * @param headers
     * @param httpListener
     */
    public abstract void register(RegisterRequest registerRequest,Map<String, String> headers, HttpCallBack<LoginResponse> httpListener);

    /**
     * register, loginByPwd, loginBySms and loginByToken all report through
     * HttpCallBack<LoginResponse>, so one listener type can handle the outcome of any of them.
     */
    public void register(RegisterRequest registerRequest,HttpCallBack<LoginResponse> httpListener){
        register(registerRequest,null,httpListener);
    }

    /**
     * 登录
     * @param headers
     * @param loginByPwdRequest
     * @param httpListener
     */
    public abstract void loginByPwd(LoginByPwdRequest loginByPwdRequest,Map<String, String> headers, HttpCallBack<LoginResponse> httpListener);
    /**
     * Forwards with null headers; cancelLoginByPwd takes no argument, so it cannot single out one
     * of several password logins.
     */
    public void loginByPwd(LoginByPwdRequest loginByPwdRequest, HttpCallBack<LoginResponse> httpListener){
        loginByPwd(loginByPwdRequest,null,httpListener);
    }
    /**
     * 取消登录
     */
    public abstract void cancelLoginByPwd();
    /**
     * 取消注册
     */
    public abstract void cancelRegister();

    /**
     * 通过验证码登陆
     * @param loginBySmsRequest
     * @param headers
     * @param httpListener
     */
    public abstract void loginBySms(LoginBySmsRequest loginBySmsRequest,Map<String, String> headers, HttpCallBack<LoginResponse> httpListener);
    /**
     * Same null-header forwarding; the SMS login answers with the shared LoginResponse type.
     */
    public void loginBySms(LoginBySmsRequest loginBySmsRequest,HttpCallBack<LoginResponse> httpListener){
        loginBySms(loginBySmsRequest,null,httpListener);
    }

    /**
     * 停止通过短信验证码登陆
     */
    public abstract void cancelLoginBySms();

    /**
     * 通过token登陆
     * @param loginByTokenRequest
     * @param headers
     * @param httpListener
     */
    public abstract void loginByToken(LoginByTokenRequest loginByTokenRequest,Map<String, String> headers, HttpCallBack<LoginResponse> httpListener);
    /**
     * Same null-header forwarding; token login also answers with LoginResponse.
     */
    public void loginByToken(LoginByTokenRequest loginByTokenRequest,HttpCallBack<LoginResponse> httpListener){
        loginByToken(loginByTokenRequest,null,httpListener);
    }


    /**
     * 停止通过token登陆
     */
    public abstract void cancelloginByTokenRequest();

    /**
     * 取得加密用的密钥
     * @param getEncodeKeyRequest
     * @param headers
     * @param httpListener
     */
    public abstract void getEncodeKey(GetEncodeKeyRequest getEncodeKeyRequest,Map<String, String> headers, HttpCallBack<GetEncodeKeyResponse> httpListener);
    /**
     * Forwards with null headers to the subclass's getEncodeKey.
     */
    public void getEncodeKey(GetEncodeKeyRequest getEncodeKeyRequest, HttpCallBack<GetEncodeKeyResponse> httpListener){
        getEncodeKey(getEncodeKeyRequest,null,httpListener);
    }

    /**
     * 取消获取加密用的密钥
     */
    public abstract void cancelEncodeKeyRequest();

    /**
     * 修改登录密码
     */
    public abstract void ChangeLoginPwd(ChangeLoginPwdRequest changeLoginPwdRequest,Map<String,String> headers,HttpCallBack<ChangeLoginPwdResponse> httpListener);

    /**
     * 检查应用更新
     */
    public abstract void checkUpdate(CheckUpdateRequest checkUpdateRequest, Map<String, String> headers, HttpCallBack<CheckUpdateResponse> httpListener);
    /**
     * checkUpdate and checkApplicationUpdate take the same CheckUpdateRequest but answer with
     * different response types, so the method chosen, not the request bean, decides how the reply
     * is typed.
     */
    public void checkUpdate(CheckUpdateRequest checkUpdateRequest, HttpCallBack<CheckUpdateResponse> httpListener){
        checkUpdate(checkUpdateRequest,null,httpListener);
    }

    /**
     * 应用-检查应用更新
     * @param checkUpdateRequest
     * @param httpListener
     */
    public void checkApplicationUpdate(CheckUpdateRequest checkUpdateRequest, HttpCallBack<CheckApplicationUpdateResponse> httpListener){
        // Resolves by arity to the abstract overload declared just below and passes null headers;
        // declaration order does not matter.
        checkApplicationUpdate(checkUpdateRequest,null,httpListener);
    }

    /**
     * 应用-检查应用更新
     * @param checkUpdateRequest
     * @param headers
     * @param httpListener
     */
    public abstract void checkApplicationUpdate(CheckUpdateRequest checkUpdateRequest, Map<String, String> headers, HttpCallBack<CheckApplicationUpdateResponse> httpListener) ;

    /**
     * Unlike the earlier operations, checkIsRegister has no header-less overload, so callers must
     * pass headers explicitly, null included.
     */
    public abstract void checkIsRegister(CheckIsRegisterRequest isRegisterRequest,Map<String, String> headers,HttpCallBack<CheckIsRegisterResponse> httpListener);

    /**
     * Reports through HttpCallBack<LoginResponse> like register but takes a
     * RegisterRequestForLoan; no cancel method of its own is declared.
     */
    public abstract void registerForLoan(RegisterRequestForLoan registerRequest, Map<String, String> headers, HttpCallBack<LoginResponse> httpListener);

    /**
     * getResetPaySms has neither a header-less overload nor a cancel method, so callers always
     * supply the header map.
     */
    public abstract void getResetPaySms(GetResetPassSmsRequest getResetPassSmsRequest,Map<String, String> headers, HttpCallBack<GetResetPassSmsResponse> resetPassSmsResponseHttpCallBack);

    /**
     * Same header and callback shape as getResetPaySms, but answers with VerifyIdAndSmsResponse.
     */
    public abstract void verifyIdAndSms(VerifyIdAndSmsRequest verifyIdAndSmsRequest, Map<String, String> headers, HttpCallBack<VerifyIdAndSmsResponse> resetPassSmsResponseHttpCallBack);

    /**
     * Declared before its abstract target but still resolves to the three-argument version,
     * passing null headers.
     */
    public void reqPluginCheckUpdate(PluginCheckUpdateRequest pluginCheckUpdateRequest, HttpCallBack<PluginCheckUpdateResponse> httpListener) {
        reqPluginCheckUpdate(pluginCheckUpdateRequest,null,httpListener);
    }

    public abstract void reqPluginCheckUpdate(PluginCheckUpdateRequest pluginCheckUpdateRequest, Map<String, String> headers, HttpCallBack<PluginCheckUpdateResponse> httpListener);

    /**
     * The only cancel method after cancelEncodeKeyRequest; ChangeLoginPwd, both update checks,
     * checkIsRegister, registerForLoan, getResetPaySms and verifyIdAndSms declare none.
     */
    public abstract void cancelPluginCheckUpdate();

}
