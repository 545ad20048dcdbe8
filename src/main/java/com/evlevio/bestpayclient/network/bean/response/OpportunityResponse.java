/*
 * Holds the parsed form of a JSON reply. Gson matches each top-level key named in a
 * @SerializedName annotation to the field below it. The ACTIVITYLIST array becomes a list of
 * ACTIVITYLISTEntity objects, one per array element. Every value is kept as received, with no
 * checks or conversion. Callers read the result through the getters, and the setters only replace
 * a field's reference.
 */
package com.evlevio.bestpayclient.network.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpportunityResponse {

    /**
     * Gson matches the exact key text in each annotation, so the Java field name can change
     * without affecting parsing, but the annotation string must stay identical to the key sent; a
     * key missing from the JSON leaves its field null.
     */
    @SerializedName("ERRORCODE")
    private String ERRORCODE;
    @SerializedName("ERRORMSG")
    private String ERRORMSG;
    @SerializedName("SUPPLYORGCODE4")
    private String SUPPLYORGCODE4;
    @SerializedName("SHAREINFO")
    private String SHAREINFO;

    /**
     * Null rather than empty when the JSON has no ACTIVITYLIST key, while an empty array gives an
     * empty list, so callers iterating it must handle both.
     */
    @SerializedName("ACTIVITYLIST")
    private List<ACTIVITYLISTEntity> ACTIVITYLIST;
    @SerializedName("SIG")
    private String SIG;

    public void setERRORCODE(String ERRORCODE) {
        this.ERRORCODE = ERRORCODE;
    }

    public void setERRORMSG(String ERRORMSG) {
        this.ERRORMSG = ERRORMSG;
    }

    public void setSUPPLYORGCODE4(String SUPPLYORGCODE4) {
        this.SUPPLYORGCODE4 = SUPPLYORGCODE4;
    }

    public void setSHAREINFO(String SHAREINFO) {
        this.SHAREINFO = SHAREINFO;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getACTIVITYLIST.
     */
    public void setACTIVITYLIST(List<ACTIVITYLISTEntity> ACTIVITYLIST) {
        this.ACTIVITYLIST = ACTIVITYLIST;
    }

    public void setSIG(String SIG) {
        this.SIG = SIG;
    }

    public String getERRORCODE() {
        return ERRORCODE;
    }

    public String getERRORMSG() {
        return ERRORMSG;
    }

    public String getSUPPLYORGCODE4() {
        return SUPPLYORGCODE4;
    }

    public String getSHAREINFO() {
        return SHAREINFO;
    }

    public List<ACTIVITYLISTEntity> getACTIVITYLIST() {
        return ACTIVITYLIST;
    }

    public String getSIG() {
        return SIG;
    }

    /**
     * A non-static inner class, so creating one directly in Java needs an enclosing instance, as
     * in outer.new ACTIVITYLISTEntity(); its fields map keys inside each ACTIVITYLIST element the
     * same way.
     */
    public class ACTIVITYLISTEntity {
        @SerializedName("ACTIVITYID")
        private String ACTIVITYID;
        @SerializedName("OPPINSTID")
        private String OPPINSTID;
        @SerializedName("OWNED")
        private String OWNED;
        @SerializedName("ACTFLAG")
        private String ACTFLAG;
        @SerializedName("ACTIVITYNAME")
        private String ACTIVITYNAME;
        @SerializedName("EXPTIME")
        private String EXPTIME;
        @SerializedName("VALID")
        private String VALID;

        public void setACTIVITYID(String ACTIVITYID) {
            this.ACTIVITYID = ACTIVITYID;
        }

        public void setOPPINSTID(String OPPINSTID) {
            this.OPPINSTID = OPPINSTID;
        }

        public void setOWNED(String OWNED) {
            this.OWNED = OWNED;
        }

        public void setACTFLAG(String ACTFLAG) {
            this.ACTFLAG = ACTFLAG;
        }

        public void setACTIVITYNAME(String ACTIVITYNAME) {
            this.ACTIVITYNAME = ACTIVITYNAME;
        }

        public void setEXPTIME(String EXPTIME) {
            this.EXPTIME = EXPTIME;
        }

        public void setVALID(String VALID) {
            this.VALID = VALID;
        }

        public String getACTIVITYID() {
            return ACTIVITYID;
        }

        public String getOPPINSTID() {
            return OPPINSTID;
        }

        public String getOWNED() {
            return OWNED;
        }

        public String getACTFLAG() {
            return ACTFLAG;
        }

        public String getACTIVITYNAME() {
            return ACTIVITYNAME;
        }

        public String getEXPTIME() {
            return EXPTIME;
        }

        public String getVALID() {
            return VALID;
        }
    }
}
