/*
 * AbstractWheel reports a start and later a finish, never two starts in a row.
 */
package com.galtaria.eloan.spinnerwheel;

/**
 * 滚轮开始与停止滚动的监听
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(AbstractWheel wheel);

	void onScrollingFinished(AbstractWheel wheel);
}
