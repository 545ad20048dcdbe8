/*
 * Binds the RCINFOLIST array to a list of LoadingResource; the field is package-private, so
 * same-package code may bypass the accessors.
 */
package com.evlevio.bestpayclient.network.bean.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetRcListOldResponse extends ResponseBase {
    @SerializedName("RCINFOLIST")
    List<LoadingResource> rclist;

    public List<LoadingResource> getRclist() {
        return rclist;
    }

    public void setRclist(List<LoadingResource> rclist) {
        this.rclist = rclist;
    }
}
