/*
 * Volley request that sends params as form fields and converts the response body to clazz with
 * Gson. Parsing runs in parseNetworkResponse, and deliverResponse hands the finished object to the
 * listener.
 */
package com.galtaria.eloan.baseh5plugin.util;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 表单参数的Volley请求，返回的JSON由Gson转成clazz
 */
public class GsonRequest<T> extends Request<T> {
	private final Gson gson = new Gson();
	private final Map<String, String> params;
	private final Class<T> clazz;
	private final Response.Listener<T> listener;

	public GsonRequest(int method, String url, Map<String, String> params, Class<T> clazz, Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		this.params = params;
		this.clazz = clazz;
		this.listener = listener;
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		// A null map means no form body is sent.
		return params;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			// Uses the charset from Content-Type, or UTF-8 when none is given.
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
			T result = gson.fromJson(json, clazz);
			// Gson returns null for an empty body, which is reported as a ParseError rather than
			// delivered.
			if (result == null) {
				return Response.error(new ParseError());
			}
			// Cache entry is built from the response headers so Volley can honour them.
			return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			return Response.error(new ParseError(e));
		}
	}

	@Override
	protected void deliverResponse(T response) {
		listener.onResponse(response);
	}
}
