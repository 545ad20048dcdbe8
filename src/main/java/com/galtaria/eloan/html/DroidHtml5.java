/*
 * Hosts an HTML5 page in a WebView and connects it to native features such as the camera, gallery,
 * contacts, bank card scanning, sharing, analytics and order queries. Pages call native code in
 * three ways: JS prompts go through onJsPrompt to PluginManager, "bestpayhtml" URLs go through
 * shouldOverrideUrlLoading to an AsynServiceHandler on its own thread, and a Java object is
 * registered as "nintf". Results return to the page as javascript: URLs such as sendImageString,
 * returnContacts and App.onKeyEvent. initView picks the first page from a saved URL, an offer URL,
 * or a bundled or downloaded package. Login state, cached server JSON and flags are shared through
 * the static Declare and LastLoginInfo fields.
 */
package com.galtaria.eloan.html;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.JsPromptResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.view.slidingmenu.SlidingMenu;
import com.android.volley.RequestQueue;
import com.galtaria.eloan.NewMainActivity;
import com.galtaria.eloan.R;
import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.baseh5plugin.base.BasePluginActivity;
import com.galtaria.eloan.baseh5plugin.html.BaseDroidHtml5;
import com.galtaria.eloan.baseh5plugin.md5.MD5;
import com.galtaria.eloan.baseh5plugin.plugin.PluginManager;
import com.galtaria.eloan.baseh5plugin.plugin.PluginNotFoundException;
import com.galtaria.eloan.baseh5plugin.plugin.PluginResult;
import com.galtaria.eloan.baseh5plugin.plugin.server.AsynServiceHandler;
import com.galtaria.eloan.baseh5plugin.util.ImagepathUtil;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.model.OrderListModel;
import com.galtaria.eloan.plugin.server.AsynServiceHandlerImpl;
import com.galtaria.eloan.ui.login.SetPasswordActivity;
import com.galtaria.eloan.ui.menu.MenuLayout;
import com.galtaria.eloan.util.AccountSDKUtil;
import com.galtaria.eloan.util.BitmapUtil;
import com.galtaria.eloan.util.HttpUtils;
import com.galtaria.eloan.util.LoadImageResourceUtils;
import com.galtaria.eloan.util.OtherUtils;
import com.galtaria.eloan.util.Util;
import com.galtaria.eloan.widget.SelectPicPopupWindow;
import com.evlevio.bestpayclient.network.HttpCallBack;
import com.evlevio.bestpayclient.network.bean.response.CheckIsRegisterResponse;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.ShareContent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import exocr.bankcard.BankPhoto;
import exocr.bankcard.CardRecoActivity;
import exocr.bankcard.EXBankCardInfo;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 * 内容摘要: html5与原生交互的类
 * </p>
 */
@ModelPanel(needLogin = false)
public class DroidHtml5 extends BaseDroidHtml5 implements View.OnClickListener, View.OnTouchListener {
    public static final String TAG = DroidHtml5.class.getSimpleName();
    private static RequestQueue mRequestQueue;
    /**
     * Bundle key under which onSaveInstanceState stores the launch extras; onCreate itself reads
     * its extras from getIntent(), not from this saved entry.
     */
    private static final String EXTRAS_INTENT_BUNDLE = "intent_bundle";
    private WebView mWebView = null;
    private WebServerClient webviewClient;
    private WebChromeClient webChromeClient;
    /**
     * Page URL taken from the "url" extra; initView loads it directly when Declare.XXX_localHtml5
     * is set and no saved URL or offer URL takes precedence.
     */
    private String url1;
    /**
     * Request code for the contact picker; onActivityResult matches it to read the chosen
     * contact's name and numbers.
     */
    public static final int REQUEST_CONTACT = 1;
    private String usernumber;
    private String username;
    SharedPreferences sp;
    private String businessTypeInfo;
    private String businessTypeInfo1;
    private Bundle intentBundle;
    private Boolean jumpview;
    private Boolean isColseH5;
    private Boolean isMatch;
    /**
     * Recreated on each onBankBtnPress call; getBankCardResult counts it down to release the
     * caller waiting for the scan result.
     */
    private CountDownLatch latch;
    private SelectPicPopupWindow menuWindow;
    private String orderId;//订单id
    private String specialTitle;
    private String specialOfferUrl; //优惠活动的跳转url
    private String appName;
    private String location;
    private String sessionKey;
    /**
     * When true, back actions are passed to the page as App.onKeyEvent('backpress') instead of
     * moving through WebView history or finishing the activity.
     */
    public boolean bound;
    private String supId;
    private String prodversion;//产品版本号
    private String productconfig; //产品配置信息
    private String productname; //产品名称
    private String productcode; //产品号
    private String payeasyChannel; //渠道号
    private String productNo;//产品号
    private PluginManager mPluginManager;
    /**
     * Checked by onKeyDown and onJsPrompt; while set, the back key goes to the page and an
     * App/exitApp prompt is answered with an empty result instead of running the plugin.
     */
    private boolean fromIndex;
    /**
     * Request codes for the camera and gallery intents; onActivityResult uses them to choose which
     * branch encodes the returned image.
     */
    private final int CAMERA_OPEN = 2; //拍照
    private final int IMAGE_OPEN = 3; //图片获取
    /**
     * URL saved to preferences when the activity state is saved; initView loads it ahead of every
     * other start page and then clears it so it is used once.
     */
    private String tempurl = "";  //被回收时保存的Url
    private String startUrl = "";
    private File file;
    private String pictureString = "";
    private String urlpath;
    /**
     * Folder for camera output; initView creates it, and takePhoto and the popup's camera item
     * write temp.jpg here.
     */
    private String saveDir = Environment.getExternalStorageDirectory().getPath() + "/temp_image";
    private Bitmap photo;
    /**
     * Set by the SSL and load error callbacks and cleared by the refresh button; onPageFinished
     * shows the page container only while it is false.
     */
    private boolean isErrorUrl;
    private boolean isStartOrderList;
    private String billHistorypath;
    private String[] locationInfo;
    /**
     * Scan request codes, set in the constructor to 100 and 101; onActivityResult sends
     * MY_SCAN_REQUEST_CODE_BANK to getBankCardResult whatever the result code.
     */
    private int MY_SCAN_REQUEST_CODE;
    private BankPhoto bankPhoto;
    public int MY_SCAN_REQUEST_CODE_BANK;
    private Bitmap BankCardImage;
    /**
     * Filled by getBankCardResult and returned by onBankBtnPress; replaced with a new empty object
     * before each scan so an earlier result is not returned again.
     */
    protected JSONObject BankCardInfo;
    /**
     * Request code for BankPhoto results; handled only when the result is RESULT_OK.
     */
    public static final int PHOTO_BANK = 4132;
    private MenuLayout menuView;
    private SlidingMenu menu;
    /**
     * Name of the page inside a downloaded package; defaults to "main.html" and is replaced by a
     * "fileName" extra, then used by initH5 and goActive.
     */
    private String fileName;

    /**
     * Sets the scan request codes, the empty bank card result and the default page name before
     * onCreate can override any of them from the intent.
     */
    public DroidHtml5() {
        MY_SCAN_REQUEST_CODE = 100;
        MY_SCAN_REQUEST_CODE_BANK = 101;
        BankCardImage = null;
        BankCardInfo = new JSONObject();
        fileName = "main.html";
    }

