/*
 * Base for objects that cancel their Volley requests: cancelVolley cancels every request in the
 * given queue through an accept-all filter, and does nothing for a null queue.
 */
package com.galtaria.eloan.baseh5plugin.util;

import com.android.volley.RequestQueue;

/**
 * 可以取消全部Volley请求的对象
 */
public abstract class VolleyCancel {

	public abstract void cancelAll();

	/** 取消队列中的全部请求 */
	protected void cancelVolley(RequestQueue queue) {
		if (queue != null) {
			queue.cancelAll(new RequestQueue.RequestFilter() {
				@Override
				public boolean apply(com.android.volley.Request<?> request) {
					return true;
				}
			});
		}
	}
}
