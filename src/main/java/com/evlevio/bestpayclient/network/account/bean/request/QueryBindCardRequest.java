/*
 * Carries PRODUCTNO, QTYPE and CARDSTATUS on top of RequestBase. These are the same three keys
 * AccountQueryBindCardListRequest sends, without its PHONENO and ENCODEFLAG.
 */
package com.evlevio.bestpayclient.network.account.bean.request;

import android.content.Context;

import com.evlevio.bestpayclient.network.bean.request.RequestBase;
import com.google.gson.annotations.SerializedName;

public class QueryBindCardRequest extends RequestBase {

    @SerializedName("PRODUCTNO")
    private String productNo;

    /**
     * The field QType and the getter getQType keep a capital Q, while the setter's parameter qType
     * differs only in that letter. The JSON key stays QTYPE whatever the Java names are.
     */
    @SerializedName("QTYPE")
    private String QType;

    @SerializedName("CARDSTATUS")
    private String cardStatus;

    public QueryBindCardRequest(Context context, String method, String encrypt, String sessionkey) {
        super(context, method, encrypt, sessionkey);

    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getQType() {
        return QType;
    }

    public void setQType(String qType) {
        this.QType = qType;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }
}
