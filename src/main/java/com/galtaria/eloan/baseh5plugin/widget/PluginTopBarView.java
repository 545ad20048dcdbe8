/*
 * A custom title bar that inflates its own layout and gives a back button, a title and a share
 * button. Both constructors call init first, which inflates the children and looks them up; the
 * attribute constructor then reads title, showBack and showShare from the TopBarView styleable. By
 * default the back button finishes the hosting Activity, and callers can replace the back and
 * share click handlers or change the title and background later.
 */
package com.galtaria.eloan.baseh5plugin.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtaria.eloan.baseh5plugin.R;

public class PluginTopBarView extends RelativeLayout{
	
	private RelativeLayout topbarviewRly;
	private ImageView common_back_ib;
	private LinearLayout backLly;
	private Button btnShare;
	private TextView common_title;
	
	
	public PluginTopBarView(Context context) {
		super(context);
		init();
	}
	
	@SuppressLint("Recycle")
	public PluginTopBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Must run before attributes are applied, since the code below uses the views init looks
		// up.
		init();
		if (attrs != null) {
			TypedArray localTypedArray = context.obtainStyledAttributes(attrs, R.styleable.TopBarView);
			String title = localTypedArray.getString(R.styleable.TopBarView_title);
			// 根据传入的参数设置头标题信息
			if (!TextUtils.isEmpty(title)) {
				// A title with a slash is treated as a resource reference, e.g. "@string/app_name"
				// looks up app_name in the app's package and "@android:string/ok" in the
				// platform's. A slashed title with neither prefix leaves str null and the title
				// unset, and an unknown name resolves to id 0, which getString rejects with
				// Resources.NotFoundException.
				int position = title.indexOf("/");
				if (position >= 0) {
					String name = title.substring(position + 1);
					String str = null;
					if(title.startsWith("@string")) {
						str = getResources().getString(getResources().getIdentifier(name, "string", getContext().getPackageName()));
					}else if(title.startsWith("@android:string")) {
						str = getResources().getString(getResources().getIdentifier(name, "string", "android"));
					}
					if (!TextUtils.isEmpty(str) && common_title != null) {
						common_title.setText(str);
					}
				} else if (common_title != null) {
					common_title.setText(title);
				}
			}
			//根据传入的参数设置返回按钮是否可见
			boolean showBackBtn = localTypedArray.getBoolean(R.styleable.TopBarView_showBack, true);
			// Visibility is toggled on the container around the back icon; the back button shows
			// unless showBack is false, while the share button stays hidden unless showShare is
			// true.
			backLly.setVisibility(showBackBtn? View.VISIBLE : View.GONE);
			//根据传入的参数设置分享按钮是否可见(默认为不可见)
			boolean showShareBtn = localTypedArray.getBoolean(R.styleable.TopBarView_showShare, false);
			btnShare.setVisibility(showShareBtn? View.VISIBLE : View.GONE);
			localTypedArray.recycle();
		}
	}
	
	/**
	 * 对返回按钮设置自定义点击事件
	 * @param listener 自定义点击事件监听器
	 */
	public void setOnBackClickListener(OnClickListener listener) {
		if(common_back_ib != null) {
			// Replaces the default listener set in init, so the Activity is no longer finished
			// automatically on back.
			common_back_ib.setOnClickListener(listener);
		}
	}
	
	/**
	 * 对分享按钮设置自定义点击事件
	 * @param listener 自定义点击事件监听器
	 */
	public void setOnShareClickListener(OnClickListener listener) {
		if(btnShare != null) {
			btnShare.setOnClickListener(listener);
		}
	}
	
	/**
	 * 修改标题(根据传入字符串)
	 * @param title 标题字符串
	 */
	public void setTitle(String title){
		if(!TextUtils.isEmpty(title) && common_title != null){
			common_title.setText(title);
		}
	}
	
	/**
	 * 修改标题(根据传入字符串ID)
	 * @param resId 标题字符串ID
	 */
	public void setTitle(int resId){
		// Ids of zero or below are ignored, as are empty strings, leaving the current title.
		if(resId > 0){
			String title = getResources().getString(resId);
			if(!TextUtils.isEmpty(title) && common_title != null){
				common_title.setText(title);
			}
		}
	}

	/**
	 * 设置标题栏背景颜色
	 * @param color 背景颜色
	 */
	@SuppressLint("ResourceAsColor")
	public void setTitleBackground(int color){
		// The bar's root is looked up on each call by id rather than kept in a field.
		RelativeLayout ll = (RelativeLayout) findViewById(R.id.topbar_view);
		ll.setBackgroundColor(color);
	}
	
	/**
	 * 初始化控件   */
	private void init()
	{
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
		// Gives full width and content height when no layout params exist yet.
		if (lp == null)
		{
			lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			setLayoutParams(lp);
		}
		LayoutInflater localLayoutInflater = (LayoutInflater) getContext().getSystemService("layout_inflater");
		// Passing this as the root attaches the inflated views as children of this RelativeLayout,
		// which is why findViewById on this view finds them.
		localLayoutInflater.inflate(R.layout.plugin_topbar_view, this);
		common_back_ib = (ImageView) findViewById(R.id.iv_back);
		btnShare = (Button) findViewById(R.id.btn_share);
		backLly = (LinearLayout) findViewById(R.id.ll_back);
		common_title = (TextView) findViewById(R.id.tv_header_title);
		common_back_ib.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Context context = getContext();
				// Finishing happens only when the view's context is an Activity; in any other
				// context the click does nothing.
				if (context instanceof Activity) {
					((Activity) context).finish();
				}
			}
		});
	}

}
