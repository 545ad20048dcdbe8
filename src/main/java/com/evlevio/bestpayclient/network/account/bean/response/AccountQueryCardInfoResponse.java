/*
 * Holds the reply to a lookup of a bank by card number. String fields carry the card number, the
 * bank's name and type, the card type and a quick-pay flag. Two lists carry candidate banks from
 * two sources, and items in both use the nested BINDINFOLISTEntity. Gson sets every field from the
 * JSON key in its @SerializedName and leaves absent keys null, and the class itself does no
 * checking or conversion.
 */
package com.evlevio.bestpayclient.network.account.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//根据卡号查询银行response
public class AccountQueryCardInfoResponse {
    @SerializedName("ERRORCODE")
    private String ERRORCODE;
    @SerializedName("ERRORMSG")
    private String ERRORMSG;
    /**
     * Kept as the raw string from the server; callers compare it themselves, since nothing here
     * turns it into a boolean.
     */
    @SerializedName("QUICKBANKFLAG")
    private String QUICKBANKFLAG;// --快捷支付标志
    @SerializedName("BANKCARDNO")
    private String BANKCARDNO; //---卡号
    /**
     * The two lists come from separate JSON keys and are not merged or compared here, so either
     * one can be null or empty regardless of the other.
     */
    @SerializedName("MERCHANTBANKLIST")
    private List<BINDINFOLISTEntity> MERCHANTBANKLIST;//-商户配置表查询的银行
    @SerializedName("BINDINFOLIST")
    private List<BINDINFOLISTEntity> BINDINFOLIST;//-卡bin表查询的银行
    /**
     * These top-level bank fields sit beside the lists and are filled separately, and nothing here
     * makes them agree with any list entry.
     */
    @SerializedName("BANKNAME")
    private String BANKNAME; //--银行名称
    @SerializedName("BANKTYPE")
    private String BANKTYPE; //--银行金融代码
    @SerializedName("CARDTYPE")
    private String CARDTYPE;  //---银行卡类型


    public String getBANKCARDNO() {
        return BANKCARDNO;
    }

    public void setBANKCARDNO(String BANKCARDNO) {
        this.BANKCARDNO = BANKCARDNO;
    }

    public List<BINDINFOLISTEntity> getMERCHANTBANKLIST() {
        return MERCHANTBANKLIST;
    }

    public void setMERCHANTBANKLIST(List<BINDINFOLISTEntity> MERCHANTBANKLIST) {
        this.MERCHANTBANKLIST = MERCHANTBANKLIST;
    }

    public void setBANKTYPE(String BANKTYPE) {
        this.BANKTYPE = BANKTYPE;
    }

    public void setERRORCODE(String ERRORCODE) {
        this.ERRORCODE = ERRORCODE;
    }

    public void setERRORMSG(String ERRORMSG) {
        this.ERRORMSG = ERRORMSG;
    }

    public void setBANKNAME(String BANKNAME) {
        this.BANKNAME = BANKNAME;
    }

    public void setBINDINFOLIST(List<BINDINFOLISTEntity> BINDINFOLIST) {
        this.BINDINFOLIST = BINDINFOLIST;
    }

    public void setCARDTYPE(String CARDTYPE) {
        this.CARDTYPE = CARDTYPE;
    }

    public void setQUICKBANKFLAG(String QUICKBANKFLAG) {
        this.QUICKBANKFLAG = QUICKBANKFLAG;
    }

    public String getBANKTYPE() {
        return BANKTYPE;
    }

    public String getERRORCODE() {
        return ERRORCODE;
    }

    public String getERRORMSG() {
        return ERRORMSG;
    }

    public String getBANKNAME() {
        return BANKNAME;
    }

    public List<BINDINFOLISTEntity> getBINDINFOLIST() {
        return BINDINFOLIST;
    }

    public String getCARDTYPE() {
        return CARDTYPE;
    }

    public String getQUICKBANKFLAG() {
        return QUICKBANKFLAG;
    }

    /**
     * Uses the same six keys as the bank entry in AccountQueryBankSupportResponse but is a
     * separate type, so an object of one cannot be passed where the other is expected. Being an
     * inner class, it also needs an enclosing response instance to be constructed with new.
     */
    public class BINDINFOLISTEntity {
        @SerializedName("BANKCODE")
        private String BANKCODE; //--银行短代码
        @SerializedName("BANKTYPE")
        private String BANKTYPE; //--银行金融代码
        /**
         * Held as text, so any limit check needs the caller to parse it first.
         */
        @SerializedName("AMTLIMIT")
        private String AMTLIMIT; //--银行快捷限额
        @SerializedName("CARDTYPE")
        private String CARDTYPE; //--银行卡卡类型
        @SerializedName("BANKLOGO")
        private String BANKLOGO; //--银行LOGO
        @SerializedName("BANKNAME")
        private String BANKNAME; //--银行名称

        public String getBANKCODE() {
            return BANKCODE;
        }

        public void setBANKCODE(String BANKCODE) {
            this.BANKCODE = BANKCODE;
        }

        public String getAMTLIMIT() {
            return AMTLIMIT;
        }

        public void setAMTLIMIT(String AMTLIMIT) {
            this.AMTLIMIT = AMTLIMIT;
        }

        public void setBANKTYPE(String BANKTYPE) {
            this.BANKTYPE = BANKTYPE;
        }

        public void setBANKNAME(String BANKNAME) {
            this.BANKNAME = BANKNAME;
        }

        public void setBANKLOGO(String BANKLOGO) {
            this.BANKLOGO = BANKLOGO;
        }

        public void setCARDTYPE(String CARDTYPE) {
            this.CARDTYPE = CARDTYPE;
        }

        public String getBANKTYPE() {
            return BANKTYPE;
        }

        public String getBANKNAME() {
            return BANKNAME;
        }

        public String getBANKLOGO() {
            return BANKLOGO;
        }

        public String getCARDTYPE() {
            return CARDTYPE;
        }
    }

}
