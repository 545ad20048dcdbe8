/*
 * Extends RequestBase with one extra JSON field, PRODUCTNO, set through setProductNo after
 * construction.
 */
package com.evlevio.bestpayclient.network.bean.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class TYBRequstBean extends RequestBase {
    @SerializedName("PRODUCTNO")
    private String productNo;

    /**
     * Passes all four arguments through unchanged; productNo is null until set.
     */
    public TYBRequstBean(Context context, String method, String encrypt, String sessionkey) {
        super(context, method, encrypt, sessionkey);
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }
}
