/*
 * Shared constants: int result codes built as BASE plus an offset, string keys and tags, broadcast
 * action strings, and cache directory suffixes. Most request groups have an OK, NULL and TIMEOUT
 * code. While BASE is 0, the BASE+n codes use each value from 3 to 55 exactly once, so a switch
 * over them has no clashing cases, and changing BASE shifts them all together. The fragment tags
 * count from 0 on their own and share values with these codes, so the two sets must not be mixed
 * in one switch. The two volley result codes lie far outside that range.
 */
package com.galtaria.eloan.util;

/**
 * 常量
 */
public class CommonConstants {

    /** 基础数 */
    public static final int BASE = 0;
    /** 校验时间戳 */
    public static final int WHAT_CHECK_TIMESTAP = BASE + 28;
    /** 获取消息failed */
    public static final int GET_MESSAGE__NULL = BASE + 29;
    /** 获取消息successful */
    public static final int GET_MESSAGE__OK = BASE + 30;
    /** 获取消息timeout */
    public static final int GET_MESSAGE__TIMEOUT = BASE + 31;
    /** 编辑消息successful */
    public static final int EDIT_MESSAGE_OK = BASE + 32;
    /** 编辑消息failed */
    public static final int EDIT_MESSAGE_NULL = BASE + 33;
    /** 编辑消息timeout */
    public static final int EDIT_MESSAGE_TIMEOUT = BASE + 34;
    /** 获取消息详情timeout */
    public static final int GET_MESSAGE_CONTENT__TIMEOUT = BASE + 35;
    /** 获取消息详情failed */
    public static final int GET_MESSAGE_CONTENT__NULL = BASE + 36;
    /** 获取消息详情successful */
    public static final int GET_MESSAGE_CONTENT__OK = BASE + 37;
    /** 获取未读消息的failed */
    public static final int GET_UNREAD_MESSAGE__NULL = BASE + 38;
    /** 获取未读消息的successful */
    public static final int GET_UNREAD_MESSAGE__OK = BASE + 39;
    /** 获取未读消息的timeout */
    public static final int GET_UNREAD_MESSAGE__TIMEOUT = BASE + 40;
    /** 获取回话超时，需要重新登录验证 */
    public static final int CUST_CODEQUE_TIMEOUT = BASE + 55;
    /** 退出登录超时 */
    public static final int CUST_CODEQUE_NULL = BASE + 54;
    /** 退出登录 */
    public static final int CUST_CODEQUE_OK = BASE + 53;
    /** 每页展示的列数 */
    public static final int GRIDVIEW_COLUMN_COUNT = 3;
    /** 更多应用本地html缓存路径 */
    public static final String HTML_PATH = "/.tcxdhtml/html/";
    /**
     * APK_PATH and HTML_PATH both sit under the PRIX root, and all three start with "/", so they
     * read as suffixes for a base directory rather than as standalone paths.
     */
    public static final String APK_PATH = "/.tcxdhtml/apk/";
    /** 更多应用本地数据缓存路径 */
    public static final String PRIX = "/.tcxdhtml";
    /** 应用列表第一界面 */
    public static final String LEVEL_FIRST_PAGE = "0";
    /** 应用列表其他界面 */
    public static final String LEVEL_OTHER_PAGE = "2";
    /** 更多界面 */
    public static final String LEVEL_MORE_PAGE = "1";
    /** 应用界面tag */
    public static final int FRAGMENT_APP = 0;
    /** 账户界面tag */
    public static final int FRAGMENT_ACCOUNT = FRAGMENT_APP + 1;
    /** 更多界面tag */
    public static final int FRAGMENT_MORE = FRAGMENT_ACCOUNT + 1;
    /** 获取消息列表successful */
    public static final int GET_LIST_MSG_OK = BASE + 3;
    /** 获取消息列表failed */
    public static final int GET_LIST_MSG_NULL = BASE + 4;
    /** 获取消息列表timeout */
    public static final int GET_LIST_MSG_TIMEOUT = BASE + 5;
    /** 获取消息列表网络错误 */
    public static final int GET_LIST_MSG_NETWORK_ERROR = BASE + 6;
    /**
     * Codes 7 to 9 fill the gap between the message-list codes (3 to 6) and the trade-list codes
     * (10 to 12).
     */
    public static final int WHAT_HOME = BASE + 7;
    public static final int WHAT_HOME_RECENTAPPS = BASE + 8;
    public static final int WHAT_SCREEN_OFF = BASE + 9;
    /** 获取交易列表successful */
    public static final int GET_TRADELIST_OK = BASE + 10;
    /** 获取交易列表failed */
    public static final int GET_TRADELIST_NULL = BASE + 11;
    /** 获取交易列表timeout */
    public static final int GET_TRADELIST_TIMEOUT = BASE + 12;
    /** 获取交通罚款successful */
    public static final int GET_TRAFFICFINE_OK = BASE + 13;
    /** 获取交通罚款failed */
    public static final int GET_TRAFFICFINE_NULL = BASE + 14;
    /** 获取交通罚款timeout */
    public static final int GET_TRAFFICFINE_TIMEOUT = BASE + 15;
    /** 获取订单详情successful */
    public static final int GET_ORDERDETAIL_OK = BASE + 16;
    /** 获取订单详情failed */
    public static final int GET_ORDERDETAIL_NULL = BASE + 17;
    /** 获取订单详情timeout */
    public static final int GET_ORDERDETAIL_TIMEOUT = BASE + 18;
    /** 获取账户详情successful */
    public static final int GET_ACCOUNTTRADE_OK = BASE + 19;
    /** 获取账户详情failed */
    public static final int GET_ACCOUNTTRADE_NULL = BASE + 20;
    /** 获取账户详情timeout */
    public static final int GET_ACCOUNTTRADE_TIMEOUT = BASE + 21;
    /** 校验successful */
    public static final int GET_RANDOMGENERATE_OK = BASE + 22;
    /** 校验failed */
    public static final int GET_RANDOMGENERATE_NULL = BASE + 23;
    /** 校验timeout */
    public static final int GET_RANDOMGENERATE_TIMEOUT = BASE + 24;

