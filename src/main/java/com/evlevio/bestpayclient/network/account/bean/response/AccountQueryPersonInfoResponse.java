/*
 * Holds a flat JSON reply in which the error code and message sit beside the profile values, all
 * tied by @SerializedName to upper-case keys of the same spelling for Gson to fill. A caller reads
 * the ERRORCODE and ERRORMSG values before trusting the rest, since both kinds of value share one
 * object. Every value, identity and contact data included, is kept as a String, and any key absent
 * from the reply leaves its field null. No field depends on another, so the setters and getters
 * can be called in any order.
 */
package com.evlevio.bestpayclient.network.account.bean.response;

import com.google.gson.annotations.SerializedName;

/**
 * 账户查询个人信息接口响应参数
 * @Package: com.evlevio.bestpayclient.network.account.bean.response
 */
public class AccountQueryPersonInfoResponse {

    /**
     * Gson matches key spelling exactly, so a reply that sends this key in another case leaves the
     * field null; the same holds for every key below.
     */
    @SerializedName("DISTRICT")
    private String DISTRICT;

    @SerializedName("ERRORCODE")
    private String ERRORCODE;

    @SerializedName("PROVINCE")
    private String PROVINCE;

    @SerializedName("GENDER")
    private String GENDER;

    @SerializedName("ERRORMSG")
    private String ERRORMSG;

    @SerializedName("ADDRESS")
    private String ADDRESS;

    @SerializedName("EMAIL")
    private String EMAIL;

    @SerializedName("IDNO")
    private String IDNO;

    @SerializedName("USERNAME")
    private String USERNAME;

    @SerializedName("CITY")
    private String CITY;

    @SerializedName("IDTYPE")
    private String IDTYPE;

    @SerializedName("TELEPHONE")
    private String TELEPHONE;

    /**
     * SIG is stored as received, and nothing in this class checks it against the other fields.
     */
    @SerializedName("SIG")
    private String SIG;

    public void setDISTRICT(String DISTRICT){
        this.DISTRICT = DISTRICT;
    }

    public void setERRORCODE(String ERRORCODE){
        this.ERRORCODE = ERRORCODE;
    }

    public void setPROVINCE(String PROVINCE){
        this.PROVINCE = PROVINCE;
    }

    public void setGENDER(String GENDER){
        this.GENDER = GENDER;
    }

    public void setERRORMSG(String ERRORMSG){
        this.ERRORMSG = ERRORMSG;
    }

    public void setADDRESS(String ADDRESS){
        this.ADDRESS = ADDRESS;
    }

    public void setEMAIL(String EMAIL){
        this.EMAIL = EMAIL;
    }

    public void setIDNO(String IDNO){
        this.IDNO = IDNO;
    }

    public void setUSERNAME(String USERNAME){
        this.USERNAME = USERNAME;
    }

    public void setCITY(String CITY){
        this.CITY = CITY;
    }

    public void setIDTYPE(String IDTYPE){
        this.IDTYPE = IDTYPE;
    }

    public void setTELEPHONE(String TELEPHONE){
        this.TELEPHONE = TELEPHONE;
    }

    public void setSIG(String SIG){
        this.SIG = SIG;
    }

    public String getDISTRICT(){
        return DISTRICT;
    }

    public String getERRORCODE(){
        return ERRORCODE;
    }

    public String getPROVINCE(){
        return PROVINCE;
    }

    public String getGENDER(){
        return GENDER;
    }

    public String getERRORMSG(){
        return ERRORMSG;
    }

    public String getADDRESS(){
        return ADDRESS;
    }

    public String getEMAIL(){
        return EMAIL;
    }

    public String getIDNO(){
        return IDNO;
    }

    public String getUSERNAME(){
        return USERNAME;
    }

    public String getCITY(){
        return CITY;
    }

    public String getIDTYPE(){
        return IDTYPE;
    }

    public String getTELEPHONE(){
        return TELEPHONE;
    }

    public String getSIG(){
        return SIG;
    }

}
