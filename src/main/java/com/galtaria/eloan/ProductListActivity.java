/*
 * Shows the loan products the server matches to the user's purpose, amount and city, grouped by
 * product type in an always-expanded list, and routes a tapped product to login, a local HTML page
 * or an order check. onResume calls request, which parses the response into ProductInfo objects,
 * buckets them into groupInfos by type, and posts initView to build the list or show a retry or
 * no-match layout. The child click handler copies the chosen product into activity fields, which
 * checkYDOrderList reads later when it picks a page from the user's ongoing orders. The nested
 * adapter renders from the same shared group list.
 */
package com.galtaria.eloan;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.base.BaseApplication;
import com.galtaria.eloan.data.GroupProductInfo;
import com.galtaria.eloan.data.ProductInfo;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.html.DroidHtml5;
import com.galtaria.eloan.ui.login.LoginActivity;
import com.galtaria.eloan.ui.menu.LoadH5FailLayout;
import com.galtaria.eloan.util.HttpUtils;
import com.galtaria.eloan.util.VersionUpgradeUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 产品列表页面
 */
@ModelPanel(needLogin = false)
public class ProductListActivity extends BaseActivity {

    private Button commitBtn;
    private ProductListAdapter mAdapter;
    private ProductListAdapter adapter;

    /**
     * Hold the last tapped product's values; the child click handler sets them and
     * checkYDOrderList reads them again after its request returns.
     */
    private String supId, isAllow, orderId, productconfig, prodversion, productcode;
    /**
     * Both the click handler and getChildView write these, so between taps they hold whatever
     * child was rendered last.
     */
    public String productname, activityId;
    /**
     * Copied into each parsed product as its purpose in parseJson.
     */
    private int resid;
    private DisplayImageOptions options;

    private ArrayList<ProductInfo> ProductInfos = null;
    /**
     * Set in initView to the same list object as groupInfos, so the adapter and click handler read
     * whatever request last stored there.
     */
    private ArrayList<GroupProductInfo> groupProductInfos = null;
    /**
     * Receives the flat parsed list on each successful response before it is bucketed into
     * groupInfos.
     */
    private ArrayList<ProductInfo> productInfos1 = new ArrayList<ProductInfo>();
    /**
     * One entry per distinct product type, in order of first appearance in the response; rebuilt
     * on every successful request.
     */
    private ArrayList<GroupProductInfo> groupInfos = new ArrayList<>();

    private LoadH5FailLayout failLayout;
    /**
     * True when the last request failed or its response could not be parsed; initView uses it to
     * choose between the retry layout and the no-match layout when there are no groups.
     */
    private Boolean badUrl = false;
    private ExpandableListView expandableListView;
    private LinearLayout noProductLayout; //无匹配产品布局
    private LinearLayout prodcutlistLayout; //匹配产品布局

    /**
     * The loading dialog shown here is dismissed by the request callbacks; views are looked up
     * once and reused by initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoadingDialog();
        setContentView(R.layout.activity_product_list);
        failLayout = (LoadH5FailLayout) findViewById(R.id.failLayout);
        noProductLayout = (LinearLayout) findViewById(R.id.LL_no_match_product);
        commitBtn = (Button)findViewById(R.id.commit_btn);
    }

    @Override
    protected void initData() {
    }

    /**
     * Runs on every return to this screen, so the product list is fetched again after the user
     * comes back from any page started here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        request();
    }
    /**
     * Linear search that returns the first group whose type equals productType, or null when none
     * does; request relies on the null to know a new group must be created.
     */
    private GroupProductInfo getProductInfo(String productType) {
        for (GroupProductInfo info : groupInfos) {
            if (info.getProductType().equals(productType)) {
                return info;
            }
        }
        return null;
    }

