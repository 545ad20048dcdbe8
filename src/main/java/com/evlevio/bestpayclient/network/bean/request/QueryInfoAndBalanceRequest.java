/*
 * Carries a product number and session key, serialized as productNo and sessionKey, on top of the
 * CommomParams fields; its fields and methods match QueryCustomerInfoRequest one for one.
 */
package com.evlevio.bestpayclient.network.bean.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * 查询账户信息及余额接口
 */
public class QueryInfoAndBalanceRequest extends CommomParams {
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
     * Forwards context and signType unchanged; sign() below has an empty body, so nothing here
     * computes a signature.
     */
    public QueryInfoAndBalanceRequest(Context context, String signType) {
        super(context, signType);
    }

    @Override
    public void sign() {

    }
}
