/*
 * Describes a payment-check request built on RequestBase: the base constructor fills the shared
 * device and session fields, and this class adds order, amount, goods, partner and product fields
 * under upper-case JSON keys. Each setter returns this, so a caller can build the request in one
 * chained expression after construction.
 */
package com.evlevio.bestpayclient.network.bean.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class CheckPaymentMethodRequest extends RequestBase {
    @SerializedName("ORDERID")
    private String orderid;
    @SerializedName("TXNAMOUNT")
    private String txnaMount;
    @SerializedName("GOODSNAME")
    private String goodsname;
    @SerializedName("GOODSCOUNT")
    private String goodsCount;
    /**
     * KEMELVERSION is a different JSON key from RequestBase's KERNELVERSION, so both are
     * serialized side by side; Gson would reject the class if a key here matched one in
     * RequestBase.
     */
    @SerializedName("KEMELVERSION")
    private String kemelVersion;
    @SerializedName("PRODUCTNO")
    private String productno;
    @SerializedName("PARTNERID")
    private String partnerId;
    @SerializedName("OPPINSTID")
    private String oppinstId;

    /**
     * Passes checkStandPay as the method name to RequestBase, along with the caller's encrypt and
     * sessionkey values; the order and goods fields stay null until their setters run.
     */
    public CheckPaymentMethodRequest(Context context, String method, String encrypt, String sessionkey) {
        super(context, "checkStandPay", encrypt, sessionkey);
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    /**
     * Chaining such as new CheckPaymentMethodRequest(ctx, m, e,
     * s).setOrderid(id).setTxnaMount(amount) works because each setter returns this same instance.
     */
    public CheckPaymentMethodRequest setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
        return this;
    }

    public String getGoodsname() {
        return goodsname;
    }

    public CheckPaymentMethodRequest setGoodsname(String goodsname) {
        this.goodsname = goodsname;
        return this;
    }

    public String getKemelVersion() {
        return kemelVersion;
    }

    public CheckPaymentMethodRequest setKemelVersion(String kemelVersion) {
        this.kemelVersion = kemelVersion;
        return this;
    }

    public String getOppinstId() {
        return oppinstId;
    }

    public CheckPaymentMethodRequest setOppinstId(String oppinstId) {
        this.oppinstId = oppinstId;
        return this;
    }

    public String getOrderid() {
        return orderid;
    }

    public CheckPaymentMethodRequest setOrderid(String orderid) {
        this.orderid = orderid;
        return this;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public CheckPaymentMethodRequest setPartnerId(String partnerId) {
        this.partnerId = partnerId;
        return this;
    }

    public String getProductno() {
        return productno;
    }

    public CheckPaymentMethodRequest setProductno(String productno) {
        this.productno = productno;
        return this;
    }

    public String getTxnaMount() {
        return txnaMount;
    }

    public CheckPaymentMethodRequest setTxnaMount(String txnaMount) {
        this.txnaMount = txnaMount;
        return this;
    }
}
