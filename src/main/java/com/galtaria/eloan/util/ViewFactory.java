/*
 * Builds one banner ImageView from the view_banner layout. A null or empty url shows the local
 * resource resId; otherwise ImageLoader loads url into the view.
 */
package com.galtaria.eloan.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;

import com.galtaria.eloan.R;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * banner页的ImageView：有url时加载网络图片，否则显示resId
 */
public class ViewFactory {

	public static ImageView getImageView(Context context, int resId, String url) {
		// Inflated with no parent, so the root's layout_ attributes are not applied until a
		// container adds the view.
		ImageView imageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.view_banner, null);
		if (TextUtils.isEmpty(url)) {
			imageView.setImageResource(resId);
		} else {
			ImageLoader.getInstance().displayImage(url, imageView);
		}
		return imageView;
	}
}
