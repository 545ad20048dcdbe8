/*
 * Holds the constants the app shares: key names for stored or passed values, preference file
 * names, status and type codes, and display titles. The class has no methods. Most fields are
 * static final compile-time constants. Some are plain public static fields, and any code can
 * reassign those at run time, which changes the value every reader sees. Several titles pack a
 * label and a numeric code into one string, joined by a vertical bar.
 */
package com.galtaria.eloan.util;

/**
 * 常量池
 * 
 */
public class Common {

	// / 键盘页面的身份校验码
	public static String PUBLIC_KEY_OFF_VERIFYCODE = "PublicKeyThreeDES";

	// ////////////////////////////重要的判断标识///////////////////////////////////////////
	public static final String CHARGE_TYPE = "CHARGE_TYPE";// 充值的类型

	/**
	 * CHARGE_TYPE and TYPE_NAME are key names whose value is the same text as the constant name. A
	 * lookup must use that exact text, for example "TYPE_NAME".
	 */
	public static final String TYPE_NAME = "TYPE_NAME";// 充值的类型名称

	/**
	 * The value is "KEY_ISSUBMIT". PREFS_NAME_ISSUBMIT holds "ISSUBMIT", so the two are different
	 * strings: one names a key, the other a preference file, and swapping them reads or writes a
	 * different place.
	 */
	public static final String KEY_ISSUBMIT = "KEY_ISSUBMIT";// 照机器类型判断的

	/**
	 * Like the keys around it, the value equals the constant name, so a reader and a writer that
	 * both use this constant always agree on the key.
	 */
	public static final String GAMEINFOFORPASS = "GAMEINFOFORPASS";// 如果是游戏点卡直充的话，需要将几个信息传递给输入密码页面

	public static final String GAMERECHARGEREQ = "GAMERECHARGEREQ";// 游戏直充界面,需要再次发一个查询交易的请求的

	public static final String CUSTTYPE = "CUSTTYPE";// 认证信息的认证类型

	// 认证状态
	public static final String AUTHEN_STATUS_A00 = "A00";
	/**
	 * The authentication status codes are compared as exact strings. A value outside A00, A01, A02
	 * and A99 matches none of them, and lower case "a00" does not match either.
	 */
	public static final String AUTHEN_STATUS_A01 = "A01";
	public static final String AUTHEN_STATUS_A02 = "A02";
	public static final String AUTHEN_STATUS_A99 = "A99";

	public static final String QUICKTRANINFO = "QUICKTRANINFO";// 快捷交易列表

	public static final String IS_SET_QUICKTRANS = "IS_SET_QUICKTRANS";// 是否设置快捷支付

	/**
	 * KEY_SYS_NO and SYSTEM_NO are different texts ("KEY_SYS_NO" and "systemNo"), so they address
	 * two separate entries even though their names look alike.
	 */
	public static final String KEY_SYS_NO = "KEY_SYS_NO";

	public static final String SYSTEM_NO = "systemNo";

	/**
	 * MSG_OPER_TYPE is the key. The next two constants are its possible values.
	 */
	public static final String MSG_OPER_TYPE = "MSG_OPER_TYPE";
	/**
	 * Operation types are the one-character strings "0" and "1", not ints. Comparisons must use
	 * equals on the string, because the int 0 never equals "0".
	 */
	public static final String MSG_OPER_TYPE_READ = "0";// 信息操作类型，读取
	public static final String MSG_OPER_TYPE_DEL = "1";// 信息操作类型，删除

	/**
	 * Read state uses the same digits as the operation types above, with its own meaning: "1"
	 * means read here but delete there. The field a value came from decides which set applies.
	 */
	public static final String MSG_STAT_READED = "1";// 已读
	public static final String MSG_STAT_UNREAD = "0";// 未读

	public static final String BODYINFO = "BODYINFO";// 查询手机丰都动画所需要的基站维度等信息

