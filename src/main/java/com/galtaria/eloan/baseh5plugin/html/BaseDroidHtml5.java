/*
 * Base H5 page that inflates the shared WebView layout in onCreate and binds the title bar, menu
 * button, red dot, failure layout and title buttons to fields for subclasses. Subclasses must call
 * super.onCreate before using any of these fields, since they are null until then.
 */
package com.galtaria.eloan.baseh5plugin.html;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.baseh5plugin.R;
import com.galtaria.eloan.baseh5plugin.html.view.LoadH5FailLayout;
import com.galtaria.eloan.baseh5plugin.widget.PluginTopBarView;

/**
 * H5 页面的基类：标题栏、WebView 区域、订单列表的菜单按钮和加载失败界面。
 */
public abstract class BaseDroidHtml5 extends BaseActivity {

	/**
	 * Same object as this, kept for use inside inner classes.
	 */
	protected Activity mActivity;
	protected PluginTopBarView topBarView;
	protected View h5FL;
	protected View topbar_h5;
	protected ImageView openMenuIV;
	/** 菜单按钮上的红点 */
	public ImageView corderIV;
	protected LoadH5FailLayout failLayout;
	/** 标题栏返回 */
	protected View rewardGoBack;
	protected TextView mTitleTextView;
	/** 标题栏关闭 */
	protected View rightBtn;
	protected View shareBtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_html5_droid_base);
		mActivity = this;
		topBarView = (PluginTopBarView) findViewById(R.id.mtopbar);
		h5FL = findViewById(R.id.h5FL);
		topbar_h5 = findViewById(R.id.topbar_h5);
		openMenuIV = (ImageView) findViewById(R.id.openMenuIV);
		corderIV = (ImageView) findViewById(R.id.corderIV);
		failLayout = (LoadH5FailLayout) findViewById(R.id.failLayout);
		rewardGoBack = findViewById(R.id.iv_back);
		mTitleTextView = (TextView) findViewById(R.id.tv_header_title);
		rightBtn = findViewById(R.id.btn_close);
		shareBtn = findViewById(R.id.btn_share);
	}

	/**
	 * Looks up the WebView on each call, so it only works after onCreate has set the layout;
	 * before that findViewById returns null and the call throws.
	 */
	public void loadUrl(String url) {
		((WebView) findViewById(R.id.my_webview)).loadUrl(url);
	}
}
