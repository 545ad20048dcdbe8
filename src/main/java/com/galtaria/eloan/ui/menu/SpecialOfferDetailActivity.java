/*
 * Shows one offer's web page in a JavaScript-enabled WebView. The URL comes either straight from
 * the "specialOfferUrl" extra or, when an "activityId" extra is present, from a "listactivity"
 * request whose "data" array is searched for that id. The inner WebViewClient shows the loading
 * dialog while a page loads. On a load or SSL error it swaps the WebView for failLayout.
 * isErrorUrl keeps onPageFinished from undoing that swap until a retry clears the flag.
 */
package com.galtaria.eloan.ui.menu;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.galtaria.eloan.R;
import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.util.HttpUtils;
import com.galtaria.eloan.widget.TopBarView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description 首页-全部特惠详情
 */
@ModelPanel(needLogin = false)
public class SpecialOfferDetailActivity extends BaseActivity {
	private TopBarView topBarView;
	private WebView webview;
	private Button btnShare;
	private LoadH5FailLayout failLayout;
	/**
	 * Set by either error callback and cleared only by the retry button; while true,
	 * onPageFinished leaves the failure layout showing.
	 */
	private boolean isErrorUrl = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.special_offer_detail_activity);
		initView();
		initData();
	}
	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		topBarView = (TopBarView) findViewById(R.id.topBarView);
		btnShare = (Button) findViewById(R.id.btn_share);
		webview = (WebView) findViewById(R.id.webview);
		webview.getSettings().setJavaScriptEnabled(true);
		webview.setWebViewClient(new webViewClient());
		webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		//修改Viewportmeta tag，使WebView适应屏幕宽度       
		webview.getSettings().setLoadWithOverviewMode(true);
		webview.getSettings().setUseWideViewPort(true);
		webview.getSettings().setLoadWithOverviewMode(true);		
		topBarView.setOnShareClickListener(new OnShareClickListener());
		failLayout = (LoadH5FailLayout) findViewById(R.id.failLayout);

	}

	@Override
	protected void initData() {
		Intent intent = getIntent();
		// Without extras nothing is loaded and the page stays blank.
		if(intent.getExtras()!=null){
			String url = intent.getStringExtra("specialOfferUrl");
			String activityId = intent.getStringExtra("activityId");
			// A non-empty activityId takes precedence; the URL extra is then ignored and the URL
			// is looked up on the server.
			if(!isEmpty(activityId)){
				getListactivity(activityId);
			}else{
				webview.loadUrl(url);
			}
			
		}
		
		
	}
	private void getListactivity(final String  activityId){
		showLoadingDialog();
		Map<String, Object> bizTextParams = new HashMap<String, Object>();
		bizTextParams.put("cmd", "listactivity");
		bizTextParams.put("mobile", LastLoginInfo.LL_MOBILE);
		bizTextParams.put("token", LastLoginInfo.LL_TOKEN);
		// On failure only the dialog is dismissed, so nothing loads and no failure layout is
		// shown.
		HttpUtils.requestPreTxServer(mContext, bizTextParams, new HttpUtils.RequestCallback() {
			@Override
			public void onSuccess(JSONObject json) {
				dismissLoadingDialog();
				try {
					parseJson(json, activityId);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFail(String retCode, String retMsg) {
				dismissLoadingDialog();
			}
		});
		
	}
	/** Loads the page of the activity with this id. */
	private void parseJson(JSONObject json, String activityId) throws Exception{
		// Here "data" is read directly as an array of objects. The first entry whose "activityId"
		// matches is loaded; with no match, nothing is loaded.
		JSONArray data = json.getJSONArray("data");
		for (int i = 0; i < data.length(); i++) {
			if (activityId.equals(data.getJSONObject(i).getString("activityId"))) {
				webview.loadUrl(data.getJSONObject(i).getString("url"));
				break;
			}
		}
	}
	/**
	 * @description 自定义WebViewClient
	 */
	class webViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning true stops the WebView from following any navigation the page itself
			// starts, so links inside the offer page do not open.
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Shown on every page start; either onPageFinished or an error callback dismisses it.
			showLoadingDialog();
			super.onPageStarted(view, url, favicon);

		}
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			dismissLoadingDialog();
			// The flag must be set before onPageFinished runs for the failed load, or that
			// callback would show the WebView again. The superclass call cancels the load.
			isErrorUrl = true;
			webview.setVisibility(View.GONE);
			failLayout.setVisibility(View.VISIBLE);
			super.onReceivedSslError(view, handler, error);
		}
		
		@Override
		public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
			dismissLoadingDialog();
			isErrorUrl = true;
			webview.setVisibility(View.GONE);
			failLayout.setVisibility(View.VISIBLE);
			// Each error replaces the listener; a retry clears the flag first, so a successful
			// reload's onPageFinished restores the WebView.
			failLayout.setOnRefreshClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					isErrorUrl = false;
					webview.reload();
				}
			});
			super.onReceivedError(webView, errorCode, description, failingUrl);
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			// onPageFinished also runs after a failed load, so this check keeps the failure layout
			// visible in that case.
			if(!isErrorUrl){
				webview.setVisibility(View.VISIBLE);
				failLayout.setVisibility(View.GONE);
			}
			dismissLoadingDialog();
			super.onPageFinished(view, url);
		}
	}
	class OnShareClickListener implements View.OnClickListener{

		@Override
		public void onClick(View arg0) {
			
		}
	}


}
