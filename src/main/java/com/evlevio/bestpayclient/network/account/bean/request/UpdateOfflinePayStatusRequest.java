/*
 * Holds the fields of a RequestBase request that sets a switch flag for a product number, along
 * with a key, a call time and a location. The fields are public and also have getters and setters,
 * so callers may assign them directly. Both routes write the same field.
 */
package com.evlevio.bestpayclient.network.account.bean.request;

import android.content.Context;

import com.evlevio.bestpayclient.network.bean.request.RequestBase;
import com.google.gson.annotations.SerializedName;

public class UpdateOfflinePayStatusRequest extends RequestBase
{
    /**
     * PRODUCTNO
     * 	  产品编号
     */
    @SerializedName("PRODUCTNO")
    public String productNo;
    /**
     * LOCATION
        地区
     */
    @SerializedName("LOCATION")
    public String location;
    
    /**
     * SWITCHFlAG
     * 开关标志
    0,关闭免密支付开关
    1，开启免密支付开关
     */
    @SerializedName("SWITCHFlAG")
    public String switchFlag;
    /**
     * KEY	
     * 用户密码
    即付款密码
     */
    @SerializedName("KEY")
    public String key;
    /**
     * CALLTIME
        输入开关标志且验密成功时间
     */
    @SerializedName("CALLTIME")
    public String calltime;
    /**
     * @param context
     * @param method
     * @param encrypt
     * @param sessionkey
     */
    public UpdateOfflinePayStatusRequest(Context context, String method, String encrypt, String sessionkey)
    {
        // Forwards all four arguments to RequestBase, so every field starts null until assigned.
        super(context, method, encrypt, sessionkey);
    }
    public String getProductNo()
    {
        return productNo;
    }
    public void setProductNo(String productNo)
    {
        this.productNo = productNo;
    }
    public String getLocation()
    {
        return location;
    }
    public void setLocation(String location)
    {
        this.location = location;
    }
    public String getSwitchFlag()
    {
        return switchFlag;
    }
    public void setSwitchFlag(String switchFlag)
    {
        // The value is stored as given, and nothing here limits it to the two values listed above.
        // Gson writes it under the key exactly as spelled in the annotation, SWITCHFlAG, including
        // the lower-case l.
        this.switchFlag = switchFlag;
    }
    public String getKey()
    {
        return key;
    }
    public void setKey(String key)
    {
        this.key = key;
    }
    public String getCalltime()
    {
        return calltime;
    }
    public void setCalltime(String calltime)
    {
        this.calltime = calltime;
    }
    

}
