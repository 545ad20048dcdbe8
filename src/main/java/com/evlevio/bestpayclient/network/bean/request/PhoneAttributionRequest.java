/*
 * Builds a standalone request bean whose fields mirror RequestBase's upper-case JSON keys, plus
 * PRODUCTNO. The four-argument constructor fills them from the caller, the clock, Util and the
 * app's default SharedPreferences; the no-argument one leaves every field null. The preference key
 * is the static LOCATIONINFO, so changing it affects every request built afterwards.
 */
package com.evlevio.bestpayclient.network.bean.request;

import android.content.Context;
import android.preference.PreferenceManager;

import com.evlevio.bestpayclient.network.util.Util;
import com.google.gson.annotations.SerializedName;

/**
 * 手机归属地接口
 */
public class PhoneAttributionRequest {
    /**
     * Public, static and not final: setLOCATIONINFO swaps the preference key for every instance in
     * the process, and this field is separate from RequestBase.LOCATIONINFO even though both start
     * with the same text.
     */
    public static String LOCATIONINFO = "latitudeAndlontitude";//纬度,经度
    private static final String VERSION = "000001";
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
    @SerializedName("CURRENTVERSION")
    private String CURRENTVERSION;
    @SerializedName("SYSTEM")
    private String SYSTEM;
    @SerializedName("SYSVERSION")
    private String SYSVERSION;
    @SerializedName("PHONE")
    private String PHONE;
    @SerializedName("LOCALINFO")
    private String LOCALINFO;
    @SerializedName("PRODUCTNO")
    private String PRODUCTNO;

    /**
     * Leaves every field null, including method and TIMESTAMP.
     */
    public PhoneAttributionRequest() {
    }

    public PhoneAttributionRequest(Context context, String method, String encrypt, String sessionkey) {
        setMethod(method);
        setENCRYPT(encrypt);
        setSESSIONKEY(sessionkey);
        // TIMESTAMP records the moment of construction, formatted by Util with the pattern
        // yyyyMMddHHmmss, so a request kept and sent later still carries its creation time.
        setTIMESTAMP(Util.getTimestamp("yyyyMMddHHmmss"));
        // SIG starts empty and nothing in this class fills it, so a caller calls setSIG when a
        // signature is wanted.
        setSIG("");
        setV(VERSION);
        setCURRENTVERSION(Util.getVersionName(context));
        setSYSTEM("android");
        setSYSVERSION(Util.getSystemVersion());
        setPHONE(Util.getPhoneName());
        // Reads the stored location string under the current LOCATIONINFO key, falling back to an
        // empty string when the key is absent; PRODUCTNO is not set here.
        setLOCALINFO(PreferenceManager.getDefaultSharedPreferences(context).getString(LOCATIONINFO, ""));
    }

    public String getPRODUCTNO() {
        return PRODUCTNO;
    }

    public void setPRODUCTNO(String PRODUCTNO) {
        this.PRODUCTNO = PRODUCTNO;
    }

    public static String getVERSION() {
        return VERSION;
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

    public void setV(String v) {
        V = v;
    }

    public String getSIG() {
        return SIG;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    public String getSYSTEM() {
        return SYSTEM;
    }

    public void setSYSTEM(String SYSTEM) {
        this.SYSTEM = SYSTEM;
    }

    public String getCURRENTVERSION() {
        return CURRENTVERSION;
    }

    public void setCURRENTVERSION(String CURRENTVERSION) {
        this.CURRENTVERSION = CURRENTVERSION;
    }

    public String getSYSVERSION() {
        return SYSVERSION;
    }

    public void setSYSVERSION(String SYSVERSION) {
        this.SYSVERSION = SYSVERSION;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getLOCALINFO() {
        return LOCALINFO;
    }

    public void setLOCALINFO(String LOCALINFO) {
        this.LOCALINFO = LOCALINFO;
    }

    public static String getLOCATIONINFO() {
        return LOCATIONINFO;
    }

    /**
     * Affects only later constructor calls; requests already built keep the LOCALINFO they read.
     */
    public static void setLOCATIONINFO(String LOCATIONINFO) {
        PhoneAttributionRequest.LOCATIONINFO = LOCATIONINFO;
    }
}
