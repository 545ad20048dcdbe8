/*
 * Adds an account number, serialized as ACCOUNTNO, to the common fields that RequestBase fills at
 * construction.
 */
package com.evlevio.bestpayclient.network.bean.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * 生成二维码
 */
public class CreateBarcodeRequest extends RequestBase {
    @SerializedName("ACCOUNTNO")
    private String accountNO;

    /**
     * Forwards all four arguments unchanged to RequestBase; accountNO stays null until
     * setAccountNO runs.
     */
    public CreateBarcodeRequest(Context context, String method, String encrypt, String sessionkey) {

        super(context, method, encrypt, sessionkey);
    }

    public String getAccountNO() {
        return accountNO;
    }

    public void setAccountNO(String accountNO) {
        this.accountNO = accountNO;
    }
}
