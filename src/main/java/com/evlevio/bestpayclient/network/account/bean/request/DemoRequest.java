/*
 * Minimal RequestBase subclass with one DEMO string field; the constructor only hands its four
 * arguments to RequestBase.
 */
package com.evlevio.bestpayclient.network.account.bean.request;

import android.content.Context;

import com.evlevio.bestpayclient.network.bean.request.RequestBase;
import com.google.gson.annotations.SerializedName;

public class DemoRequest extends RequestBase{
	@SerializedName("DEMO")
    private String demo;

	public String getDemo() {
		return demo;
	}

	public void setDemo(String demo) {
		this.demo = demo;
	}

	public DemoRequest(Context context, String method, String encrypt, String sessionkey) {
		super(context, method, encrypt, sessionkey);
	}
}
