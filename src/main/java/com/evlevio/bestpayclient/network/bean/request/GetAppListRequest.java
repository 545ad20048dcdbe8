/*
 * Adds a product number and an app-list version to the CommomParams base; the version travels
 * under the JSON key version rather than the field's own name.
 */
package com.evlevio.bestpayclient.network.bean.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class GetAppListRequest extends CommomParams {
    @SerializedName("productNo")
    private String productNo;
    @SerializedName("version")
    private String appListVersion;

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getAppListVersion() {
        return appListVersion;
    }

    public void setAppListVersion(String appListVersion) {
        this.appListVersion = appListVersion;
    }

    public GetAppListRequest(Context context, String signType) {
        super(context, signType);
    }

    /**
     * Stores an empty string as the sign value through the setSign method inherited from
     * CommomParams.
     */
    @Override
    public void sign() {
        setSign("");
    }
}
