/*
 * Adds a product number, an order id and a creation date to RequestBase as raw strings, so any
 * date or id format is left to the caller.
 */
package com.evlevio.bestpayclient.network.account.bean.request;

import android.content.Context;

import com.evlevio.bestpayclient.network.bean.request.RequestBase;
import com.google.gson.annotations.SerializedName;

public class AccountQueryOrderDetailsRequest extends RequestBase {

    @SerializedName("PRODUCTNO")
    private String productNo;

    /**
     * The Java field is named oderId, but the wire key is ORDERID; renaming the field or its
     * accessors leaves the JSON unchanged as long as this tag stays.
     */
    @SerializedName("ORDERID")
    private String oderId;

    @SerializedName("CREATEDATE")
    private String createDate;


    public AccountQueryOrderDetailsRequest(Context context, String method, String encrypt, String sessionkey) {
        super(context, method, encrypt, sessionkey);
    }

    public String getOderId() {
        return oderId;
    }

    public void setOderId(String oderId) {
        this.oderId = oderId;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
