/*
 * Pairs the four-argument RequestBase constructor with one extra field mapped from the DEMO key.
 */
package com.evlevio.bestpayclient.network.account.bean.response;

import android.content.Context;

import com.evlevio.bestpayclient.network.bean.request.RequestBase;
import com.google.gson.annotations.SerializedName;

public class DemoResponse extends RequestBase {

    @SerializedName("DEMO")
    private String demo;

    /**
     * All four arguments go straight to RequestBase unchanged, and demo stays null until it is
     * set.
     */
    public DemoResponse(Context context, String method, String encrypt, String sessionkey) {
        super(context, method, encrypt, sessionkey);
    }

    public String getDemo() {
        return demo;
    }

    public void setDemo(String demo) {
        this.demo = demo;
    }
}
