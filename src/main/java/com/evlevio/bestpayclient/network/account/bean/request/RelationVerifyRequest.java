/*
 * Holds the fields of a RequestBase request: a related login number and pay password, the pay
 * password, product number, operating terminal, timestamp, captcha and location. Each field is a
 * String with a plain getter and setter. Gson reads the @SerializedName keys, so the JSON names
 * are the upper-case strings in the annotations, not the Java field names. The constructor only
 * forwards its four arguments to RequestBase, so callers fill fields through setters after
 * construction and before the object is serialized.
 */
package com.evlevio.bestpayclient.network.account.bean.request;

import android.content.Context;

import com.evlevio.bestpayclient.network.bean.request.RequestBase;
import com.google.gson.annotations.SerializedName;

/**
 * 翼支付密码验证接口
 * 
 */
public class RelationVerifyRequest extends RequestBase
{
    
    /**
     * RELATELOGINNO and RELATEPAYPASSWORD are keys separate from PRODUCTNO and PAYPWD, so the
     * request can carry both pairs, and filling one pair leaves the other null.
     */
    @SerializedName("RELATELOGINNO")
    private String relateLoginNo;
    
    @SerializedName("RELATEPAYPASSWORD")
    private String relatePayPassword;
    
    // 操作终端
    @SerializedName("UPDATEBY")
    private String updateBy;
    
    // 产品编号
    @SerializedName("PRODUCTNO")
    private String productNo;
    
    // 支付密码
    @SerializedName("PAYPWD")
    private String payPwd;

    // 时间戳
    @SerializedName("VERIFYTIMESTAMP")
    private String verifyTimeStamp;
    
    // 图形验证码
    @SerializedName("CAPTCHA")
    private String captcha;
    
    // 地区
    @SerializedName("LOCATION")
    private String location;
    /**
     * @param context
     * @param method
     * @param encrypt
     * @param sessionkey
     */
    public RelationVerifyRequest(Context context, String method, String encrypt, String sessionkey)
    {
        // Forwards context, method, encrypt and sessionkey unchanged and sets no field of this
        // class, so all eight fields start null.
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
     * @return 返回 relateLoginNo
     */
    public String getRelateLoginNo()
    {
        return relateLoginNo;
    }

    /**
     * @param 对relateLoginNo进行赋值
     */
    public void setRelateLoginNo(String relateLoginNo)
    {
        this.relateLoginNo = relateLoginNo;
    }

    /**
     * @return 返回 relatePayPassword
     */
    public String getRelatePayPassword()
    {
        return relatePayPassword;
    }

    /**
     * @param 对relatePayPassword进行赋值
     */
    public void setRelatePayPassword(String relatePayPassword)
    {
        this.relatePayPassword = relatePayPassword;
    }

    /**
     * @return 返回 updateBy
     */
    public String getUpdateBy()
    {
        return updateBy;
    }

    /**
     * @param 对updateBy进行赋值
     */
    public void setUpdateBy(String updateBy)
    {
        this.updateBy = updateBy;
    }

    /**
     * @return 返回 payPwd
     */
    public String getPayPwd()
    {
        return payPwd;
    }

    /**
     * @param 对payPwd进行赋值
     */
    public void setPayPwd(String payPwd)
    {
        // The value is stored exactly as passed, with no trimming, encoding or length check in
        // this class, and Gson writes it in that form under PAYPWD.
        this.payPwd = payPwd;
    }

    /**
     * @return 返回 verifyTimeStamp
     */
    public String getVerifyTimeStamp()
    {
        return verifyTimeStamp;
    }

    /**
     * @param 对verifyTimeStamp进行赋值
     */
    public void setVerifyTimeStamp(String verifyTimeStamp)
    {
        this.verifyTimeStamp = verifyTimeStamp;
    }

    /**
     * @return 返回 captcha
     */
    public String getCaptcha()
    {
        return captcha;
    }

    /**
     * @param 对captcha进行赋值
     */
    public void setCaptcha(String captcha)
    {
        this.captcha = captcha;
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
    
    
}
