/*
 * Adds three camel-case fields to ResponseBase: an error code, an error message and resultFlag,
 * all kept as text.
 */
package com.evlevio.bestpayclient.network.account.bean.response;

import com.evlevio.bestpayclient.network.bean.response.ResponseBase;
import com.google.gson.annotations.SerializedName;

/**
 * 不可删除卡查询接口响应参数
 *
 * @Package: com.evlevio.bestpayclient.network.account.bean.response
 */
public class QueryCanNotDeleteCardResponse extends ResponseBase {

    /**
     * These keys are camel-case, and Gson matches spelling exactly, so an upper-case ERRORCODE in
     * the reply would not fill this field.
     */
    @SerializedName(value = "errorCode")
    private String errorCode;
    @SerializedName(value = "errorMsg")
    private String errorMsg;
    @SerializedName(value = "resultFlag")
    private String resultFlag;

    public String getResultFlag() {
        return resultFlag;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setResultFlag(String resultFlag) {
        this.resultFlag = resultFlag;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
