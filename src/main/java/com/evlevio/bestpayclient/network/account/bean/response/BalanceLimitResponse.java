/*
 * Adds two String fields to those inherited from ResponseBase, and Gson fills both kinds of field
 * from the same JSON object.
 */
package com.evlevio.bestpayclient.network.account.bean.response;

import com.evlevio.bestpayclient.network.bean.response.ResponseBase;
import com.google.gson.annotations.SerializedName;

public class BalanceLimitResponse extends ResponseBase {
    /**
     * The amount is held as text, so arithmetic needs an explicit parse, and a missing key leaves
     * null.
     */
    @SerializedName(value = "TRADABLEAMOUNT")
    private String tradableAmount;
    /**
     * The JSON key ends in a 3 that the field name drops, so the field can be renamed freely, but
     * the key string must stay exact.
     */
    @SerializedName(value = "TRANSFERTEXT3")
    private String transferText;

    public String getTradableAmount() {
        return tradableAmount;
    }

    public void setTradableAmount(String tradableAmount) {
        this.tradableAmount = tradableAmount;
    }

    public String getTransferText() {
        return transferText;
    }

    public void setTransferText(String transferText) {
        this.transferText = transferText;
    }
}
