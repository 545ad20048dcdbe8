/*
 * Base for wheel text adapters: subclasses give the item count and each item's text, and getItem
 * builds or reuses a row view and fills in the text. Call setItemResource and setItemTextResource
 * before the first getItem if a custom row is wanted. With both left at 0, every row is a plain
 * TextView.
 */
package com.galtaria.eloan.spinnerwheel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 滚轮的文字适配器：每项由条目布局（setItemResource）生成，文字填入其中的 TextView（setItemTextResource）。
 */
public abstract class AbstractWheelTextAdapter {

	protected final Context context;
	private int itemResourceId;
	private int itemTextResourceId;

	protected AbstractWheelTextAdapter(Context context) {
		this.context = context;
	}

	public void setItemResource(int itemResourceId) {
		this.itemResourceId = itemResourceId;
	}

	public void setItemTextResource(int itemTextResourceId) {
		this.itemTextResourceId = itemTextResourceId;
	}

	public abstract int getItemsCount();

	protected abstract CharSequence getItemText(int index);

	/** 第 index 项的视图，可复用 convertView */
	public View getItem(int index, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null) {
			view = itemResourceId != 0 ? LayoutInflater.from(context).inflate(itemResourceId, parent, false)
					: new TextView(context);
		}
		// With no text id, the row view itself is cast to TextView, so a custom layout given
		// without a text id must have a TextView as its root.
		TextView text = itemTextResourceId != 0 ? (TextView) view.findViewById(itemTextResourceId)
				: (TextView) view;
		text.setText(getItemText(index));
		return view;
	}
}
