/*
 * Describes one swipe menu entry as background, icon and width, which SwipeMenuListView turns into
 * an ImageView.
 */
package com.galtaria.eloan.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 侧滑菜单中的一项：背景、宽度（像素）、图标。
 */
public class SwipeMenuItem {

	private final Context mContext;
	private Drawable background;
	private Drawable icon;
	private int width;

	public SwipeMenuItem(Context context) {
		mContext = context;
	}

	public void setBackground(Drawable background) {
		this.background = background;
	}

	public Drawable getBackground() {
		return background;
	}

	public void setIcon(int resId) {
		// The drawable is loaded from the resource at once, using the context given to the
		// constructor.
		this.icon = mContext.getResources().getDrawable(resId);
	}

	public Drawable getIcon() {
		return icon;
	}

	/**
	 * Pixels, used directly as the item's layout width; the row's menu width is the sum over all
	 * items, and the default is 0.
	 */
	public void setWidth(int width) {
		this.width = width;
	}

	public int getWidth() {
		return width;
	}
}
