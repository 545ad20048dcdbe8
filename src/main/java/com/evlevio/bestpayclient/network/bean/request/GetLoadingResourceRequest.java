/*
 * Extends CommomParams with one JSON field, productNo, and overrides sign() to store an empty
 * string through the inherited setSign.
 */
package com.evlevio.bestpayclient.network.bean.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class GetLoadingResourceRequest extends CommomParams {
    @SerializedName("productNo")
    private String productNo;

    public GetLoadingResourceRequest(Context context, String signType) {
        super(context, signType);
    }

    @Override
    public void sign() {
        setSign("");
    }
}