	public static final String TENCENTNO = "TENCENTNO";// QQ号码发送验证码

	public static final String SMSCERTIFICATE = "SMSCERTIFICATE";// 短信验证码

	/** 短信收件箱地址 */
	public static final String URI_SMS_INBOX = "content://sms/inbox";

	/** 获取验证码成功的消息标识 */
	public static final int WHAT_FETCH_SECURITY_CODE_OK = 82;

	/**
	 * SMS send types are the strings "0" to "5". The value travels as text, so "01" or " 1"
	 * matches none of them.
	 */
	public static final String SENDMSMTYPE_DEFUALT = "0";// 默认的发短信表示
	public static final String SENDMSMTYPE_PICTRUE = "1";// 输入图片显示后点击获取短信验证码发送的短信类型
	public static final String SENDMSMTYPE_REGISTER = "2";// 注册的时候点击获取短信验证码发送的短信类型
	public static final String SENDMSMTYPE_LOGIN = "3";// 设置登录短信验证码
	public static final String SENDMSMTYPE_PAY_PASSWORD = "4";// 设置支付密码短信验证码
	public static final String SENDMSMTYPE_LOGIN_PASSWORD = "5";// 忘记登录密码短信验证码

	/**
	 * The text differs from TENCENTNO, so the two keys never share an entry.
	 */
	public static final String TENCENT_NUMBER = "TENCENT_NUMBER";
	public static final String ISNEEDPASSWORD = "ISNEEDPASSWORD";
	/**
	 * These two are the values for the ISNEEDPASSWORD key, and each equals its own name. A stored
	 * value can be tested with equals against either one. A null value matches neither, because
	 * equals(null) returns false.
	 */
	public static final String ISNEEDPASSWORD_TRUE = "ISNEEDPASSWORD_TRUE";// 需要密码支付
	public static final String ISNEEDPASSWORD_FALSE = "ISNEEDPASSWORD_FALSE";//不需要密码支付

	/**
	 * Unlike most keys here, this one is lower case with an underscore, so it cannot be rebuilt
	 * from the constant name by changing case.
	 */
	public static final String MEMBER_CUSTCODE = "member_custcode";

	// 轨迹查询列表得到后要把之前的文件情况掉
	public static final String TOTALCOUNT = "TOTALCOUNT";// 总的条数
	public static final String TOTALBALANCE = "TOTALBALANCE";// 总的金额

	/**
	 * The count, balance and list keys follow one pattern in four groups: no prefix, then DAY,
	 * MONTH and YEAR. Within a group the keys differ only by suffix, so a new period would need
	 * its own three constants.
	 */
	public static final String DAYTOTALCOUNT = "DAYTOTALCOUNT";// 总的条数
	public static final String DAYTOTALBALANCE = "DAYTOTALBALANCE";// 总的金额
	/**
	 * DAYLIST, MONTHLIST and YEARLIST name the per-period lists. Per the note above the block,
	 * these are emptied once a new track query list arrives.
	 */
	public static final String DAYLIST = "DAYLIST";// 列表清空

	public static final String MONTHTOTALCOUNT = "MONTHTOTALCOUNT";// 总的条数
	public static final String MONTHTOTALBALANCE = "MONTHTOTALBALANCE";// 总的金额
	public static final String MONTHLIST = "MONTHLIST";// 列表清空

	public static final String YEARTOTALCOUNT = "YEARTOTALCOUNT";// 总的条数
	public static final String YEARTOTALBALANCE = "YEARTOTALBALANCE";// 总的金额
	public static final String YEARLIST = "YEARLIST";// 列表清空

	/**
	 * These three values are in mixed or lower case ("alltransaction", "perAmount", "allamount"),
	 * so any lookup must match that exact case.
	 */
	public static final String ALLTRANSACTION = "alltransaction";// 详情交易记录
	public static final String PERAMOUNT = "perAmount";// 平均每笔金额
	public static final String ALLAMOUNT = "allamount";// 合计金额

