/*
 * AbstractWheel calls this only when the current index actually changes.
 */
package com.galtaria.eloan.spinnerwheel;

/**
 * 滚轮当前项改变时的监听
 */
public interface OnWheelChangedListener {
	void onChanged(AbstractWheel wheel, int oldValue, int newValue);
}
