/*
 * Collects the header fields every request subclass sends: the caller's method, encrypt and
 * sessionkey values, a creation timestamp, a fixed API version, and app, system, phone and device
 * identifiers read through Util. Subclasses forward their four constructor arguments here and add
 * their own annotated fields, which Gson serializes together with these. SIG starts empty and
 * LOCALINFO starts null, so a caller that needs them sets them after construction.
 */
package com.evlevio.bestpayclient.network.bean.request;

import android.content.Context;

import com.evlevio.bestpayclient.network.util.Util;
import com.google.gson.annotations.SerializedName;

public class RequestBase {


    /**
     * Public, static and mutable, so one assignment through setLOCATIONINFO is seen by every
     * caller; it is a separate field from PhoneAttributionRequest.LOCATIONINFO despite the same
     * starting text.
     */
    public static String LOCATIONINFO = "latitudeAndlontitude";

    /**
     * Subclass fields must not reuse any of these JSON keys, since Gson rejects a class hierarchy
     * that declares the same serialized name twice; CheckPaymentMethodRequest, for example, uses
     * KEMELVERSION, which does not clash with KERNELVERSION.
     */
    @SerializedName("method")
    private String method;

    @SerializedName("ENCRYPT")
    private String encrypt;

    @SerializedName("TIMESTAMP")
    private String timestamp;

    @SerializedName("SESSIONKEY")
    private String sessionkey;

    /**
     * Spelled apiverrsion but serialized as V, and the constructor starts it from VERSION.
     */
    @SerializedName("V")
    private String apiverrsion;

    @SerializedName("SIG")
    private String sig;

    @SerializedName("CURRENTVERSION")
    private String currentVersion;

    @SerializedName("SYSTEM")
    private String system;

    @SerializedName("SYSVERSION")
    private String systemVersion;

    @SerializedName("PHONE")
    private String PHONE;

    /**
     * The constructor never assigns localinfo, so it stays null until setLocalinfo is called.
     */
    @SerializedName("LOCALINFO")
    private String localinfo;

    @SerializedName("KERNELVERSION")
    private String kernelVersion;

    @SerializedName("BASEVERSION")
    private String baseVersion;

    @SerializedName("BTMAC")
    private String btmac;

    @SerializedName("WIFIMAC")
    private String wifimac;

    @SerializedName("IMSI")
    private String imsi;

    @SerializedName("IMEI")
    private String imei;


    private static final String VERSION = "000001";

    /**
     * Every field except localinfo is filled here, once; values such as the timestamp and the MAC
     * addresses reflect the moment this object was built, not when it is sent.
     */
    public RequestBase(Context context , String method , String encrypt , String sessionkey){

        setMethod(method);
        setEncrypt(encrypt);
        setSessionkey(sessionkey);

        // Util.getTimestamp receives the pattern yyyyMMddHHmmss, year down to second.
        setTimestamp(Util.getTimestamp("yyyyMMddHHmmss"));
        setSig("");

        setApiverrsion(VERSION);
        setCurrentVersion(Util.getVersionName(context));
        setSystem("android");
        setSystemVersion(Util.getSystemVersion());
        setPHONE(Util.getPhoneName());

        setBaseVersion(Util.getBaseVersion());
        setKernelVersion(Util.getKernelVersion());
        // The IMEI, IMSI and Wi-Fi MAC lookups take the context, while the Bluetooth MAC, kernel
        // and base version lookups do not.
        setImei(Util.getIMEI(context));
        setImsi(Util.getIMSI(context));
        setWifimac(Util.getWifiMac(context));
        setBtmac(Util.getBTMac());

    }

    /**
     * getVersion and getVERSION return the same constant.
     */
    public static String getVersion() {
        return VERSION;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public static String getLOCATIONINFO() {
        return LOCATIONINFO;
    }

    public static void setLOCATIONINFO(String LOCATIONINFO) {
        RequestBase.LOCATIONINFO = LOCATIONINFO;
    }

    public static String getVERSION() {
        return VERSION;
    }

    public String getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(String encrypt) {
        this.encrypt = encrypt;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }


    public String getSessionkey() {
        return sessionkey;
    }

    public void setSessionkey(String sessionkey) {
        this.sessionkey = sessionkey;
    }

    public String getApiverrsion() {
        return apiverrsion;
    }

    public void setApiverrsion(String apiverrsion) {
        this.apiverrsion = apiverrsion;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public void setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
    }

    public String getPHONE() {
        return PHONE;
    }

    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getLocalinfo() {
        return localinfo;
    }

    public void setLocalinfo(String localinfo) {
        this.localinfo = localinfo;
    }

    public String getBtmac() {
        return btmac;
    }

    public void setBtmac(String btmac) {
        this.btmac = btmac;
    }

    public String getWifimac() {
        return wifimac;
    }

    public void setWifimac(String wifimac) {
        this.wifimac = wifimac;
    }

    public String getImsi() {
        return imsi;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getKernelVersion() {
        return kernelVersion;
    }

    public void setKernelVersion(String kernelVersion) {
        this.kernelVersion = kernelVersion;
    }

    public String getBaseVersion() {
        return baseVersion;
    }

    public void setBaseVersion(String baseVersion) {
        this.baseVersion = baseVersion;
    }
}