	// ////////////////////////// 重要的判断标识///////////////////////////////////////////

	/** 是否输入密码进入 **/
	public static final String ISLOCK = "isLock";

	/** 是否自动查询 **/
	public static final String ISAUTOQUERY = "is_auto_query";

	/** 是否重启应用 **/
	public static final String IS_RESTART_APP = "is_restart_app";

	/**
	 * Both flag keys are camelCase texts. Two constants with equal text would address the same
	 * stored entry, so a new key needs a value that no other constant uses.
	 */
	public static final String IS_SET_GESTURE = "isSetGesture";// 首次安装进入首页标志位

	public static final String IS_FORGET_GESTURE = "isForgetGesture";// 输入密码进入首页标志位

	public static final String KEY_NEW_VERSION = "new_version";

	public static final String KEY_STAFF_CODE = "staff_code";

	/**
	 * Only the key text for the day and month limits is fixed here. The limit amounts themselves
	 * are not held in this class.
	 */
	public static final String KEY_DAY_LIMIT = "day_limit";// 日限额

	public static final String KEY_MONTH_LIMIT = "month_limit";// 月限额

	/** 客户登录密码 */
	public static final String KEY_PASSWORD = "password";
	/** 客户支付密码 */
	public static final String KEY_PAY_PASSWORD = "pay_password";

	/** 用户信息 */
	public static final String KEY_USER_INFO = "userinfo";

	/** 订单号 */
	public static final String KEY_ORDER_NUMBER = "order_number";

	/** 代理商登陆验证公钥 */
	public static final String KEY_PUBEKEY_TYPE = "pubekey_type";

	/** 代理商登陆验证公钥 */
	public static final String KEY_PUBEKEY_DATA = "pubekey_data";

	/**
	 * KEY_REASON is the bare word "reason". It is short enough that an unrelated key with the same
	 * text would collide with it in a shared map.
	 */
	public static final String KEY_REASON = "reason";


	// 二维码扫描的卡号,用于查询个人信息的时候使用的查询，如果得到监听放送的话，记得赋值为空
	public static final String KEY_QRCODE_CARD = "qrcode_card";

	/** 用于存放首页的几个账户值 */
	public static final String KEY_ACCOUNT_ARRAY = "account_array";

	/** 未读消息个数 */
	public static final String KEY_UNREAD_MSG = "KEY_UNREAD_MSG";
	/** 未读公告个数 */
	public static final String KEY_UNREAD_PNOTICE = "KEY_UNREAD_PNOTICE";

	/**
	 * KEY_TITLE and KEY_CARD_ITEM are also plain words, so the same collision rule applies: equal
	 * text means the same entry.
	 */
	public static final String KEY_TITLE = "title";

	public static final String KEY_CARD_ITEM = "card_item";

	/** 起店使用的插件中的用户名称 */
	public static final String KEY_PLUGIN_USER_NAME = "user_name";
	/** 检查更新的日期 */
	public static final String KEY_CHECK_UPDATE_DATE = "check_update_date";
	/** 客户资金账户 */
	public static final String KEY_ACCOUNT_FUND = "0001";
	/** 代理商清算账户 */
	public static final String KEY_ACCOUNT_CLEAR = "0300";
	/** 代理商酬金账户 */
	public static final String KEY_ACCOUNT_REWARD = "0110";
	/** 缓存酬金余额数据名称 */
	public static final String KEY_ACCOUNT_REWARD_BALANCE_INFO = "balance_info";
	/** 缓存酬金余额时间名称 */
	public static final String KEY_ACCOUNT_REWARD_QUERY_TIME = "query_time";
	/** 代理商iPos酬金账户 */
	public static final String KEY_ACCOUNT_IPOS = "0007";

	/** 主卡信息 */
	public static final String REGINFO_MASTER = "MasterRegInfo";
	/** 管理员卡信息 */
	public static final String REGINFO_MEMBER = "MemberRegInfo";

