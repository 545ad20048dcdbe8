/*
 * Builds a request body that extends nothing and fills every non-product field in its constructor.
 * The values come from the constructor's arguments, the Util helpers, a fixed version constant and
 * a location string read from the default shared preferences. Only PRODUCTNO is left for the
 * caller, through setPRODUCTNO, before Gson serializes the object under the annotated keys. The
 * static LOCATIONINFO key is shared by all instances.
 */
package com.evlevio.bestpayclient.network.account.bean.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evlevio.bestpayclient.network.util.Util;
import com.google.gson.annotations.SerializedName;

public class PhoneAttributionRequest {
    /**
     * The constructor copies this into V through getVERSION, so every instance sends the same V
     * unless setV is called afterwards.
     */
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

    @SerializedName("SYSTEM")
    private String SYSTEM;

    @SerializedName("CURRENTVERSION")
    private String CURRENTVERSION;

    @SerializedName("SYSVERSION")
    private String SYSVERSION;

    @SerializedName("PHONE")
    private String PHONE;

    @SerializedName("LOCALINFO")
    private String LOCALINFO;

    @SerializedName("PRODUCTNO")
    private String PRODUCTNO;

    /**
     * Public, static and not final, so it can be changed directly or through setLOCATIONINFO. A
     * new value affects only instances constructed afterwards, since each constructor reads the
     * preference once.
     */
    public static String LOCATIONINFO = "latitudeAndlontitude";

    /**
     * The setter calls can run in any order, since each writes a different field. The location is
     * looked up once here, so a value saved later does not reach this instance unless setLOCALINFO
     * is called.
     */
    public PhoneAttributionRequest(Context context, String method, String encrypt, String sessionkey) {
        setMethod(method);
        setENCRYPT(encrypt);
        setSESSIONKEY(sessionkey);
        setTIMESTAMP(Util.getTimestamp("yyyyMMddHHmmss"));
        // SIG is set to an empty string, and nothing in this class computes a signature.
        setSIG("");
        setV(getVERSION());
        setCURRENTVERSION(Util.getVersionName(context));
        setSYSTEM("android");
        setSYSVERSION(Util.getSystemVersion());
        setPHONE(Util.getPhoneName());
        // getString returns its second argument when nothing is stored under the key, so LOCALINFO
        // is empty rather than null when no location was saved.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        setLOCALINFO(sp.getString(LOCATIONINFO, ""));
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

    // Writes this class's preference key for the stored location.
    public static void setLOCATIONINFO(String LOCATIONINFO) {
        PhoneAttributionRequest.LOCATIONINFO = LOCATIONINFO;
    }

}
