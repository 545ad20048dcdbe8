/*
 * Adds no fields of its own: it is RequestBase's common header under whatever method name the
 * caller passes.
 */
package com.evlevio.bestpayclient.network.bean.request;

import android.content.Context;

public class ProvinceRequest extends RequestBase {
    public ProvinceRequest(Context context, String method, String encrypt, String sessionkey){
        super(context,method,encrypt,sessionkey);
    }
}