	/** 注册渠道 */
	public static final String REGISTER_CHANNEL = "0110";// 固定为0110

	/** 写入首选项文件的名称 */
	public static final String PREFS_NAME_BESTPAYEE = "BESTPAYEE";

	/** 写入首选项文件的名称 */
	public static final String PREFS_NAME_BESTPAYEE_TEMP = "BESTPAYEE_TEMP";

	/** 插件使用的首选项文件名称 */
	public static final String PREFS_NAME_PLUGIN = "BESTPAYEE_PLUGIN";

	/** 首选项文件名称 */
	public static final String PREFS_NAME_ISSUBMIT = "ISSUBMIT";
	/**
	 * Preference file names. Each string selects a separate store, so a value saved under one name
	 * is not found when reading under another.
	 */
	public static final String PREFS_NAME_SYS_NO = "PREFS_NAME_SYS_NO";
	public static final String PREFS_NAME_UNREAD_NUMBER = "PREFS_NAME_UNREAD_NUMBER";

	/** 支付结果返回码 */
	public static final int PAY_SUCCESS_BACK = 20;
	/**
	 * Pay results are the ints 20 for success and 10 for failure. Any other number is neither, so
	 * code checking the result should handle a third case.
	 */
	public static final int PAY_FAIL_BACK = 10;

	/** 支付方式编码 */
	public static final String PAY_TYPE_CODE = "pay_type_code";

	/**
	 * 交易查询对象
	 */
	public static final String TRADELISTQUERY_BUSOBJECT = "tradelistquery_busobject";
	/**
	 * 交易查询，根据什么来搜索
	 */
	public static final String TRADELISTQUERY_TYPE = "TRADELISTQUERY_TYPE";
	/**
	 * These are the values for TRADELISTQUERY_TYPE: search by time or by order code. The values
	 * are upper case, as written.
	 */
	public static final String TRADELISTQUERY_TYPE_TIME = "TIME";
	public static final String TRADELISTQUERY_TYPE_ORDERCODE = "ORDERCODE";

	/**
	 * 交易统计查询类型
	 */
	public static final String TRADESTATISTIC_TYPE = "TRADESTATISTIC_TYPE";

	/**
	 * 交易查询类型，不加“交易明细”是为了得到“交易统计”上必须加上“日交易明细”
	 */
	public static final String TRADESTATISTIC_TYPE_DAY = "日交易明细";
	/**
	 * Each statistic type value ends in the same suffix, "交易明细", as the note above requires. The
	 * full text doubles as a title and as the value compared with equals.
	 */
	public static final String TRADESTATISTIC_TYPE_MONTH = "月交易明细";
	public static final String TRADESTATISTIC_TYPE_YEAR = "年交易明细";

	/**
	 * 排行榜类型
	 */
	public static final String RANKINGLIST_TYPE = "RANKINGLIST_TYPE";
	/**
	 * The ranking list types are display titles used as values of RANKINGLIST_TYPE. Comparing them
	 * needs the exact Chinese text.
	 */
	public static final String RANKINGLIST_TYPE_CONSUME = "消费榜单";
	public static final String RANKINGLIST_TYPE_NETWORKEXP = "网点拓展榜单";
	public static final String RANKINGLIST_TYPE_REWARD = "酬金收益榜单";
	public static final String RANKINGLIST_TYPE_TOTALASSETS = "总资产榜单";

	/**
	 * 交易轨迹查询类型
	 */
	public static final String PAYMENTSQUERY_TYPE = "PAYMENTSQUERY_TYPE";

	/**
	 * 交易轨迹，“待结算”标题
	 */
	public static final String PAYMENTSQUERY_TYPE_CLEAR = "待结算";

	/**
	 * 交易轨迹，“入账”标题
	 */
	public static final String PAYMENTSQUERY_TYPE_CLEAR_INCOME = "入账|0201";

