/*
 * Sends a POST form built from the request object's fields through Volley and turns the raw text
 * reply into the callback's type argument. The reply is read as JSON with Gson or as XML with the
 * Simple XML Persister, according to responseType. A reply that cannot be converted, or an unknown
 * responseType, fails with -000005. Transport errors map to fixed codes in the error listener, and
 * an offline device fails at once with -000001 with nothing queued.
 */
package com.evlevio.bestpayclient.network.imp;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.evlevio.bestpayclient.network.HttpCallBack;
import com.evlevio.bestpayclient.network.IHttpRequest;
import com.evlevio.bestpayclient.network.R;
import com.evlevio.bestpayclient.network.log.L;
import com.evlevio.bestpayclient.network.network.NetworkManager;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public class VolleyStringRequestImp<RequestType, ResponseType> implements IHttpRequest<RequestType, ResponseType> {

    private final static String TAG = VolleyStringRequestImp.class.getSimpleName();
    private Context mContext;

    private RequestQueue mQueue;

    public VolleyStringRequestImp(Context context) {
        mContext = context;
        mQueue = VolleyProxy.getInstance(context).getRequestQueue();
    }

    /**
     * @param url
     * @param request
     * @param header
     * @param callBack
     * @param responseType 返回数据类型   0为json  1为xml
     */
    @Override
    public void httpRequest(String url, final RequestType request, final Map<String, String> header, final HttpCallBack<ResponseType> callBack, final int responseType) {

        if (NetworkManager.isConnectingToInternet(mContext)) {
            StringRequest strRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    // The target class comes from the callback's generic superclass; see
                    // getResponseType for which callbacks it accepts.
                    Class clasz = getResponseType(callBack);
                    Object result = null;
                    // responseType 0 is JSON and 1 is XML; any other value leaves result null and
                    // ends in the -000005 failure.
                    switch (responseType) {
                        case 0:
                            try {
                                // Gson returns null for an empty body, which also leads to
                                // -000005.
                                result = new Gson().fromJson(response, clasz);
                            } catch (JsonParseException e) {
                                // A parse error is only logged; result stays null, so the failure
                                // branch below runs.
                                L.e(e.getMessage());
                            }
                            break;
                        case 1:
                            Serializer serializer = new Persister();
                            try {
                                // With strict set to false, XML elements or attributes that have
                                // no matching field in the class are skipped instead of failing
                                // the read.
                                result = serializer.read(clasz, response, false);
                            } catch (Exception e) {
                                L.e(e.getMessage());
                            }
                    }
                    if (result != null) {
                        L.d(response);
                        callBack.success((ResponseType) result);
                    } else {
                        callBack.failed("-000005", mContext.getString(R.string.network_error_net_error));
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // This uses the same mapping as the JSON variant: ServerError -000006,
                    // ParseError -000005, TimeoutError -000003 and every other error -000002, all
                    // with the generic network-error text.
                    String errorCode = "-000002";

                    if (error instanceof NetworkError) {
                        L.d(TAG, "NetworkError" + error.getMessage());
                        errorCode = "-000002";
                    } else if (error instanceof ServerError) {
                        errorCode = "-000006";
                        L.d(TAG, "ServerError" + error.getMessage());
                    } else if (error instanceof AuthFailureError) {
                        L.d(TAG, "AuthFailureError" + error.getMessage());
                        errorCode = "-000002";
                    } else if (error instanceof ParseError) {
                        errorCode = "-000005";
                        L.d(TAG, "AuthFailureError" + error.getMessage());
                    } else if (error instanceof NoConnectionError) {
                        errorCode = "-000002";
                        L.d(TAG, "NoConnectionError" + error.getMessage());
                    } else if (error instanceof TimeoutError) {
                        L.d(TAG, "TimeoutError" + error.getMessage());
                        errorCode = "-000003";
                    } else {
                        L.d(TAG, "VolleyError" + error.getMessage());
                        errorCode = "-000002";
                    }

                    callBack.failed(errorCode, mContext.getString(R.string.network_error_net_error));
                }
            }) {
                // Volley calls this to build the form-encoded body. The request is round-tripped
                // through JSON into a String map, so a request of {name:"a", age:3} becomes
                // name=a&age=3. Gson reads numbers and booleans as strings, but a nested object or
                // array field makes fromJson throw.
                protected Map<String, String> getParams() throws AuthFailureError {
                    Gson gson = new Gson();
                    String json = gson.toJson(request);
                    Map<String, String> map = gson.fromJson(json, new TypeToken<Map<String, String>>() {
                    }.getType());
                    L.d(map.toString());
                    return map;
                }

                // The caller's map is returned itself and gains the Charset entry, so it must be
                // mutable.
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers;
                    if (header != null) {
                        headers = header;
                    } else {
                        headers = new HashMap<String, String>();
                    }
                    headers.put("Charset", "UTF-8");
                    return headers;
                }

                @Override
                protected Response<String> parseNetworkResponse(
                        NetworkResponse response) {
                    String str = null;
                    try {
                        // The body is decoded as UTF-8 whatever charset the Content-Type names,
                        // and the raw string goes straight to onResponse for conversion.
                        str = new String(response.data, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    return Response.success(str,
                            HttpHeaderParser.parseCacheHeaders(response));
                }

            };
            // 10000 ms first attempt plus one retry at 20000 ms (backoff 1.0 doubles it), about 30
            // s at most. Unlike the JSON variant, this request may be cached and the queue cache
            // is not cleared. Tagged by URL like the JSON variant, for the cancel methods.
            strRequest.setTag(url);
            strRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
            mQueue.add(strRequest);
        } else {
            callBack.failed("-000001", mContext.getString(R.string.network_error_no_net));
        }
    }

    /**
     * Same rule as the JSON variant: the callback's class must directly extend a parameterized
     * type such as new HttpCallBack<Order>(){...}, and its first type argument must be a plain
     * class, or the casts throw ClassCastException.
     */
    @SuppressWarnings("rawtypes")
    private Class getResponseType(HttpCallBack<ResponseType> callBack) {
        return (Class) ((ParameterizedType) callBack.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }
}