    /**
     * 产品匹配列表后台请求
     */
    private void request() {
        // Login token and mobile come from static login state and purpose, amount and city from
        // Declare, so these must already be set before this screen requests.
        HashMap<String,Object> bizTextParams = new HashMap<String, Object>();
        bizTextParams.put("cmd", "matchLoanProduct");
        bizTextParams.put("token", LastLoginInfo.LL_TOKEN);
        bizTextParams.put("purpose", Declare.purpose);
        bizTextParams.put("mobile", LastLoginInfo.LL_MOBILE);
        bizTextParams.put("amount", Declare.loanamount);
        bizTextParams.put("city", Declare.city);
        bizTextParams.put("clientVersion", VersionUpgradeUtil.getLocalAppVersion(mContext));

        HttpUtils.requestPreTxServer(mContext, bizTextParams, new HttpUtils.RequestCallback() {

            @Override
            public void onSuccess(final JSONObject json) {
                showLogDebug("产品匹配接口json－》" + json);
                dismissLoadingDialog();
                failLayout.setVisibility(View.GONE);
                // Both lists are emptied before parsing. If parseJson throws, they stay empty and
                // initView shows the retry layout.
                productInfos1.clear();
                groupInfos.clear();
                try {
                    productInfos1 = parseJson(json);
                    badUrl = false;

                    // Buckets products by type while keeping server order: for types A, B, A the
                    // result is group A with the first and third product and group B with the
                    // second.
                    for (ProductInfo productInfo : productInfos1) {
                        String productType = productInfo.getProductType();
                        GroupProductInfo groupInfo = getProductInfo(productType);
                        if (groupInfo == null) {
                            groupInfo = new GroupProductInfo();
                            groupInfo.setProductType(productType);
                            groupInfo.getSupProductInfos().add(productInfo);
                            groupInfos.add(groupInfo);
                        } else {
                            groupInfo.getSupProductInfos().add(productInfo);
                        }
                    }

                    // initView touches views, so it is posted to the UI thread.
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            initView();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    dismissLoadingDialog();
                    badUrl = true;
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            initView();
                        }
                    });
                }

            }