	/**
	 * 交易轨迹，“资金结转”标题
	 */
	public static final String PAYMENTSQUERY_TYPE_CLEAR_PAY = "资金结转|0202";

	/**
	 * 交易轨迹，“资金归集”标题
	 */
	public static final String PAYMENTSQUERY_TYPE_FUND = "资金归集";

	/**
	 * 交易轨迹，“充值”标题
	 */
	public static final String PAYMENTSQUERY_TYPE_FUND_RECHARGE = "充值|0101";

	/**
	 * 交易轨迹，“提现”标题
	 */
	public static final String PAYMENTSQUERY_TYPE_FUND_DEPOSIT = "提现|0102";

	/**
	 * 交易轨迹，“转账收入”标题
	 */
	public static final String PAYMENTSQUERY_TYPE_FUND_TRANSFER_IN = "转账收入|0103";

	/**
	 * 交易轨迹，“转账支出”标题
	 */
	public static final String PAYMENTSQUERY_TYPE_FUND_TRANSFER_OUT = "转账支出|0104";

	/**
	 * 交易轨迹，“交费易”标题
	 */
	public static final String PAYMENTSQUERY_TYPE_IPOS = "交费易";

	/**
	 * 交易轨迹，“授权银行卡提现”标题
	 */
	public static final String PAYMENTSQUERY_TYPE_IPOS_AUTHORIZATION_BANKCARD_WITHDRAWAL = "授权银行卡提现|0200";

	/**
	 * 交易轨迹，“充值”标题
	 */
	public static final String PAYMENTSQUERY_TYPE_IPOS_RECHARGE = "充值|0301";

	/**
	 * 交易轨迹，“酬金转入”标题
	 */
	public static final String PAYMENTSQUERY_TYPE_IPOS_REWARD_IN = "酬金转入|0302";

	/**
	 * 交易轨迹，“消费”标题
	 */
	public static final String PAYMENTSQUERY_TYPE_IPOS_CONSUME = "消费|0303";

	/**
	 * 交易轨迹，“转账”标题
	 */
	public static final String PAYMENTSQUERY_TYPE_IPOS_AGENT_TRANSFER = "转账|0304";

	/**
	 * 交易轨迹，“提现”标题
	 */
	public static final String PAYMENTSQUERY_TYPE_IPOS_AGENT_WITHDRAWAL = "提现|0305";

	/**
	 * 交易轨迹，“申购”标题
	 */
	public static final String PAYMENTSQUERY_TYPE_IPOS_SUBSCRIBE = "申购|0145";

	/**
	 * 交易轨迹，“赎回”标题
	 */
	public static final String PAYMENTSQUERY_TYPE_IPOS_REDEMPTION = "赎回|0146";

	/**
	 * 交易轨迹，“非实时提现”标题
	 */
	public static final String PAYMENTSQUERY_TYPE_IPOS_NON_REAL_TIME_WITHDRAWAL = "非实时提现|0301";

	/**
	 * 酬金轨迹，“酬金”标题
	 */
	public static final String PAYMENTSQUERY_TYPE_REWARD = "酬金";

	/**
	 * 酬金轨迹，“酬金返还”标题
	 */
	public static final String PAYMENTSQUERY_TYPE_REWARD_IN = "酬金返还|0401";

	/**
	 * 酬金轨迹，“酬金转出”标题
	 */
	public static final String PAYMENTSQUERY_TYPE_REWARD_OUT = "酬金转出|0402";

	/**
	 * 
	 * 交易查询方式
	 */
	public static String SELECT_TYPE = "SELECT_TYPE";

	/**
	 * 全部，交易统计，点击查询按钮
	 */
	public static String SELECT_TYPE_ONCLICK = "点击查询按钮";

	/**
	 * 全部，交易统计，初始
	 */
	public static String SELECT_TYPE_INIT = "初始";

	/**
	 * 全部，交易统计，下一页
	 */
	public static String SELECT_TYPE_NEXTPAGE = "下一页";

