/*
 * Collects the inputs of a RequestBase request for moving an amount from a product account:
 * operation and transaction types, bank account ID and password, bank card number, a bank name
 * field, payee product number, province, amount, extra message and remark. Each of the twelve
 * fields is a String with a plain getter and setter, serialized by Gson under its upper-case
 * annotation key. The constructor only forwards its arguments to RequestBase, so all fields stay
 * null until set.
 */
package com.evlevio.bestpayclient.network.account.bean.request;

import android.content.Context;

import com.evlevio.bestpayclient.network.bean.request.RequestBase;
import com.google.gson.annotations.SerializedName;

/**
 * 
 * 双屏转账
 * 
 */
public class WithdrawCashRequest extends RequestBase
{
    // 产品编号
    @SerializedName("PRODUCTNO")
    private String productNo;

    // 操作标志
    @SerializedName("OPTYPE")
    private String opType;

    // 银账号
    @SerializedName("BANKACCID")
    private String bankAccID;

    // 银帐号加密密码
    @SerializedName("BANKACCPWD")
    private String bankAccPwd;

    // 提现金额
    @SerializedName("ORDERAMT")
    private String orderAmt;

    // 业务参数信息,如验证码等
    @SerializedName("ATTACHMSG")
    private String attachMsg;

    // 银行卡所属地区
    @SerializedName("PROVINCE")
    private String province;
    
    //银行卡号
    @SerializedName("BANKCARDNO")
    private String bankCardNO;
    
    //收款人姓名
    @SerializedName("BANKNAME")
    private String bankName;
    
    //交易类型
    @SerializedName("TXTYPE")
    private String txType;
    
    //收款人手机号
    @SerializedName("PAYEE_PRODUCTNO")
    private String payeeProductNO;
    
    //备注
    @SerializedName("REMARK")
    private String remark;
    /**
     * @param context
     * @param method
     * @param encrypt
     * @param sessionkey
     */
    public WithdrawCashRequest(Context context, String method, String encrypt, String sessionkey)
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
     * @return 返回 opType
     */
    public String getOpType()
    {
        return opType;
    }
    /**
     * @param 对opType进行赋值
     */
    public void setOpType(String opType)
    {
        this.opType = opType;
    }
    /**
     * @return 返回 bankAccID
     */
    public String getBankAccID()
    {
        return bankAccID;
    }
    /**
     * @param 对bankAccID进行赋值
     */
    public void setBankAccID(String bankAccID)
    {
        this.bankAccID = bankAccID;
    }
    /**
     * @return 返回 bankAccPwd
     */
    public String getBankAccPwd()
    {
        return bankAccPwd;
    }
    /**
     * @param 对bankAccPwd进行赋值
     */
    public void setBankAccPwd(String bankAccPwd)
    {
        this.bankAccPwd = bankAccPwd;
    }
    /**
     * @return 返回 orderAmt
     */
    public String getOrderAmt()
    {
        return orderAmt;
    }
    /**
     * @param 对orderAmt进行赋值
     */
    public void setOrderAmt(String orderAmt)
    {
        // orderAmt is a String and is stored unparsed, so the amount reaches the JSON in whatever
        // format the caller builds; for example "10.00" and "10" are sent as different text.
        this.orderAmt = orderAmt;
    }
    /**
     * @return 返回 attachMsg
     */
    public String getAttachMsg()
    {
        return attachMsg;
    }
    /**
     * @param 对attachMsg进行赋值
     */
    public void setAttachMsg(String attachMsg)
    {
        // attachMsg is one free-form String under ATTACHMSG. If several values such as a
        // verification code must travel in it, the caller has to pack them into one string before
        // calling this setter.
        this.attachMsg = attachMsg;
    }
    /**
     * @return 返回 province
     */
    public String getProvince()
    {
        return province;
    }
    /**
     * @param 对province进行赋值
     */
    public void setProvince(String province)
    {
        this.province = province;
    }
    /**
     * @return 返回 bankCardNO
     */
    public String getBankCardNO()
    {
        return bankCardNO;
    }
    /**
     * @param 对bankCardNO进行赋值
     */
    public void setBankCardNO(String bankCardNO)
    {
        // bankCardNO (BANKCARDNO) and bankAccID (BANKACCID) are separate keys. Setting one leaves
        // the other null, and with Gson's default settings a null field is dropped from the JSON.
        this.bankCardNO = bankCardNO;
    }
    /**
     * @return 返回 bankName
     */
    public String getBankName()
    {
        return bankName;
    }
    /**
     * @param 对bankName进行赋值
     */
    public void setBankName(String bankName)
    {
        this.bankName = bankName;
    }
    /**
     * @return 返回 txType
     */
    public String getTxType()
    {
        return txType;
    }
    /**
     * @param 对txType进行赋值
     */
    public void setTxType(String txType)
    {
        this.txType = txType;
    }
    /**
     * @return 返回 payeeProductNO
     */
    public String getPayeeProductNO()
    {
        return payeeProductNO;
    }
    /**
     * @param 对payeeProductNO进行赋值
     */
    public void setPayeeProductNO(String payeeProductNO)
    {
        // Two product numbers can go out: productNo under PRODUCTNO and payeeProductNO under
        // PAYEE_PRODUCTNO. They are independent fields, and nothing here copies one into the
        // other.
        this.payeeProductNO = payeeProductNO;
    }
    /**
     * @return 返回 remark
     */
    public String getRemark()
    {
        return remark;
    }
    /**
     * @param 对remark进行赋值
     */
    public void setRemark(String remark)
    {
        this.remark = remark;
    }

}
