/*
 * Wheel adapter over a fixed array. The count is the array length. Each item's text is the element
 * itself when it is a CharSequence, and String.valueOf of it otherwise.
 */
package com.galtaria.eloan.spinnerwheel.adapter;

import android.content.Context;

/**
 * 数组内容的滚轮适配器
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

	private final T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		super(context);
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	protected CharSequence getItemText(int index) {
		T item = items[index];
		return item instanceof CharSequence ? (CharSequence) item : String.valueOf(item);
	}
}
