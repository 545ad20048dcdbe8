/*
 * Holds the body of a request carrying a product number, old and new login passwords, a session
 * key and two extra code fields, serialized by Gson under the camelCase names in its annotations.
 * Fields are public and also reachable through plain getters and setters, so either route writes
 * the same value.
 */
package com.evlevio.bestpayclient.network.bean.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class ChangeLoginPwdRequest extends CommomParams {
    @SerializedName("productNo")
    public String productNo;
    @SerializedName("oldLoginPwd")
    public String oldLoginPwd;
    @SerializedName("enLCode")
    public String enLCode;
    @SerializedName("newLoginPwd")
    public String newLoginPwd;
    @SerializedName("enMCode")
    public String enMCode;
    @SerializedName("sessionKey")
    public String sessionKey;

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getOldLoginPwd() {
        return oldLoginPwd;
    }

    public void setOldLoginPwd(String oldLoginPwd) {
        this.oldLoginPwd = oldLoginPwd;
    }

    public String getEnLCode() {
        return enLCode;
    }

    public void setEnLCode(String enLCode) {
        this.enLCode = enLCode;
    }

    public String getNewLoginPwd() {
        return newLoginPwd;
    }

    public void setNewLoginPwd(String newLoginPwd) {
        this.newLoginPwd = newLoginPwd;
    }

    public String getEnMCode() {
        return enMCode;
    }

    public void setEnMCode(String enMCode) {
        this.enMCode = enMCode;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }

    /**
     * Overrides sign() with an empty body, so calling it leaves every field of this request as it
     * was.
     */
    @Override
    public void sign() {
    }

    /**
     * Hands context and signType straight to the CommomParams constructor; the request's own
     * fields stay null until set.
     */
    public ChangeLoginPwdRequest(Context context, String signType) {
        super(context, signType);
    }
}
