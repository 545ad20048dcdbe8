/*
 * Adds product number, location, a card-unbinding flag, a KID value and a new password to
 * RequestBase's common header fields, all under upper-case JSON keys.
 */
package com.evlevio.bestpayclient.network.bean.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

/**
 * 重置支付密码
 */
public class ResetPayPassRequest extends RequestBase {

    @SerializedName("PRODUCTNO")
    private String productNo;
    @SerializedName("LOCATION")
    private String location;
    /**
     * Held as a String, not a boolean, so the caller decides the exact text sent under
     * UNBUNDLINGBANKCARDS.
     */
    @SerializedName("UNBUNDLINGBANKCARDS")
    private String isUnbundCard; //是否解绑银行卡

    @SerializedName("KID")
    private String kid;
    @SerializedName("NEWPWD")
    private String newpass;


    /**
     * @param context    上下文
     * @param method     接口名称
     * @param encrypt    加密数据
     * @param sessionkey Sessionkey
     */
    public ResetPayPassRequest(Context context, String method, String encrypt, String sessionkey) {
        // Everything common is filled by RequestBase; the five fields of this class remain null
        // until their setters run.
        super(context, method, encrypt, sessionkey);
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getIsUnbundCard() {
        return isUnbundCard;
    }

    public void setIsUnbundCard(String isUnbundCard) {
        this.isUnbundCard = isUnbundCard;
    }

    public String getKid() {
        return kid;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public String getNewpass() {
        return newpass;
    }

    public void setNewpass(String newpass) {
        this.newpass = newpass;
    }
}
