/*
 * Holds a response code and message, three amount caps as text, a WITHOUTPW value and a list of
 * entries under DATAS. Gson builds each list element as a PayOrderInfos from one JSON object, so
 * those entries follow that class's key mapping.
 */
package com.evlevio.bestpayclient.network.account.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取支付通道响应参数
 */
public class GetPayOrderResponse {
    @SerializedName("RESPONSECODE")
    private String responseCode;
    /**
     * The key RESPONSECONTENT feeds a field named responseMsg, so searching the JSON for the field
     * name will not find it.
     */
    @SerializedName("RESPONSECONTENT")
    private String responseMsg;
    @SerializedName("MONTHMAXAMT")
    private String monthMaxAmt;
    @SerializedName("WITHOUTPW")
    private String withoutPW;
    /**
     * An absent DATAS key leaves the list null, while an empty JSON array gives an empty list, so
     * callers must handle both before iterating.
     */
    @SerializedName("DATAS")
    private List<PayOrderInfos> datas;
    @SerializedName("DAYMAXAMT")
    private String dayMaxAmt;
    @SerializedName("SINGLEMAXAMT")
    private String singleMaxAmt;

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public String getMonthMaxAmt() {
        return monthMaxAmt;
    }

    public void setMonthMaxAmt(String monthMaxAmt) {
        this.monthMaxAmt = monthMaxAmt;
    }

    public String getWithoutPW() {
        return withoutPW;
    }

    public void setWithoutPW(String withoutPW) {
        this.withoutPW = withoutPW;
    }

    public List<PayOrderInfos> getDatas() {
        return datas;
    }

    public void setDatas(List<PayOrderInfos> datas) {
        this.datas = datas;
    }

    public String getDayMaxAmt() {
        return dayMaxAmt;
    }

    public void setDayMaxAmt(String dayMaxAmt) {
        this.dayMaxAmt = dayMaxAmt;
    }

    public String getSingleMaxAmt() {
        return singleMaxAmt;
    }

    public void setSingleMaxAmt(String singleMaxAmt) {
        this.singleMaxAmt = singleMaxAmt;
    }
}