    /** 获取证书successful */
    public static final int GET_CERTIFACATE__OK = BASE + 27;
    /** 获取证书timeout */
    public static final int GET_CERTIFACATE__TIMEOUT = BASE + 26;
    /** 获取证书failed */
    public static final int GET_CERTIFACATE__NULL = BASE + 25;
    public static final String START_DATE_STR = "20120101";

    /* -----------broadcast_receiver_action----------- */
    public static final String NET_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    /**
     * These are custom broadcast action strings next to the system connectivity action above; a
     * sender and a receiver only match if both use exactly this text.
     */
    public static final String LOCATION = "bestpay_location_update";
    public static final String PRODUCTNO = "bestpay_productno_update";

    // 橙使者列表
    public static final int SWEET_ORANGE_GETLIST_OK = BASE + 47;
    /**
     * The list codes take 47 to 49, while the order and reward codes below take 41 to 46 in mixed
     * order, so a code's suffix does not predict its offset.
     */
    public static final int SWEET_ORANGE_GETLIST_TIMEOUT = BASE + 48;
    public static final int SWEET_ORANGE_GETLIST_NULL = BASE + 49;

    /**
     * Order codes are NULL 43, OK 44, TIMEOUT 45; reward codes are OK 41, TIMEOUT 42, NULL 46. All
     * of 41 to 52 are taken, so a new code must go above 55.
     */
    public static final int SWEET_ORANGE_ORDER_OK = BASE + 44;
    public static final int SWEET_ORANGE_ORDER_TIMEOUT = BASE + 45;
    public static final int SWEET_ORANGE_ORDER_NULL = BASE + 43;
    public static final int SWEET_ORANGE_REWARD_OK = BASE + 41;
    public static final int SWEET_ORANGE_REWARD_TIMEOUT = BASE + 42;
    public static final int SWEET_ORANGE_REWARD_NULL = BASE + 46;

    /**
     * The reward-list codes 50 to 52 come after the list codes 47 to 49 and before the logout
     * codes 53 to 55.
     */
    public static final int SWEET_ORANGE_REWARDLIST_OK = BASE + 50;
    public static final int SWEET_ORANGE_REWARDLIST_TIMEOUT = BASE + 51;
    public static final int SWEET_ORANGE_REWARDLIST_NULL = BASE + 52;

