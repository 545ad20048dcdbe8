/*
 * Extends ResponseBase with a list of CardBean that Gson builds from the BINDINFOLIST array, one
 * element per JSON object.
 */
package com.evlevio.bestpayclient.network.account.bean.response;

import com.evlevio.bestpayclient.network.bean.response.ResponseBase;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 账户绑卡查询接口响应参数
 * @Package: com.evlevio.bestpayclient.network.account.bean.response
 */
public class QueryBindCardResponse extends ResponseBase {

    /**
     * A missing key leaves the list null, and an empty array gives an empty list.
     */
    @SerializedName(value = "BINDINFOLIST")
    private List<CardBean> bindInfoList;

    public List<CardBean> getBindInfoList() {
        return bindInfoList;
    }

    public void setBindInfoList(List<CardBean> bindInfoList) {
        this.bindInfoList = bindInfoList;
    }
}
