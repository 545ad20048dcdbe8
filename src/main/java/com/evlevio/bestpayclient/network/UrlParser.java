/*
 * Collects endpoint addresses as static String constants. Most append a service path to
 * ServerConst.BASE_URL_RESTRUCT; a few take another ServerConst constant whole, and one is a local
 * asset path. Every ServerConst value used here is a final String constant, so each field is
 * itself a compile-time constant. Classes that read these fields get the values inlined, so
 * changing ServerConst means recompiling those classes too.
 */
package com.evlevio.bestpayclient.network;

/**
 * 请求地址管理器
 */
public class UrlParser {
    /**
     * 接口常量
     */
    public final static String SEND_PHONE_AUTH_URL = ServerConst.BASE_URL_RESTRUCT + "/account/api/code/V1/sendPhoneAuth";//发送短信验证码
    /**
     * Same string as ServerConst.VERIFY_IMAGE_CODE; this one is derived, so it follows a change to
     * BASE_URL_RESTRUCT while the ServerConst literal would not.
     */
    public final static String VAIL_PHONE_AUTH_URL = ServerConst.BASE_URL_RESTRUCT + "/account/api/code/V1/vailPhoneAuth";//校验短信验证码
    /**
     * Account-service endpoints sit under /account/api/account/V1, the path
     * ServerConst.ACCOUNT_URL also spells out.
     */
    public final static String QUERY_INFO_AND_BALANCE_URL = ServerConst.BASE_URL_RESTRUCT + "/account/api/account/V1/queryInfoAndBalance";//用户信息和余额查询
    public final static String CREATE_CUSTOMER_INFO_URL = ServerConst.BASE_URL_RESTRUCT + "/account/api/account/V1/createCustomerInfo";//创建用户信息
    public final static String QUERY_CUSTOMER_INFO_URL = ServerConst.BASE_URL_RESTRUCT + "/account/api/account/V1/queryCustomerInfo";//查询用户信息
    /**
     * Login endpoints sit under /account/api/login/V1, the path in ServerConst.LOGIN_URL.
     */
    public final static String TOKEN_AUTH_LOGIN_URL = ServerConst.BASE_URL_RESTRUCT + "/account/api/login/V1/tokenAuth";//异机登录-tokenAuth接口
    public final static String DIFF_EQUIPMENT_SMS_LOGIN_URL = ServerConst.BASE_URL_RESTRUCT + "/account/api/login/V1/furtherSmsAuth";//异机登录-furtherSmsAuth接口
    public final static String VERIFYCODE_LOGIN_URL = ServerConst.BASE_URL_RESTRUCT + "/account/api/login/V1/verifyCode";//新接口-短信登录verifyCode接口
    public final static String PASSWORD_LOGIN_URL = ServerConst.BASE_URL_RESTRUCT + "/account/api/login/V1/password";//新接口-密码登录password接口
    /**
     * Lives under the code service path, like the SMS send and verify endpoints.
     */
    public final static String QUERY_SIGN_RANDOMNUM_URL = ServerConst.BASE_URL_RESTRUCT + "/account/api/code/V1/querySignRandomNum";//密码查询服务随机数Key
    public final static String GET_PASSGAURD_QUESTION_URL = ServerConst.BASE_URL_RESTRUCT + "/account/api/account/V1/querySecurityQuestions";//获取密保问题
    public final static String CHECK_IS_REGISTER = ServerConst.BASE_URL_RESTRUCT + "/account/api/account/V1/isAccountExists";//检测是否已注册
    /**
     * The only security/V1 endpoint built here; the reset-login-password endpoints are in
     * ServerConst.
     */
    public final static String Change_Login_Pwd = ServerConst.BASE_URL_RESTRUCT + "/account/api/security/V1/modifyLoginPassword";//修改登录密码
    /**
     * RESET_PAY_PASS and GET_RESETPASS_SMS both equal ServerConst.URL, so the address alone does
     * not tell these two operations apart.
     */
    public final static String RESET_PAY_PASS = ServerConst.URL;//重置支付密码
    public final static String GET_RESETPASS_SMS = ServerConst.URL;


    /**
     * 二维码接口常量
     */
    public final static String PAYBARCODE_CREATECODE = ServerConst.BARCODE_URL;
    /**
     * A local asset path rather than a server address, so it does not move with any ServerConst
     * base.
     */
    public final static String PAYBARCODE_USE_INTRUCTION = "file:///android_asset/use_instruction.html";     // 使用说明

    /**
     * Takes ServerConst.MANAGEMONEY_URL unchanged.
     */
    public final static String  TYB_STATE = ServerConst.MANAGEMONEY_URL;
    /**
     * 应用接口常量
     */
    public final static String APP_LIST_LAUNCHER_URL = ServerConst.BASE_URL_RESTRUCT + "/launch/api/appList";//应用列表
    /**
     * Launcher endpoints append a name to /launch/api, so this equals ServerConst.LAUNCHER_URL
     * plus /appInfo but is built from BASE_URL_RESTRUCT.
     */
    public final static String APP_INFO_LAUNCHER_URL = ServerConst.BASE_URL_RESTRUCT + "/launch/api/appInfo";//应用详情
    public final static String UPDATE_LIST_LAUNCHER_URL = ServerConst.BASE_URL_RESTRUCT + "/launch/api/updateList";//检查应用更新
    public final static String QUERY_HALL_INFO_LAUNCHER_URL = ServerConst.BASE_URL_RESTRUCT + "/launch/api/queryHallInfo";//营业厅查询
    public final static String RC_LIST_LAUNCHER_URL = ServerConst.BASE_URL_RESTRUCT + "/launch/api/rcList";//月租费查询列表
    /**
     * Last launcher endpoint; another one would append its name to the same base and path.
     */
    public final static String AD_LIST_LAUNCHER_URL = ServerConst.BASE_URL_RESTRUCT + "/launch/api/adList";//广告接口
}
