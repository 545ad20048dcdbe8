/*
 * Holds a list reply bound by Gson: a top-level record with an error code, message, record count
 * and SIG string, plus an ACTLIST array whose elements become ACTLISTEntity objects with 32 string
 * properties each. It extends no base class, so every value it carries is declared here. Setters
 * return void and simply store the value, and getters return the stored reference, with no
 * parsing, validation or defaults anywhere.
 */
package com.evlevio.bestpayclient.network.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetActivityListResponseBean {
	/**
	 * ERRORCODE and ERRORMSG are plain strings; nothing here interprets them, so deciding success
	 * is left to callers.
	 */
	@SerializedName("ERRORCODE")
    private String ERRORCODE;
	/**
	 * Gson fills this list with one ACTLISTEntity per array element, in array order; a missing key
	 * leaves it null rather than empty, so callers must check before iterating.
	 */
	@SerializedName("ACTLIST")
	private List<ACTLISTEntity> ACTLIST;
	/**
	 * RECORDAMOUNT is text even when the JSON holds a number, and nothing here checks it against
	 * ACTLIST's size.
	 */
	@SerializedName("RECORDAMOUNT")
    private String RECORDAMOUNT;
	@SerializedName("ERRORMSG")
    private String ERRORMSG;
	/**
	 * SIG is kept exactly as received; nothing in this class computes or checks it.
	 */
	@SerializedName("SIG")
    private String SIG;

    /**
     * Setters return void, so unlike a builder they cannot be chained.
     */
    public void setERRORCODE(String ERRORCODE) {
        this.ERRORCODE = ERRORCODE;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getACTLIST.
     */
    public void setACTLIST(List<ACTLISTEntity> ACTLIST) {
        this.ACTLIST = ACTLIST;
    }

    public void setRECORDAMOUNT(String RECORDAMOUNT) {
        this.RECORDAMOUNT = RECORDAMOUNT;
    }

    public void setERRORMSG(String ERRORMSG) {
        this.ERRORMSG = ERRORMSG;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    public String getERRORCODE() {
        return ERRORCODE;
    }

    /**
     * Returns the stored list, so changes made through it alter this bean's contents.
     */
    public List<ACTLISTEntity> getACTLIST() {
        return ACTLIST;
    }

    public String getRECORDAMOUNT() {
        return RECORDAMOUNT;
    }

    public String getERRORMSG() {
        return ERRORMSG;
    }

    public String getSIG() {
        return SIG;
    }

    /**
     * Declared as a non-static inner class, so code constructing one with new needs an enclosing
     * bean, as in bean.new ACTLISTEntity(). Field order, setter order and getter order differ;
     * each property is reached only by its own accessor pair, so the order carries no meaning.
     */
    public class ACTLISTEntity {
		/**
		 * Each key is bound by its annotation, which here matches the field name exactly; a key
		 * absent from an element leaves that field null.
		 */
		@SerializedName("ACTIVITYID")
        private String ACTIVITYID;
		@SerializedName("APPNOTICE")
        private String APPNOTICE;
		@SerializedName("STATE")
        private String STATE;
		@SerializedName("REWARDDESC")
        private String REWARDDESC;
		@SerializedName("STOPDESC")
        private String STOPDESC;
		@SerializedName("QUALIFICATIONNOTE")
        private String QUALIFICATIONNOTE;
		@SerializedName("REWARDLEFT")
        private String REWARDLEFT;
		@SerializedName("APPID")
        private String APPID;
		@SerializedName("NEWFLAG")
        private String NEWFLAG;
		@SerializedName("ICONURL")
        private String ICONURL;
		@SerializedName("ICONTIME")
        private String ICONTIME;
		@SerializedName("TOTALREWARD")
        private String TOTALREWARD;
		/**
		 * Amount-like values such as TOTALREWARD, REBATEAMOUNT and REWARDLEFT stay as strings; any
		 * arithmetic needs the caller to parse them, and a null or non-numeric value has to be
		 * handled there.
		 */
		@SerializedName("REBATEAMOUNT")
        private String REBATEAMOUNT;
		/**
		 * SYSTEMTIME, STARTTIME, ENDTIME, ICONTIME and CDTIME are unparsed strings, so this class
		 * assumes no time format or zone.
		 */
		@SerializedName("SYSTEMTIME")
        private String SYSTEMTIME;
		@SerializedName("INTRODUCTION")
        private String INTRODUCTION;
		@SerializedName("SHAREINFO")
        private String SHAREINFO;
		@SerializedName("TYPE")
        private String TYPE;
		@SerializedName("TYPEID")
        private String TYPEID;
		@SerializedName("NAME")
        private String NAME;
		@SerializedName("ICONID")
        private String ICONID;
		@SerializedName("STARTTIME")
        private String STARTTIME;
		@SerializedName("NOTE")
        private String NOTE;
		@SerializedName("QUALIFICATION")
        private String QUALIFICATION;
		@SerializedName("CYCLETYPE")
        private String CYCLETYPE;
		@SerializedName("TIMEDESC")
        private String TIMEDESC;
		/**
		 * AREAS is one string, not a list; any splitting into separate entries is left to the
		 * caller.
		 */
		@SerializedName("AREAS")
        private String AREAS;
		@SerializedName("CDTIME")
        private String CDTIME;
		@SerializedName("DISPCONTROL")
        private String DISPCONTROL;
		@SerializedName("DESC")
        private String DESC;
		@SerializedName("SKFLAG")
        private String SKFLAG;
		@SerializedName("ENDTIME")
        private String ENDTIME;
		@SerializedName("TITLE")
        private String TITLE;

        /**
         * Setters come first, and each stores its argument as given, with no trimming or null
         * check.
         */
        public void setSTATE(String STATE) {
            this.STATE = STATE;
        }

        public void setREWARDDESC(String REWARDDESC) {
            this.REWARDDESC = REWARDDESC;
        }

        public void setSTOPDESC(String STOPDESC) {
            this.STOPDESC = STOPDESC;
        }

        public void setQUALIFICATIONNOTE(String QUALIFICATIONNOTE) {
            this.QUALIFICATIONNOTE = QUALIFICATIONNOTE;
        }

        public void setREWARDLEFT(String REWARDLEFT) {
            this.REWARDLEFT = REWARDLEFT;
        }

        public void setAPPID(String APPID) {
            this.APPID = APPID;
        }

        public void setNEWFLAG(String NEWFLAG) {
            this.NEWFLAG = NEWFLAG;
        }

        public void setICONURL(String ICONURL) {
            this.ICONURL = ICONURL;
        }

        public void setICONTIME(String ICONTIME) {
            this.ICONTIME = ICONTIME;
        }

        public void setTOTALREWARD(String TOTALREWARD) {
            this.TOTALREWARD = TOTALREWARD;
        }

        public void setREBATEAMOUNT(String REBATEAMOUNT) {
            this.REBATEAMOUNT = REBATEAMOUNT;
        }

        public void setSYSTEMTIME(String SYSTEMTIME) {
            this.SYSTEMTIME = SYSTEMTIME;
        }

        public void setINTRODUCTION(String INTRODUCTION) {
            this.INTRODUCTION = INTRODUCTION;
        }

        public void setSHAREINFO(String SHAREINFO) {
            this.SHAREINFO = SHAREINFO;
        }

        public void setTYPE(String TYPE) {
            this.TYPE = TYPE;
        }

        public void setTYPEID(String TYPEID) {
            this.TYPEID = TYPEID;
        }

        public void setACTIVITYID(String ACTIVITYID) {
            this.ACTIVITYID = ACTIVITYID;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public void setICONID(String ICONID) {
            this.ICONID = ICONID;
        }

        public void setSTARTTIME(String STARTTIME) {
            this.STARTTIME = STARTTIME;
        }

        public void setNOTE(String NOTE) {
            this.NOTE = NOTE;
        }

        public void setQUALIFICATION(String QUALIFICATION) {
            this.QUALIFICATION = QUALIFICATION;
        }

        public void setCYCLETYPE(String CYCLETYPE) {
            this.CYCLETYPE = CYCLETYPE;
        }

        public void setTIMEDESC(String TIMEDESC) {
            this.TIMEDESC = TIMEDESC;
        }

        public void setAREAS(String AREAS) {
            this.AREAS = AREAS;
        }

        public void setCDTIME(String CDTIME) {
            this.CDTIME = CDTIME;
        }

        public void setDISPCONTROL(String DISPCONTROL) {
            this.DISPCONTROL = DISPCONTROL;
        }

        public void setDESC(String DESC) {
            this.DESC = DESC;
        }

        public void setSKFLAG(String SKFLAG) {
            this.SKFLAG = SKFLAG;
        }

        public void setAPPNOTICE(String APPNOTICE) {
            this.APPNOTICE = APPNOTICE;
        }

        public void setENDTIME(String ENDTIME) {
            this.ENDTIME = ENDTIME;
        }

        public void setTITLE(String TITLE) {
            this.TITLE = TITLE;
        }

        /**
         * Getters return the stored string unchanged; a property never present in the JSON comes
         * back as null.
         */
        public String getSTATE() {
            return STATE;
        }

        public String getREWARDDESC() {
            return REWARDDESC;
        }

        public String getSTOPDESC() {
            return STOPDESC;
        }

        public String getQUALIFICATIONNOTE() {
            return QUALIFICATIONNOTE;
        }

        public String getREWARDLEFT() {
            return REWARDLEFT;
        }

        public String getAPPID() {
            return APPID;
        }

        public String getNEWFLAG() {
            return NEWFLAG;
        }

        public String getICONURL() {
            return ICONURL;
        }

        public String getICONTIME() {
            return ICONTIME;
        }

        public String getTOTALREWARD() {
            return TOTALREWARD;
        }

        public String getREBATEAMOUNT() {
            return REBATEAMOUNT;
        }

        public String getSYSTEMTIME() {
            return SYSTEMTIME;
        }

        public String getINTRODUCTION() {
            return INTRODUCTION;
        }

        public String getSHAREINFO() {
            return SHAREINFO;
        }

        public String getTYPE() {
            return TYPE;
        }

        public String getTYPEID() {
            return TYPEID;
        }

        public String getACTIVITYID() {
            return ACTIVITYID;
        }

        public String getNAME() {
            return NAME;
        }

        public String getICONID() {
            return ICONID;
        }

        public String getSTARTTIME() {
            return STARTTIME;
        }

        public String getNOTE() {
            return NOTE;
        }

        public String getQUALIFICATION() {
            return QUALIFICATION;
        }

        public String getCYCLETYPE() {
            return CYCLETYPE;
        }

        public String getTIMEDESC() {
            return TIMEDESC;
        }

        public String getAREAS() {
            return AREAS;
        }

        public String getCDTIME() {
            return CDTIME;
        }

        public String getDISPCONTROL() {
            return DISPCONTROL;
        }

        public String getDESC() {
            return DESC;
        }

        public String getSKFLAG() {
            return SKFLAG;
        }

        public String getAPPNOTICE() {
            return APPNOTICE;
        }

        public String getENDTIME() {
            return ENDTIME;
        }

        /**
         * TITLE is read like every other property here; no getter falls back to another field when
         * its own is null.
         */
        public String getTITLE() {
            return TITLE;
        }
    }
}
