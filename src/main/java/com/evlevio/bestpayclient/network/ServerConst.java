/*
 * Holds the wallet service addresses as string constants: three base constants plus full endpoint
 * URLs for accounts, login, payment, wealth, vouchers, barcodes and login-password reset. Only URL
 * is built from a base here. The rest are full literals that repeat a base host, so changing a
 * base does not move them.
 */
package com.evlevio.bestpayclient.network;

public class ServerConst {
    /**
     * Base for URL; its host is also repeated literally in other client-side endpoints such as
     * ACT_URL and TAG_URL.
     */
    public static final String BASEURL = "https://client.wallet.example";

    /**
     * Not final, so it can be reassigned at runtime, and readers see its current value instead of
     * an inlined constant.
     */
    public static String BASEURL_WG = "https://webpaywg.wallet.example";
    /**
     * 本接口为新接口前缀。
     */
    public static final String BASE_URL_RESTRUCT = "https://mapi.wallet.example";
    /**
     * Concatenating two constants yields a compile-time constant: BASEURL plus
     * /MEPF_INF2/httppost. UrlParser reuses it for two entries.
     */
    public static final String URL = BASEURL +"/MEPF_INF2/httppost";

    /**
     * Equals BASE_URL_RESTRUCT + "/account/api/code/V1".
     */
    public static final String CODE_URL = "https://mapi.wallet.example/account/api/code/V1";
    /**
     * Repeats BASEURL and the URL path as a literal with /getadlist appended, so it does not
     * follow a change to either.
     */
    public static final String ACCOUNT_NOTICE_URL ="https://client.wallet.example/MEPF_INF2/httppost/getadlist";

    public static final String ACT_URL = "https://client.wallet.example/MEPF_INF2/activity";
    /**
     * ACCOUNT_URL, LAUNCHER_URL and LOGIN_URL spell out BASE_URL_RESTRUCT plus a service path;
     * UrlParser builds its matching endpoints from BASE_URL_RESTRUCT instead.
     */
    public static final String ACCOUNT_URL = "https://mapi.wallet.example/account/api/account/V1";
    public static final String LAUNCHER_URL = "https://mapi.wallet.example/launch/api";
    public static final String LOGIN_URL = "https://mapi.wallet.example/account/api/login/V1";


    public static final String TAG_URL = "https://client.wallet.example/MEPF_INF2/push";
    //支付
    public static final String PAYMENT_METHOD_URL = "https://client.wallet.example/MEPF_INF2/checkStandPay";


    //理财
    public static final String FINANCIAL_URL = "https://client.wallet.example/licai";
    public static final String MANAGEMONEY_URL = "https://client.wallet.example/MEPF_INF2/managemoney";
    //优惠券
    public static final String VOUCHDER_URL = "https://client.wallet.example/business/voucher";
    //条形码
    public static final String BARCODE_URL = "https://client.wallet.example/business/barCode";
    //二维码
    public static final String TWOCODER_URL = "https://b.wallet.example:8929/BarcodeFront";

    //重置登录密码
    public static final String GET_IMAGE_VERIFY_CODE ="https://mapi.wallet.example/account/api/code/V1/sendPhoneAuth" ;
    /**
     * Holds the same string UrlParser derives as VAIL_PHONE_AUTH_URL, just as
     * GET_IMAGE_VERIFY_CODE matches SEND_PHONE_AUTH_URL.
     */
    public static final String VERIFY_IMAGE_CODE ="https://mapi.wallet.example/account/api/code/V1/vailPhoneAuth" ;

    /**
     * These four share the security/V1 path under BASE_URL_RESTRUCT, the same path UrlParser uses
     * for Change_Login_Pwd.
     */
    public static final String GET_USER_SECURITY_LIST = "https://mapi.wallet.example/account/api/security/V1/getUserSecurityList";
    public static final String VERIFY_SECURITY_QUESTION_FOR_RESET_LOGIN_PWD = "https://mapi.wallet.example/account/api/security/V1/verifySecurityQuestionForResetLoginPwd";
    public static final String VERIFY_ID_CARD_FOR_RESET_LOGIN_PWD = "https://mapi.wallet.example/account/api/security/V1/verifyIdCardForResetLoginPwd";
    public static final String RESET_LOGIN_PASSWORD = "https://mapi.wallet.example/account/api/security/V1/resetLoginPassword";

    /**
     * Holds only the BASEURL host with no path, unlike URL, which UrlParser uses for its reset-pay
     * entries.
     */
    public static final String RESETPASS_SMS_URL = "https://client.wallet.example";//重置支付密码


}
