/*
 * Describes one element of the DATAS array: fifteen String values for account, card, binding,
 * bank, channel, product and merchant identifiers plus a balance. Gson fills each field directly
 * from its upper-case key. The fields are public and also have getters and setters, so a read or
 * write through either route reaches the same field.
 */
package com.evlevio.bestpayclient.network.account.bean.response;

import com.google.gson.annotations.SerializedName;

public class PayOrderInfos {


    /**
     * Spellings mix NO and No endings, as in accountNO beside merchantNo, and each accessor
     * follows its own field's spelling, so call sites must match it exactly.
     */
    @SerializedName("ACCOUNTNO")
    public String accountNO;

    /**
     * Gson reads a JSON number under this key as its literal text, so 12.5 arrives as "12.5" and
     * must be parsed before any sum.
     */
    @SerializedName("BALANCE")
    public String balance;

    @SerializedName("CARDTYPE")
    public String cardType;

    @SerializedName("BINDGRADE")
    public String bindGrade;

    @SerializedName("PACTNO")
    public String pactNO;

    @SerializedName("BINDINGNAME")
    public String bindingName;

    @SerializedName("CARDBINDID")
    public String cardBindId;

    @SerializedName("CARDSTATUS")
    public String cardStatus;

    @SerializedName("BANKCODE")
    public String bankCode;

    @SerializedName("CHANNEL")
    public String channel;

    @SerializedName("CVV2")
    public String cvv2;

    @SerializedName("CARDNO")
    public String cardNO;

    /**
     * IDS, PRODUCTNO and MERCHANTNO are separate keys, so a missing one stays null without
     * affecting the others.
     */
    @SerializedName("IDS")
    public String ids;

    @SerializedName("PRODUCTNO")
    public String productNO;

    @SerializedName("MERCHANTNO")
    public String merchantNo;

    /**
     * Each getter and setter returns or assigns its field with no copy and no check, so a null
     * from the reply passes straight through.
     */
    public String getPactNO() {
        return pactNO;
    }

    public void setPactNO(String pactNO) {
        this.pactNO = pactNO;
    }

    public String getBindGrade() {
        return bindGrade;
    }

    public void setBindGrade(String bindGrade) {
        this.bindGrade = bindGrade;
    }

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public String getProductNO() {
        return productNO;
    }

    public void setProductNO(String productNO) {
        this.productNO = productNO;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getCardNO() {
        return cardNO;
    }

    public void setCardNO(String cardNO) {
        this.cardNO = cardNO;
    }

    public String getCvv2() {
        return cvv2;
    }

    public void setCvv2(String cvv2) {
        this.cvv2 = cvv2;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public String getCardBindId() {
        return cardBindId;
    }

    public void setCardBindId(String cardBindId) {
        this.cardBindId = cardBindId;
    }

    public String getAccountNO() {
        return accountNO;
    }

    public void setAccountNO(String accountNO) {
        this.accountNO = accountNO;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getBindingName() {
        return bindingName;
    }

    public void setBindingName(String bindingName) {
        this.bindingName = bindingName;
    }
}
