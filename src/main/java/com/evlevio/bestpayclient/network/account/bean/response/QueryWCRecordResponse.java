/*
 * Extends ResponseBase with a record count and a list of WithdrawCashRecordBean that Gson parses
 * from the RECEIVABLESLIST array.
 */
package com.evlevio.bestpayclient.network.account.bean.response;

import com.evlevio.bestpayclient.network.bean.response.ResponseBase;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 查询提现记录接口响应参数
 *
 * @Package: com.evlevio.bestpayclient.network.account.bean.response
 */
public class QueryWCRecordResponse extends ResponseBase {

    /**
     * COUNTNUM is text and is filled separately from the list, so nothing here ties its value to
     * the list size.
     */
    @SerializedName(value = "COUNTNUM")
    private String countNum;

    @SerializedName(value = "RECEIVABLESLIST")
    private List<WithdrawCashRecordBean> recordList;

    public String getCountNum() {
        return countNum;
    }

    public void setCountNum(String countNum) {
        this.countNum = countNum;
    }

    public List<WithdrawCashRecordBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<WithdrawCashRecordBean> recordList) {
        this.recordList = recordList;
    }
}
