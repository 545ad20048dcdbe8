package com.evlevio.bestpayclient.network.imp;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.evlevio.bestpayclient.network.util.SharedPreferencesLoader;

/**
 * Holds the one started Volley queue that every request and cancel of this library uses.
 */
public class VolleyProxy {
	private static VolleyProxy instance;

	private RequestQueue mQueue;

	private VolleyProxy(Context context) {
		mQueue = Volley.newRequestQueue(context.getApplicationContext());
		SharedPreferencesLoader.init(context);
	}

	public static synchronized VolleyProxy getInstance(Context context) {
		if (instance == null) {
			instance = new VolleyProxy(context);
		}
		return instance;
	}

	public RequestQueue getRequestQueue() {
		return mQueue;
	}
}
