/*
 * Sends one POST through Volley whose response GsonRequest turns into an instance of the given
 * class, then hands the result or the VolleyError to a RequestCallback. The constructor only
 * stores url, form parameters, target class and callback. sendRequest first passes the previous
 * queue to cancelVolley through cancelAll, then builds a fresh queue for each call and enqueues
 * the request there.
 */
package com.galtaria.eloan.util;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.galtaria.eloan.baseh5plugin.util.GsonRequest;
import com.galtaria.eloan.baseh5plugin.util.VolleyCancel;

import java.util.Map;

public class HttpGsonBeanUtils<T> extends VolleyCancel {

	private RequestQueue queue;
	private Context mContext;
	private String url;
	private Class<T> mClass;
	private Map<String, String> mParams;
	private RequestCallback requestCallback;

	/**
	 * 网络请求接口
	 * @param context
	 * @param cl
	 * @param url
	 * @param params
	 * @param requestCallback
	 */
	public HttpGsonBeanUtils(Context context, Class<T> cl,
							final String url, Map<String, String> params,
							final RequestCallback<T> requestCallback) {
		this.requestCallback = requestCallback;
		this.url = url;
		this.mContext = context;
		this.mParams = params;
		this.mClass = cl;
	}

	/**
	 * 发送请求
	 */
	public void sendRequest() {
		// On the first call queue is still null, so cancelVolley receives null.
		cancelAll();
		// A new queue is created per call, so queue always refers to the most recent request's
		// queue.
		queue = Volley.newRequestQueue(mContext);
		GsonRequest<T> mGsonRequest = new GsonRequest<T>(Request.Method.POST,
				url,
				mParams,
				mClass, new Response.Listener<T>() {
			Message message = new Message();

			@Override
			public void onResponse(T t) {
				Log.d("返回-->", "onCheck----response:" + t.toString());
				// A null callback is allowed; the parsed result is then only logged.
				if (requestCallback != null) {
					requestCallback.onSuccess(t);
				}
			}
		}, new Response.ErrorListener() {
			Message message = new Message();

			@Override
			public void onErrorResponse(VolleyError error) {
				if (requestCallback != null) {
					requestCallback.onError(error);
				}
			}
		});
		Log.i("--->", "url is:::" + mGsonRequest.getUrl());
		mGsonRequest.getUrl();
		queue.add(mGsonRequest);
	}

	/**
	 * 请求回掉
	 */
	public interface RequestCallback<T> {

		void onSuccess(T response);

		void onError(VolleyError error);
	}

	@Override
	public void cancelAll() {
		cancelVolley(queue);
	}


}
