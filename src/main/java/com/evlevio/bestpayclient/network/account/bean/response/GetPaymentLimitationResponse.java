/*
 * Holds eleven String fields parsed by Gson: an error code and message, four keys prefixed C_,
 * four prefixed A_, and SIG. The field names pair each C_ key with "current" and each A_ key with
 * "available", and each group covers a single-payment maximum, a single-payment minimum, a daily
 * amount and a monthly amount. Each field is filled on its own, and a missing key leaves that
 * field null without affecting the rest.
 */
package com.evlevio.bestpayclient.network.account.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * 获取支付限额响应参数
 * @Package: com.evlevio.bestpayclient.network.account.bean.response
 */
public class GetPaymentLimitationResponse {

    @SerializedName("ERRORCODE")
    private String errorCode;
    @SerializedName("ERRORMSG")
    private String errorMsg;
    /**
     * Amounts are kept as text, so comparing two limits with String.compareTo orders them by
     * characters: "500.00" sorts before "80.00" because '5' comes before '8'. Parse them, for
     * example into BigDecimal, before comparing or subtracting.
     */
    @SerializedName("C_SINGLEPAYMAXLIMIT")
    private String currentSinglePayMaxLimit;
    @SerializedName("C_SINGLEPAYMINLIMIT")
    private String currentSinglePayMinLimit;
    @SerializedName("C_DAYPAYLIMIT")
    private String currentDayPayLimit;
    @SerializedName("C_MONTHPAYLIMIT")
    private String currentMonthPayLimit;
    /**
     * The A_ keys mirror the C_ keys one for one, so a new limit type needs both a C_ and an A_
     * field with exact key strings.
     */
    @SerializedName("A_SINGLEPAYMAXLIMIT")
    private String availableSinglePayMaxLimit;
    @SerializedName("A_SINGLEPAYMINLIMIT")
    private String availableSinglePayMinLimit;
    @SerializedName("A_DAYPAYLIMIT")
    private String availableDayPayLimit;
    @SerializedName("A_MONTHPAYLIMIT")
    private String availableMonthPayLimit;
    /**
     * SIG is stored as sent and is not checked against the other values here.
     */
    @SerializedName("SIG")
    private String sig;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getCurrentSinglePayMaxLimit() {
        return currentSinglePayMaxLimit;
    }

    public void setCurrentSinglePayMaxLimit(String currentSinglePayMaxLimit) {
        this.currentSinglePayMaxLimit = currentSinglePayMaxLimit;
    }

    public String getCurrentSinglePayMinLimit() {
        return currentSinglePayMinLimit;
    }

    public void setCurrentSinglePayMinLimit(String currentSinglePayMinLimit) {
        this.currentSinglePayMinLimit = currentSinglePayMinLimit;
    }

    public String getCurrentDayPayLimit() {
        return currentDayPayLimit;
    }

    public void setCurrentDayPayLimit(String currentDayPayLimit) {
        this.currentDayPayLimit = currentDayPayLimit;
    }

    public String getCurrentMonthPayLimit() {
        return currentMonthPayLimit;
    }

    public void setCurrentMonthPayLimit(String currentMonthPayLimit) {
        this.currentMonthPayLimit = currentMonthPayLimit;
    }

    public String getAvailableSinglePayMaxLimit() {
        return availableSinglePayMaxLimit;
    }

    public void setAvailableSinglePayMaxLimit(String availableSinglePayMaxLimit) {
        this.availableSinglePayMaxLimit = availableSinglePayMaxLimit;
    }

    public String getAvailableSinglePayMinLimit() {
        return availableSinglePayMinLimit;
    }

    public void setAvailableSinglePayMinLimit(String availableSinglePayMinLimit) {
        this.availableSinglePayMinLimit = availableSinglePayMinLimit;
    }

    public String getAvailableDayPayLimit() {
        return availableDayPayLimit;
    }

    public void setAvailableDayPayLimit(String availableDayPayLimit) {
        this.availableDayPayLimit = availableDayPayLimit;
    }

    public String getAvailableMonthPayLimit() {
        return availableMonthPayLimit;
    }

    public void setAvailableMonthPayLimit(String availableMonthPayLimit) {
        this.availableMonthPayLimit = availableMonthPayLimit;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }
}