            // Any failure leaves the lists as they were and marks the result bad so initView shows
            // the retry layout when no groups are present.
            @Override
            public void onFail(String code, String msg) {
                badUrl = true;
                // initView, run just below, installs its own refresh listener on the same layout,
                // which replaces this one.
                failLayout.setOnRefreshClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        badUrl = false;
                        request();

                    }
                });
                dismissLoadingDialog();
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        initView();
                    }
                });
            }
        });

    }

    /**
     * 解析产品匹配接口json
     *
     * @param json
     * @return ArrayList<ProductInfo>
     * @throws Exception
     */
    private ArrayList<ProductInfo> parseJson(JSONObject json) throws Exception {
        // getJSONArray throws when data is absent or not an array, and each getString below throws
        // when its key is absent, so one product missing any of the thirteen required fields fails
        // the whole response.
        ArrayList<ProductInfo> productInfos = new ArrayList<ProductInfo>();
        JSONArray data = json.getJSONArray("data");
        if (data == null) {
            productInfos = new ArrayList<ProductInfo>();
        } else {
            for (int i = 0; i < data.length(); i++) {
                ProductInfo productInfo = new ProductInfo();
                JSONObject jsonObject = (JSONObject) data.getJSONObject(i);
                String productCode = jsonObject.getString("productcode");//产品编码
                String productconfig = jsonObject.getString("productconfig");//产品配置
                String productName = jsonObject.getString("productname");//产品名称
                String maxLoanmoney = jsonObject.getString("maxloanmoney");
                String rate = jsonObject.getString("rate");
                String productType = jsonObject.getString("producttype");
                String supId = jsonObject.getString("supid");
                String supName = jsonObject.getString("supname");
                String orderid = jsonObject.getString("orderid");
                String productversion = jsonObject.getString("prodversion");//产品版本
                String pictureUrl = jsonObject.getString("pictureurl");
                String prodDesc = jsonObject.getString("proddesc");
                String isAllow = jsonObject.getString("isallow");//是否可申请：Y 可以，N 已有申请
                // needLogin and activityId are optional and fall back to an empty string;
                // activityId is also trimmed.
                String needLogin = "";
                if (jsonObject.has("needLogin")) {
                    needLogin = jsonObject.getString("needLogin");
                }
                String activeId="";
                if (jsonObject.has("activityId")){
                    activeId = jsonObject.getString("activityId").trim();
                }
                int purpose = resid;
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
                productInfo.setPurpose(purpose);
                productInfo.setActiveId(activeId);
                productInfo.setNeedLogin(needLogin);
                productInfos.add(productInfo);
            }
        }
        return productInfos;
    }

    /**
     * 根据数据初始化UI
     */
    private void initView() {
        // The retry button requests again; badUrl is cleared right after the asynchronous request
        // starts, before its answer arrives.
        failLayout.setOnRefreshClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                request();
                badUrl = false;
            }
        });

        dismissLoadingDialog();
        groupProductInfos = groupInfos;
        // Placeholder drawables for loading, empty URL and failure, cached in memory and on disk;
        // corner radius 0 keeps images square. These options must exist before the adapter calls
        // loadImage.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.huidai) // resource or drawable
                .showImageForEmptyUri(R.drawable.youxuedai) // resource or drawable
                .showImageOnFail(R.drawable.youxuedai) // resource or drawable
                .cacheInMemory(true).cacheOnDisk(true)
                .displayer(new RoundedBitmapDisplayer(0)).build();
        expandableListView = (ExpandableListView) findViewById(R.id.expandableListView);

        // Delegates to the application's exitAndKeepOne with MainActivity.
        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseApplication.getInstance().exitAndKeepOne(MainActivity.class);
            }
        });
        // Hidden first so that the no-match layout only appears in the empty, non-error branch
        // below.
        noProductLayout.setVisibility(View.GONE);
        // 获取和设置数据，更新UI
        if (groupProductInfos != null && groupProductInfos.size() != 0) {
            expandableListView.setVisibility(View.VISIBLE);
            // A new adapter is created on every refresh; it reads groupProductInfos directly, not
            // a copy.
            mAdapter = new ProductListAdapter(this);
            expandableListView.setAdapter(mAdapter);
            expandableListView.setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS);
            expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(android.widget.ExpandableListView parent, android.view.View v, int groupPosition, int childPosition, long id) {
                    // Positions map straight into the shared group list, which matches the
                    // adapter's row order.
                    ProductInfo productInfo = groupProductInfos.get(groupPosition).getSupProductInfos().get(childPosition);
                    showLogError("|productInfo->" + productInfo);
                    // 某个User角色具体权限,某个User是否已经申请改产品,isAllow=N:不可以,Y：可以
                    supId = productInfo.getSupId();
                    isAllow = productInfo.getIsAllow();
                    orderId = productInfo.getOrderid();
                    productconfig = productInfo.getProductconfig();
                    prodversion = productInfo.getProductversion();
                    productcode = productInfo.getProductCode();
                    productname = productInfo.getProductName();
                    activityId = productInfo.getActiveId();
                    Bundle bundle = new Bundle();
                    showLogError("|isAllow->" + isAllow + "|productconfig->" + productconfig + "|supId->"
                            + supId + "|orderId->" + orderId + "|prodversion->" + prodversion);
                    //判断点击产品是否需要登录才能申请
                    if ("N".equals(productInfo.getNeedLogin()) && !LastLoginInfo.isLogin) {
                        // 如果用户未登录，跳转到登录页面
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("isClose","Y");
                        bundle1.putBoolean("noCloseThis",true);
                        startActivity(LoginActivity.class, bundle1);
                    } else {
                        //如果是翼贷申请订单
                        String url;
                        // Product code 0 takes its own flow: an existing application without an
                        // order number gets a toast, logged-out users go to city selection, and
                        // logged-in users first have their ongoing orders checked.
                        if ("0".equals(productcode)) {
                            if ("N".equals(isAllow) && TextUtils.isEmpty(orderId)) {
                                //已有申请但无订单号，提示亲，正在进行中；
                                showShortToast("亲，正在进行中...");
                            } else if (!LastLoginInfo.isLogin) {
                                url = "file:///android_asset/bestpay/common/citySelect/citySelect.html";
                                //如果登录状态为未登录，进入城市选择页面；
                                bundle.putString("productcode","common");
                                bundle.putString("supId", supId);
                                bundle.putString("orderId", orderId);
                                bundle.putString("productconfig", productconfig);
                                bundle.putString("prodversion", prodversion);
                                bundle.putString("BusinessTypeInfo1", "order");
                                bundle.putString("BusinessTypeInfo", "loanApplication");
                                bundle.putString("productname",productname);
                                bundle.putString("url",url);
                                bundle.putString("fileName", "citySelect/citySelect.html");
                                startActivity(DroidHtml5.class, bundle);
                            } else {
                                //如果登录状态为已登录，查询是否有眼贷申请未完结订单
                                checkYDOrderList();
                            }
                        } else {
                            //提交申请或者查看详情
                            if ("N".equals(isAllow)) {// 查看详情，进入详情页面
                                if (!TextUtils.isEmpty(orderId)) {
                                    // The detail page path and the productcode passed on both get
                                    // a Detail suffix: for code 2007 the URL ends in
                                    // 2007Detail/main.html and productcode becomes 2007Detail.
                                    url = "file:///android_asset/bestpay/"+productcode+"Detail/main.html";
                                    productcode = productcode+"Detail";
                                    bundle.putString("productcode",productcode);
                                    bundle.putString("supId", supId);
                                    bundle.putString("orderId", orderId);
                                    bundle.putString("productconfig", productconfig);
                                    bundle.putString("prodversion", prodversion);
                                    bundle.putString("BusinessTypeInfo", "orderDetail");
                                    bundle.putString("BusinessTypeInfo1", "orderDetail");
                                    bundle.putString("productname",productname);
                                    bundle.putString("url",url);
                                    startActivity(DroidHtml5.class, bundle);
                                } else {
                                    //已有申请但无订单号，提示亲，正在进行中；
                                    showShortToast("亲，正在进行中...");
                                }
                            } else {// 提交申请，进入申请流程
                                // Application pages live in an asset folder named after the
                                // product code, for example code 2008 opens 2008/main.html.
                                url = "file:///android_asset/bestpay/"+productcode+"/main.html";
                                bundle.putString("productcode",productcode);
                                bundle.putString("supId", supId);
                                bundle.putString("orderId", orderId);
                                bundle.putString("productconfig", productconfig);
                                bundle.putString("prodversion", prodversion);
                                bundle.putString("BusinessTypeInfo1", "order");
                                bundle.putString("BusinessTypeInfo", "loanApplication");
                                bundle.putString("productname",productname);
                                bundle.putString("url",url);
                                startActivity(DroidHtml5.class, bundle);
                            }
                        }
                    }
                    // Returning false reports the click as not handled to ExpandableListView.
                    return false;
                }
            });
        } else {
            if (badUrl) {
                expandableListView.setVisibility(View.GONE);
                failLayout.setVisibility(View.VISIBLE);
            } else {
                noProductLayout.setVisibility(View.VISIBLE);
                expandableListView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 查询易贷订单列表
     */
    private void checkYDOrderList() {
        // Reads the fields set by the last child click, so it must only be started from that
        // handler.
        showLoadingDialog();
        Map<String, Object> bizTextParams = new HashMap<String, Object>();
        // Requests the first page of up to ten ongoing orders for the logged-in mobile number.
        bizTextParams.put("currentPage", "0");
        bizTextParams.put("pageSize", "10");
        bizTextParams.put("phone", LastLoginInfo.LL_MOBILE);
        bizTextParams.put("orderId", "");
        bizTextParams.put("stat", "ongoing");
        bizTextParams.put("formatting", "true");
        HttpUtils.requestPreTxServerForOCL(mContext, LastLoginInfo.LL_MOBILE, "SOF0412", bizTextParams, new HttpUtils.RequestCallback() {

            @Override
            public void onSuccess(JSONObject responseInfo) {
                showLogError("易贷订单列表查询接口json->" + responseInfo);
                dismissLoadingDialog();
                try {
                    // The outer result is itself a JSON string; it is stored in Declare before
                    // being parsed, and its inner result holds the order array.
                    String result = responseInfo.getString("result");
                    Declare.result = result;//查询结果存入Declare
                    JSONObject resultObject = new JSONObject(result);
                    String url;
                    Bundle bundle = new Bundle();
                    // Missing, empty, the text null and an empty array all count as no ongoing
                    // order.
                    if (!resultObject.has("result") || isEmpty(resultObject.getString("result"))
                            || "null".equals(resultObject.getString("result"))
                            || "[]".equals(resultObject.getString("result"))) {//查询订单结果为空
                        // With no ongoing order, an existing application (isAllow N) still goes to
                        // the ongoing-order page, while any other value goes to city selection to
                        // start one.
                        if ("N".equals(isAllow)) {
                            url = "file:///android_asset/bestpay/2013/hasDoingOrder.html";
                            bundle.putString("productcode", "2013");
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
                            url = "file:///android_asset/bestpay/common/citySelect/citySelect.html";
                            bundle.putString("productcode","common");
                            bundle.putString("supId", supId);
                            bundle.putString("orderId", orderId);
                            bundle.putString("productconfig", productconfig);
                            bundle.putString("prodversion", prodversion);
                            bundle.putString("BusinessTypeInfo1", "order");
                            bundle.putString("BusinessTypeInfo", "loanApplication");
                            bundle.putString("productname",productname);
                            bundle.putString("url",url);
                            bundle.putString("fileName", "citySelect/citySelect.html");
                            startActivity(DroidHtml5.class, bundle);
                        }

                    } else {
                        // Only the first ongoing order is used; its orderCode and prodId overwrite
                        // the activity fields, though the bundle still passes 2013 as productcode.
                        String ongoingOrders = resultObject.getString("result");
                        JSONArray array = new JSONArray(ongoingOrders);
                        orderId = array.getJSONObject(0).getString("orderCode");
                        productcode = array.getJSONObject(0).getString("prodId");
                        url = "file:///android_asset/bestpay/2013/hasDoingOrder.html";
                        bundle.putString("productcode", "2013");
                        bundle.putString("supId", supId);
                        bundle.putString("orderId", orderId);
                        bundle.putString("productconfig", productconfig);
                        bundle.putString("prodversion", prodversion);
                        bundle.putString("BusinessTypeInfo1", "order");
                        bundle.putString("BusinessTypeInfo", "loanApplication");
                        bundle.putString("productname",productname);
                        bundle.putString("url", url);
                        bundle.putString("fileName", "hasDoingOrder.html");
                        startActivity(DroidHtml5.class, bundle);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                showLogError("retMsg->" + msg);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Renders groupProductInfos as product-type headers with their products as children; child
     * rows reuse views through ViewHolder tags.
     */
    class ProductListAdapter extends BaseExpandableListAdapter {
        /**
         * Shared by getChildView, setOnClickListener and loadImage: each call to getChildView sets
         * it to the row being bound, and the two helpers act on that row.
         */
        private ViewHolder viewHolder = null;
        private Context mContext;
        private ImageLoader imageLoader;

        public ProductListAdapter(Context mContext) {
            super();
            this.mContext = mContext;
            this.imageLoader = ImageLoader.getInstance();
        }

        @Override
        public int getGroupCount() {
            return groupProductInfos.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return groupProductInfos.get(groupPosition).getSupProductInfos()
                    .size();
        }

        @Override
        public GroupProductInfo getGroup(int groupPosition) {
            return groupProductInfos.get(groupPosition);
        }

        @Override
        public ProductInfo getChild(int groupPosition, int childPosition) {
            return groupProductInfos.get(groupPosition).getSupProductInfos()
                    .get(childPosition);
        }

        /**
         * Ids are plain positions and hasStableIds is false, so ids carry no identity across data
         * changes.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            // Recycled header views get a new holder each time since no tag is stored; the lookups
            // are repeated on every bind.
            if (convertView == null) {
                convertView = ((BaseActivity) mContext).getView(R.layout.lv_product_group_item);
            }
            GroupViewHolder holder = new GroupViewHolder();
            holder.mGroupName = (TextView) convertView.findViewById(R.id.product_name);
            holder.mGroupNameDesc = (TextView) convertView.findViewById(R.id.product_desc);
            String str = groupProductInfos.get(groupPosition).getProductType();
            holder.mGroupName.setText(str);

            // Two known product-type labels get their own subtitle; every other type gets the
            // default one.
            if ("甜橙易贷".equals(str)) {
                holder.mGroupNameDesc.setText("专人服务指引 一周放款");
            } else if ("甜橙优贷".equals(str)) {
                holder.mGroupNameDesc.setText("私人专享定制 随借随还");
            } else {
                holder.mGroupNameDesc.setText("极速申请 最快实时放款");
            }

            // Every header that is bound while collapsed is expanded at once, so all groups stay
            // open.
            if (!isExpanded) {
                expandableListView.expandGroup(groupPosition);
            }
            // A clickable header consumes the tap itself, so tapping it does not toggle the group
            // through the list.
            convertView.setClickable(true);
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {

            // A new row starts with the layout's own icon visibility; a recycled row has both
            // status icons hidden first so they do not carry over from the product it showed
            // before.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.lv_product_item, null);
                viewHolder.productNameText = (TextView) convertView.findViewById(R.id.product_name);
                viewHolder.rateText = (TextView) convertView.findViewById(R.id.rate_text1);
                viewHolder.productImage = (ImageView) convertView.findViewById(R.id.product_icon);
                viewHolder.processImage = (ImageView) convertView.findViewById(R.id.loan_is_ongoing);
                viewHolder.activeImage = (ImageView) convertView.findViewById(R.id.activeIV);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
                viewHolder.processImage.setVisibility(View.GONE);
                viewHolder.activeImage.setVisibility(View.GONE);
            }

            //申请中产品显示
            if ("N".equals(groupProductInfos.get(groupPosition).getSupProductInfos()
                    .get(childPosition).getIsAllow())) {
                viewHolder.processImage.setVisibility(View.VISIBLE);
                viewHolder.activeImage.setVisibility(View.GONE);
            }
            //产品是否有活动
            if ("Y".equals(groupProductInfos.get(groupPosition).getSupProductInfos()
                    .get(childPosition).getIsAllow())
                    && !TextUtils.isEmpty(groupProductInfos.
                    get(groupPosition).getSupProductInfos().get(childPosition).getActiveId())) {
                viewHolder.activeImage.setVisibility(View.VISIBLE);
            }
            // Overwrites the activity's fields during rendering; the child click handler sets them
            // again before using them.
            activityId = groupProductInfos.get(groupPosition).
                    getSupProductInfos().get(childPosition).getActiveId();
            productcode = groupProductInfos.get(groupPosition).
                    getSupProductInfos().get(childPosition).getProductCode();

            //有活动产品点击事件
            setOnClickListener(activityId);
            List<ProductInfo> list = groupProductInfos.get(groupPosition).getSupProductInfos();
            //产品名称字样
            viewHolder.productNameText.setText(list.get(childPosition).getProductName());
            String imageUrl = list.get(childPosition).getPictureUrl();
            String productCode = list.get(childPosition).getProductCode();
            viewHolder.rateText.setText(list.get(childPosition).getProdDesc());
            //加载产品图片
            if (!TextUtils.isEmpty(imageUrl)) {
                loadImage(imageUrl,productCode);
            } else if ("2007".equals(productCode)) {
                viewHolder.productImage.setImageResource(R.drawable.huidai);
            } else if ("2008".equals(productCode)) {
                viewHolder.productImage.setImageResource(R.drawable.youxuedai);
            } else {
                loadImage(imageUrl,productCode);
            }
            return convertView;
        }

        /**
         * Captures activityId so the click later matches it against the server's activity list,
         * independent of later rebinding.
         */
        private void setOnClickListener(final String activityId) {
            viewHolder.activeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showLoadingDialog();
                    // Sends no business parameters; the result is a JSON array string of
                    // activities.
                    HttpUtils.requestPreTxServerForOCL(mContext, LastLoginInfo.LL_MOBILE, "SOF0109", null,
                            new HttpUtils.RequestCallback() {
                                @Override
                                public void onSuccess(JSONObject responseInfo) {
                                    showLogError("json-－－－－－－－－>"+responseInfo);
                                    try {
                                        String data = responseInfo.getString("result");
                                        JSONArray jsonArray = new JSONArray(data);
                                        for (int i = 0 ; i < jsonArray.length(); i++){
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            String actId = jsonObject.getString("activityId");
                                            String url = jsonObject.getString("url");
                                            // The first entry whose activityId matches opens its
                                            // page and returns at once, so the loading dialog is
                                            // not dismissed on this path; no match or a parse
                                            // error dismisses it.
                                            if (actId.equals(activityId)){
                                                Bundle bundle = new Bundle();
                                                bundle.putString("specialOfferUrl",url);
                                                bundle.putString("productcode",jsonObject.getString("prodId"));
                                                startActivity(DroidHtml5.class,bundle);
                                                return;
                                            }
                                        }
                                        dismissLoadingDialog();
                                    } catch (Exception e){
                                        e.printStackTrace();
                                        dismissLoadingDialog();
                                    }


                                }

                                @Override
                                public void onFail(String code, String msg) {
                                    showLogError("retMsg->" + msg);
                                    dismissLoadingDialog();
                                }
                            });
                }
            });
        }

        // 加载产品图片
        private void loadImage(String imageUrl, final String productCode) {
            imageLoader.displayImage(imageUrl, viewHolder.productImage, options, new ImageLoadingListener() {

                @Override
                public void onLoadingStarted(String s, View view) {
                }

                // Only the two hard-coded codes replace the failure image with their bundled
                // drawable; others keep the showImageOnFail image.
                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    if ("2007".equals(productCode)) {
                        ((ImageView) view).setImageResource(R.drawable.huidai);
                    } else if ("2008".equals(productCode)) {
                        ((ImageView) view).setImageResource(R.drawable.youxuedai);
                    }
                }

                @Override
                public void onLoadingComplete(String s, View view, final Bitmap bitmap) {

                }

                @Override
                public void onLoadingCancelled(String s, View view) {
                }
            });

        }

        /**
         * Returning true lets child rows fire the list's child click listener.
         */
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Built fresh on each group bind and not stored as a tag.
         */
        private class GroupViewHolder {
            TextView mGroupName;
            TextView mGroupNameDesc;
        }

        /**
         * Stored as the tag of each child row so recycled rows skip the view lookups.
         */
        class ViewHolder {
            TextView productNameText;//产品名称
            TextView rateText;//费率
            ImageView productImage;//产品图片
            ImageView processImage;//是否在申请中图片
            ImageView activeImage; //产品活动
        }
    }
}
