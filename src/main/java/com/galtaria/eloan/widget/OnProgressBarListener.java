/*
 * Callback interface reporting current and maximum values when progress changes.
 */
package com.galtaria.eloan.widget;

public interface OnProgressBarListener {

	 void onProgressChange(int current, int max);
}
