/*
 * Holds the parsed form of a flat JSON reply in which each key named in a @SerializedName
 * annotation maps to one String field. The class extends nothing, so every key it reads is
 * declared here. Gson fills the fields directly, and the getter and setter pairs only read or
 * replace them.
 */
package com.evlevio.bestpayclient.network.bean.response;

import com.google.gson.annotations.SerializedName;

public class PhoneAttributionResponse {

    @SerializedName("ERRORCODE")
    private String ERRORCODE;
    @SerializedName("ERRORMSG")
    private String ERRORMSG;
    /**
     * The key is spelled OPERTOR and the field and accessors reuse that spelling; Gson needs the
     * annotation text to match the JSON key exactly, so changing it here would leave the field
     * null.
     */
    @SerializedName("OPERTOR")
    private String OPERTOR;
    @SerializedName("CITYNAME")
    private String CITYNAME;
    @SerializedName("AREACODE")
    private String AREACODE;
    @SerializedName("SIG")
    private String SIG;
    @SerializedName("PROVINCENAME")
    private String PROVINCENAME;
    @SerializedName("CITYCODE")
    private String CITYCODE;
    @SerializedName("PROVINCECODE")
    private String PROVINCECODE;

    /**
     * Returns null whenever the reply carried no ERRORCODE key.
     */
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
