/*
 * Carries the reply that lists a user's bound cards. Gson fills ERRORCODE, ERRORMSG and
 * BINDINFOLIST from the JSON keys named in each @SerializedName. Each card entry is a static
 * nested class that also implements Android's Parcelable, so a card taken from this list can be
 * written to a Parcel and rebuilt through CREATOR. Parcelling writes the twelve string fields in
 * one fixed order, and the Parcel constructor reads them back in that same order.
 */
package com.evlevio.bestpayclient.network.account.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

//查询绑定卡列表response
public class AccountQueryBindCardListResponse {
    @SerializedName("ERRORCODE")
    private String ERRORCODE;
    @SerializedName("ERRORMSG")
    private String ERRORMSG;
    /**
     * Null when the JSON has no BINDINFOLIST key, while an empty JSON array gives an empty list.
     */
    @SerializedName("BINDINFOLIST")
    private List<BINDINFOLISTEntity> BINDINFOLIST;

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
     * This class is static, unlike the bank entries in the other responses, so instances can be
     * created without an enclosing response, and CREATOR depends on that.
     */
    public static class BINDINFOLISTEntity implements Parcelable {
        @SerializedName("CARDCODE")
        private String CARDCODE; //--绑定卡号
        @SerializedName("BANKTYPE")
        private String BANKTYPE; //--银行金融代码
        @SerializedName("CARDTYPE")
        private String CARDTYPE; //--银行卡类型
        @SerializedName("BANKNAME")
        private String BANKNAME; //--银行名称
        @SerializedName("BANKLOGO")
        private String BANKLOGO; //--银行LOGO
        @SerializedName("BANKBINDFLAG")
        private String BANKBINDFLAG; //--银行卡状态
        @SerializedName("ISDEFAULTCARD")
        private String ISDEFAULTCARD; //--是否默认卡
        @SerializedName("VALIDITY")
        private String VALIDITY; //--有效截止日期（信用卡）
        @SerializedName("CVV2")
        private String CVV2; //--卡效验值（信用卡）
        @SerializedName("USERCODE")
        private String USERCODE; //--用户号码
        @SerializedName("USERNAME")
        private String USERNAME; //--用户姓名
        /**
         * This is the only key here in lower camel case, and Gson fills the field only from a key
         * spelled exactly cardInfoEnc.
         */
        @SerializedName("cardInfoEnc")
        private String cardInfoEnc; //--- cardInfoEnc 卡信息加密信息

        /**
         * Rebuilds an entry by reading twelve strings in sequence. A Parcel carries no field
         * names, so this order must match writeToParcel field for field. For example,
         * writeToParcel writes BANKNAME first and CARDCODE second, so swapping the first two reads
         * here would put the card number into BANKNAME.
         */
        public BINDINFOLISTEntity(Parcel in) {
            BANKNAME = in.readString();
            CARDCODE = in.readString();
            BANKTYPE = in.readString();
            USERNAME = in.readString();
            USERCODE = in.readString();
            CARDTYPE = in.readString();
            BANKBINDFLAG = in.readString();
            CVV2 = in.readString();
            VALIDITY = in.readString();
            BANKLOGO = in.readString();
            ISDEFAULTCARD = in.readString();
            cardInfoEnc = in.readString();
        }


        public void setBANKBINDFLAG(String BANKBINDFLAG) {
            this.BANKBINDFLAG = BANKBINDFLAG;
        }

        public void setBANKTYPE(String BANKTYPE) {
            this.BANKTYPE = BANKTYPE;
        }

        public void setCARDCODE(String CARDCODE) {
            this.CARDCODE = CARDCODE;
        }

        public void setISDEFAULTCARD(String ISDEFAULTCARD) {
            this.ISDEFAULTCARD = ISDEFAULTCARD;
        }

        public void setVALIDITY(String VALIDITY) {
            this.VALIDITY = VALIDITY;
        }

        public void setCardInfoEnc(String cardInfoEnc) {
            this.cardInfoEnc = cardInfoEnc;
        }

        public void setUSERNAME(String USERNAME) {
            this.USERNAME = USERNAME;
        }

        public void setBANKLOGO(String BANKLOGO) {
            this.BANKLOGO = BANKLOGO;
        }

        public void setBANKNAME(String BANKNAME) {
            this.BANKNAME = BANKNAME;
        }

        public void setUSERCODE(String USERCODE) {
            this.USERCODE = USERCODE;
        }

        public void setCARDTYPE(String CARDTYPE) {
            this.CARDTYPE = CARDTYPE;
        }

        public void setCVV2(String CVV2) {
            this.CVV2 = CVV2;
        }

        public String getBANKBINDFLAG() {
            return BANKBINDFLAG;
        }

        public String getBANKTYPE() {
            return BANKTYPE;
        }

        public String getCARDCODE() {
            return CARDCODE;
        }

        public String getISDEFAULTCARD() {
            return ISDEFAULTCARD;
        }

        public String getVALIDITY() {
            return VALIDITY;
        }

        public String getCardInfoEnc() {
            return cardInfoEnc;
        }

        public String getUSERNAME() {
            return USERNAME;
        }

        public String getBANKLOGO() {
            return BANKLOGO;
        }

        public String getBANKNAME() {
            return BANKNAME;
        }

        public String getUSERCODE() {
            return USERCODE;
        }

        public String getCARDTYPE() {
            return CARDTYPE;
        }

        public String getCVV2() {
            return CVV2;
        }

        @Override
        public int describeContents() {
            // Zero declares that the parcelled data holds no file descriptors, which is true
            // because only strings are written.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // To add a field, add a writeString here and a readString at the same position in the
            // Parcel constructor. A null written with writeString comes back as null from
            // readString, so null fields survive the round trip.
            dest.writeString(BANKNAME);
            dest.writeString(CARDCODE);
            dest.writeString(BANKTYPE);
            dest.writeString(USERNAME);
            dest.writeString(USERCODE);
            dest.writeString(CARDTYPE);
            dest.writeString(BANKBINDFLAG);
            dest.writeString(CVV2);
            dest.writeString(VALIDITY);
            dest.writeString(BANKLOGO);
            dest.writeString(ISDEFAULTCARD);
            dest.writeString(cardInfoEnc);
        }

        /**
         * Android calls createFromParcel to rebuild one entry and newArray to allocate arrays when
         * reading Parcelable arrays. The framework finds this object only because it is public,
         * static, final and named CREATOR.
         */
        public static final Creator<BINDINFOLISTEntity> CREATOR = new Creator<BINDINFOLISTEntity>() {
            @Override
            public BINDINFOLISTEntity createFromParcel(Parcel in) {
                return new BINDINFOLISTEntity(in);
            }

            @Override
            public BINDINFOLISTEntity[] newArray(int size) {
                return new BINDINFOLISTEntity[size];
            }
        };
    }
}
