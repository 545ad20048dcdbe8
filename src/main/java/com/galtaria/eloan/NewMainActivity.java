/*
 * Builds the app's home screen: a looping banner carousel, a slide-out side menu whose badges show
 * pending messages, offers and orders, and a list of matched loan products that open local HTML
 * pages in DroidHtml5. onCreate configures the global ImageLoader, inflates the layout and calls
 * initialize, which wires views, the menu and the carousel and fetches offer and message-centre
 * data once per process into static Declare fields. Each onResume re-requests the product list,
 * redraws the menu badges from those cached fields and, for a logged-in user, fetches the order
 * list in the background. Server callbacks write Declare state and post view changes through
 * runOnUiThread, and the static corderIV dot is cleared in onDestroy, which is why callbacks check
 * it for null first.
 */
package com.galtaria.eloan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ab.view.slidingmenu.SlidingMenu;
import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.base.BaseApplication;
import com.galtaria.eloan.baseh5plugin.base.BasePluginActivity;
import com.galtaria.eloan.data.ProductInfo;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.html.DroidHtml5;
import com.galtaria.eloan.model.ADInfo;
import com.galtaria.eloan.model.OrderListModel;
import com.galtaria.eloan.ui.login.LoginActivity;
import com.galtaria.eloan.ui.menu.MenuLayout;
import com.galtaria.eloan.util.AsyncTaskCallback;
import com.galtaria.eloan.util.DialogUtils;
import com.galtaria.eloan.util.HttpUtils;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;
import com.galtaria.eloan.util.LoadImageResourceUtils;
import com.galtaria.eloan.util.OtherUtils;
import com.galtaria.eloan.util.Util;
import com.galtaria.eloan.util.VersionUpgradeUtil;
import com.galtaria.eloan.util.ViewFactory;
import com.galtaria.eloan.widget.CycleViewPager;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/***
 * 
 * 首页
 *
 */
