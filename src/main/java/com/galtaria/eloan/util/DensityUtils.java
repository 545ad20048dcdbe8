/*
 * Converts dp to px with the screen density, rounding half up: 3dp at density 1.5 is 4.5 + 0.5,
 * cast to 5.
 */
package com.galtaria.eloan.util;

import android.content.Context;

/**
 * dp与px换算
 */
public class DensityUtils {

	public static int dp2px(Context context, float dpVal) {
		return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