	/**
	 * 全部，交易统计，上一页
	 */
	public static String SELECT_TYPE_LASTPAGE = "上一页";

	/**
	 * 全部，交易统计，详情查询
	 */
	public static String SELECT_TYPE_DETAILS = "详情查询";

	/**
	 * 更多，交易统计点击查询按钮
	 */
	public static String SELECT_TYPE_MORE = "更多";

	/**
	 * 刷新，交易统计点击查询按钮
	 */
	public static String SELECT_TYPE_REFRESH = "刷新";

	/** 消息类型：公告 */
	public static String MSGTYPE_PUBLICNOTICE = "01";
	/** 消息类型：消息 */
	public static String MSGTYPE_MSG = "02";
	/** 消息类型：过期 */
	public static String MSGTYPE_OUT_DATE = "03";

	/** 版本更新 地址 **/
	public static final String VERSION_URL = "ver_url";
	/** 版本更新 说明 **/
	public static final String VERSION_DESCRIPTION = "ver_desc_";
	/** 版本更新 文件大小 **/
	public static final String VERSION_FILESIZE = "ver_file_size";

	/**
	 * PRODUCTS_DUAL joins the two codes below, "100" and "104", with a vertical bar. The track
	 * titles use the same separator between label and code; for example, "入账|0201" holds "入账" and
	 * "0201". If it is split with String.split, the bar must be escaped as "\\|". An unescaped "|"
	 * is a regex alternation of two empty patterns and splits between every character, turning
	 * "100" into "1", "0", "0".
	 */
	public static final String PRODUCTS_DUAL = "100|104";
	public static final String PRODUCTS_ENTERPRISE = "100";
	public static final String PRODUCTS_IPOS = "104";

	// 业务类型
	public static final String BUS_TYPE_ALL = "全部";
	/**
	 * Business types are display names, apart from the two at the end of the block. Comparing them
	 * needs the exact text, including the slash in the broadband entry.
	 */
	public static final String BUS_TYPE_COMMON = "订单详情公共信息";
	public static final String BUS_TYPE_PERSON_ACCOUNT = "翼支付充值";
	public static final String BUS_TYPE_TEL = "手机充值";
	public static final String BUS_TYPE_BESTPAY_CARD = "翼支付卡";
	public static final String BUS_TYPE_FIXEDPHONEBROADBAND = "固话/宽带充值";
	public static final String BUS_TYPE_BESTPAY_TOUCH = "天翼碰碰";
	public static final String BUS_TYPE_TRAFFIC_FINES = "交通罚款";
	public static final String BUS_TYPE_GAME_CARD = "游戏点卡";
	public static final String BUS_TYPE_TEL_CARD = "话费充值卡";
	public static final String BUS_TYPE_GAME_DIRECT = "游戏直充";
	public static final String BUS_TYPE_QQ = "QQ充值";
	public static final String BUS_TYPE_3G = "3G流量卡";
	public static final String BUS_TYPE_NON_REAL_TIME = "非实时提现";
	public static final String BUS_TYPE_SDM = "水电煤缴费";
	public static final String BUS_TYPE_SWEET_ORANGE = "甜橙小贷";
	public static final String BUS_TYPE_SWEET_ORANGE_2 = "甜橙贷";
	/**
	 * These two values are the numeric strings "1001" and "1002", not display names like the rest
	 * of the block. Code holding a business type should know which kind of value it has.
	 */
	public static final String BUS_TYPE_TEL_CARD_TELECOM = "1001";
	public static final String BUS_TYPE_TEL_CARD_UNICOM = "1002";

	// 运营商

	public static final String SERVICE_PROVIDER_TELECOM = "0003";
	/**
	 * Service provider codes are four-digit strings with leading zeros. Parsing them as ints would
	 * turn "0004" into 4 and lose the form the strings hold.
	 */
	public static final String SERVICE_PROVIDER_UNICOM = "0004";
	public static final String SERVICE_PROVIDER_MOBILE = "0005";

