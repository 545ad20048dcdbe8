/*
 * Extends ResponseBase with the STAT and TIMESTAMP strings and a DATAS array parsed into
 * TYBStateBean objects, one per element.
 */
package com.evlevio.bestpayclient.network.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TYBStateResponseBean extends ResponseBase {
    @SerializedName("STAT")
    private String stat;
            @SerializedName("TIMESTAMP")
    private String timeStamp;


public String getStat() {
        return stat;
        }

public void setStat(String stat) {
        this.stat = stat;
        }

public String getTimeStamp() {
        return timeStamp;
        }

public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
        }

    /**
     * Declared after the accessors it serves; stays null when the reply has no DATAS key, so
     * callers must check before iterating.
     */
    @SerializedName("DATAS")
    private List<TYBStateBean> datas;

    public List<TYBStateBean> getDatas() {
        return datas;
    }

    public void setDatas(List<TYBStateBean> datas) {
        this.datas = datas;
    }
}
