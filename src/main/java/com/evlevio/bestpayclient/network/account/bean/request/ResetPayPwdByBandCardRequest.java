/*
 * Gathers the inputs of a RequestBase request that pairs a product number with bank card details
 * (card number, holder name, ID number), two SMS codes, an image code with its timestamp, a
 * location and a request serial number. All ten fields are Strings with plain accessors, and Gson
 * names them by their annotation keys. The constructor only forwards to RequestBase, so the caller
 * must set every field it needs before the object is serialized.
 */
package com.evlevio.bestpayclient.network.account.bean.request;

import android.content.Context;

import com.evlevio.bestpayclient.network.bean.request.RequestBase;
import com.google.gson.annotations.SerializedName;

/**
 * 通过银行卡重置支付密码
 * 
 */
public class ResetPayPwdByBandCardRequest extends RequestBase
{
    // 产品编号
    @SerializedName("PRODUCTNO")
    private String productNo;

    // 绑定的银行卡号
    @SerializedName("BANKCARDNO")
    private String bankCardNo;

    // 持卡人
    @SerializedName("CARDNAME")
    private String userName;

    // 双屏短信验证码
    @SerializedName("VERIFYCODE")
    private String accountSms;
    
    // 银行卡短信验证码
    @SerializedName("PHONEVALIDCODE")
    private String bankSms;
    
    // 时间戳
    @SerializedName("VERIFYTIMESTAMP")
    private String imgTimeStamp;
    
    // 图形码
    @SerializedName("IMGVERIFYCODE")
    private String imgCode;
    
    // 地区
    @SerializedName("LOCATION")
    private String location;
    
    // 身份证号
    @SerializedName("CARDCODE")
    private String idNo;
    
    //请求流水号
    @SerializedName("REQNO")
    private String iqNo;
    /**
     * @param context
     * @param method
     * @param encrypt
     * @param sessionkey
     */
    public ResetPayPwdByBandCardRequest(Context context, String method, String encrypt, String sessionkey)
    {
        super(context, method, encrypt, sessionkey);
    }
    /**
     * @return 返回 productNo
     */
    public String getProductNo()
    {
        return productNo;
    }
    /**
     * @param 对productNo进行赋值
     */
    public void setProductNo(String productNo)
    {
        this.productNo = productNo;
    }
    /**
     * @return 返回 bankCardNo
     */
    public String getBankCardNo()
    {
        return bankCardNo;
    }
    /**
     * @param 对bankCardNo进行赋值
     */
    public void setBankCardNo(String bankCardNo)
    {
        this.bankCardNo = bankCardNo;
    }
    /**
     * @return 返回 userName
     */
    public String getUserName()
    {
        // userName is sent under CARDNAME. The Java name and the wire key differ, so renaming the
        // field leaves the JSON unchanged, while editing the annotation changes it.
        return userName;
    }
    /**
     * @param 对userName进行赋值
     */
    public void setUserName(String userName)
    {
        this.userName = userName;
    }
    /**
     * @return 返回 accountSms
     */
    public String getAccountSms()
    {
        // accountSms goes out as VERIFYCODE and bankSms as PHONEVALIDCODE. Swapping the two
        // setters would put each code under the other key, and nothing here would raise an error.
        return accountSms;
    }
    /**
     * @param 对accountSms进行赋值
     */
    public void setAccountSms(String accountSms)
    {
        this.accountSms = accountSms;
    }
    /**
     * @return 返回 bankSms
     */
    public String getBankSms()
    {
        return bankSms;
    }
    /**
     * @param 对bankSms进行赋值
     */
    public void setBankSms(String bankSms)
    {
        this.bankSms = bankSms;
    }
    /**
     * @return 返回 imgTimeStamp
     */
    public String getImgTimeStamp()
    {
        // imgTimeStamp is written as VERIFYTIMESTAMP, the same key RelationVerifyRequest uses for
        // verifyTimeStamp. The image code itself goes under IMGVERIFYCODE.
        return imgTimeStamp;
    }
    /**
     * @param 对imgTimeStamp进行赋值
     */
    public void setImgTimeStamp(String imgTimeStamp)
    {
        this.imgTimeStamp = imgTimeStamp;
    }
    /**
     * @return 返回 imgCode
     */
    public String getImgCode()
    {
        return imgCode;
    }
    /**
     * @param 对imgCode进行赋值
     */
    public void setImgCode(String imgCode)
    {
        this.imgCode = imgCode;
    }
    /**
     * @return 返回 location
     */
    public String getLocation()
    {
        return location;
    }
    /**
     * @param 对location进行赋值
     */
    public void setLocation(String location)
    {
        this.location = location;
    }
    /**
     * @return 返回 idNo
     */
    public String getIdNo()
    {
        return idNo;
    }
    /**
     * @param 对idNo进行赋值
     */
    public void setIdNo(String idNo)
    {
        this.idNo = idNo;
    }
    /**
     * @return 返回 iqNo
     */
    public String getIqNo()
    {
        // iqNo maps to REQNO. With Gson's default settings a field left null is left out of the
        // JSON rather than sent as an empty value.
        return iqNo;
    }
    /**
     * @param 对iqNo进行赋值
     */
    public void setIqNo(String iqNo)
    {
        this.iqNo = iqNo;
    }

}