	// 支付方式和银行code

	/** 普通卡 */
	public static final String BANK_MODE_COMMON_CARD = "BT1001";
	/** 资金池主卡 */
	public static final String BANK_MODE_FUND_POOL_MASTER_CARD = "BT1013";
	/** 福建农信资金池成员卡 */
	public static final String BANK_MODE_FUND_POOL_MEMBER_MASTER_CARD = "BT1002";
	/** 资金池成员卡 */
	public static final String BANK_MODE_FUND_POOL_MEMBER_CARD = "BT1014";

	// 记录打开其他页面的来源
	public static final String ACTIVITY_FROM = "activity_from";

	// 打印类型
	public static final String PRINTYPE_AGENT = "PT901";
	/**
	 * Print types are a letter prefix and digits, such as "PT401", compared as whole strings.
	 */
	public static final String PRINTYPE_COMMON = "PT401";

	// 水电煤,键值
	public static final String COAL_WATER_TITLE = "coal_water_title";

	/**
	 * Account verify types are single-character strings, compared with equals.
	 */
	public static final String ACCOUNT_VERIFY_TYPE_3G_FLOW_CARD = "1";
	public static final String ACCOUNT_VERIFY_TYPE_BROADBAND = "2";
	public static final String ACCOUNT_VERIFY_TYPE_FIXED_PHONE = "3";
	/**
	 * This value is the capital letter "O", not the digit "0", so a check against "0" does not
	 * match it.
	 */
	public static final String ACCOUNT_VERIFY_TYPE_PERSON_ACCOUNT = "O";

	// 证件类型

	/** 身份证 */
	public static final String CERTIFIATION_TYPE_NAME_00 = "身份证";

	/** 身份证 */
	public static final String CERTIFIATION_TYPE_CODE_00 = "00";

	/** 护照 */
	public static final String CERTIFIATION_TYPE_NAME_01 = "护照";

	/** 护照 */
	public static final String CERTIFIATION_TYPE_CODE_01 = "01";

	/** 军人证 */
	public static final String CERTIFIATION_TYPE_NAME_02 = "军人证";

	/** 军人证 */
	public static final String CERTIFIATION_TYPE_CODE_02 = "02";

	/** 户口簿 */
	public static final String CERTIFIATION_TYPE_NAME_03 = "户口簿";

	/** 户口簿 */
	public static final String CERTIFIATION_TYPE_CODE_03 = "03";

	/** 武警证 */
	public static final String CERTIFIATION_TYPE_NAME_04 = "武警证";

	/** 武警证 */
	public static final String CERTIFIATION_TYPE_CODE_04 = "04";

	/** 法人营业执照 */
	public static final String CERTIFIATION_TYPE_NAME_05 = "法人营业执照";

	/** 法人营业执照 */
	public static final String CERTIFIATION_TYPE_CODE_05 = "05";

	/** 港澳通行证 */
	public static final String CERTIFIATION_TYPE_NAME_06 = "港澳通行证";

	/** 港澳通行证 */
	public static final String CERTIFIATION_TYPE_CODE_06 = "06";

	/** 台湾通行证 */
	public static final String CERTIFIATION_TYPE_NAME_07 = "台湾通行证";

	/** 台湾通行证 */
	public static final String CERTIFIATION_TYPE_CODE_07 = "07";

	/** 学生证 */
	public static final String CERTIFIATION_TYPE_NAME_08 = "学生证";

	/** 学生证 */
	public static final String CERTIFIATION_TYPE_CODE_08 = "08";

	/** 工作证 */
	public static final String CERTIFIATION_TYPE_NAME_09 = "工作证";

	/** 工作证 */
	public static final String CERTIFIATION_TYPE_CODE_09 = "09";

	/** 工商执照 */
	public static final String CERTIFIATION_TYPE_NAME_10 = "工商执照";

	/** 工商执照 */
	public static final String CERTIFIATION_TYPE_CODE_10 = "10";

