/*
 * Adds to CommonResponse a list of SecurityQuestionBean read from the camel-case dataList key.
 */
package com.evlevio.bestpayclient.network.account.bean.response;

import com.evlevio.bestpayclient.network.bean.response.CommonResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetUserSecurityQuestionResponse extends CommonResponse {

    /**
     * The field name differs from the key, and a missing dataList leaves the list null rather than
     * empty.
     */
    @SerializedName("dataList")
    private List<SecurityQuestionBean> questionList;

    public List<SecurityQuestionBean> getQuestionList() {
        return questionList;
    }

    public void setQuestionList(List<SecurityQuestionBean> questionList) {
        this.questionList = questionList;
    }
}
