/*
 * Carries a product number, a new login password and an enCode value under the lower-case JSON
 * keys productNo, loginPwd and enCode, on top of the common parameters from CommomParams. Unlike
 * the RequestBase classes beside it, its constructor takes a context and a sign and passes both to
 * CommomParams.
 */
package com.evlevio.bestpayclient.network.account.bean.request;

import android.content.Context;

import com.evlevio.bestpayclient.network.bean.request.CommomParams;
import com.google.gson.annotations.SerializedName;

/**
 * 重置登录密码
 * 
 */
public class ResetLoginPwdRequest extends CommomParams
{
    /**
     * 登录账号
     */
    @SerializedName("productNo")
    private String productNo;

    /**
     * 新登录密码
     */
    @SerializedName("loginPwd")
    private String loginPwd;
    
    /**
     * 获取验证token
     */
    @SerializedName("enCode")
    private String enCode;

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
     * @return 返回 loginPwd
     */
    public String getLoginPwd()
    {
        return loginPwd;
    }

    /**
     * @param 对loginPwd进行赋值
     */
    public void setLoginPwd(String loginPwd)
    {
        this.loginPwd = loginPwd;
    }

    /**
     * @return 返回 enCode
     */
    public String getEnCode()
    {
        return enCode;
    }

    /**
     * @param 对enCode进行赋值
     */
    public void setEnCode(String enCode)
    {
        this.enCode = enCode;
    }

    /**
     * @param context
     * @param sign
     */
    public ResetLoginPwdRequest(Context context, String sign)
    {
        super(context, sign);
    }

    /* (non-Javadoc)
     * @see com.evlevio.bestpayclient.network.bean.request.CommomParams#sign()
     */
    @Override
    public void sign()
    {
        // The override does not read productNo, loginPwd or enCode. It always passes the same
        // literal to setSign, so changing those fields never changes the stored sign.
        setSign("");
    }

}
