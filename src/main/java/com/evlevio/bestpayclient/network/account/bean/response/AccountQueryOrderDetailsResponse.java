/*
 * Models the order-detail reply. Gson fills ERRORCODE, ERRORMSG, PAYFLAG and a single nested
 * DATALISTEntity object that holds the order's fields. The nested class mixes card and recharge
 * fields with TRAIN, START, END, TICKETCOUNT and CARNO, and each field is set only when its key
 * appears in the JSON, so any group the server omits stays null. Every value is a string, and no
 * date, state or count is formatted or parsed here.
 */
package com.evlevio.bestpayclient.network.account.bean.response;

import com.google.gson.annotations.SerializedName;

//查询订单详情response
public class AccountQueryOrderDetailsResponse {
    @SerializedName("ERRORCODE")
    private String ERRORCODE;
    /**
     * The DATALIST key is read as one JSON object mapped to DATALISTEntity, and an array under
     * this key would make Gson fail with a JsonSyntaxException.
     */
    @SerializedName("DATALIST")
    private DATALISTEntity DATALIST;
    @SerializedName("ERRORMSG")
    private String ERRORMSG;
    /**
     * Read from the top level of the reply. DATALISTEntity has its own payFlag, taken from the
     * PAYFLAG key inside DATALIST, and the two are filled independently, so they can differ or one
     * can be null.
     */
    @SerializedName("PAYFLAG")
    private String PAYFLAG;

    public void setERRORCODE(String ERRORCODE) {
        this.ERRORCODE = ERRORCODE;
    }

    public void setDATALIST(DATALISTEntity DATALIST) {
        this.DATALIST = DATALIST;
    }

    public void setERRORMSG(String ERRORMSG) {
        this.ERRORMSG = ERRORMSG;
    }

    public void setPAYFLAG(String PAYFLAG) {
        this.PAYFLAG = PAYFLAG;
    }

    public String getERRORCODE() {
        return ERRORCODE;
    }

    public DATALISTEntity getDATALIST() {
        return DATALIST;
    }

    public String getERRORMSG() {
        return ERRORMSG;
    }

    public String getPAYFLAG() {
        return PAYFLAG;
    }

    public class DATALISTEntity {
        @SerializedName("BANKNAME")
        private String bankName;
        @SerializedName("CARDNO")
        private String cardNo;
        @SerializedName("STATE")
        private String state;
        @SerializedName("DATE")
        private String date;
        @SerializedName("FLOW")
        private String flow;
        @SerializedName("SYSNO")
        private String sysNo;
        @SerializedName("ORGNAME")
        private String orgName;
        /**
         * The JSON key is spelled RECHARGRNO, and rechargeNo is filled only while the annotation
         * keeps that exact spelling.
         */
        @SerializedName("RECHARGRNO")
        private String rechargeNo;
        @SerializedName("USERNO")
        private String userNo;
        @SerializedName("CARDNAME")
        private String cardName;
        /**
         * CARNO is a separate key from CARDNO above, so carNo and cardNo are different fields.
         */
        @SerializedName("CARNO")
        private String carNo;

        /**
         * The getters for start, end and ticketCount refer to fields declared further down, which
         * Java allows because methods can use fields in any order of declaration.
         */
        public String getStart() {
            return start;
        }

        public String getEnd() {
            return end;
        }

        public String getTicketCount() {
            return ticketCount;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setTrain(String train) {
            this.train = train;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public void setTicketCount(String ticketCount) {
            this.ticketCount = ticketCount;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        /**
         * These keys are read from inside DATALIST next to the card fields, and each field stays
         * null when its key is absent.
         */
        @SerializedName("TRAIN")
        private String train;
        @SerializedName("START")
        private String start;
        @SerializedName("END")
        private String end;
        @SerializedName("TICKETCOUNT")
        private String ticketCount;

        @SerializedName("PAYFLAG")
        private String payFlag;

        public String getPayFlag() {
            return payFlag;
        }

        public void setPayFlag(String payFlag) {
            this.payFlag = payFlag;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getDate() {
            return date;
        }

        public String getState() {
            return state;
        }

        public String getRechargeNo() {
            return rechargeNo;
        }

        public String getFlow() {
            return flow;
        }

        public String getSysNo() {
            return sysNo;
        }

        public String getUserNo() {
            return userNo;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setRechargeNo(String rechargeNo) {
            this.rechargeNo = rechargeNo;
        }

        public void setFlow(String flow) {
            this.flow = flow;
        }

        public void setSysNo(String sysNo) {
            this.sysNo = sysNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getTrain() {
            return train;
        }
    }
}
