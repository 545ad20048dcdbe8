/*
 * Maps the bank-list reply into plain fields. Gson fills the error code and message plus two
 * lists, MERCHANTBANKLIST and BINDINFOLIST, and items in both lists use the same nested
 * BINDINFOLISTEntity type. The setters and getters only store and return references, so a caller
 * that changes a returned list changes the list held here.
 */
package com.evlevio.bestpayclient.network.account.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//获取银行列表response
public class AccountQueryBankSupportResponse {
    @SerializedName("ERRORCODE")
    private String ERRORCODE;
    @SerializedName("ERRORMSG")
    private String ERRORMSG;
    /**
     * Both list fields stay null, not empty, when their key is absent from the JSON, so code that
     * iterates them needs a null check.
     */
    @SerializedName("MERCHANTBANKLIST")
    private List<BINDINFOLISTEntity> MERCHANTBANKLIST;
    @SerializedName("BINDINFOLIST")
    private List<BINDINFOLISTEntity> BINDINFOLIST;

    public List<BINDINFOLISTEntity> getMERCHANTBANKLIST() {
        return MERCHANTBANKLIST;
    }

    public void setMERCHANTBANKLIST(List<BINDINFOLISTEntity> MERCHANTBANKLIST) {
        this.MERCHANTBANKLIST = MERCHANTBANKLIST;
    }

    public void setERRORCODE(String ERRORCODE) {
        this.ERRORCODE = ERRORCODE;
    }

    public void setERRORMSG(String ERRORMSG) {
        this.ERRORMSG = ERRORMSG;
    }

    public void setBINDINFOLIST(List<BINDINFOLISTEntity> BINDINFOLIST) {
        this.BINDINFOLIST = BINDINFOLIST;
    }

    public String getERRORCODE() {
        return ERRORCODE;
    }

    public String getERRORMSG() {
        return ERRORMSG;
    }

    public List<BINDINFOLISTEntity> getBINDINFOLIST() {
        return BINDINFOLIST;
    }

    /**
     * Each entry describes one bank. It is an inner, non-static class, so code outside a response
     * instance can only create one with an enclosing object, as in response.new
     * BINDINFOLISTEntity().
     */
    public class BINDINFOLISTEntity {
        @SerializedName("BANKCODE")
        private String BANKCODE; //--银行短代码
        @SerializedName("BANKTYPE")
        private String BANKTYPE; //--银行金融代码
        /**
         * AMTLIMIT arrives and stays a string, so any numeric use needs the caller to parse it.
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