	/** 警官证 */
	public static final String CERTIFIATION_TYPE_NAME_11 = "警官证";

	/** 警官证 */
	public static final String CERTIFIATION_TYPE_CODE_11 = "11";

	/** 事业单位编码 */
	public static final String CERTIFIATION_TYPE_NAME_12 = "事业单位编码";

	/** 事业单位编码 */
	public static final String CERTIFIATION_TYPE_CODE_12 = "12";

	/** 房产证 */
	public static final String CERTIFIATION_TYPE_NAME_13 = "房产证";

	/** 房产证 */
	public static final String CERTIFIATION_TYPE_CODE_13 = "13";

	/** 组织机构编码 */
	public static final String CERTIFIATION_TYPE_NAME_51 = "组织机构编码";

	/** 组织机构编码 */
	public static final String CERTIFIATION_TYPE_CODE_51 = "51";

	/** 其它证件 */
	public static final String CERTIFIATION_TYPE_NAME_99 = "其它证件";

	/** 其它证件 */
	public static final String CERTIFIATION_TYPE_CODE_99 = "99";

	/**
	 * Colors are hex strings in #RRGGBB form. For example, "#e57900" has red e5, green 79 and blue
	 * 00. They must be parsed into an int color before being applied.
	 */
	public static final String COLOR_ORANGE = "#e57900";// 橙色
	public static final String COLOR_BLACK = "#000000";// 字体颜色 黑色
	public static final String COLOR_RED = "#ea0101";// 红色

	// 是否绑卡 0:未绑卡 1 :已绑卡
	public static final String BIND_CARD_YES = "1";

	// 天翼宝账户已开通
	public static final String TIANYIBAO_ACCOUNT_ISOPEN = "1";

	/**
	 * COMMON_FLAG holds the word "no" as text. It is compared as a string, not read as a boolean.
	 */
	public static final String COMMON_FLAG = "no"; // 通用标识 主要用于登录处澳门

	/** 余额不足 **/
	public static final String INSUFFICIENT_BALANCE_CODE = "余额不足";

	/******************************************************************************* 以下是来自翼e借的常量定义 *************************************************************/
	public static String SWEET_ORANGE_LOAN_ITEM = "SWEET_ORANGE_LOAN_ITEM";
	/**
	 * These fields, like the others without final, can be reassigned at run time. A reassignment
	 * changes the value for every reader. Because they are not compile-time constants, they cannot
	 * be used as switch case labels.
	 */
	public static String SWEET_ORANGE_LOAN_FLAG = "SWEET_ORANGE_LOAN_FLAG";

	/** 交易查询类型key */
	public static String TRADE_LIST_QUERY_TYPE = "TRADE_LIST_QUERY_TYPE";
	/** 交易查询编号key */
    public static String TRADE_LIST_QUERY_NUMBER = "TRADE_LIST_QUERY_NUMBER";

    /**
     * These six keys are mutable as well, and each value equals its own name. Any code that
     * assigns one changes it for all callers, so readers should not cache copies and expect them
     * to stay in step.
     */
    public static String PAYEAST_ANDRI_CLIENT_LOGIN = "PAYEAST_ANDRI_CLIENT_LOGIN";
    public static String PAYEAST_ANDRI_ONLINE_REGIST = "PAYEAST_ANDRI_ONLINE_REGIST";
    public static String PAYEAST_ANDRI_LOGIN_PASSWORD = "PAYEAST_ANDRI_LOGIN_PASSWORD";
    public static String PAYEAST_ANDRI_PAY_PASSWORD = "PAYEAST_ANDRI_PAY_PASSWORD";
    public static String PAYEAST_ANDRI_MASTER_CARD = "PAYEAST_ANDRI_MASTER_CARD";
    public static String PAYEAST_ANDRI_BANK_RECHARGE = "PAYEAST_ANDRI_BANK_RECHARGE";
}
