/*
 * Wraps the bill-query reply. Gson fills the error code and message, a RECORDAMOUNT count, a SIG
 * string and TRADELIST, which is a list of TRADELISTEntity rows. Each row holds one trade's order,
 * amount, status and timestamp fields as strings. The class only stores and returns what was
 * parsed; nothing here checks SIG, compares RECORDAMOUNT with the list size or sorts the trades.
 */
package com.evlevio.bestpayclient.network.account.bean.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

//账单查询response
public class AccountQueryOrderResponse {
    @SerializedName("ERRORCODE")
    private String ERRORCODE;
    /**
     * This is the only primitive field among these responses. A missing RECORDAMOUNT key leaves it
     * at 0 rather than null, so a 0 cannot tell no records apart from a count that was not sent.
     * Gson still accepts a quoted number such as "12", while non-numeric text makes parsing fail.
     */
    @SerializedName("RECORDAMOUNT")
    private int RECORDAMOUNT;
    @SerializedName("ERRORMSG")
    private String ERRORMSG;
    @SerializedName("SIG")
    private String SIG;
    /**
     * Null when the key is absent. Its size is whatever the JSON array holds and is not tied to
     * RECORDAMOUNT.
     */
    @SerializedName("TRADELIST")
    private List<TRADELISTEntity> TRADELIST;

    public void setERRORCODE(String ERRORCODE) {
        this.ERRORCODE = ERRORCODE;
    }

    public void setRECORDAMOUNT(int RECORDAMOUNT) {
        this.RECORDAMOUNT = RECORDAMOUNT;
    }

    public void setERRORMSG(String ERRORMSG) {
        this.ERRORMSG = ERRORMSG;
    }

    public void setTRADELIST(List<TRADELISTEntity> TRADELIST) {
        this.TRADELIST = TRADELIST;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    public String getERRORCODE() {
        return ERRORCODE;
    }

    public int getRECORDAMOUNT() {
        return RECORDAMOUNT;
    }

    public String getERRORMSG() {
        return ERRORMSG;
    }

    public List<TRADELISTEntity> getTRADELIST() {
        return TRADELIST;
    }

    public String getSIG() {
        return SIG;
    }

    /**
     * Declared Serializable, and every field it holds is a String.
     */
    public class TRADELISTEntity implements Serializable {
        @SerializedName("ORDERID")
        private String ORDERID; //--交易订单号
        @SerializedName("TXNDSCPT")
        private String TXNDSCPT; //--交易描述
        @SerializedName("ACCOUNT")
        private String ACCOUNT; //--用户账号
        @SerializedName("TXNTYPE")
        private String TXNTYPE; //--交易业务类型
        /**
         * The fee arrives as text, so any sum or comparison needs the caller to parse it, and no
         * currency unit is fixed here.
         */
        @SerializedName("TXNAMOUNT")
        private String TXNAMOUNT; //--交易费用
        @SerializedName("BUSISTAT")
        private String BUSISTAT; //--对账状态标识
        @SerializedName("TXNCHANNEL")
        private String TXNCHANNEL; //--渠道标识
        @SerializedName("GOODSNAME")
        private String GOODSNAME; //--商品名称
        /**
         * PAYSTAT, ORDERSTAT and BUSISTAT are three independent status strings, and nothing here
         * derives one from another.
         */
        @SerializedName("PAYSTAT")
        private String PAYSTAT; //--支付状态
        @SerializedName("ORDERSTAT")
        private String ORDERSTAT; //--订单状态
        /**
         * Date and time arrive as two separate strings and are not combined or parsed here, so
         * display or sorting code must join them itself.
         */
        @SerializedName("ACCEPTDATE")
        private String ACCEPTDATE; //--交易产生的日期
        @SerializedName("ACCEPTTIME")
        private String ACCEPTTIME; //--交易产生的时间
        @SerializedName("MERCHANTNAME")
        private String MERCHANTNAME; //--商户名称

        /**
         * Gson sets these fields directly by reflection and does not call the setters; the setters
         * serve only code that builds or edits a row by hand.
         */
        public void setMERCHANTNAME(String MERCHANTNAME) {
            this.MERCHANTNAME = MERCHANTNAME;
        }

        public void setGOODSNAME(String GOODSNAME) {
            this.GOODSNAME = GOODSNAME;
        }

        public void setACCEPTDATE(String ACCEPTDATE) {
            this.ACCEPTDATE = ACCEPTDATE;
        }

        public void setPAYSTAT(String PAYSTAT) {
            this.PAYSTAT = PAYSTAT;
        }

        public void setACCEPTTIME(String ACCEPTTIME) {
            this.ACCEPTTIME = ACCEPTTIME;
        }

        public void setACCOUNT(String ACCOUNT) {
            this.ACCOUNT = ACCOUNT;
        }

        public void setTXNTYPE(String TXNTYPE) {
            this.TXNTYPE = TXNTYPE;
        }

        public void setBUSISTAT(String BUSISTAT) {
            this.BUSISTAT = BUSISTAT;
        }

        public void setORDERID(String ORDERID) {
            this.ORDERID = ORDERID;
        }

        public void setTXNAMOUNT(String TXNAMOUNT) {
            this.TXNAMOUNT = TXNAMOUNT;
        }

        public void setORDERSTAT(String ORDERSTAT) {
            this.ORDERSTAT = ORDERSTAT;
        }

        public void setTXNCHANNEL(String TXNCHANNEL) {
            this.TXNCHANNEL = TXNCHANNEL;
        }

        public void setTXNDSCPT(String TXNDSCPT) {
            this.TXNDSCPT = TXNDSCPT;
        }

        public String getMERCHANTNAME() {
            return MERCHANTNAME;
        }

        public String getGOODSNAME() {
            return GOODSNAME;
        }

        public String getACCEPTDATE() {
            return ACCEPTDATE;
        }

        public String getPAYSTAT() {
            return PAYSTAT;
        }

        public String getACCEPTTIME() {
            return ACCEPTTIME;
        }

        public String getACCOUNT() {
            return ACCOUNT;
        }

        public String getTXNTYPE() {
            return TXNTYPE;
        }

        public String getBUSISTAT() {
            return BUSISTAT;
        }

        public String getORDERID() {
            return ORDERID;
        }

        public String getTXNAMOUNT() {
            return TXNAMOUNT;
        }

        public String getORDERSTAT() {
            return ORDERSTAT;
        }

        public String getTXNCHANNEL() {
            return TXNCHANNEL;
        }

        public String getTXNDSCPT() {
            return TXNDSCPT;
        }

    }
}
