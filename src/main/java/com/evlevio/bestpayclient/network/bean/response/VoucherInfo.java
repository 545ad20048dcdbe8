/*
 * Holds one record parsed from JSON: Gson copies each key named in a @SerializedName annotation
 * into its String field, and the getters and setters only read or replace those fields. Values
 * such as FACE_VALUE, the balances and the *_DATETIME keys stay as the raw text received. Any
 * arithmetic, comparison or date handling therefore belongs to the caller, which must also cope
 * with null when a key is absent. The field declarations are split, part before and part after the
 * accessors, and Gson ignores that order.
 */
package com.evlevio.bestpayclient.network.bean.response;

import com.google.gson.annotations.SerializedName;

public class VoucherInfo {

    /**
     * Keys here are upper-case words joined by underscores; the annotation strings must match the
     * JSON keys character for character, while the camel-case field names are free to change.
     */
    @SerializedName("BATCH_NO")
    private String batchNo;
        @SerializedName("PRODUCT_NO")
    private String productNo;
        @SerializedName("VOUCHER_NO")
    private String voucherNo;
        @SerializedName("VOUCHER_TYPE")
    private String voucherType;
        @SerializedName("VOUCHER_TYPE_NAME")
    private String voucherTypeName;
        @SerializedName("VOUCHER_NAME")
    private String voucherName;
        /**
         * Kept as a String, so a reply sending a JSON number still yields text; compare
         * numerically only after parsing, for example new BigDecimal(getFaceValue()), and guard
         * against null and non-numeric text first.
         */
        @SerializedName("FACE_VALUE")
    private String faceValue;
        @SerializedName("VOUCHER_STATUS")
    private String voucherStatus;
        @SerializedName("VOUCHER_USELESS_REASON")
    private String voucherUselessReason;
        @SerializedName("VOUCHER_BALANCE")
    private String voucherBalance;
        /**
         * The key is spelled VOUCHER_AVILABLE_BALANCE and the field keeps that spelling; changing
         * the annotation text would stop Gson filling this field.
         */
        @SerializedName("VOUCHER_AVILABLE_BALANCE")
    private String voucherAvilableBalance;
        /**
         * The date-time fields hold whatever text the reply sends; no format is parsed or checked
         * here.
         */
        @SerializedName("ACTIVE_DATETIME")
    private String activeDatetime;
        @SerializedName("DISTRIBUTE_DATETIME")
    private String distributeDatetime;
        @SerializedName("VOUCHER_USE_STATUS")
    private String voucherUseStatus;
        /**
         * The JSON key is the shorter VOU_USE_DESCRIPTION while the field spells out
         * voucherUseDescription, so searching for the key by the field name will not find it.
         */
        @SerializedName("VOU_USE_DESCRIPTION")
    private String voucherUseDescription;

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getVoucherNo() {
        return voucherNo;
    }

    public void setVoucherNo(String voucherNo) {
        this.voucherNo = voucherNo;
    }

    public String getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(String voucherType) {
        this.voucherType = voucherType;
    }

    public String getVoucherTypeName() {
        return voucherTypeName;
    }

    public void setVoucherTypeName(String voucherTypeName) {
        this.voucherTypeName = voucherTypeName;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public void setVoucherName(String voucherName) {
        this.voucherName = voucherName;
    }

    public String getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(String faceValue) {
        this.faceValue = faceValue;
    }

    public String getVoucherStatus() {
        return voucherStatus;
    }

    public void setVoucherStatus(String voucherStatus) {
        this.voucherStatus = voucherStatus;
    }

    public String getVoucherUselessReason() {
        return voucherUselessReason;
    }

    public void setVoucherUselessReason(String voucherUselessReason) {
        this.voucherUselessReason = voucherUselessReason;
    }

    public String getVoucherBalance() {
        return voucherBalance;
    }

    public void setVoucherBalance(String voucherBalance) {
        this.voucherBalance = voucherBalance;
    }

    public String getVoucherAvilableBalance() {
        return voucherAvilableBalance;
    }

    public void setVoucherAvilableBalance(String voucherAvilableBalance) {
        this.voucherAvilableBalance = voucherAvilableBalance;
    }

    public String getActiveDatetime() {
        return activeDatetime;
    }

    public void setActiveDatetime(String activeDatetime) {
        this.activeDatetime = activeDatetime;
    }

    public String getDistributeDatetime() {
        return distributeDatetime;
    }

    public void setDistributeDatetime(String distributeDatetime) {
        this.distributeDatetime = distributeDatetime;
    }

    public String getVoucherUseStatus() {
        return voucherUseStatus;
    }

    public void setVoucherUseStatus(String voucherUseStatus) {
        this.voucherUseStatus = voucherUseStatus;
    }

    /**
     * Returns a field declared near the end of the class, below all the accessors.
     */
    public String getSpendingLimit() {
        return spendingLimit;
    }

    public void setSpendingLimit(String spendingLimit) {
        this.spendingLimit = spendingLimit;
    }

    public String getEffectDatetime() {
        return effectDatetime;
    }

    public void setEffectDatetime(String effectDatetime) {
        this.effectDatetime = effectDatetime;
    }

    public String getExpireDatetime() {
        return expireDatetime;
    }

    public void setExpireDatetime(String expireDatetime) {
        this.expireDatetime = expireDatetime;
    }

    public String getUseChannel() {
        return useChannel;
    }

    public void setUseChannel(String useChannel) {
        this.useChannel = useChannel;
    }

    public String getUseCountLimit() {
        return useCountLimit;
    }

    public void setUseCountLimit(String useCountLimit) {
        this.useCountLimit = useCountLimit;
    }

    public String getUseDependencyLimit() {
        return useDependencyLimit;
    }

    public void setUseDependencyLimit(String useDependencyLimit) {
        this.useDependencyLimit = useDependencyLimit;
    }

    public String getVoucherUseDescription() {
        return voucherUseDescription;
    }

    public void setVoucherUseDescription(String voucherUseDescription) {
        this.voucherUseDescription = voucherUseDescription;
    }

    /**
     * These six fields are parsed the same way as those above; their position after the accessors
     * has no effect on Gson.
     */
    @SerializedName("SPENDING_LIMIT")
    private String spendingLimit;
        @SerializedName("EFFECT_DATETIME")
    private String effectDatetime;
        @SerializedName("EXPIRE_DATETIME")
    private String expireDatetime;
        @SerializedName("USE_CHANNEL")
    private String useChannel;
        @SerializedName("USE_COUNT_LIMIT")
    private String useCountLimit;
        @SerializedName("USE_DEPENDENCY_LIMIT")
    private String useDependencyLimit;
}
