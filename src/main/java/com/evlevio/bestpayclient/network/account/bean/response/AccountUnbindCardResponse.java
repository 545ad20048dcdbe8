/*
 * Holds only an error code and message, which Gson reads from the ERRORCODE and ERRORMSG keys;
 * either stays null when its key is absent.
 */
package com.evlevio.bestpayclient.network.account.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * 账户解绑提交接口响应参数
 */
public class AccountUnbindCardResponse {

    @SerializedName("ERRORCODE")
    private String ERRORCODE;
    @SerializedName("ERRORMSG")
    private String ERRORMSG;

    public String getERRORCODE() {
        return ERRORCODE;
    }

    public void setERRORCODE(String ERRORCODE) {
        this.ERRORCODE = ERRORCODE;
    }

    public String getERRORMSG() {
        return ERRORMSG;
    }

    public void setERRORMSG(String ERRORMSG) {
        this.ERRORMSG = ERRORMSG;
    }
}
