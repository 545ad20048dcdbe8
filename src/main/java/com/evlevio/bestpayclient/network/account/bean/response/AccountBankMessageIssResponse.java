/*
 * Holds the reply to a bank SMS verification-code request. Gson fills each field from the
 * upper-case JSON key named in its @SerializedName, and any key missing from the reply leaves its
 * field null.
 */
package com.evlevio.bestpayclient.network.account.bean.response;

import com.google.gson.annotations.SerializedName;

//获取银行短信验证码response
public class AccountBankMessageIssResponse {
    @SerializedName("ERRORCODE")
    private String ERRORCODE;
    @SerializedName("REQNO")
    private String REQNO;
    @SerializedName("ERRORMSG")
    private String ERRORMSG;
    /**
     * Kept as the raw string the server sends, with no parsing or checking here.
     */
    @SerializedName("VERIFYCODEFLAG")
    private String VERIFYCODEFLAG;


    public void setERRORCODE(String ERRORCODE) {
        this.ERRORCODE = ERRORCODE;
    }

    public void setREQNO(String REQNO) {
        this.REQNO = REQNO;
    }

    public void setERRORMSG(String ERRORMSG) {
        this.ERRORMSG = ERRORMSG;
    }

    public void setVERIFYCODEFLAG(String VERIFYCODEFLAG) {
        this.VERIFYCODEFLAG = VERIFYCODEFLAG;
    }

    public String getERRORCODE() {
        return ERRORCODE;
    }

    public String getREQNO() {
        return REQNO;
    }

    public String getERRORMSG() {
        return ERRORMSG;
    }

    public String getVERIFYCODEFLAG() {
        return VERIFYCODEFLAG;
    }
}