@ModelPanel(needLogin = false)
public class NewMainActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
		View.OnTouchListener {
	
	/**
	 * Banner fragment, found in initialize; onDestroy clears the image views it holds.
	 */
	private CycleViewPager cycleViewPager;
	private View recommendForme;
	private View loanFollow;
	/**
	 * Side menu attached to this activity in initialize; onResume and onClick open and close it.
	 */
	private SlidingMenu menu;
	private ImageView menuIcon;
	/**
	 * Content view of the side menu; it provides the login row, phone text, avatar and the three
	 * badge views that this class shows or hides.
	 */
	private MenuLayout menuView;
	private ListView productList;
	/** 新增个人中心右上角红点 */
	public static View corderIV;
	/** 拦截侧拉菜单手指滑动View */
	private View transView;
	private View corderView;

	/**
	 * Carousel pages: the banners plus one copy of the last banner in front and one copy of the
	 * first at the end, so the pager can wrap around.
	 */
	private List<ImageView> views = new ArrayList<ImageView>();
	/**
	 * One ADInfo per entry of imageResId, passed to the carousel with the views.
	 */
	private List<ADInfo> infos = new ArrayList<ADInfo>();
	/**
	 * Data source of LoanProductAdapter; matchLoanProduct replaces this reference with a freshly
	 * parsed list, and the adapter reads the field on every call, so it sees the new list.
	 */
	private ArrayList<ProductInfo> productInfos = new ArrayList<ProductInfo>();
	// 广告页面
	private int[] imageResId = { R.drawable.banner_01, R.drawable.banner_02 };
	/**
	 * Created in initialize and refreshed after every product response.
	 */
	private LoanProductAdapter loanProductAdapter;

	/**
	 * Display options for product icons: a placeholder while loading, another image for an empty
	 * or failed URL, and memory and disk caching.
	 */
	private DisplayImageOptions options;
	

	// 轮播广告栏的监听
	private CycleViewPager.ImageCycleViewListener mAdCycleViewListener = new CycleViewPager.ImageCycleViewListener() {

		// Handles taps on a banner; when cycling, position is shifted down by one to cancel out
		// the leading copy of the last banner in views.
		@Override
		public void onImageClick(ADInfo info, int position, View imageView) {

			if (cycleViewPager.isCycle()) {
				position = position - 1;
			}
		}
	};

	/**
	 * 自定义轮播图的资源
	 */
	private void initialize() {
		
		// The pager is a fragment declared in the layout, so setContentView must run before this
		// lookup.
		cycleViewPager = (CycleViewPager) getFragmentManager()
				.findFragmentById(R.id.fragment_cycle_viewpager_content);
		// The adapter is attached while productInfos is still empty; rows appear once
		// matchLoanProduct reports back.
		productList = (ListView) findViewById(R.id.product_list);

		loanProductAdapter = new LoanProductAdapter();
		productList.setAdapter(loanProductAdapter);
		productList.setOnItemClickListener(this);

		loanFollow = findViewById(R.id.loan_follow);
		recommendForme = findViewById(R.id.recommend_forme);
		menuIcon = (ImageView) findViewById(R.id.openMenuIV);
		corderIV = findViewById(R.id.corderIV);
		// transView takes touches through onTouch so that swipes on it are not taken by the side
		// menu.
		transView = findViewById(R.id.transView);
		transView.setOnTouchListener(this);
		loanFollow.setOnClickListener(this);
		recommendForme.setOnClickListener(this);
		menuIcon.setOnClickListener(this);
		menu = new SlidingMenu(this);
		menu.setMode(0);
		// 设置触摸屏幕的模式
		menu.setTouchModeAbove(1);
		// 阴影宽度
		menu.setShadowWidthRes(R.dimen.shadow_width);
		menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		// 设置渐入渐出的淡入度
		menu.setFadeDegree(0.35f);
		menu.attachToActivity(this, 1);
		
		// The menu content must be set before promptUserLoginEpay and onResume query menuView for
		// its child views.
		menuView = new MenuLayout(mContext);
		menu.setMenu(menuView);

		// 添加图片资源ADInfo到LIst中
		for (int i = 0; i < imageResId.length; i++) {
			// Each banner gets its drawable id and an index label, so two resources give two
			// entries.
			ADInfo info = new ADInfo();
			info.setResId(imageResId[i]);
			info.setContent("图片-->" + i);
			infos.add(info);
		}

		// 将最后一个ImageView添加进来
		views.add(ViewFactory
				.getImageView(this, infos.get(infos.size() - 1).getResId(), ""));
		// With two banners views ends up as banner_02, banner_01, banner_02, banner_01: four pages
		// for two ADInfo entries.
		for (int i = 0; i < infos.size(); i++) {
			views.add(ViewFactory.getImageView(this, infos.get(i).getResId(),
					""));
		}
		// 将第一个ImageView添加进来
		views.add(ViewFactory.getImageView(this, infos.get(0).getResId(), ""));
		// 在加载数据前设置是否循环
		cycleViewPager.setCycle(true);
		// views and infos are passed together, and the carousel relies on views having exactly two
		// more entries than infos.
		cycleViewPager.setData(views, infos, mAdCycleViewListener);
		// 设置轮播
		cycleViewPager.setWheel(true);
		// 设置轮播时间
		cycleViewPager.setTime(3000);
		// 图标显示位置
		cycleViewPager.setIndicatorCenter();
		
		// Corner radius 0 in RoundedBitmapDisplayer shows the bitmaps with square corners.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.huidai)
				.showImageForEmptyUri(R.drawable.youxuedai).showImageOnFail(R.drawable.youxuedai)
				.cacheInMemory(true).cacheOnDisk(true)
				.displayer(new RoundedBitmapDisplayer(0))
				.build();

		// The offer and message-centre data live in static Declare fields, so they are requested
		// only while nothing is cached; later visits reuse them in onResume.
		promptUserLoginEpay();
		if(Declare.specialOfferJson==null){
			requestSOF0109();
		}
		if(Declare.messageCenterJson==null){
			requestMessageCenter();
		}
		
		
	}
	/** 提示用户登录易付通 */
	private void promptUserLoginEpay() {
		// Runs its body only while Declare.isLoginEpay is false and sets the flag to true, so the
		// login prompt appears at most once until other code clears the flag.
		if(!Declare.isLoginEpay){ //未登陆到易付通
			TextView moblieTextView = menuView.getMobileTextView();
			LinearLayout loginLayout = menuView.getLoginLayout();
			ImageView getHeadIv = menuView.getHeadIv();
			corderView = menuView.getCorderView();
			// With any of the three menu views missing the whole block is skipped, including the
			// flag change and the prompt.
			if (moblieTextView != null && loginLayout != null && getHeadIv != null) {
				loginLayout.setVisibility(View.VISIBLE);

				moblieTextView.setVisibility(View.GONE);
				moblieTextView.setText(LastLoginInfo.LL_MOBILE);

				getHeadIv.setImageResource(R.drawable.hander_img);
				if (corderView != null) {
					corderView.setVisibility(View.GONE);
			}
				
				//新增消息中心角标
				View view1 = menuView.getMessageCenterTips();
				View view2 = menuView.getSpecialOfferTips();
				// The top dot is hidden only when neither the message nor the offer badge is
				// visible, because either one alone keeps it on.
				if(view1.getVisibility()==View.GONE&&view2.getVisibility()==View.GONE){
					corderIV.setVisibility(View.GONE);
				}
				LastLoginInfoDBUtil.clearLastLoginInfo();
				// 只清一次：之后重新登录的信息不再清除
				Declare.isLoginEpay = true;
				// The dialog can't be dismissed with Back; confirm opens LoginActivity with
				// isClearLoginInfo true, and cancel just closes it.
				showPrompt("亲！先登录，再查询订单", null, new DialogUtils.PromptCallback() {

					@Override
					public void confirm(Object object) {
						Bundle bundle = new Bundle();
						bundle.putBoolean("isClearLoginInfo", true);
						startActivity(LoginActivity.class, bundle);
					}

					@Override
					public void cancel(Object object) {

					}

				}, "确定", "取消").setCancelable(false);

		}
	}
		
	}
	
	/**
	 * Fetches the special-offer data with command SOF0109 for the cached mobile number and stores
	 * the response in Declare.specialOfferJson, which suppresses the request on later visits.
	 */
	private void requestSOF0109() {
		HttpUtils.requestPreTxServerForOCL(mContext, LastLoginInfo.LL_MOBILE, "SOF0109", null,
				new HttpUtils.RequestCallback() {

					@Override
					public void onSuccess(JSONObject json) {
						showLogError("优惠活动json－>" + json);

						// The JSON is cached before the badge test, so onResume can redraw the
						// badge from it even when this callback shows nothing.
						try {
							// 缓存优惠活动信息
							Declare.specialOfferJson = json;
							// 优惠活动红点
							if(Util.isShowSpecialOfferTips(json)){
								// The callback is not assumed to run on the UI thread, so view
								// changes are posted; the null check covers corderIV being cleared
								// in onDestroy.
								runOnUiThread(new Runnable() {
									public void run() {
										View view = menuView.getSpecialOfferTips();
										if (view != null && corderIV != null) {
											view.setVisibility(View.VISIBLE);
											corderIV.setVisibility(View.VISIBLE);
										}
									}
								});
							
							}
							
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFail(String retCode, String retMsg) {
						showLogError("优惠活动retMsg->" + retMsg);
					}
				});
	}
	
	/**
	 * Same pattern as requestSOF0109 for the message centre, sent through the cmd-based request
	 * with the cached mobile and token; the response goes to Declare.messageCenterJson.
	 */
	private void requestMessageCenter() {
		Map<String, Object> bizTextParams = new HashMap<String, Object>();
		bizTextParams.put("cmd", "MessageCenter");
		bizTextParams.put("mobile", LastLoginInfo.LL_MOBILE);
		bizTextParams.put("token", LastLoginInfo.LL_TOKEN);
		HttpUtils.requestPreTxServer(mContext, bizTextParams,
				new HttpUtils.RequestCallback() {

					@Override
					public void onSuccess(JSONObject json) {
						showLogError("消息中心json－>" + json);
						try {
							// 缓存消息中心信息
							Declare.messageCenterJson = json;
							
							// 消息中心红点
							if(Util.isShowMessageCenterTips(json)){
								runOnUiThread(new Runnable() {
									public void run() {
										View view = menuView.getMessageCenterTips();
										if (view != null && corderIV != null) {
											view.setVisibility(View.VISIBLE);
											corderIV.setVisibility(View.VISIBLE);
										}
									}
								});
								
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFail(String retCode, String retMsg) {
						showLogError("消息中心retMsg->" + retMsg);
					}
				});
	}

	/**
	 * Asks the server which loan products fit this user and city, sending empty purpose and amount
	 * plus the local app version; onResume calls it on every visit, so the list is rebuilt each
	 * time.
	 */
	private void matchLoanProduct() {
		showLoadingDialog();
		HashMap<String, Object> bizTextParams = new HashMap<String, Object>();
		bizTextParams.put("cmd", "matchLoanProduct");
		bizTextParams.put("token", LastLoginInfo.LL_TOKEN);
		bizTextParams.put("purpose", "");
		bizTextParams.put("mobile", LastLoginInfo.LL_MOBILE);
		bizTextParams.put("amount", "");
		bizTextParams.put("city", Declare.city);
		bizTextParams.put("clientVersion", VersionUpgradeUtil.getLocalAppVersion(mContext));

		// On success the list is cleared and replaced, and the adapter refreshed on the UI thread;
		// if parsing throws, the list stays empty and the refresh shows no rows; on failure only
		// the dialog is closed and the old list stays.
		HttpUtils.requestPreTxServer(mContext, bizTextParams, new HttpUtils.RequestCallback() {
			@Override
			public void onSuccess(JSONObject json) {
				showLogDebug("产品匹配接口json－》" + json);

				dismissLoadingDialog();
				productInfos.clear();
				try {

					productInfos = parseJsonFromProductInfo(json);
					runOnUiThread(new Runnable() {
						public void run() {
							loanProductAdapter.notifyDataSetChanged();
						}
					});

				} catch (Exception e) {
					e.printStackTrace();
					dismissLoadingDialog();
					runOnUiThread(new Runnable() {
						public void run() {
							loanProductAdapter.notifyDataSetChanged();
						}
					});
				}
			}

			@Override
			public void onFail(String errorCode, String msg) {
				dismissLoadingDialog();
			}
		});
	}

	/**
	 * Turns the data array into ProductInfo objects, moving products 2014, 2008 and 2010 to the
	 * front. For example, codes 2001, 2010, 2014, 2003 come out as 2014, 2010, 2001, 2003. For
	 * each of these three codes only the last matching entry is kept; all other products keep
	 * their order and duplicates.
	 */
	private ArrayList<ProductInfo> parseJsonFromProductInfo(JSONObject json)
			throws Exception {
		ArrayList<ProductInfo> productInfos = new ArrayList<ProductInfo>();

		JSONArray data = json.getJSONArray("data");

		if (data != null) {
			// 2014、2008、2010 排在前面，其余产品按原顺序排在后面
			ProductInfo productCode2014 =null;
			ProductInfo productCode2010 =null;
			ProductInfo productCode2008 =null;
			ArrayList<ProductInfo> paProductInfos = new ArrayList<ProductInfo>();
			for (int i = 0; i < data.length(); i++) {
				ProductInfo productInfo = new ProductInfo();
				JSONObject jsonObject = data.getJSONObject(i);

				// getString throws JSONException when a key is missing, so one entry missing any
				// of these fields aborts the whole parse and the caller's catch leaves the list
				// empty.
				String productCode = jsonObject.getString("productcode");// 产品代码
				String productconfig = jsonObject.getString("productconfig");
				String productName = jsonObject.getString("productname");// 产品名称
				String maxLoanmoney = jsonObject.getString("maxloanmoney");// 最高贷款金额
				String rate = jsonObject.getString("rate");// 参考年化率
				String productType = jsonObject.getString("producttype");// 产品类型
				String supId = jsonObject.getString("supid");// 机构号
				String supName = jsonObject.getString("supname");// 机构名称
				String orderid = jsonObject.getString("orderid");// 判断该条线是否有订单.
				String productversion = jsonObject.getString("prodversion");// 产品版本
				String pictureUrl = jsonObject.getString("pictureurl");
				String prodDesc = jsonObject.getString("proddesc"); // 产品描述
				String isAllow = jsonObject.getString("isallow"); // Y 允许继续申请，
																	// N
																	// 正在执行中
				String needLogin = "";
				// needLogin and activityId are optional and default to the empty string.
				if (jsonObject.has("needLogin")) {
					needLogin = jsonObject.getString("needLogin");
				}
				String activeId = "";
				if (jsonObject.has("activityId")) {
					activeId = jsonObject.getString("activityId").trim(); // 活动标志位，可能为空字符串
				}

				productInfo.setProductCode(productCode);
				productInfo.setProductconfig(productconfig);
				productInfo.setProductName(productName);
				productInfo.setMaxLoanmoney(maxLoanmoney);
				productInfo.setRate(rate);
				productInfo.setProductType(productType);
				productInfo.setSupId(supId);
				productInfo.setSupName(supName);
				productInfo.setOrderid(orderid);
				productInfo.setProductversion(productversion);
				productInfo.setPictureUrl(pictureUrl);
				productInfo.setProdDesc(prodDesc);
				productInfo.setIsAllow(isAllow);
				
				productInfo.setActiveId(activeId);
				productInfo.setNeedLogin(needLogin);
				if("2014".equals(productCode)){
					productCode2014 = productInfo;
				}else if("2008".equals(productCode)){
					productCode2008 = productInfo;
				}else if("2010".equals(productCode)){
					productCode2010 = productInfo;
				}else{
					paProductInfos.add(productInfo);
					
				}
				
					
			}
			// The result list is still empty here, so add(0, …) appends; 2008 follows 2014 when
			// both exist, leads when 2014 is absent, and 2010 comes next in either case.
			if(productCode2014!= null){
				productInfos.add(0,productCode2014);
				if(productCode2008!=null){
					productInfos.add(productCode2008);
				}
			}
			else if(productCode2008!= null){
				productInfos.add(0,productCode2008);
			}
			if(productCode2010!=null){
				productInfos.add(productCode2010);
			}
			for(ProductInfo pInfo:paProductInfos){
				productInfos.add(pInfo);
			}
		}

		return productInfos;
	}

	@Override
	protected void initData() {

	}

	/**
	 * Clears the loan purpose, its text and the amount kept in Declare, so every visit to this
	 * screen starts without them.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 将意向信息清空
		Declare.purpose = "";
		Declare.purposetext = "";
		Declare.loanamount = "";
		setContentView(R.layout.activity_newmain);
		// The global ImageLoader is configured before initialize creates the adapter, whose image
		// calls need a configured loader.
		configImageLoader();
		initialize();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Banner image resources for folders 1101 and 1102 are downloaded only if no download is
		// running and the folder is missing or empty, so a full cache or a running download
		// prevents a second fetch.
		File folder1101 = new File(Declare.resourcePath + File.separator + "1101");
		if (!LoadImageResourceUtils.isDownloading1101) // 没在下载
		{
			if (!folder1101.exists() || folder1101.list().length <= 0) // 没缓存，现下一次
			{
				LoadImageResourceUtils.loadImageResourceFor1101(mContext);
			}
		}
		
		File folder1102 = new File(Declare.resourcePath + File.separator + "1102");
		if (!LoadImageResourceUtils.isDownloading1102) // 没在下载
		{
			if (!folder1102.exists() || folder1102.list().length <= 0) // 没缓存，现下一次
			{
				LoadImageResourceUtils.loadImageResourceFor1102(mContext);
			}
		}

		matchLoanProduct();
		
		TextView moblieTextView = menuView.getMobileTextView();
		LinearLayout loginLayout = menuView.getLoginLayout();
		ImageView getHeadIv = menuView.getHeadIv();
		View messageCenterTipsview = menuView.getMessageCenterTips();
		View specialOfferTipsview = menuView.getSpecialOfferTips();
		corderView = menuView.getCorderView();
		// Declare.isToggleMenu lets other screens ask for the menu to close on return; the flag is
		// reset only when the menu was actually showing and got toggled.
		if(Declare.isToggleMenu
				&&menu != null){
			if(menu.isMenuShowing()){
					//// 调用切换菜单控制侧拉的菜单显示/关闭
					menu.toggle();
					Declare.isToggleMenu = false;
			}
		}
	
		//消息中心红点是否显示
		if(Util.isShowMessageCenterTips(Declare.messageCenterJson)){
			// The cached JSON decides the badge, so a response received earlier, even on another
			// screen, takes effect here without a new request.
			if(messageCenterTipsview!=null){
				messageCenterTipsview.setVisibility(View.VISIBLE);
				corderIV.setVisibility(View.VISIBLE);
			}
		}else{
			// When the message badge goes off, the top dot goes off only if the order badge and
			// the offer badge are both gone as well.
			messageCenterTipsview.setVisibility(View.GONE);
			if(corderView.getVisibility()==View.GONE&&specialOfferTipsview.getVisibility()==View.GONE){
				corderIV.setVisibility(View.GONE);
			 }
			
		}
		//优惠活动红点是否显示
		if(Util.isShowSpecialOfferTips(Declare.specialOfferJson)){
			// Mirrors the message-centre block: the offer badge shows the dot directly, and hides
			// it only together with the other two badges.
			if(specialOfferTipsview!=null){
				specialOfferTipsview.setVisibility(View.VISIBLE);
				corderIV.setVisibility(View.VISIBLE);
			}
		}else{
			specialOfferTipsview.setVisibility(View.GONE);
			if(corderView.getVisibility()==View.GONE&&messageCenterTipsview.getVisibility()==View.GONE){
				corderIV.setVisibility(View.GONE);
			 }
			
		}
	
		
		if (moblieTextView != null && loginLayout != null && getHeadIv != null) {
			// Logged-out state shows the login row and the default avatar and drops the order
			// badge, since there are no orders to flag.
			if (!LastLoginInfo.isLogin) {
				loginLayout.setVisibility(View.VISIBLE);
				moblieTextView.setVisibility(View.GONE);
				moblieTextView.setText(LastLoginInfo.LL_MOBILE);
				getHeadIv.setImageResource(R.drawable.hander_img);
				if (corderView != null) {
					corderView.setVisibility(View.GONE);
				 }
				
				//新增消息中心角标
				View view1 = menuView.getMessageCenterTips();
				View view2 = menuView.getSpecialOfferTips();

				
				// Checks for "not VISIBLE", so an INVISIBLE badge also counts as off here.
				if(view1.getVisibility()!=View.VISIBLE &&view2.getVisibility()!= View.VISIBLE){
					corderIV.setVisibility(View.GONE);
				}


			
			} else {
				// Logged-in state shows the masked phone number and fetches the order list off the
				// main thread so that the order badge can be set.
				getHeadIv.setImageResource(R.drawable.head_portrait);
				loginLayout.setVisibility(View.GONE);
				moblieTextView.setVisibility(View.VISIBLE);
				moblieTextView.setText(OtherUtils.setPhoneNumber(LastLoginInfo.LL_MOBILE));
				HttpUtils.excuteAsyncTask(new AsyncTaskCallback() {
					@Override
					public void excute() {
						getServiceOrderList();
					}
				});
				
			}
		}
	}
	
	
		

	/**
	 * Requests the user's orders with the cached mobile and token and hands the response to
	 * parseJson; parse errors are printed and failures ignored, so the badges keep their last
	 * state.
	 */
	private void getServiceOrderList() {
		showLogDebug("----------------");
		Map<String, Object> bizTextParams = new HashMap<String, Object>();
		bizTextParams.put("cmd", "orderlist");
		bizTextParams.put("mobile", LastLoginInfo.LL_MOBILE);
		bizTextParams.put("token", LastLoginInfo.LL_TOKEN);

		HttpUtils.requestPreTxServer(mContext, bizTextParams,
				new HttpUtils.RequestCallback() {

					@Override
					public void onSuccess(JSONObject json) {
						try {
							parseJson(json);

						} catch (Exception e) {

							e.printStackTrace();

						}
					}

					@Override
					public void onFail(String errorCode, String msg) {

					}
				});

	}

	/**
	 * Rebuilds the static Declare.orderListModels from the response and shows the order badge and
	 * top dot when Util.isShowRedDot accepts the list; it never hides them, since onResume handles
	 * that for logged-out users.
	 */
	private void parseJson(JSONObject responseJson) throws Exception {
		// The shared list is cleared first, so a response with no data leaves it empty instead of
		// keeping older orders.
		Declare.orderListModels.clear();
		JSONArray data = responseJson.getJSONArray("data");// 订单列表
		if (data != null && data.length() > 0) {
			for (int i = 0; i < data.length(); i++) {
				JSONObject jsonObject = data.getJSONObject(i);
				String productId = jsonObject.getString("priductid"); // 产品id
				String stat = jsonObject.getString("stat");
				
				// Example: an entry with id 2009 and stat S0B is skipped, while id 2009 with any
				// other stat, or id 2014 with S0B, is stored.
				if("2009".equals(productId)&&("S0I".equals(stat)||"S0B".equals(stat))){
					// 2009产品状态为S0I或S0B的订单不计入
				}else{
					OrderListModel orderListModel = new OrderListModel();
					orderListModel.setOrdercode(jsonObject.getString("ordercode"));
					orderListModel.setStat(stat);
					Declare.orderListModels.add(orderListModel);
				}
			}

			// When every order was filtered out no UI work is posted.
			if (Declare.orderListModels.size() != 0) {
				runOnUiThread(new Runnable() {
					public void run() {
								// 订单状态需要提示时显示红点
								if (Util.isShowRedDot(Declare.orderListModels)) {
									// Looked up again inside the Runnable instead of using the
									// field, so it uses the menu's current view.
									View corderView = menuView.getCorderView();
									if (corderView != null) {
										corderView.setVisibility(View.VISIBLE);
									}
									if (corderIV != null) {
										corderIV.setVisibility(View.VISIBLE);
									}
									
								}

							}
						
				});
			}
		}

	}

	/**
	 * List adapter over productInfos, using a ViewHolder kept in each row's tag; the holder field
	 * only holds the row currently being bound.
	 */
	class LoanProductAdapter extends BaseAdapter {
		private ViewHolder viewHolder = null;
		/**
		 * Uses the global loader that configImageLoader initialized in onCreate.
		 */
		private ImageLoader imageLoader = ImageLoader.getInstance();

		public LoanProductAdapter() {
		}

		@Override
		public int getCount() {
			return productInfos.size();
		}

		@Override
		public Object getItem(int position) {
			return productInfos.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, and onItemClick indexes productInfos with the
			// position directly.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new row is inflated from the plugin base's static context and its child views are
			// cached in a ViewHolder; a recycled row gets its holder back from the tag.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(BasePluginActivity.mContext).inflate(
						R.layout.lv_allproduct_item, null);
				viewHolder.productNameText = (TextView) convertView.findViewById(R.id.product_name);
				viewHolder.rateText = (TextView) convertView.findViewById(R.id.rate_text1);
				viewHolder.productImage = (ImageView) convertView.findViewById(R.id.product_icon);
				viewHolder.processImage = (ImageView) convertView.findViewById(R.id.loan_is_ongoing);
				viewHolder.activeImage = (ImageView) convertView.findViewById(R.id.activeIV);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
				// Recycled rows have the in-progress and activity marks hidden again, so a mark
				// set for an earlier product does not carry over.
				setImageViewStute(viewHolder.processImage,View.GONE);
				setImageViewStute(viewHolder.activeImage,View.GONE);
				
				
			}

			viewHolder.productNameText.setText(productInfos.get(position).getProductName());
			String imageUrl = productInfos.get(position).getPictureUrl();
			String productCode = productInfos.get(position).getProductCode();
			viewHolder.rateText.setText(productInfos.get(position).getProdDesc());

			// The URL is stored as the image view's tag alongside starting the load.
			if (!TextUtils.isEmpty(imageUrl)) {
				viewHolder.productImage.setTag(imageUrl);
				loadImage(imageUrl, productCode, viewHolder.productImage);
			} else {
				// With no picture URL, products 2007 and 2008 get a built-in icon; others get the
				// empty-URI image from options.
				imageLoader.cancelDisplayTask(viewHolder.productImage);
				if ("2007".equals(productCode)) {
					viewHolder.productImage.setImageResource(R.drawable.huidai);
				} else if ("2008".equals(productCode)) {
					viewHolder.productImage.setImageResource(R.drawable.youxuedai);
				} else {
					imageLoader.displayImage(null, viewHolder.productImage, options);
				}
			}

			return convertView;
		}

		private void setImageViewStute(ImageView imageView, int visi) {
			imageView.setVisibility(visi);
		}

		/**
		 * Loads the URL with options; on failure products 2007 and 2008 get their built-in icons,
		 * and other products keep the failure image from options.
		 */
		private void loadImage(String imageUrl, final String productCode, ImageView productImage) {
			imageLoader.displayImage(imageUrl, productImage, options, new ImageLoadingListener() {
				@Override
				public void onLoadingStarted(String imageUri, View view) {

				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					if ("2007".equals(productCode)) {
						((ImageView) view).setImageResource(R.drawable.huidai);
					} else if ("2008".equals(productCode)) {
						((ImageView) view).setImageResource(R.drawable.youxuedai);
					}
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {

				}
			});
		}

		class ViewHolder {
			TextView productNameText;
			TextView  rateText;
			ImageView productImage;
			ImageView processImage;
			ImageView activeImage; //新增活动标识图样
		}

	}

	/**
	 * The menu icon toggles the side menu; loan follow-up needs login and a working network; the
	 * recommendation button goes back to MainActivity, reusing an existing one, and closes this
	 * screen.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.openMenuIV:
			if (menu.isMenuShowing()) {
				menu.showContent();
			} else {
				//-- 调用菜单的显示
				menu.showMenu();
			}
			
			
			
			break;
		case R.id.loan_follow:

			if (!LastLoginInfo.isLogin)
				startActivity(LoginActivity.class);
			else {
				// Declare.isNetworkError stops the order query and shows a busy message instead.
				if(Declare.isNetworkError){
					showPrompt("网络繁忙，请稍后再试！", null,null);
					return ;
				}
				
				checkOrderApplied(false);
				
			}
			break;
		case R.id.recommend_forme:
			// If a MainActivity instance already exists, exitAndKeepOne is used instead of
			// starting a new one; this screen is finished on both paths.
			if (BaseApplication.getInstance().hasOne(MainActivity.class)) {
				BaseApplication.getInstance().exitAndKeepOne(MainActivity.class);
			} else {
				startActivity(MainActivity.class);
			}
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Routes a tapped product to a page inside DroidHtml5, chosen from productcode, isallow and
	 * orderid; every page gets its URL and product details through the Bundle.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ProductInfo productInfo = productInfos.get(position);
		showLogError("|productInfo->" + productInfo);
		final String supId = productInfo.getSupId();
		final String isAllow = productInfo.getIsAllow();
		final String orderId = productInfo.getOrderid();

		String productconfig = productInfo.getProductconfig();
		String prodversion = productInfo.getProductversion();
		String productcode = productInfo.getProductCode();
		String productname = productInfo.getProductName();
		productInfo.getActiveId();
		String url = "";

		final Bundle bundle = new Bundle();
		showLogError("|isAllow->" + isAllow + "|productconfig->" + productconfig + "|supId->"
				+ supId + "|orderId->" + orderId + "|prodversion->" + prodversion);

		//当“是否需要登录”标志位为”N“时，未登录的再登录一次
		if("N".equals(productInfo.getNeedLogin())&&!LastLoginInfo.isLogin){
			 Bundle bundle3 = new Bundle();
		     bundle3.putString("isClose", "Y");
		     bundle3.putBoolean("noCloseThis", true);
		     startActivity(LoginActivity.class, bundle3);
			return;
		}
		
		/**
		 * "isallow" 指标，表示是否已经有正在进行的订单 ，Y 允许继续申请 ，N 正在执行中
		 */
		if ("0".equals(productcode)) { // 选城市列表
			// Code "0" is the city-selection entry: with isAllow "N" and no order id only a toast
			// appears; logged-out users go straight to the city page, logged-in ones are checked
			// for a running order first.
			if ("N".equals(isAllow) && TextUtils.isEmpty(orderId)) {
				showShortToast("亲，正在进行中...");
			} else {
				if(!LastLoginInfo.isLogin){
					url = "file:///android_asset/bestpay/common/citySelect/citySelect.html";
					bundle.putString("productcode", "common");
					bundle.putString("supId", supId);
					bundle.putString("orderId", orderId);
					bundle.putString("productconfig", productconfig);
					bundle.putString("prodversion", prodversion);
					bundle.putString("BusinessTypeInfo1", "order");
					bundle.putString("BusinessTypeInfo", "loanApplication");
					bundle.putString("productname", productname);
					bundle.putString("url", url);
					bundle.putString("fileName", "citySelect/citySelect.html");
					startActivity(DroidHtml5.class, bundle);
				}else{
					checkYDOrderList(productInfo);
				}
			}

		} else if ("N".equals(isAllow)) { // 不能继续申请
			if (!TextUtils.isEmpty(orderId)) {
				String htmlFile = productcode + "Detail/main";

				url = "file:///android_asset/bestpay/" + htmlFile + ".html";
				productcode = productcode + "Detail";
				bundle.putString("productcode", productcode);
				bundle.putString("supId", supId);
				bundle.putString("orderId", orderId);
				bundle.putString("productconfig", productconfig);
				bundle.putString("prodversion", prodversion);
				bundle.putString("BusinessTypeInfo", "orderDetail");
				bundle.putString("BusinessTypeInfo1", "orderDetail");
				bundle.putString("productname", productname);
				bundle.putString("url", url);

				startActivity(DroidHtml5.class, bundle);
			} else {
				showShortToast("亲，正在进行中...");
			}
		} else {
			url = "file:///android_asset/bestpay/" + productcode + "/main.html";

			bundle.putString("productcode", productcode);
			bundle.putString("supId", supId);
			bundle.putString("orderId", orderId);
			bundle.putString("productconfig", productconfig);
			bundle.putString("prodversion", prodversion);
			bundle.putString("BusinessTypeInfo1", "order");
			bundle.putString("BusinessTypeInfo", "loanApplication");
			bundle.putString("productname", productname);
			bundle.putString("url", url);
			startActivity(DroidHtml5.class, bundle);

		}

	}

	/**
	 * 贷款跟进：有订单时打开订单列表，否则提示
	 */
	private void checkOrderApplied(boolean useCache) {
		// Sends SOF0401 for the cached mobile and caches the whole response in
		// Declare.orderListJson before checking it.
		showLoadingDialog();
		HttpUtils.requestPreTxServerForOCL(mContext, LastLoginInfo.LL_MOBILE, "SOF0401", null,
				new HttpUtils.RequestCallback() {

					@Override
					public void onSuccess(JSONObject json) {
						dismissLoadingDialog();
						Declare.orderListJson = json;
						String result = json.optString("result");
						// Only a non-empty result other than "[]" opens the order list; an empty
						// result shows a prompt saying no loan has been applied for yet.
						if (!isEmpty(result) && !"[]".equals(result)) {
							startOrderListH5();
						} else {
							showPrompt("您还没有申请贷款，快去挑选适合您的产品吧", null, null, "确定");
						}
					}

					@Override
					public void onFail(String retCode, String retMsg) {
						dismissLoadingDialog();
						// Falls back to a generic busy message when the server gives no text.
						showShortToast(isEmpty(retMsg) ? "网络繁忙，请稍后再试！" : retMsg);
					}
				});
	}

	/**
	 * For a logged-in tap on the city entry, asks SOF0412 for the first page of up to 10 ongoing
	 * orders and picks the next page: the running-order page, or the city selection.
	 */
	private void checkYDOrderList(final ProductInfo productInfo) {

		showLoadingDialog();

		Map<String, Object> bizTextParams = new HashMap<String, Object>();
		bizTextParams.put("currentPage", "0");
		bizTextParams.put("pageSize", "10");
		bizTextParams.put("phone", LastLoginInfo.LL_MOBILE);
		bizTextParams.put("orderId", "");
		bizTextParams.put("stat", "ongoing");
		bizTextParams.put("formatting", "true");

		HttpUtils.requestPreTxServerForOCL(mContext, LastLoginInfo.LL_MOBILE, "SOF0412",
				bizTextParams, new HttpUtils.RequestCallback() {

					@Override
					public void onSuccess(JSONObject json) {
						showLogError("易贷订单列表查询接口json->" + json);
						dismissLoadingDialog();

						try {
							// The result field holds JSON text of its own; it is kept in
							// Declare.result and parsed again as an object.
							String result = json.getString("result");
							Declare.result = result;
							JSONObject data = new JSONObject(result);

							final String supId = productInfo.getSupId();
							final String isAllow = productInfo.getIsAllow();
							final String orderId = productInfo.getOrderid();

							final String productconfig = productInfo.getProductconfig();
							final String prodversion = productInfo.getProductversion();
							String productcode = "2013";
							String productname = productInfo.getProductName();
							String url = "";

							Bundle bundle = new Bundle();

							// An inner result that is missing, empty, "null" or "[]" counts as no
							// running order; otherwise the orderCode of its first element becomes
							// the order id passed on.
							if (data.has("result")&&
									!isEmpty(data.getString("result")) && !"null".equals(data.getString("result")) && !"[]".equals(data.getString("result")) ) {
								// 已有一笔正在进行中的订单
								String jsonResult = data.getString("result");
								String mOrderId = new JSONArray(jsonResult).getJSONObject(0).getString("orderCode");

								url = "file:///android_asset/bestpay/2013/hasDoingOrder.html";
								bundle.putString("productcode", "2013");
								bundle.putString("supId", supId);
								bundle.putString("orderId", mOrderId);
								bundle.putString("productconfig", productconfig);
								bundle.putString("prodversion", prodversion);
								bundle.putString("BusinessTypeInfo1", "order");
								bundle.putString("BusinessTypeInfo", "loanApplication");
								bundle.putString("productname", productname);
								bundle.putString("url", url);
								bundle.putString("fileName", "hasDoingOrder.html");
								startActivity(DroidHtml5.class, bundle);

							} else if (("N".equals(isAllow))){
								// With no running order returned but isAllow "N", the same page
								// opens with the product's own order id and payeasyChannel "01".
								productcode = "2013";
								url = "file:///android_asset/bestpay/" + productcode + "/hasDoingOrder.html";

								bundle.putString("productcode", productcode);
								bundle.putString("supId", supId);
								bundle.putString("orderId", orderId);
								bundle.putString("productconfig", productconfig);
								bundle.putString("prodversion", prodversion);
								bundle.putString("BusinessTypeInfo1", "order");
								bundle.putString("BusinessTypeInfo", "loanApplication");
								bundle.putString("productname", productname);
								bundle.putString("payeasyChannel", "01");
								bundle.putString("url", url);
								bundle.putString("fileName", "hasDoingOrder.html");
								startActivity(DroidHtml5.class, bundle);
							
							} else {
								// With no running order and applying allowed, the user picks a
								// city first, just as a logged-out user does.
								url = "file:///android_asset/bestpay/common/citySelect/citySelect.html";
								bundle.putString("productcode", "common");
								bundle.putString("supId", supId);
								bundle.putString("orderId", orderId);
								bundle.putString("productconfig", productconfig);
								bundle.putString("prodversion", prodversion);
								bundle.putString("BusinessTypeInfo1", "order");
								bundle.putString("BusinessTypeInfo", "loanApplication");
								bundle.putString("productname", productname);
								bundle.putString("url", url);
								bundle.putString("fileName", "citySelect/citySelect.html");
								startActivity(DroidHtml5.class, bundle);
							}
						} catch (JSONException e) {
							// A malformed result only prints the trace; the loading dialog is
							// already closed, so no page opens.
							e.printStackTrace();
						}
					}

					@Override
					public void onFail(String retCode, String retMsg) {
						showLogError("retMsg->" + retMsg);
						dismissLoadingDialog();
					}
				});
	
	}

	/**
	 * Sets up the global ImageLoader: memory and disk caching by default, thread priority 3, one
	 * cached size per image in memory, MD5-hashed file names and newest-first queueing.
	 */
	private void configImageLoader() {
		DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).build();

		// This configuration tuning is custom. You can tune every option, you
		// may tune some of them,
		// or you can create default configuration by
		// ImageLoaderConfiguration.createDefault(this);
		// method.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext()).defaultDisplayImageOptions(options).threadPriority(3)
				.denyCacheImageMultipleSizesInMemory().discCacheFileNameGenerator(
						new Md5FileNameGenerator()).tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		// Every later ImageLoader.getInstance() call, including the adapter's, works with this
		// configuration.
		ImageLoader.getInstance().init(config);
	}

	/**
	 * 点击返回按钮时调用exit()
	 */

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only the first Back event calls exit() and is consumed; repeated events from holding the
		// key, and all other keys, go to the base class.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			exit();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	/**
	 * While a finger is on transView its parent is told not to intercept, so the side menu can't
	 * take the gesture; releasing on ACTION_UP gives interception back.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.transView:
			v.getParent().requestDisallowInterceptTouchEvent(true);
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			 //手指松开
				case MotionEvent.ACTION_UP:  
					v.getParent().requestDisallowInterceptTouchEvent(false);
					break;
			}  
			break;
		}  
		// Returning false leaves the event to the view's normal handling after the parent flag is
		// set.
		return false;  
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The foreground flag is set before the base class handles the result.
		BaseActivity.isOnFront = true;
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each carousel image has its background and bitmap cleared so the views no longer hold
		// the banner images.
		List<ImageView> images = cycleViewPager.getImageViews();
		if ((images != null) && (images.size() > 0)) {
			for (int i = 0; i < images.size(); ++i) {
				ImageView img = (ImageView) images.get(i);
				img.setBackgroundResource(0);
				img.setImageBitmap(null);
				img.setBackgroundDrawable(null);
			}
		}
		// The static dot view is dropped so it does not outlive this activity; callbacks that
		// arrive later see null and skip it.
		corderIV = null;
	}

}
