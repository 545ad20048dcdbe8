/*
 * Gets a login token for a phone number from the server and records it through
 * LastLoginInfoDBUtil. phoneToken blocks the calling thread on a latch until the callback reports
 * success or failure, or until ten seconds pass, and then returns that outcome. getToken fires the
 * same request and returns an empty result at once, leaving its callbacks to store either the
 * token or the fallback values.
 */
package com.galtaria.eloan.plugin;

import android.util.Log;

import com.galtaria.eloan.baseh5plugin.plugin.ActionNotFoundException;
import com.galtaria.eloan.baseh5plugin.plugin.PluginResult;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.util.HttpUtils;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;
import com.galtaria.eloan.util.PreferenceUtil;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class login extends Plugin{

    @Override
    public PluginResult exec(String action, JSONObject args) throws ActionNotFoundException {
        PluginResult result;
        if("phoneToken".equals(action)){

            result=this.phoneToken(args);

        }else if("getToken".equals(action)){

            result=this.getToken(args);

        }else {
            throw new ActionNotFoundException("login", action);
        }
        return result;
    }

    private PluginResult phoneToken(JSONObject args) {
        // A one-element array lets the anonymous callback hand back its result, because captured
        // locals must be effectively final.
        final PluginResult[] loginResult = new PluginResult[1];
        try {
            final CountDownLatch latch=new CountDownLatch(1);
            final String phoneNo = args.getString("phone");
            HttpUtils.requestPreTxServerForOCL(context, phoneNo, "/personalClient/login.do?",new HttpUtils.RequestCallback() {
                @Override
                public void onSuccess(JSONObject response) {
                    String token = "";
                    if (response != null) {
                        try {
                            token = response.getJSONObject("data").getString("token");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // An empty token covers both a null response and a parse failure. Either one
                    // is routed through onFail, so the fallback account is stored and the latch is
                    // released exactly once.
                    if (token.isEmpty()) {
                        onFail("data", "token missing");
                        return;
                    }
                    // ordersStatus is reset to "0" only when a token was obtained.
                    PreferenceUtil.putString("ordersStatus","0");
                    Log.e("phoneToken","phone%%%%%%%%%%%%" + phoneNo + "token");
                    // Unlike getToken, this passes an empty string in place of
                    // LL_BESTPAYLOGINTOKEN.
                    LastLoginInfoDBUtil.setLastLoginInfo(phoneNo, "", token, LastLoginInfo.LL_SESSIONKEY);
                    loginResult[0]=new PluginResult("successful", PluginResult.Status.OK);
                    latch.countDown();
                }

                @Override
                public void onFail(String errorType, String error) {
                    LastLoginInfoDBUtil.setLastLoginInfo("bestpay@guest@******@123", "", "01", LastLoginInfo.LL_SESSIONKEY);
                    loginResult[0]=new PluginResult("failure", PluginResult.Status.ERROR);
                    latch.countDown();
                }
            });
            try {
                // await returns false when 10 seconds pass without a countDown, which gives a
                // failure result. A callback that arrives later still writes login info and sets
                // loginResult[0], but nothing reads it.
                if (!latch.await(10, TimeUnit.SECONDS)) {
                    return new PluginResult("failure", PluginResult.Status.ERROR);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag that catching InterruptedException clears, so
                // callers higher up the thread can still see it.
                Thread.currentThread().interrupt();
                return new PluginResult("failure", PluginResult.Status.ERROR);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return new PluginResult("failure", PluginResult.Status.ERROR);
        }
        // Reached only after countDown, and every callback path assigns loginResult[0] before
        // counting down, so this is not null.
        return loginResult[0];
    }

    private PluginResult getToken(JSONObject args) {
        try {
            // A missing phone argument is only logged; no request is made and the empty result is
            // still returned.
            final String phoneNo = args.getString("phone");
            HttpUtils.requestPreTxServerForOCL(context, phoneNo, "/personalClient/login.do?",new HttpUtils.RequestCallback() {
                @Override
                public void onSuccess(JSONObject result) {
                    String token="";
                    // Same handling as VIEW.getToken: a null response stores an empty token, while
                    // a response without data.token returns without writing anything.
                    if(result!=null) {
                        try {
                            token = result.getJSONObject("data").getString("token");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    Log.e("phoneToken","phone"+phoneNo+"token");
                    LastLoginInfoDBUtil.setLastLoginInfo(phoneNo, LastLoginInfo.LL_BESTPAYLOGINTOKEN, token, LastLoginInfo.LL_SESSIONKEY);
                }

                @Override
                public void onFail(String errorType, String error) {
                    LastLoginInfoDBUtil.setLastLoginInfo("bestpay@guest@******@123", LastLoginInfo.LL_BESTPAYLOGINTOKEN, "01", LastLoginInfo.LL_SESSIONKEY);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return PluginResult.newEmptyPluginResult();
    }

}
