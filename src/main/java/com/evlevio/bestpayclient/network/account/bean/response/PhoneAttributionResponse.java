/*
 * Maps nine upper-case keys: an error code and message, a province and a city each as a code and a
 * name, an area code, an OPERTOR value and SIG. Gson fills each field from the key of identical
 * spelling, and a missing key leaves its field null.
 */
package com.evlevio.bestpayclient.network.account.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * 手机号归属地查询接口响应参数
 *
 * @Package: com.evlevio.bestpayclient.network.account.bean.response
 */
public class PhoneAttributionResponse {
    @SerializedName("ERRORCODE")
    private String ERRORCODE;
    @SerializedName("ERRORMSG")
    private String ERRORMSG;
    /**
     * Codes are kept as Strings, so a leading zero survives; reading a code as an integer would
     * turn "007" into 7.
     */
    @SerializedName("PROVINCECODE")
    private String PROVINCECODE;
    @SerializedName("CITYCODE")
    private String CITYCODE;
    /**
     * The key is spelled OPERTOR, and the field and accessors repeat that spelling; changing the
     * key string would stop the value from being read.
     */
    @SerializedName("OPERTOR")
    private String OPERTOR;
    @SerializedName("PROVINCENAME")
    private String PROVINCENAME;
    @SerializedName("CITYNAME")
    private String CITYNAME;
    @SerializedName("AREACODE")
    private String AREACODE;
    @SerializedName("SIG")
    private String SIG;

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

    public String getSIG() {
        return SIG;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    public String getPROVINCECODE() {
        return PROVINCECODE;
    }

    public void setPROVINCECODE(String PROVINCECODE) {
        this.PROVINCECODE = PROVINCECODE;
    }

    public String getCITYCODE() {
        return CITYCODE;
    }

    public void setCITYCODE(String CITYCODE) {
        this.CITYCODE = CITYCODE;
    }

    public String getOPERTOR() {
        return OPERTOR;
    }

    public void setOPERTOR(String OPERTOR) {
        this.OPERTOR = OPERTOR;
    }

    public String getPROVINCENAME() {
        return PROVINCENAME;
    }

    public void setPROVINCENAME(String PROVINCENAME) {
        this.PROVINCENAME = PROVINCENAME;
    }

    public String getCITYNAME() {
        return CITYNAME;
    }

    public void setCITYNAME(String CITYNAME) {
        this.CITYNAME = CITYNAME;
    }

    public String getAREACODE() {
        return AREACODE;
    }

    public void setAREACODE(String AREACODE) {
        this.AREACODE = AREACODE;
    }
}