    /**
     * The values are compared as strings. "html" is a prefix of "html_online" and "html_local",
     * and "apk" is a prefix of "apk_local", so a startsWith test would match both the short and
     * the long form.
     */
    public static final String TYPE_HTML = "html";
    public static final String TYPE_APK = "apk";
    public static final String TYPE_HTML_ONLINE = "html_online";
    public static final String TYPE_HTML_LOCAL = "html_local";
    public static final String TYPE_APK_LOCAL = "apk_local";
    /**
     * "FORCE_TO_UPDATA" is also the tail of "UN_FORCE_TO_UPDATA", so these must be told apart with
     * equals, not contains or endsWith.
     */
    public static final String UN_FORCE_TO_UPDATA = "UN_FORCE_TO_UPDATA";
    public static final String FORCE_TO_UPDATA = "FORCE_TO_UPDATA";

    /**
     * DOWN_CLIENT_CURRENT_SIZE stores upper-case text, unlike the camel-case keys above it, so
     * every reader and writer must copy the exact text.
     */
    public static final String DOWN_CLIENT_URL = "downClientUrl";
    public static final String CLIENT_FILE_SIZE = "clientFileSize";
    public static final String DOWN_CLIENT_CURRENT_SIZE = "DOWN_CLIENT_CURRENT_SIZE";
    public static final String APK_DOWNLOAD_BEAN = "apk_download_bean";

    /* ---------------------tag --------------------- */
    public static final String DIALOG_GETAPPLIST_ERROR = "dialog_getapplist_error";
    /**
     * Tag strings for dialogs and the default progress view; each value differs from the others,
     * so a lookup by tag finds only its own dialog.
     */
    public static final String TAG_DIALOG_TOKEN_INVALID = "token_invalid";

    public static final String TAG_DIALOG_PASSWORD_ERROR_LOCKED = "password_error_locked";
    public static final String TAG_PROGRESS_DEFAULT = "progress_default";

    /**
     * The stored key text is "isFrist", spelled as shown; a lookup with any other spelling is a
     * different key.
     */
    public static final String IS_FRIST = "isFrist";

    /**
     * The value starts with "/" so that it can be appended to a directory path.
     */
    public static final String SKIN_DATE_XML = "/skin_date.xml";

    public static final String NO_MEMORY = "no_memory";

    /**
     * Unlike its neighbours this field is not final, so any code can reassign it at runtime and
     * all readers see the change.
     */
    public static String CONSTSTRING = "YOUR_CONST_STRING";

    public final static String SKIP_NAME = "Skip_name";
    public final static String SKIP_SHARE_PERENCE = "SkipSharePerence";
    public final static String SKIP_TIME_STAMP = "SkipTimeStamp";
    /** 跳转到登录时使用 */
    public final static String IS_RESTART_APP = "is_restart_app";

    public static final String NET_SET_DIALOG = "NET_SET_DIALOG";

    // 数据库路径
    public static final String DATA_FILE_PATH = "/data/com.evlevio.bestpayeeclient/files/";
    // 下载更新失败后的跳转
    public static final String UPDATE_FAIL_RESPONSE_DIALOG = "UPDATE_FAIL_RESPONSE_DIALOG";
    public static final String NET_ERROR_RESPONSE_DIALOG = "NET_ERROR_RESPONSE_DIALOG";
    /**
     * These two strings are distinct action texts; the balance update and the app-list update are
     * told apart only by their value.
     */
    public static final String UPDATE_BALANCE = "update_balance_in_appfragment";
    public static final String UPDATE_APPSLIST = "update_applists_in_appfragment";

    /* volley结果 */
    public static final int GET_INFO_FROM_VOLLEY_SUCCESS = 2015032014;
    /**
     * Together with the success code just above, these values lie far above 55, so they cannot
     * clash with the BASE+n codes while BASE stays 0.
     */
    public static final int GET_INFO_FROM_VOLLEY_ERROR = 2015032015;

}
