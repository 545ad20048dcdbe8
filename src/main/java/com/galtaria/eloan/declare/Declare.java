/*
 * Global mutable statics shared across the app: environment switches, server base addresses,
 * channel data, loan and location inputs, resource update times, cached JSON, photo dimensions and
 * annotation-result keys. Every field is public and static, and none of them is synchronized.
 */
package com.galtaria.eloan.declare;

import com.galtaria.eloan.model.OrderListModel;
import com.galtaria.eloan.model.ServerVersionInfoModel;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全局的常量、开关和运行中共享的数据
 */
public class Declare {

	/** 测试环境选择页（发布版关闭） */
	public static boolean XXX_openTestConfig = false;
	/** true：加载本地assets中的h5；false：从服务器下载h5 */
	public static boolean XXX_localHtml5 = false;
	/** 代理模式 */
	public static boolean isSunte = false;

	/** h5使用的服务器地址 */
	public static String opsUrlForH5 = "https://app.service.example:19091/";
	public static String oclUrlForH5 = "https://app.service.example:8182/";
	/** 版本更新包下载地址的域名，用于校验更新地址 */
	public static final String versionUpgradeRealmName = "client.wallet.example";

	/** 渠道号与渠道名 */
	public static String chanelCode = "100200";
	/**
	 * The static block fills the map before channelName below is initialized, because static
	 * initializers run in source order. channelName is computed only once, so later changes to
	 * chanelCode do not update it.
	 */
	public static Map<String, String> channelMap = new HashMap<String, String>();
	static {
		channelMap.put("100200", "官方渠道");
	}
	public static String channelName = channelMap.get(chanelCode);

	/** 贷款用途、金额 */
	public static String purpose = "";
	public static String purposetext = "";
	public static String loanamount = "";
	public static String TalkingDataloanamount = "";

	/** 定位信息 */
	public static String city = "";
	public static String citycode = "";
	public static String locInfo = "";
	public static String LOCATION = "";

	/** 1101/1102图片资源的本地目录（由BaseApplication设置）与更新时间 */
	public static String resourcePath = "";
	public static String newResourceUpdateTime1101 = "";
	public static String oldResourceUpdateTime1101 = "";
	public static String newResourceUpdateTime1102 = "";
	public static String oldResourceUpdateTime1102 = "";

	/** 服务器版本信息 */
	public static ServerVersionInfoModel versionInfo;

	/** 登录到易付通；false时首页清除登录信息并提示登录 */
	public static boolean isLoginEpay = true;
	/**
	 * The network flags start as connected, with no error.
	 */
	public static boolean isNetworkConnectionNormal = true;
	public static boolean isNetworkError = false;
	public static boolean isToggleMenu = false;
	public static boolean jumptoHomepage = false;
	public static boolean isTakepicture = false;

	/** 订单列表h5 */
	public static boolean isDownloanOrdleListH5Complete = false;
	public static String ordleListH5Path = "";
	public static String ordersStatus = "";
	public static String result = "";
	public static JSONObject orderListJson;
	/**
	 * Starts as an empty list, unlike the JSON fields, which stay null until they are assigned.
	 */
	public static List<OrderListModel> orderListModels = new ArrayList<OrderListModel>();

	/** 缓存的接口数据 */
	public static JSONObject messageCenterJson;
	public static JSONObject specialOfferJson;
	public static JSONObject commonQuestionJson;

	/** 拍照图片的尺寸 */
	public static int bitmapWidth;
	public static int bitmapLenght;
	public static int ratio;

	/**
	 * A date pattern with a 24-hour hour field and seconds.
	 */
	public static final String DATE_FORMAT_STRING = "yyyy-MM-dd HH:mm:ss";

	/** 注解解析结果的键（AnalyseAnnotation、Dao） */
	public static final int SQL_COLUMN_NAME = 1;
	public static final int SQL_COLUMN_TYPE = 2;
	public static final int SQL_COLUMN_VALUE = 3;
	public static final int SQL_COLUMN_ISNOLL = 4;
	public static final int SQL_COLUMN_NOTNULL = 5;
	public static final int SQL_COLUMN_PRIMARY_KEY = 6;
}
