/*
 * Adds a product number and session key, under camelCase JSON keys, to the CommomParams base.
 */
package com.evlevio.bestpayclient.network.bean.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class QueryCustomerInfoRequest extends CommomParams {
    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    @SerializedName("productNo")
    private String  productNo;
    @SerializedName("sessionKey")
    private String sessionKey;

    /**
     * Passes context and signType to CommomParams; productNo and sessionKey stay null until set.
     */
    public QueryCustomerInfoRequest(Context context, String signType) {
        super(context, signType);
    }

    /**
     * The sign() override has no body, so calling it leaves this request unchanged.
     */
    @Override
    public void sign() {

    }
}
