/*
 * Wheel adapter for the consecutive integers from minValue through maxValue, both included; index
 * 0 shows minValue.
 */
package com.galtaria.eloan.spinnerwheel.adapter;

import android.content.Context;

/**
 * 数字滚轮适配器：minValue..maxValue
 */
public class NumericWheelAdapter extends AbstractWheelTextAdapter {

	private final int minValue;
	private final int maxValue;

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		super(context);
		this.minValue = minValue;
		this.maxValue = maxValue;
	}

	@Override
	public int getItemsCount() {
		// Inclusive range: min 1 and max 12 give 12 items, while max equal to min minus 1 gives 0.
		return maxValue - minValue + 1;
	}

	@Override
	protected CharSequence getItemText(int index) {
		return Integer.toString(minValue + index);
	}
}
