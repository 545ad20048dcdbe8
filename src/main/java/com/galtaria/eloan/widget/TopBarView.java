/*
 * Inflates topbar_view into a title bar with back, title, share and close controls. By default,
 * back and close finish the hosting Activity. The XML attributes set the title and which controls
 * show; setOnBackClickListener and setOnShareClickListener let callers replace the click handlers.
 */
package com.galtaria.eloan.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtaria.eloan.R;

/**
 * 标题栏：返回、标题、分享、关闭。与 baseh5plugin.widget.PluginTopBarView 同样的控件，用主工程的布局 topbar_view。
 * 返回和关闭默认结束所在的 Activity；属性 title、showBack、showShare、showClose。
 */
public class TopBarView extends RelativeLayout {

	private View backLly;
	private View backIv;
	private View btnShare;
	private View btnClose;
	private TextView titleTv;

	public TopBarView(Context context) {
		this(context, null);
	}

	public TopBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.topbar_view, this);
		backLly = findViewById(R.id.ll_back);
		backIv = findViewById(R.id.iv_back);
		btnShare = findViewById(R.id.btn_share);
		btnClose = findViewById(R.id.btn_close);
		titleTv = (TextView) findViewById(R.id.tv_header_title);
		// Does nothing when the context is not an Activity itself, for example a context wrapper.
		OnClickListener finish = new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (getContext() instanceof Activity) {
					((Activity) getContext()).finish();
				}
			}
		};
		// Both the back area and its icon get the listener, so a tap on either works;
		// setOnBackClickListener later replaces both.
		setOnBackClickListener(finish);
		btnClose.setOnClickListener(finish);
		// A view made in code has null attrs and keeps the visibilities from the layout.
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopBarView);
			setTitle(a.getString(R.styleable.TopBarView_title));
			// Back shows unless turned off; share and close stay hidden unless turned on.
			backLly.setVisibility(a.getBoolean(R.styleable.TopBarView_showBack, true) ? View.VISIBLE : View.GONE);
			btnShare.setVisibility(a.getBoolean(R.styleable.TopBarView_showShare, false) ? View.VISIBLE : View.GONE);
			btnClose.setVisibility(a.getBoolean(R.styleable.TopBarView_showClose, false) ? View.VISIBLE : View.GONE);
			a.recycle();
		}
	}

	/**
	 * 返回按钮的点击事件（替换默认的结束页面）
	 */
	public void setOnBackClickListener(OnClickListener listener) {
		backLly.setOnClickListener(listener);
		backIv.setOnClickListener(listener);
	}

	public void setOnShareClickListener(OnClickListener listener) {
		btnShare.setOnClickListener(listener);
	}

	/**
	 * A null or empty title is ignored and the current text stays, so setTitle("") cannot blank
	 * the bar.
	 */
	public void setTitle(String title) {
		if (!TextUtils.isEmpty(title)) {
			titleTv.setText(title);
		}
	}
}
