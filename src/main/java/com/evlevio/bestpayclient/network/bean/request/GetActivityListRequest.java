/*
 * Carries the fields of an activity-list request as a standalone Gson bean that does not extend
 * RequestBase, although several JSON keys match it. The constructor fills fixed defaults and
 * leaves PRODUCTNO and LOCATION null, so callers set those and any paging values through the
 * setters before serializing.
 */
package com.evlevio.bestpayclient.network.bean.request;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

public class GetActivityListRequest {
    @SerializedName("method")
    private String method;
    @SerializedName("ENCRYPT")
    private String ENCRYPT;
    @SerializedName("TIMESTAMP")
    private String TIMESTAMP;
    @SerializedName("SESSIONKEY")
    private String SESSIONKEY;
    @SerializedName("V")
    private String V;
    @SerializedName("SIG")
    private String SIG;
    @SerializedName("PRODUCTNO")
    private String PRODUCTNO;
    @SerializedName("LOCATION")
    private String LOCATION;
    /**
     * MAXRECORD and STARTRECORD are strings, not numbers, so a caller converts paging counts to
     * text before calling the setters.
     */
    @SerializedName("MAXRECORD")
    private String MAXRECORD;
    @SerializedName("STARTRECORD")
    private String STARTRECORD;


    /**
     * Unlike RequestBase, no field is taken from the device or the clock: TIMESTAMP and V are
     * constant strings, and ENCRYPT, SESSIONKEY, SIG, MAXRECORD and STARTRECORD start as empty
     * strings.
     */
    public GetActivityListRequest(Context context, String method) {
        setMethod(method);
        setENCRYPT("");
        setSESSIONKEY("");
        setTIMESTAMP("100039");
        setSIG("");
        setV("000001");
        setMAXRECORD("");
        setSTARTRECORD("");
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getENCRYPT() {
        return ENCRYPT;
    }

    public void setENCRYPT(String ENCRYPT) {
        this.ENCRYPT = ENCRYPT;
    }

    public String getTIMESTAMP() {
        return TIMESTAMP;
    }

    public void setTIMESTAMP(String TIMESTAMP) {
        this.TIMESTAMP = TIMESTAMP;
    }

    public String getSESSIONKEY() {
        return SESSIONKEY;
    }

    public void setSESSIONKEY(String SESSIONKEY) {
        this.SESSIONKEY = SESSIONKEY;
    }

    public String getV() {
        return V;
    }

    /**
     * The parameter is lower-case v and assigns the upper-case field V directly, so no this
     * qualifier is needed.
     */
    public void setV(String v) {
        V = v;
    }

    public String getSIG() {
        return SIG;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    public String getPRODUCTNO() {
        return PRODUCTNO;
    }

    public void setPRODUCTNO(String PRODUCTNO) {
        this.PRODUCTNO = PRODUCTNO;
    }

    public String getLOCATION() {
        return LOCATION;
    }

    public void setLOCATION(String LOCATION) {
        this.LOCATION = LOCATION;
    }

    public String getMAXRECORD() {
        return MAXRECORD;
    }

    public void setMAXRECORD(String MAXRECORD) {
        this.MAXRECORD = MAXRECORD;
    }

    public String getSTARTRECORD() {
        return STARTRECORD;
    }

    public void setSTARTRECORD(String STARTRECORD) {
        this.STARTRECORD = STARTRECORD;
    }
}
