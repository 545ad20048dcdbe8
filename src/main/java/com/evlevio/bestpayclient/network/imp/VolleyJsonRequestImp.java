/*
 * Sends a POST whose body is the request object serialized to JSON by Gson through Volley, and
 * hands the outcome to an HttpCallBack as either a typed object or an error code with a message.
 * The reply must be a JSON object with success, errorCode, errorMsg and result fields. The result
 * object is converted by Gson into the class given as the callback's type argument. Transport
 * failures are mapped to fixed codes in the error listener, and an offline device gets a failure
 * at once with nothing queued.
 */
package com.evlevio.bestpayclient.network.imp;

import android.content.Context;
import android.util.Log;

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
import com.android.volley.toolbox.JsonObjectRequest;
import com.evlevio.bestpayclient.network.HttpCallBack;
import com.evlevio.bestpayclient.network.IHttpRequest;
import com.evlevio.bestpayclient.network.R;
import com.evlevio.bestpayclient.network.log.L;
import com.evlevio.bestpayclient.network.network.NetworkManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.ParameterizedType;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Volley JSON类型请求实现类
 *
 */
public class VolleyJsonRequestImp<RequestType, ResponseType> implements IHttpRequest<RequestType, ResponseType> {
    private final static String TAG = VolleyJsonRequestImp.class.getSimpleName();

    private Context mContext;

    private RequestQueue mQueue;

    public VolleyJsonRequestImp(Context context) {
        mContext = context;
        // The queue is taken once here and reused by every httpRequest call on this instance.
        mQueue = VolleyProxy.getInstance(context).getRequestQueue();
    }

    @Override
    public void httpRequest(String url, RequestType request, final Map<String, String> header, final HttpCallBack<ResponseType> callBack, int responseType) {
        if (NetworkManager.isConnectingToInternet(mContext)) {
            // With default Gson settings, null fields of the request object are left out of the
            // body.
            String requestBody = new Gson().toJson(request);
            L.d("url->" + url + "\n" + requestBody);
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, requestBody, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    try {
                        if (response != null) {
                            Log.d("Volley", response.toString());
                        }
                        // opt calls do not throw on missing keys: an absent success reads as
                        // false, absent errorCode or errorMsg as an empty string, and an absent or
                        // non-object result as null.
                        boolean success = response.optBoolean("success");
                        String message = response.optString("errorMsg");
                        String code = response.optString("errorCode");
                        JSONObject responseObj = response.optJSONObject("result");
                        // Success with a result object is parsed and delivered; success without
                        // result, or success false, passes the server's code and message to
                        // failed.
                        if (success) {
                            if (responseObj != null) {
                                Class clasz = getResponseType(callBack);
                                // Gson maps the result object onto the callback's type and ignores
                                // fields that class does not have; a syntax error jumps to the
                                // catch below.
                                ResponseType result = (ResponseType) new Gson().fromJson(responseObj.toString(), clasz);

                                if (result != null) {
                                    callBack.success(result);
                                } else {
                                    // -000005 marks a conversion failure, the same code the error
                                    // listener gives a ParseError.
                                    callBack.failed("-000005", mContext.getString(R.string.network_error_net_error));
                                }
                            } else {
                                callBack.failed(code, message);
                            }
                        } else {
                            callBack.failed(code, message);
                        }

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        // Only Gson syntax errors are caught here, and they fail with an empty
                        // code.
                        callBack.failed("", "数据解析错误");
                    }


                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // ServerError maps to -000006, ParseError to -000005 and TimeoutError to
                    // -000003, while all others get -000002; every case gets the same generic
                    // network-error text.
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
                // A caller-supplied map is returned itself, not a copy, so the Charset entry is
                // written into the caller's map and that map must be mutable.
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
                protected Response parseNetworkResponse(NetworkResponse response) {
                    // Decoded as UTF-8 whatever the Content-Type says. A body that is not a JSON
                    // object is delivered as a ParseError.
                    JSONObject object = null;
                    try {
                        object = new JSONObject(new String(response.data, "utf-8"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Response.error(new ParseError(e));
                    }
                    return Response.success(object, HttpHeaderParser.parseCacheHeaders(response));
                }


            };
            jsObjRequest.setTag(url);
            jsObjRequest.setShouldCache(false);
            // The first attempt gets a 10000 ms timeout; backoff 1.0 adds the current timeout on
            // retry, so the single retry waits 20000 ms, about 30 s worst case.
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
            // Clears every entry in the queue's cache, not only this URL's, before the uncached
            // request is added.
            mQueue.getCache().clear();
            mQueue.add(jsObjRequest);
        } else {
            // The offline code here is -000002, while the string variant reports -000001.
            callBack.failed("-000002", mContext.getString(R.string.network_error_no_net));
        }
    }


    /**
     * This works only when the callback's class directly extends a parameterized type: an
     * anonymous new HttpCallBack<Order>(){...} gives Order.class. A superclass without type
     * arguments, or an argument such as List<Order>, makes a cast here throw ClassCastException.
     */
    @SuppressWarnings("rawtypes")
    private Class getResponseType(HttpCallBack<ResponseType> callBack) {
        return (Class) ((ParameterizedType) callBack.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

}
