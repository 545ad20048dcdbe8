/*
 * Sends one POST with form parameters through Volley and has GsonRequest parse the reply into an
 * object of the given class. The parsed object or the VolleyError is passed to the RequestCallback
 * when one is set. sendRequest first calls cancelAll, which hands the previous queue to the
 * inherited cancelVolley, and then builds a new queue for this request.
 */
package com.galtaria.eloan.baseh5plugin.util;

import android.content.Context;
import android.os.Message;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import java.util.Map;

public class HttpGsonBeanUtils<T> extends VolleyCancel {
    private RequestCallback<T> requestCallback;
    private String url;
    private Map<String, String> mParams;
    private Context mContext;
    private Class<T> mClass;
    private RequestQueue queue;

    public HttpGsonBeanUtils(Context context, Class<T> clazz, String url, Map<String, String> mParams,
            RequestCallback<T> requestCallback) {
        super();
        this.requestCallback = requestCallback;
        this.url = url;
        this.mContext = context;
        this.mParams = mParams;
        this.mClass = clazz;
    }

    public void sendRequest() {

        // queue is null on the first call; later calls pass the queue from the previous request.
        cancelAll();
        // Each call creates its own queue, and the field keeps it for the next cancelAll.
        queue = Volley.newRequestQueue(mContext);
        GsonRequest<T> mGsonRequest = new GsonRequest<T>(Request.Method.POST, url, mParams, mClass,

                new Response.Listener<T>() {
                    Message message = new Message();

                    @Override
                    public void onResponse(T response) {
                        android.util.Log.d("\u8fd4\u56de-->", "onCheck----response:" + response.toString());
                        if (requestCallback != null) {
                            requestCallback.onSuccess(response);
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
        android.util.Log.i("--->", "url is:::" + mGsonRequest.getUrl());
        mGsonRequest.getUrl();
        queue.add(mGsonRequest);
    }

    @Override
    public void cancelAll() {
        cancelVolley(queue);
    }

    /**
     * Callers implement this to receive the outcome; with a null callback, both success and error
     * are dropped.
     */
    public static interface RequestCallback<T> {
        void onSuccess(T responseBean);

        void onError(VolleyError error);
    }
}
