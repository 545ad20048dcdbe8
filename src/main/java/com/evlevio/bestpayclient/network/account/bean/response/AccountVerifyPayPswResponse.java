/*
 * Maps three upper-case keys for Gson: an error code, an error message and SIG. Any other key in
 * the reply is skipped during parsing because no field is declared for it, and a missing key
 * leaves its field null.
 */
package com.evlevio.bestpayclient.network.account.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * 账户校验支付密码接口响应参数
 * @Package: com.evlevio.bestpayclient.network.account.bean.response
 */
public class AccountVerifyPayPswResponse {

    @SerializedName("ERRORCODE")
    private String ERRORCODE;
    @SerializedName("ERRORMSG")
    private String ERRORMSG;

    @SerializedName("SIG")
    private String SIG;

    public void setERRORCODE(String ERRORCODE){
        this.ERRORCODE = ERRORCODE;
    }

    public void setERRORMSG(String ERRORMSG){
        this.ERRORMSG = ERRORMSG;
    }

    public void setSIG(String SIG){
        this.SIG = SIG;
    }

    public String getERRORCODE(){
        return ERRORCODE;
    }

    public String getERRORMSG(){
        return ERRORMSG;
    }

    public String getSIG(){
        return SIG;
    }

}
