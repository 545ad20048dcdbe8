/*
 * Holds one element of a JSON array, mapping four upper-case keys to camel-case String fields; it
 * serves as the element type of TYBStateResponseBean's DATAS list.
 */
package com.evlevio.bestpayclient.network.bean.response;

import com.google.gson.annotations.SerializedName;

public class TYBStateBean  {
    

    @SerializedName("OPERASTATUS")
    private String operaStatus;

    @SerializedName("MERCHANTID")
    private String merchantId;

    public String getOperaStatus() {
        return operaStatus;
    }

    public void setOperaStatus(String operaStatus) {
        this.operaStatus = operaStatus;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantProcId() {
        return merchantProcId;
    }

    public void setMerchantProcId(String merchantProcId) {
        this.merchantProcId = merchantProcId;
    }

    public String getIsReferee() {
        return isReferee;
    }

    public void setIsReferee(String isReferee) {
        this.isReferee = isReferee;
    }

    /**
     * These two fields sit after the accessors, which changes nothing, since Gson maps by
     * annotation, not by declaration order.
     */
    @SerializedName("MERCHANTPROCID")
    private String merchantProcId;
    @SerializedName("ISREFEREE")
    private String isReferee;



}