    @Override
    protected void onCreate(Bundle savedCurrentInstance) {
        // Window features must be requested before any content is added, so this runs before
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedCurrentInstance);
        Declare.isToggleMenu = false;
        Intent intent = getIntent();
        intentBundle = intent.getExtras();
        // Without extras all product fields stay null and isStartOrderList stays false, so
        // initView falls through to initH5 with a null product code and the default page name.
        if (intentBundle != null) {
            businessTypeInfo = intentBundle.getString("BusinessTypeInfo");
            businessTypeInfo1 = intentBundle.getString("BusinessTypeInfo1");
            productcode = intentBundle.getString("productcode");
            supId = intentBundle.getString("supId"); //商户号
            orderId = intentBundle.getString("orderId"); //订单号
            productconfig = intentBundle.getString("productconfig"); //产品配置信息
            prodversion = intentBundle.getString("prodversion"); //产品版本号
            productname = intentBundle.getString("productname"); //产品名称
            specialOfferUrl = intentBundle.getString("specialOfferUrl"); //优惠活动详情页面
            payeasyChannel = intentBundle.getString("payeasyChannel"); //渠道号
            specialTitle = intentBundle.getString("specialTitle");
            url1 = intentBundle.getString("url");
            Log.d("DroidHtml5", "url1" + url1 + "productname" + productname + "businessTypeInfo" + businessTypeInfo + "productcode" + productcode + "productconfig" + productconfig);
            Log.d("DroidHtml5", "businessTypeInfo" + businessTypeInfo);
            isStartOrderList = intentBundle.getBoolean("isStartOrderList");
            if (intentBundle.containsKey("fileName")) {
                fileName = intentBundle.getString("fileName");
            }
        }
        appName = getString(R.string.app_name);
        // Plugins are loaded before initView so that prompts sent by the first page can already
        // reach them.
        mPluginManager = new PluginManager(this);
        mPluginManager.loadPlugin();
        mPluginManager.onCreate(savedCurrentInstance);
        mActivity = this;
        // A saved state means the activity is being recreated, so the URL written by
        // onSaveInstanceState is read back here for initView to reload.
        if (savedCurrentInstance != null) {
            sp = this.getSharedPreferences("tempurl", MODE_PRIVATE);
            tempurl = sp.getString("tempurl", null);
        }
        initView();
    }

    @Override
    protected void initData() {
        jumpview = false;
        isColseH5 = true;
        isMatch = false;
    }

    /**
     * Each lifecycle callback passes the event to PluginManager so plugins can follow the activity
     * state.
     */
    @Override
    protected void onStart() {
        mPluginManager.onStart();
        super.onStart();
    }

    @Override
    protected void onRestart() {
        mPluginManager.onRestart();
        super.onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only the parent handler runs; the new intent's extras are not read, so the fields set in
        // onCreate stay as they were.
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        mPluginManager.onResume();
        super.onResume();
        sessionKey = "afafadfdsffgdsgsdgssgsgsd";
        // menuView exists only when initView built the sliding menu (isStartOrderList), so menu
        // refreshing is skipped on plain pages.
        if (menuView != null) {
            File file1101 = new File(Declare.resourcePath + File.separator + "1101");
            // The 1101 download starts only when none is running and the folder is missing or
            // empty, so repeated resumes do not start parallel downloads.
            if (!LoadImageResourceUtils.isDownloading1101 && (!file1101.exists() || file1101.list().length <= 0)) {
                LoadImageResourceUtils.loadImageResourceFor1101(mContext);
            }
            File file1102 = new File(Declare.resourcePath + File.separator + "1102");
            if (!LoadImageResourceUtils.isDownloading1102 && (!file1102.exists() || file1102.list().length <= 0)) {
                LoadImageResourceUtils.loadImageResourceFor1102(mContext);
            }
            TextView moblieTextView = menuView.getMobileTextView();
            LinearLayout loginLayout = menuView.getLoginLayout();
            ImageView headIv = menuView.getHeadIv();
            View corderView = menuView.getCorderView();
            View messageCenterTipsview = menuView.getMessageCenterTips();
            View specialOfferTipsview = menuView.getSpecialOfferTips();
            // corderIV shows if any of the three tips (orders, message centre, offers) is visible;
            // it is hidden only after checking that the other two are gone.
            if (Util.isShowMessageCenterTips(Declare.messageCenterJson)) {
                if (messageCenterTipsview != null) {
                    messageCenterTipsview.setVisibility(View.VISIBLE);
                    corderIV.setVisibility(View.VISIBLE);
                }
            } else {
                messageCenterTipsview.setVisibility(View.GONE);
                if (corderView.getVisibility() == View.GONE && specialOfferTipsview.getVisibility() == View.GONE) {
                    corderIV.setVisibility(View.GONE);
                }
            }
            if (Util.isShowSpecialOfferTips(Declare.specialOfferJson)) {
                if (specialOfferTipsview != null) {
                    specialOfferTipsview.setVisibility(View.VISIBLE);
                    corderIV.setVisibility(View.VISIBLE);
                }
            } else {
                specialOfferTipsview.setVisibility(View.GONE);
                if (corderView.getVisibility() == View.GONE && messageCenterTipsview.getVisibility() == View.GONE) {
                    corderIV.setVisibility(View.GONE);
                }
            }
            // Logged-out users get the login row and default avatar; logged-in users get the
            // formatted mobile number and a fresh order-list query that may turn on the order dot.
            if (moblieTextView != null && loginLayout != null && headIv != null) {
                if (!LastLoginInfo.isLogin) {
                    loginLayout.setVisibility(View.VISIBLE);
                    moblieTextView.setVisibility(View.GONE);
                    moblieTextView.setText(LastLoginInfo.LL_MOBILE);
                    headIv.setImageResource(R.drawable.hander_img);
                } else {
                    headIv.setImageResource(R.drawable.head_portrait);
                    loginLayout.setVisibility(View.GONE);
                    moblieTextView.setVisibility(View.VISIBLE);
                    moblieTextView.setText(OtherUtils.setPhoneNumber(LastLoginInfo.LL_MOBILE));
                    getServiceOrderList();
                }
            }
        }
    }

    /**
     * 获取订单列表
     */
    private void getServiceOrderList() {
        // Sends an "orderlist" request with the stored mobile and token; parse errors are printed,
        // and a failure leaves the menu unchanged.
        showLogDebug("----------------");
        Map<String, Object> bizTextParams = new HashMap<String, Object>();
        bizTextParams.put("cmd", "orderlist");
        bizTextParams.put("mobile", LastLoginInfo.LL_MOBILE);
        bizTextParams.put("token", LastLoginInfo.LL_TOKEN);
        HttpUtils.requestPreTxServer(mContext, bizTextParams, new HttpUtils.RequestCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                try {
                    parseJson(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(String retCode, String retMsg) {

            }
        });
    }

    /**
     * Rebuilds the shared Declare.orderListModels from the "data" array and turns on the order dot
     * when Util.isShowRedDot accepts the list; a missing key throws to the caller.
     */
    private void parseJson(JSONObject json) throws Exception {
        // The shared list is cleared first so every response replaces, rather than adds to, the
        // previous orders.
        Declare.orderListModels.clear();
        JSONArray data = json.getJSONArray("data");
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                JSONObject jsonObject = data.getJSONObject(i);
                String productId = jsonObject.getString("priductid");
                String stat = jsonObject.getString("stat");//订单状态
                // Entries whose "priductid" is "2009" with stat "S0I" or "S0B" are left out of the
                // list and so never count toward the dot.
                if ("2009".equals(productId) && ("S0I".equals(stat) || "S0B".equals(stat))) {
                    continue;
                }
                OrderListModel orderListModel = new OrderListModel();
                orderListModel.setOrdercode(jsonObject.getString("ordercode"));
                orderListModel.setStat(jsonObject.getString("stat"));
                Declare.orderListModels.add(orderListModel);
            }
            if (Declare.orderListModels.size() != 0) {
                if(Util.isShowRedDot(Declare.orderListModels)) {
                    View corderView = menuView.getCorderView();
                    if (corderView != null && corderIV != null) {
                        corderView.setVisibility(View.VISIBLE);
                        corderIV.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    protected void onPause() {
        mPluginManager.onPause();
        super.onPause();
    }

    /**
     * Stores the launch extras and the current page URL; the URL goes to the "tempurl" preference
     * so it survives even when onCreate reads no saved bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBundle(EXTRAS_INTENT_BUNDLE, intentBundle);
        super.onSaveInstanceState(outState);
        tempurl = mWebView.getUrl();
        // An empty URL (nothing loaded yet) is not written, so an older saved URL stays in
        // preferences.
        if (!TextUtils.isEmpty(tempurl)) {
            sp = this.getSharedPreferences("tempurl", MODE_PRIVATE);
            sp.edit().putString("tempurl", tempurl).commit();
        }
        mPluginManager.onSaveInstanceState(outState);
    }

    /**
     * onRestoreInstanceState runs after onCreate, when initView has already loaded its page, so
     * this only refreshes the field from preferences.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        sp = this.getSharedPreferences("tempurl", MODE_PRIVATE);// 创建前获取数据
        tempurl = sp.getString("tempurl", null);
    }

    @Override
    protected void onDestroy() {
        mPluginManager.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Share results are passed to the share SDK first, then the request code selects one
        // branch for contacts, camera, gallery, bank scan or bank photo.
        BaseActivity.isOnFront = true;
        Declare.isTakepicture = true;
        /** 友盟shareapi的回调 */
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == REQUEST_CONTACT) {
            // 获得 ContentResolver
            ContentResolver reContentResolverol = getContentResolver();
            // The picked contact URI is queried for its display name and ID, and the ID is then
            // used to read every phone number of that contact.
            Uri contactData = data.getData();
            // 查询得到 cursor
            Cursor cursor = getContentResolver().query(contactData, null, null, null, null);
            cursor.moveToFirst();
            username = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
            // 取得联系人ID
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
            Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
            usernumber = "";
            while (phone.moveToNext()) {
                String usernumber1 = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                // Each number is put in front, so numbers A then B give "B,A,"; the next line
                // drops the trailing comma to give "B,A", and with no numbers "" stays "" because
                // of Math.max.
                usernumber = usernumber1 + "," + usernumber;
            }
            usernumber = usernumber.substring(0, Math.max(0, usernumber.length() - 1));
            // Backslashes are escaped before quotes so the backslashes added for quotes are not
            // doubled; a name O'Neil reaches the JS literal as O\'Neil.
            mWebView.loadUrl("javascript:returnContacts('" + returnContacts().replace("\\", "\\\\").replace("'", "\\'") + "');");
        } else if (requestCode == CAMERA_OPEN && resultCode == RESULT_OK) {
            // If the file field was lost, the same temp.jpg path under saveDir is rebuilt so the
            // captured photo can still be read.
            if (file != null && file.exists()) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                pictureString = BitmapUtil.bitmapToString(file.getPath());
                String regEx = "[\n]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(pictureString);
                // Newlines are removed from the encoded image so it fits inside the single-quoted
                // JavaScript string passed to sendImageString.
                pictureString = m.replaceAll("").trim();
                Log.e("onActivityResult", "pictureString" + pictureString);
                mWebView.loadUrl("javascript:sendImageString('" + pictureString + "');");
            } else {
                file = new File(saveDir, "temp.jpg");//存图
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;
                pictureString = BitmapUtil.bitmapToString(file.getPath());
                String regEx = "[\n]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(pictureString);
                pictureString = m.replaceAll("").trim();
                Log.e("onActivityResult", "pictureString" + pictureString);
                mWebView.loadUrl("javascript:sendImageString('" + pictureString + "');");
            }
        } else if (requestCode == IMAGE_OPEN && resultCode == RESULT_OK) {
            // Gallery results give a content URI, which ImagepathUtil turns into a file path
            // before it is encoded and sent to the page like a camera photo.
            Uri selectedImage = data.getData();
            String picturePath = ImagepathUtil.getImageAbsolutePath(this, selectedImage);
            pictureString = BitmapUtil.bitmapToString(picturePath);
            String regEx = "[\n]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(pictureString);
            pictureString = m.replaceAll("").trim();
            Log.e("onActivityResult", "pictureString" + pictureString);
            mWebView.loadUrl("javascript:sendImageString('" + pictureString + "');");
        } else if (requestCode == MY_SCAN_REQUEST_CODE_BANK) {
            getBankCardResult(resultCode, data);
        } else if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO_BANK:
                    Log.d(TAG, "BANK received data");
                    // The BankPhoto instance is dropped after handling so a later result cannot
                    // reach the same object.
                    bankPhoto.photoRec(data);
                    bankPhoto = null;
                    break;
            }
        }
    }

    /**
     * Recycles the held bitmap and clears the field; the popup's camera item calls it before
     * starting a new capture.
     */
    private void destoryImage() {
        if (photo != null) {
            photo.recycle();
            photo = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        // A keyCode of -1 with no event is answered false straight away, before the WebView or any
        // key is looked at.
        if (keyCode == -1 && event == null) {
            result = false;
        } else if (mWebView == null) {
            result = super.onKeyDown(keyCode, event);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // With Declare.jumptoHomepage set, back refreshes the order list and, on success or
            // failure, opens NewMainActivity, clears the flag and finishes; only the network-error
            // flag differs.
            if (Declare.jumptoHomepage) {
                HttpUtils.requestPreTxServerForOCL(mContext, LastLoginInfo.LL_MOBILE, "SOF0401", null,
                        new HttpUtils.RequestCallback() {
                            @Override
                            public void onSuccess(JSONObject json) {
                                Declare.orderListJson = json;
                                Declare.isNetworkError = false;
                                startActivity(NewMainActivity.class);
                                Declare.jumptoHomepage = false;
                                finish();
                            }

                            @Override
                            public void onFail(String retCode, String retMsg) {
                                Declare.isNetworkError = true;
                                startActivity(NewMainActivity.class);
                                Declare.jumptoHomepage = false;
                                finish();
                            }
                        });
                result = true;
            } else if (!bound && !fromIndex) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    result = true;
                } else if (!fromIndex) {
                    result = super.onKeyDown(keyCode, event);
                }
            } else {
                mWebView.loadUrl("javascript:App.onKeyEvent('backpress');");
                result = true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            mWebView.loadUrl("javascript:App.onKeyEvent('menupress');");
            result = true;
        } else if (keyCode == KeyEvent.KEYCODE_SEARCH) {
            mWebView.loadUrl("javascript:App.onKeyEvent('searchpress');");
            result = true;
        } else {
            if (!fromIndex) {
                result = super.onKeyDown(keyCode, event);
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Overrides the parent's loadUrl with an empty body, so calls through this method load
     * nothing; pages are loaded with mWebView.loadUrl directly.
     */
    @Override
    public void loadUrl(String path) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back arrow and the title both run the same back logic as
            // imitateKeyCodeBackEvent.
            case R.id.iv_back:
                super.isOnFront = true;
                Declare.isTakepicture = true;
                imitateKeyCodeBackEvent();
                break;
            // Toggles the sliding menu; menu is null unless the activity was opened with
            // isStartOrderList.
            case R.id.openMenuIV:
                if (menu != null) {
                    if (menu.isMenuShowing()) {
                        menu.showContent();
                    } else {
                        menu.showMenu();
                    }
                }
                break;
            case R.id.tv_header_title:
                imitateKeyCodeBackEvent();
                break;
            // Uses the values saved by closeH5; if closeH5 was never called the request is sent
            // with empty strings.
            case R.id.btn_close:
                showDialog();
                request(ppdurl, orderNo1, keep1, userCode1, token1);
                break;
            case R.id.btn_share:
                // The display list, content list and listener list have seven items each and line
                // up by position, one per share target.
                UMImage image = new UMImage(this, BitmapFactory.decodeResource(getResources(), R.drawable.eloan));
                new ShareAction(this)
                        .setDisplayList(SHARE_MEDIA.YIXIN, SHARE_MEDIA.YIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                        .setContentList(new ShareContent(), new ShareContent(), new ShareContent(), new ShareContent(), new ShareContent(), new ShareContent(), new ShareContent())
                        .withText(specialTitle)
                        .withTargetUrl(specialOfferUrl)
                        .withMedia(image)
                        .setListenerList(umShareListener, umShareListener, umShareListener, umShareListener, umShareListener, umShareListener, umShareListener)
                        .setShareboardclickCallback(shareBoardlistener)
                        .open();
                break;

            default:
                break;
        }
    }

    /**
     * 友盟分享回调
     */
    private UMShareListener umShareListener = new UMShareListener() {
        // Shows a toast naming the platform on success or failure; a cancelled share shows
        // nothing.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            String platformNmae = getPlatformNmae(platform);
            Toast.makeText(mContext, platformNmae + " 分享成功啦", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            String platformNmae = getPlatformNmae(platform);
            Toast.makeText(mContext, platformNmae + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            String platformNmae = getPlatformNmae(platform);
        }
    };

    /**
     * 分享平台的类型
     */
    private String getPlatformNmae(SHARE_MEDIA platform) {
        // Maps each of the seven targets offered by the share board to its display label; any
        // other platform returns "", so the toast then shows only the status text.
        String platformNmae = "";
        if (platform == SHARE_MEDIA.YIXIN) {
            platformNmae = "易信好友";
        }
        if (platform == SHARE_MEDIA.YIXIN_CIRCLE) {
            platformNmae = "易信朋友圈";
        }
        if (platform == SHARE_MEDIA.WEIXIN) {
            platformNmae = "微信好友";

        }
        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            platformNmae = "微信朋友圈";
        }

        if (platform == SHARE_MEDIA.SINA) {
            platformNmae = "新浪微博";
        }

        if (platform == SHARE_MEDIA.QQ) {
            platformNmae = "QQ好友";
        }
        if (platform == SHARE_MEDIA.QZONE) {
            platformNmae = "QQ空间";
        }
        return platformNmae;
    }

    /**
     * 分享面板点击监听
     */
    private ShareBoardlistener shareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
            UMImage image = new UMImage(DroidHtml5.this, BitmapFactory.decodeResource(getResources(), R.drawable.eloan));
            if (share_media == SHARE_MEDIA.SINA) {
                new ShareAction(DroidHtml5.this).setPlatform(share_media)
                        .setCallback(umShareListener)
                        .withText(specialTitle)
                        .withTargetUrl(specialOfferUrl)
                        .share();
            } else {
                new ShareAction(DroidHtml5.this).setPlatform(share_media)
                        .setCallback(umShareListener)
                        .withTitle("甜橙小贷")
                        .withText(specialTitle)
                        .withTargetUrl(specialOfferUrl)
                        .withMedia(image)
                        .share();
            }
        }
    };
    private int threadIdCounter = 0;
    /**
     * Saved by closeH5 and read by request() when the close button is tapped; prodId1 chooses the
     * package that is reloaded when the order stat allows it.
     */
    String ppdurl = "";
    String orderNo1 = "";
    String keep1 = "";
    String userCode1 = "";
    String token1 = "";
    String prodId1 = "";

    /**
     * Sends the close-order query: json is the order number, wrapped as {"orderNo": value}, signed
     * and URL-encoded, with userCode and keep passed as they are.
     */
    private void request(String url, String json, String keep, String userCode, String token) {
        String orderNoStr = "";
        String sign = "";
        HashMap<String, Object> bizTextParams = new HashMap<>();
        try {
            JSONObject orderNo = new JSONObject();
            orderNo.put("orderNo", json);
            orderNoStr = orderNo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The signed text is the order JSON followed by userCode and token; for order "A1", user
        // "u" and token "t" that is {"orderNo":"A1"}ut, and token is sent only inside this sign.
        String s2 = orderNoStr + userCode + token;
        try {
            sign = MD5.digest(s2, "md5");
        } catch (Exception e) {
            e.printStackTrace();
        }
        bizTextParams.put("channel", "03");
        bizTextParams.put("command", "SOF0304");
        try {
            bizTextParams.put("json", URLEncoder.encode(orderNoStr, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        bizTextParams.put("keep", keep);
        bizTextParams.put("sign", sign);
        bizTextParams.put("prodId", "2009");
        bizTextParams.put("userCode", userCode);
        HttpUtils.requestPreTxServerGet(mContext, url, bizTextParams, new HttpUtils.RequestCallback() {

            @Override
            public void onSuccess(JSONObject json) {
                Log.e("拍拍贷出参", json.toString());
                dismissDialog();
                rightBtn.setVisibility(View.GONE);
                shareBtn.setVisibility(View.GONE);
                //判断信审页面的审核结果
                try {
                    String result = json.getString("result");
                    JSONObject jsonObject = new JSONObject(result);
                    String stat = jsonObject.getString("stat");
                    // Stats S0J, S0A and S0C reload the product package saved by closeH5; any
                    // other stat refreshes the cached order list and goes on to NewMainActivity
                    // through checkIsRegister.
                    if ("S0J".equals(stat) || "S0A".equals(stat) || "S0C".equals(stat)) {
                        initH5(prodId1, "main.html");
                    } else {
                        Declare.isToggleMenu = true;
                        // 获取订单列表
                        HttpUtils.requestPreTxServerForOCL(BasePluginActivity.mContext, LastLoginInfo.LL_MOBILE, "SOF0401",
                                null, new HttpUtils.RequestCallback() {

                                    @Override
                                    public void onSuccess(JSONObject json) {
                                        Declare.isNetworkError = false;
                                        Declare.orderListJson = json;
                                    }

                                    @Override
                                    public void onFail(String retCode, String retMsg) {
                                        Declare.isNetworkError = true;
                                    }
                                });
                        checkIsRegister(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            // A failed request takes the same route as a non-matching stat, but the close and
            // share buttons stay as they were.
            @Override
            public void onFail(String retCode, String retMsg) {
                Log.e("出参", retMsg.toString());
                dismissDialog();
                Declare.isToggleMenu = true;
                // 获取订单列表
                HttpUtils.requestPreTxServerForOCL(BasePluginActivity.mContext, LastLoginInfo.LL_MOBILE, "SOF0401", null,
                        new HttpUtils.RequestCallback() {

                            @Override
                            public void onSuccess(JSONObject json) {
                                Declare.isNetworkError = false;
                                Declare.orderListJson = json;
                            }

                            @Override
                            public void onFail(String retCode, String retMsg) {
                                Declare.isNetworkError = true;
                            }
                        });
                checkIsRegister(true);
            }
        });
    }

    /**
     * Back handling shared by the header buttons: the homepage flag refreshes orders and goes
     * through the register check; the rest ends as a page backpress, a history step or finish.
     */
    private void imitateKeyCodeBackEvent() {
        if (Declare.jumptoHomepage) {
            Declare.isToggleMenu = true;
            HttpUtils.requestPreTxServerForOCL(mContext, LastLoginInfo.LL_MOBILE, "SOF0401", null,
                    new HttpUtils.RequestCallback() {
                        @Override
                        public void onSuccess(JSONObject json) {
                            Declare.isNetworkError = false;
                            Declare.orderListJson = json;
                        }

                        @Override
                        public void onFail(String retCode, String retMsg) {
                            Declare.isNetworkError = true;
                        }
                    });
            checkIsRegister(false);
        } else if (!"bestpay@guest@******@123".equals(LastLoginInfo.LL_MOBILE) && isEmpty(LastLoginInfo.LL_BESTPAYLOGINTOKEN)) {
            checkIsRegister(false);
        } else {
            Log.e("imitateKeyCodeBackEvent", "context.bound:" + bound);
            if (bound) {
                mWebView.loadUrl("javascript:App.onKeyEvent('backpress');");
            } else {
                Log.e("imitateKeyCodeBackEvent", "mWebView.canGoBack:" + mWebView.canGoBack());
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    super.isOnFront = true;
                    Declare.isTakepicture = true;
                    finish();
                }
            }
        }
    }

    /**
     * 初始化控件
     */
    @SuppressWarnings("deprecation")
    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        // Debugging of WebView contents can be switched on from API 19, so the call is limited to
        // those versions.
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // Retry clears the error flag before reloading, so onPageFinished shows the page again if
        // the reload works.
        failLayout.setOnRefreshClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                isErrorUrl = false;
                mWebView.reload();
            }
        });
        rewardGoBack.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
        shareBtn.setOnClickListener(this);
        openMenuIV.setOnClickListener(this);
        mTitleTextView.setText("");
        // The order-list mode swaps in the H5 top bar and attaches a full-screen left sliding menu
        // built from MenuLayout; onResume and the tip requests depend on it.
        if (isStartOrderList) {
            topBarView.setVisibility(View.GONE);
            topbar_h5.setVisibility(View.VISIBLE);
            findViewById(R.id.scrollView).setOnTouchListener(this);

            menu = new SlidingMenu(this);
            menu.setMode(SlidingMenu.LEFT);
            menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
            menu.setShadowWidthRes(R.dimen.shadow_width);
            menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
            menu.setFadeDegree(0.35f);
            menu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
            menuView = new MenuLayout(this);
            menu.setMenu(menuView);
        }
        mWebView = (WebView) findViewById(R.id.my_webview);
        mWebView.requestFocus();
        // Key listener on the WebView itself: in order-list mode back returns to NewMainActivity,
        // otherwise it follows the same register check, backpress and history rules as the header
        // back button.
        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean result;
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        BasePluginActivity.isOnFront = true;
                        Declare.isTakepicture = true;
                        if (isStartOrderList) {
                            startActivity(NewMainActivity.class);
                            finish();
                        } else {
                            if (!"bestpay@guest@******@123".equals(LastLoginInfo.LL_MOBILE) && isEmpty(LastLoginInfo.LL_BESTPAYLOGINTOKEN)) {
                                checkIsRegister(false);
                            } else {
                                if (bound) {
                                    mWebView.loadUrl("javascript:App.onKeyEvent('backpress');");
                                } else {
                                    if (mWebView.canGoBack()) {
                                        mWebView.goBack();
                                    } else {
                                        finish();
                                    }
                                }
                            }
                        }
                        // Every back key-down is reported as handled, so the activity's onKeyDown
                        // does not also act on it.
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
                return result;
            }
        });
        WebSettings webSettings = mWebView.getSettings();
        //开启javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //根据缓存模式加载
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //构建WebServerClient与WebServerChromeClient对象
        webviewClient = new WebServerClient();
        webChromeClient = new WebServerChromeClient();
        //设置chrome client
        mWebView.setWebChromeClient(webChromeClient);
        //设置web client
        mWebView.setWebViewClient(webviewClient);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.requestFocusFromTouch();
        //设置对象到js中，以供网页处理事件
        mWebView.addJavascriptInterface(new AppJavaInterface(), "nintf");
        if (Build.VERSION.SDK_INT >= 16) {
            Class<?> clazz = mWebView.getSettings().getClass();
            try { // 使用反射机制，很便利的设置属性
                Method method = clazz.getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(mWebView.getSettings(), true);
                }
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // Flags are reset before the first page load so the back and close state starts clean.
        initData();
        File preImagepath = new File(saveDir);
        if (!preImagepath.exists()) {
            preImagepath.mkdirs();
        }

        // Both branches try the saved URL first and then the offer URL; they differ only in the
        // fallback: url1 directly, or the downloaded order-list package or a product download.
        if (Declare.XXX_localHtml5) {
            if (!TextUtils.isEmpty(tempurl) && !("").equals(tempurl)) {
                mWebView.loadUrl(tempurl);
                tempurl = "";
            } else if (!TextUtils.isEmpty(specialOfferUrl)) {
                mWebView.loadUrl(specialOfferUrl);
                shareBtn.setVisibility(View.VISIBLE);
                setTopTitle("优惠活动");
            } else {
                if (isStartOrderList) {
                    // The offer and message-centre requests run only when their cached JSON is
                    // still null, so later activities reuse the first results.
                    if (Declare.specialOfferJson == null) {
                        requestSOF0109();
                    }
                    if (Declare.messageCenterJson == null) {
                        requestMessageCenter();
                    }
                    mWebView.loadUrl(url1);
                } else {
                    mWebView.loadUrl(url1);
                }
            }
        } else {
            if (!TextUtils.isEmpty(tempurl) && !("").equals(tempurl)) {
                mWebView.loadUrl(tempurl);
                tempurl = "";
            } else if (!TextUtils.isEmpty(specialOfferUrl)) {
                mWebView.loadUrl(specialOfferUrl);
                shareBtn.setVisibility(View.VISIBLE);
                setTopTitle("优惠活动");
            } else {
                // The downloaded order-list package is used only when its download has finished
                // and its path is set; otherwise the product package is fetched with initH5.
                if (isStartOrderList && Declare.isDownloanOrdleListH5Complete && !isEmpty(Declare.ordleListH5Path)) {
                    showLogDebug("Declare.ordleListH5Path->" + Declare.ordleListH5Path + "/main.html");
                    if (Declare.specialOfferJson == null) {
                        requestSOF0109();
                    }
                    if (Declare.messageCenterJson == null) {
                        requestMessageCenter();
                    }
                    mWebView.loadUrl("file://" + Declare.ordleListH5Path + "/index/main.html");
                } else {
                    initH5(productcode, fileName);
                }
            }
        }
    }

    /**
     * Guest users and users with a login token navigate at once; others are first checked with the
     * account SDK and, if no account exists, are sent to SetPasswordActivity and this activity
     * finishes.
     */
    private void checkIsRegister(final boolean isToMain) {
        if ("bestpay@guest@******@123".equals(LastLoginInfo.LL_MOBILE) || !isEmpty(LastLoginInfo.LL_BESTPAYLOGINTOKEN)) {
            // Navigation rule used in all three paths: isToMain opens NewMainActivity without
            // finishing; otherwise bound sends backpress to the page, else the WebView steps back
            // or the activity finishes.
            if (isToMain) {
                startActivity(NewMainActivity.class);
            } else if (bound) {
                mWebView.loadUrl("javascript:App.onKeyEvent('backpress');");
            } else {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        } else {
            // The mobile number is captured before the call so the password screen receives the
            // number that was checked, even if the shared value changes meanwhile.
            final String phoneNo = LastLoginInfo.LL_MOBILE;
            showLoadingDialog();
            AccountSDKUtil.checkIsRegister(mContext, LastLoginInfo.LL_MOBILE, new HttpCallBack<CheckIsRegisterResponse>() {
                @Override
                public void success(CheckIsRegisterResponse checkIsRegisterResponse) {
                    dismissLoadingDialog();
                    if (checkIsRegisterResponse != null && !checkIsRegisterResponse.isAcctExists) {
                        Bundle bundle = new Bundle();
                        bundle.putString("phoneNo", phoneNo);
                        startActivity(SetPasswordActivity.class, bundle);
                        finish();
                    } else {
                        if (isToMain) {
                            startActivity(NewMainActivity.class);
                        } else if (bound) {
                            mWebView.loadUrl("javascript:App.onKeyEvent('backpress');");
                        } else {
                            if (mWebView.canGoBack()) {
                                mWebView.goBack();
                            } else {
                                finish();
                            }
                        }
                    }
                }

                // A failed check does not block the user; it navigates as if the account existed.
                @Override
                public void failed(String s, String s1) {
                    dismissLoadingDialog();
                    if (isToMain) {
                        startActivity(NewMainActivity.class);
                    } else if (bound) {
                        mWebView.loadUrl("javascript:App.onKeyEvent('backpress');");
                    } else {
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                        } else {
                            finish();
                        }
                    }
                }
            });
        }
    }

    /**
     * 消息中心
     */
    private void requestMessageCenter() {
        // Caches the message-centre JSON in Declare so initView and onResume can skip the request
        // and read the tip state later.
        Map<String, Object> bizTextParams = new HashMap<>();
        bizTextParams.put("cmd", "MessageCenter");
        bizTextParams.put("mobile", LastLoginInfo.LL_MOBILE);
        bizTextParams.put("token", LastLoginInfo.LL_TOKEN);
        HttpUtils.requestPreTxServer(mContext, bizTextParams, new HttpUtils.RequestCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                showLogError("消息中心json－>" + json);
                try {
                    Declare.messageCenterJson = json;
                    if (Util.isShowMessageCenterTips(json)) {
                        // View changes are posted to the UI thread; menuView is used without a
                        // null check, so this relies on the order-list menu having been built.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                View view = menuView.getMessageCenterTips();
                                if (view != null) {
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
     * 优惠活动
     */
    private void requestSOF0109() {
        // Fetches the offer list, caches it in Declare.specialOfferJson, and turns on the offer
        // tip and corner dot when Util.isShowSpecialOfferTips accepts it.
        HttpUtils.requestPreTxServerForOCL(mContext, LastLoginInfo.LL_MOBILE, "SOF0109", null,
                new HttpUtils.RequestCallback() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        showLogError("优惠活动json－>" + json);
                        try {
                            Declare.specialOfferJson = json;
                            if (Util.isShowSpecialOfferTips(json)) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        View view = menuView.getSpecialOfferTips();
                                        if (view != null) {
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
     * Safe to call from bridge threads because the text is set on the UI thread; null becomes an
     * empty title.
     */
    public void setTopTitle(final String title) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTitleTextView.setText(title == null ? "" : title);
            }
        });
    }

    private class WebServerClient extends WebViewClient {
        /**
         * Passed to each AsynServiceHandler as its message handler; it reads msg.what and then
         * defers to the default handling.
         */
        Handler myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                int what = msg.what;
                super.handleMessage(msg);
            }
        };

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returns true for all URLs it handles, so the WebView does not load them itself;
            // ordinary URLs are reloaded through view.loadUrl, and any URL containing "l:" is
            // dropped.
            boolean result = true;
            if (url != null && url.startsWith("bestpayhtml")) {
                String id;
                try {
                    // The id is everything after "id="; when "id=" is missing, indexOf gives -1,
                    // so the substring starts at index 2 instead of failing.
                    id = url.substring(url.indexOf("id=") + 3);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
                JSONObject cmd = null;
                JSONObject arg = null;
                try {
                    // The command and arguments stored under this id are read as JSON; bad JSON
                    // returns false so the WebView handles the URL.
                    cmd = new JSONObject(AppJavaInterface.getCmdOnce(id));
                    arg = new JSONObject(AppJavaInterface.getArgOnce(id));
                } catch (JSONException e) {
                    e.printStackTrace();
                    return false;
                }
                try {
                    // The service call runs on a new thread named "asyn_" plus the id, with the
                    // WebView and handler it needs to send its result back.
                    AsynServiceHandler asyn = new AsynServiceHandlerImpl();
                    asyn.setService(cmd.getString("service"));
                    asyn.setAction(cmd.getString("action"));
                    asyn.setArgs(arg);
                    asyn.setWebView(mWebView);
                    asyn.setMessageHandler(myHandler);
                    asyn.setMessageHandler(myHandler);
                    Thread thread = new Thread(asyn, "asyn_" + id);
                    thread.start();
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            } else {
                if (url.indexOf("l:") < 0) {
                    view.loadUrl(url);
                }
            }
            return result;
        }

        @Override
        public void onPageStarted(final WebView view, final String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The share button is shown only while the loading URL contains the offer URL, so
            // moving to other pages hides it.
            if (shareBtn != null && specialOfferUrl != null) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (url != null && url.contains(specialOfferUrl)) {
                            shareBtn.setVisibility(View.VISIBLE);
                        } else {
                            shareBtn.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!isErrorUrl) {
                h5FL.setVisibility(View.VISIBLE);
                failLayout.setVisibility(View.GONE);
            }
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.w(TAG, "onReceivedSslError:" + error.toString());
            isErrorUrl = true;
            h5FL.setVisibility(View.GONE);
            failLayout.setVisibility(View.VISIBLE);
            handler.cancel();
            if (Build.VERSION.SDK_INT >= 17) {
                super.onReceivedSslError(view, handler, error);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.w(TAG, "onReceivedError:errorCode" + errorCode + " - description:" + description + " - failingUrl:" + failingUrl);
            isErrorUrl = true;
            h5FL.setVisibility(View.GONE);
            failLayout.setVisibility(View.VISIBLE);
            // The refresh listener is set again here with the same behaviour as in initView: clear
            // the error flag and reload.
            failLayout.setOnRefreshClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isErrorUrl = false;
                    mWebView.reload();
                }
            });
            super.onReceivedError(view, errorCode, description, failingUrl);

        }

    }

    /**
     * Downloads the product package and loads the page from the local path; error "1" finishes the
     * activity, "2" and "3" show the failure view with a retry that runs initH5 again.
     */
    public void initH5(String productcode, final String filename) {
        showLoadingDialog();
        // 下载H5
        downloadH5(mContext, LastLoginInfo.LL_MOBILE, productcode, filename, new BasePluginActivity.DownloadCallback() {

            @Override
            public void onSuccess(String path) {
                mWebView.loadUrl("file://" + path + File.separator + filename);
                dismissLoadingDialog();
            }

            @Override
            public void onFail(String errorCode) {
                if ("1".equals(errorCode)) {
                    finish();
                } else if ("3".equals(errorCode) || "2".equals(errorCode)) {
                    // A duration of 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(mContext, "网络链接失败！", 0).show();
                    h5FL.setVisibility(View.GONE);
                    failLayout.setVisibility(View.VISIBLE);
                    failLayout.setOnRefreshClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isErrorUrl = false;
                            initH5(productcode, filename);
                        }
                    });
                }
                // The loading dialog is dismissed for every error code, including codes that
                // trigger no other action.
                dismissLoadingDialog();
            }
        });
    }

    private class WebServerChromeClient extends WebChromeClient {
        // setting onJsPrompt function

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            android.util.Log.d("sys", "defaultValue:" + defaultValue);
            Log.d("onJsPrompt", "----------url:" + url + "message:" + message + "defaultValue:" + defaultValue + "result:" + result + "----------");
            JSONObject args = null;//处理默认值，json转型后存入args中
            JSONObject head;//json转型后存入head中
            try {
                head = new JSONObject(message);
                // Arguments are parsed only when defaultValue is non-empty and not "null"; a parse
                // failure leaves args null and the plugin still runs.
                if ((defaultValue != null) && (!defaultValue.equals("")) && !"null".equals(defaultValue)) {
                    try {
                        args = new JSONObject(defaultValue);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // With fromIndex set, the App/exitApp action is answered with an empty result
                // instead of running the plugin.
                if ("App".equals(head.getString("service")) && "exitApp".equals(head.getString("action")) && fromIndex) {
                    result.confirm(PluginResult.newEmptyPluginResult().getJSONString());
                } else {
                    String execResult = mPluginManager.exec(head.getString("service"), head.getString("action"), args);
                    Log.e("onJsPrompt", "execResult:" + execResult);
                    result.confirm(execResult);
                }
            } catch (Exception e) {
                e.printStackTrace();
                result.confirm(PluginResult.getErrorJSON(e));
            } catch (PluginNotFoundException e) {
                e.printStackTrace();
                result.confirm(PluginResult.getErrorJSON(e));
            }
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }

    /**
     * 返回联系人
     */
    public String returnContacts() {
        // Builds {"usernumber", "username"} from the last contact picked; both are null until a
        // contact result has been read.
        JSONObject contacts = new JSONObject();
        try {
            contacts.put("usernumber", usernumber);
            contacts.put("username", username);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String contact = contacts.toString();
        Log.e("MainActivity", "getContacts" + contact);
        return contact;
    }


    /**
     * Works only when external storage is mounted; it deletes and recreates temp.jpg so the camera
     * writes a fresh file, and a creation failure shows a toast and stops.
     */
    public void takePhoto() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            file = new File(saveDir, "temp.jpg");//存图
            file.delete();
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "照片创建失败!", Toast.LENGTH_LONG).show();
                    return;
                }
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            startActivityForResult(intent, CAMERA_OPEN);
        } else {
            Toast.makeText(mContext, "sdcard无效或没有插入!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * API 19 and above use the document picker limited to images; older versions use the
     * media-store picker; both return under IMAGE_OPEN.
     */
    public void pickPicture() {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= 19) {
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        } else {
            intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        startActivityForResult(intent, IMAGE_OPEN);
    }

    public enum PhotoTypeEnum {bank,}

    public String getProductNo() {
        return productNo;
    }

    public String getAppName() {
        return appName;
    }

    public String getLocation() {
        return location;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public String getBusinessTypeInfo() {
        return businessTypeInfo;
    }

    public String getPurpose() {
        return Declare.purpose;
    }

    public String getLoanamount() {
        return Declare.loanamount;
    }

    public String getAppid() {
        return (String) HttpUtils.commonParams.get("appid");
    }

    public String getChannel() {
        return (String) HttpUtils.commonParams.get("channel");
    }

    public String getMobile() {
        return LastLoginInfo.LL_MOBILE;
    }

    public String getToken() {
        return LastLoginInfo.LL_TOKEN;
    }

    public String getproductcode() {
        return productcode;
    }

    public String getSupId() {
        return supId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProdversion() {
        return prodversion;
    }

    public String getProductname() {
        return productname;
    }

    public String getProductconfig() {
        return productconfig;
    }

    /**
     * 开启菊花
     */
    public void showDialog() {
        showLoadingDialog();
    }

    /**
     * 关闭菊花
     */
    public void dismissDialog() {
        dismissLoadingDialog();
    }

    public String getPayeasyChannel() {
        return payeasyChannel;
    }

    /**
     * A missing city is filled with the default name and stored back into Declare, so later
     * readers see the default as well.
     */
    public String getCity() {
        if (TextUtils.isEmpty(Declare.city)) {
            Declare.city = "北京";
        }
        return Declare.city;
    }

    /**
     * As with getCity, an empty city code is replaced with the default code and stored in Declare.
     */
    public String getCitycode() {
        if (TextUtils.isEmpty(Declare.citycode)) {
            Declare.citycode = "131";
        }
        return Declare.citycode;
    }

    /**
     * Popup item handler: the popup is dismissed first, then the camera or gallery intent is
     * started with the same request codes as takePhoto and pickPicture.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    destoryImage();
                    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        file = new File(saveDir, "temp.jpg");
                        // An old temp.jpg is removed so the camera result cannot be mixed up with
                        // an earlier photo.
                        if (file.exists()) {
                            file.delete();
                        }
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
                        startActivityForResult(intent, CAMERA_OPEN);
                    } else {
                        Toast.makeText(BasePluginActivity.mContext, "sdcard无效或没有插入!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.btn_pick_photo:
                    Intent intent = new Intent();
                    if (Build.VERSION.SDK_INT >= 19) {
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        intent.setType("image/*");
                        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
                    } else {
                        intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    }
                    startActivityForResult(intent, IMAGE_OPEN);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows the photo picker popup at the bottom centre of the main layout; the choice is handled
     * by itemsOnClick.
     */
    public void getImage() {
        menuWindow = new SelectPicPopupWindow(this, itemsOnClick);
        menuWindow.showAtLocation((View) findViewById(R.id.html5_activity), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //显示窗口
    }

    public String getLocinfo() {
        return Declare.locInfo;
    }

    public void gotoback(String isjump, String path) {

    }

    /**
     * Logged-out users get the product's main page, except product "2008", which only shows a
     * login toast; logged-in users have their order looked up first.
     */
    public void goActive() {
        if (!LastLoginInfo.isLogin) {
            if ("2008".equals(productcode)) {
                Toast.makeText(mContext, "亲，先登录!才能前往活动", Toast.LENGTH_SHORT).show();
            } else {
                if (Declare.XXX_localHtml5) {
                    mWebView.loadUrl("file:///android_asset/bestpay/" + productcode + "/main.html");
                } else {
                    initH5(productcode, fileName);
                }
            }
        } else {
            /**
             * 查询一下用户申请的订单（这个订单id）
             * <p>
             * 如果有，则是订单的h5页
             * <p>
             * 如果没有，则是该产品的h5页
             */
            Map<String, Object> bizTextParams = new HashMap<String, Object>();
            bizTextParams.put("productId", productcode);
            // The SOF0401 query is filtered by product: an empty result opens the product's main
            // page, an order ID opens the matching "Detail" package.
            HttpUtils.requestPreTxServerForOCL(mContext, LastLoginInfo.LL_MOBILE, "SOF0401", bizTextParams,
                    new HttpUtils.RequestCallback() {

                        @Override
                        public void onSuccess(JSONObject json) {
                            showLogError("json-\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d>" + json);
                            try {
                                String result = json.getString("result");
                                JSONArray data = new JSONArray(result);
                                if (data.length() == 0) {
                                    if (Declare.XXX_localHtml5) {
                                        mWebView.loadUrl("file:///android_asset/bestpay/" + productcode + "/main.html");
                                    } else {
                                        initH5(productcode, "main.html");
                                    }
                                } else {
                                    // Each entry triggers its own page load and calls setOrderId,
                                    // so with several entries getOrderId later returns the last
                                    // entry's ID.
                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject jsonObject = data.getJSONObject(i);
                                        String activities = jsonObject.getString("activities");
                                        String orderId = jsonObject.getString("orderId");
                                        setOrderId(orderId);
                                        if (TextUtils.isEmpty(orderId)) {
                                            if (Declare.XXX_localHtml5) {
                                                mWebView.loadUrl("file:///android_asset/bestpay/" + productcode + "/main.html");
                                            } else {
                                                initH5(productcode, "main.html");
                                            }
                                        } else {
                                            if (Declare.XXX_localHtml5) {
                                                mWebView.loadUrl("file:///android_asset/bestpay/" + productcode + "Detail/main.html");
                                            } else {
                                                initH5(productcode + "Detail", "main.html");
                                            }
                                        }
                                        dismissLoadingDialog();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFail(String retCode, String retMsg) {
                            showLogError("retMsg->" + retMsg);
                            if (Declare.XXX_localHtml5) {
                                mWebView.loadUrl("file:///android_asset/bestpay/" + productcode + "/main.html");
                            } else {
                                initH5(productcode, "main.html");
                            }
                            dismissLoadingDialog();
                        }
                    });
        }
    }

    @SuppressLint("ResourceAsColor")
    public void setTitleBackground(final int color) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                topBarView.setTitleBackground(color);
            }
        });
    }

    /**
     * Switches to the H5 top bar and enables menu sliding; showTopbar does the reverse.
     */
    public void dismissTopbar() {
        topBarView.setVisibility(View.GONE);
        topbar_h5.setVisibility(View.VISIBLE);
        if (menu != null) {
            menu.setSlidingEnabled(true);
        }
    }

    public void showTopbar() {
        topBarView.setVisibility(View.VISIBLE);
        topbar_h5.setVisibility(View.GONE);
        if (menu != null) {
            menu.setSlidingEnabled(false);
        }
    }


    public void getContacts() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, REQUEST_CONTACT);
    }

    /**
     * Stores the requested bitmap width, length and ratio in Declare for the image code that reads
     * them.
     */
    public void setBitmapSize(int width, int lenght, int ratio) {
        Declare.bitmapWidth = width;
        Declare.bitmapLenght = lenght;
        Declare.ratio = ratio;
    }

    /**
     * 显示关闭按钮并保存关闭时查询订单所需的参数
     */
    public void closeH5(String url, String orderNo, String keep, String userCode, String token, String prodId) {
        rightBtn.setVisibility(View.VISIBLE);
        shareBtn.setVisibility(View.GONE);
        ppdurl = url;
        orderNo1 = orderNo;
        keep1 = keep;
        userCode1 = userCode;
        token1 = token;
        prodId1 = prodId;
    }

    /**
     * File type "new" opens another DroidHtml5 with productcode and an asset URL; that activity
     * uses the URL only when XXX_localHtml5 is set and otherwise downloads the package with its
     * default page.
     */
    public void jumpToPackage(String packagename, String filename, String fileType) {
        if ("new".equals(fileType)) {
            Bundle bundle = new Bundle();
            String url = "file:///android_asset/bestpay/" + packagename + "/" + filename;
            bundle.putString("productcode", packagename);
            bundle.putString("url", url);
            startActivity(DroidHtml5.class, bundle);
        } else if (Declare.XXX_localHtml5) {
            mWebView.loadUrl("file:///android_asset/bestpay/" + packagename + "/" + filename);
        } else {
            initH5(packagename, filename);
        }
    }

    /**
     * Shows the loading dialog, which getSpecialOfferList closes after its lookup.
     */
    public void jumpToSpecialDetail(String activityId, String productId) {
        showLoadingDialog();
        getSpecialOfferList(activityId, productId);
    }

    private void setLocation(JSONArray jsonarray) {
    }

    /**
     * The tracking methods read fields with optString, so a missing eventId, label or pageName is
     * sent to TCAgent as an empty string.
     */
    public void trackH5Event(JSONObject obj) throws JSONException {
        String eventId = obj.optString("eventId");
        TCAgent.onEvent(mContext, eventId);
    }

    public void trackH5EventWithLabel(JSONObject obj) throws JSONException {
        String eventId = obj.optString("eventId");
        String eventLabel = obj.optString("eventLabel");
        TCAgent.onEvent(mContext, eventId, eventLabel);
    }

    public void trackH5EventWithParameters(JSONObject obj) throws JSONException {
        String eventId = obj.optString("eventId");
        String eventLabel = obj.optString("eventLabel");
        String eventDataJson = obj.optString("eventDataJson");
        Map<String, Object> eventData = toMap(eventDataJson);
        TCAgent.onEvent(mContext, eventId, eventLabel, eventData);
    }

    public void trackH5PageBegin(JSONObject obj) throws JSONException {
        String pageName = obj.optString("pageName");
        TCAgent.onPageStart(this, pageName);
    }

    public void trackH5PageEnd(JSONObject obj) throws JSONException {
        String pageName = obj.optString("pageName");
        TCAgent.onPageEnd(this, pageName);
    }

    /**
     * Copies the top-level keys of a JSON object into a map; nested objects stay as JSON values,
     * and bad JSON gives an empty map.
     */
    private Map<String, Object> toMap(String jsonStr) {
        Map<String, Object> result = new HashMap<String, Object>();
        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(jsonStr);
            Iterator<String> keys = jsonObj.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = jsonObj.get(key);
                result.put(key, value);

            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return result;
    }

    /**
     * 启动银行卡识别，并等待识别结果（最多300秒）
     */
    public JSONObject onBankBtnPress() {
        latch = new CountDownLatch(1);
        BankCardInfo = new JSONObject();
        Intent scanIntent = new Intent(this, CardRecoActivity.class);
        startActivityForResult(scanIntent, MY_SCAN_REQUEST_CODE_BANK);
        try {
            latch.await(300L, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return BankCardInfo;
    }

    private void getBankCardResult(int resultCode, Intent data) {
        // Only result code 150 fills BankCardInfo with the card number, bank name and encoded card
        // image; other codes leave it empty.
        if (resultCode == 150) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                EXBankCardInfo recoResult = (EXBankCardInfo) extras.getParcelable("exocr.bankcard.recoResult");
                EXBankCardInfo finalResult = (EXBankCardInfo) extras.getParcelable("exocr.bankcard.finalResult");
                boolean edited = extras.getBoolean("exocr.bankcard.edited");
                BankCardImage = CardRecoActivity.markedCardImage;
                Log.d(TAG, "recogResult:" + recoResult.toString());
                Log.d(TAG, "finalResult:" + finalResult.toString());
                Log.d(TAG, "edited:" + edited);
                Log.d(TAG, "finalResult:" + recoResult.strNumbers);
                Log.d(TAG, "finalResult:" + recoResult.strNumbers);
                try {
                    BankCardInfo.put("strResult", recoResult.strNumbers);
                    BankCardInfo.put("bankName", recoResult.strBankName);
                    BankCardInfo.put("bankBitmap", BitmapUtil.bitmapToString(BankCardImage));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // The latch is counted down on every path so the waiting onBankBtnPress returns whether or
        // not a card was read.
        latch.countDown();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.scrollView:
                // While a gesture lasts on the scroll view, ancestors are asked not to intercept
                // it; the request is cleared on ACTION_UP, and false lets the scroll view handle
                // the event itself.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 查询优惠活动列表，打开与activityId对应的活动页
     */
    public void getSpecialOfferList(final String activityId, final String productId) {
        HttpUtils.requestPreTxServerForOCL(mContext, LastLoginInfo.LL_MOBILE, "SOF0109", null,
                new HttpUtils.RequestCallback() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        showLogError("json-\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d>" + json);
                        try {
                            String result = json.getString("result");
                            JSONArray data = new JSONArray(result);
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject jsonObject = data.getJSONObject(i);
                                String activeId = jsonObject.getString("activityId");
                                String url = jsonObject.getString("url");
                                if (activeId.equals(activityId)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("specialOfferUrl", url);
                                    bundle.putString("productcode", productId);
                                    startActivity(DroidHtml5.class, bundle);
                                    break;
                                }
                            }
                            dismissLoadingDialog();
                        } catch (Exception e) {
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
}
