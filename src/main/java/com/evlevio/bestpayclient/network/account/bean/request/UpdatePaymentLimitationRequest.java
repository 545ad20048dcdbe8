package com.evlevio.bestpayclient.network.account.bean.request;

import android.content.Context;

import com.evlevio.bestpayclient.network.bean.request.RequestBase;
import com.google.gson.annotations.SerializedName;

/**
 * Sends payment limits as strings. Nothing here parses amounts or checks that the minimum is below
 * the single maximum, or that the daily limit fits within the monthly one.
 */
public class UpdatePaymentLimitationRequest extends RequestBase
{
    /**
     * 单笔限额
     */
    @SerializedName("SINGLEPAYMAXLIMIT")
    private String singlePayLimit;
    /**
     * 最小金额限额
     */
    @SerializedName("SINGLEPAYMINLIMIT")
    private String singlePayMinLimit;
    /**
     * 日限额
     */
    @SerializedName("DAYPAYLIMIT")
    private String dayPayLimit;
    /**
     * 月限
     */
    @SerializedName("MONTHPAYLIMIT")
    private String monthPayLimit;
    /**
     * 交易密码
     */
    @SerializedName("TXNPASSWD")
    private String txnPassWd;
    /**
     * 地区 
     */
    @SerializedName("LOCATION")
    private String location;
    
    @SerializedName("PRODUCTNO")
    private String productNo;
    /**
     * @param context
     * @param method
     * @param encrypt
     * @param sessionkey
     */
    public UpdatePaymentLimitationRequest(Context context, String method, String encrypt, String sessionkey)
    {
        // The method, encrypt flag and session key go to RequestBase unchanged; this class adds
        // only the body fields.
        super(context, method, encrypt, sessionkey);
    }
    /**
     * 获取属性 singlePayLimit
     * @return 返回 singlePayLimit
     */
    public String getSinglePayLimit()
    {
        return singlePayLimit;
    }
    /**
     * 设置属性 singlePayLimit
     * @param 对singlePayLimit进行赋值
     */
    public void setSinglePayLimit(String singlePayLimit)
    {
        // The field is named singlePayLimit, but its key is SINGLEPAYMAXLIMIT, the upper bound
        // that pairs with SINGLEPAYMINLIMIT.
        this.singlePayLimit = singlePayLimit;
    }
    /**
     * 获取属性 singlePayMinLimit
     * @return 返回 singlePayMinLimit
     */
    public String getSinglePayMinLimit()
    {
        return singlePayMinLimit;
    }
    /**
     * 设置属性 singlePayMinLimit
     * @param 对singlePayMinLimit进行赋值
     */
    public void setSinglePayMinLimit(String singlePayMinLimit)
    {
        this.singlePayMinLimit = singlePayMinLimit;
    }
    /**
     * 获取属性 dayPayLimit
     * @return 返回 dayPayLimit
     */
    public String getDayPayLimit()
    {
        return dayPayLimit;
    }
    /**
     * 设置属性 dayPayLimit
     * @param 对dayPayLimit进行赋值
     */
    public void setDayPayLimit(String dayPayLimit)
    {
        // Under Gson's default settings, a limit left null is left out of the JSON rather than
        // sent as zero, so only the limits that were set go out.
        this.dayPayLimit = dayPayLimit;
    }
    /**
     * 获取属性 monthPayLimit
     * @return 返回 monthPayLimit
     */
    public String getMonthPayLimit()
    {
        return monthPayLimit;
    }
    /**
     * 设置属性 monthPayLimit
     * @param 对monthPayLimit进行赋值
     */
    public void setMonthPayLimit(String monthPayLimit)
    {
        this.monthPayLimit = monthPayLimit;
    }
    /**
     * 获取属性 txnPassWd
     * @return 返回 txnPassWd
     */
    public String getTxnPassWd()
    {
        return txnPassWd;
    }
    /**
     * 设置属性 txnPassWd
     * @param 对txnPassWd进行赋值
     */
    public void setTxnPassWd(String txnPassWd)
    {
        // The password is stored exactly as passed in; this class applies no hashing or encryption
        // before it goes out as TXNPASSWD.
        this.txnPassWd = txnPassWd;
    }
    public String getProductNo()
    {
        return productNo;
    }
    public void setProductNo(String productNo)
    {
        this.productNo = productNo;
    }
    /**
     * 获取属性 location
     * @return 返回 location
     */
    public String getLocation()
    {
        return location;
    }
    /**
     * 设置属性 location
     * @param 对location进行赋值
     */
    public void setLocation(String location)
    {
        this.location = location;
    }
    
    
    

}
