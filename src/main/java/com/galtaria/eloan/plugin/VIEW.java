/*
 * Handles view-related calls from the web page: exec dispatches jumpView, alertClick, getToken,
 * showHUD and cancelHUD, and each returns an empty result to the caller. jumpView starts or
 * finishes activities through the shared context and sets flags on Declare. getToken and the home
 * branch of jumpView start server requests whose callbacks write to the last-login store or to
 * Declare; exec does not wait for them.
 */
package com.galtaria.eloan.plugin;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.galtaria.eloan.MainActivity;
import com.galtaria.eloan.NewMainActivity;
import com.galtaria.eloan.base.BaseApplication;
import com.galtaria.eloan.baseh5plugin.plugin.ActionNotFoundException;
import com.galtaria.eloan.baseh5plugin.plugin.PluginResult;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.ui.login.SetPasswordActivity;
import com.galtaria.eloan.ui.menu.CommonQuestionActivity;
import com.galtaria.eloan.ui.menu.SpecialOfferDetailActivity;
import com.galtaria.eloan.util.AccountSDKUtil;
import com.galtaria.eloan.util.HttpUtils;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;
import com.evlevio.bestpayclient.network.HttpCallBack;
import com.evlevio.bestpayclient.network.bean.response.CheckIsRegisterResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * app视图
 */
public class VIEW extends Plugin{
    @Override
    public PluginResult exec(String action, JSONObject args) throws ActionNotFoundException {
        // Only jumpView can throw JSONException here, for example when viewKey or activityId is
        // missing. The exception is only logged and becomes an empty result.
        PluginResult result;
        if ("jumpView".equals(action)){
            try {
                result = this.jumpView(args);
            } catch (JSONException e) {
                result = PluginResult.newEmptyPluginResult();
                e.printStackTrace();
            }
        }else if ("alertClick".equals(action)){
            result = this.alertClick(args);
        }else if("getToken".equals(action)){
            result = this.getToken();
        }else if("showHUD".equals(action)){
            this.showHUD(args);
            result=PluginResult.newEmptyPluginResult();
        }else if("cancelHUD".equals(action)){
            this.cancelHUD();
            result=PluginResult.newEmptyPluginResult();
        }else {
            throw new ActionNotFoundException("VIEW", action);
        }
        return result;
    }

    /**
     * Requests a login token for the number in LastLoginInfo.LL_MOBILE and returns an empty result
     * at once, so the page never receives the token; the callback only stores it.
     */
    private PluginResult getToken(){
        final String phoneNo = LastLoginInfo.LL_MOBILE;
        HttpUtils.requestPreTxServerForOCL(context, phoneNo, "/personalClient/login.do?",new HttpUtils.RequestCallback() {
            @Override
            public void onSuccess(JSONObject result) {
                String token="";
                // A null response skips parsing and stores an empty token, while a response
                // without data.token returns early and leaves the stored login info unchanged.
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
                // On failure the stored info is overwritten with a fixed fallback account string
                // and the token value "01", passing the current LL_BESTPAYLOGINTOKEN and
                // LL_SESSIONKEY.
                LastLoginInfoDBUtil.setLastLoginInfo("bestpay@guest@******@123", LastLoginInfo.LL_BESTPAYLOGINTOKEN, "01", LastLoginInfo.LL_SESSIONKEY);
            }
        });
        return PluginResult.newEmptyPluginResult();
    }

    /**
     * 取消showHUD
     */
    private void cancelHUD() {
        context.dismissDialog();
    }

    /**
     * 显示showHUD
     */
    private void showHUD(JSONObject o) {
        // The JSON argument is unused; the dialog shown depends only on context.showDialog.
        context.showDialog();
    }

    private PluginResult alertClick(JSONObject o){
        try {
            // A missing alertKey makes get throw JSONException, which is only logged, so the call
            // still returns an empty result without a toast.
            CharSequence alertKey= (CharSequence) o.get("alertKey");
            android.widget.Toast.makeText(context, alertKey, android.widget.Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return PluginResult.newEmptyPluginResult();
    }

    private PluginResult jumpView(JSONObject jsonObject) throws JSONException {
        // get throws JSONException when viewKey is absent, and exec turns that into an empty
        // result.
        String viewKey = (String) jsonObject.get("viewKey");
        if(viewKey==null){
            return PluginResult.newEmptyPluginResult();
        }
        Log.e("jumpView","viewKey:"+viewKey);
        PluginResult result;

        // intent is used only by questionView and bundle only by activityView; the other branches
        // leave them unused.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        if ("homeView".equals(viewKey)){
            // Set before any navigation in the home branch, including the paths that start
            // activities later from callbacks.
            Declare.isToggleMenu = true;

            //带isIndex参数时直接进入首页
            if(jsonObject.has("isIndex") && !TextUtils.isEmpty(""+jsonObject.get("isIndex"))){
                context.startActivity(NewMainActivity.class);
                context.finish();

            }else {
                //预加载订单列表
                HttpUtils.requestPreTxServerForOCL(context, LastLoginInfo.LL_MOBILE, "SOF0401", null, new HttpUtils.RequestCallback() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Declare.isNetworkError = false;
                        Declare.orderListJson = result;
                    }

                    @Override
                    public void onFail(String errorType, String error) {
                        Declare.isNetworkError = true;
                    }
                });

                // When LL_MOBILE equals the fixed fallback account string, the registration check
                // is skipped and NewMainActivity opens directly.
                if ("bestpay@guest@******@123".equals(LastLoginInfo.LL_MOBILE)) {
                    context.startActivity(NewMainActivity.class);
                    context.finish();
                } else {
                    // Captured now so the callback passes on the number as it was when the check
                    // started.
                    final String phoneNo = LastLoginInfo.LL_MOBILE;
                    context.showLoadingDialog();
                    //查询该账户是否已注册，未注册则进入设置密码页
                    AccountSDKUtil.checkIsRegister(context, LastLoginInfo.LL_MOBILE, new HttpCallBack<CheckIsRegisterResponse>() {

                        @Override
                        public void success(CheckIsRegisterResponse result) {
                            context.dismissLoadingDialog();
                            // A null response counts as registered, so only an explicit
                            // isAcctExists of false leads to SetPasswordActivity with the phone
                            // number in the bundle.
                            if (result == null || result.isAcctExists) {
                                //已注册，进入首页
                                context.startActivity(NewMainActivity.class);
                                context.finish();
                            } else {
                                //未注册，进入设置密码页
                                Bundle bundle = new Bundle();
                                bundle.putString("phoneNo", phoneNo);
                                context.startActivity(SetPasswordActivity.class, bundle);
                                context.finish();
                            }
                        }

                        @Override
                        public void failed(String errorType, String error) {
                            // A failed check still dismisses the loading dialog and falls back to
                            // NewMainActivity, so the user is not left on the loading dialog.
                            context.dismissLoadingDialog();
                            context.startActivity(NewMainActivity.class);
                            context.finish();
                        }
                    });
                }
            }
            result = PluginResult.newEmptyPluginResult();
        }else if ("questionView".equals(viewKey)){
            // dictId is optional, and when it is absent an empty matchQuestionId is passed on. Its
            // value is turned into a string, so a number 12 becomes "12".
            String matchQuestionId = "";
            if (jsonObject.has("dictId")){
                matchQuestionId = "" + jsonObject.get("dictId");
            }
            intent.putExtra("matchQuestionId", matchQuestionId);
            intent.setClass(context, CommonQuestionActivity.class);
            context.startActivity(intent);
            result=PluginResult.newEmptyPluginResult();
        }else if ("productListView".equals(viewKey)){
            // Hands off to BaseApplication.exitAndKeepOne with MainActivity; no activity is
            // started from this branch.
            BaseApplication.getInstance().exitAndKeepOne(MainActivity.class);
            result=PluginResult.newEmptyPluginResult();
        }else if ("navigationHome".equals(viewKey)){
            // Only sets the Declare.jumptoHomepage flag; no navigation happens in this method.
            Declare.jumptoHomepage = true;
            result=PluginResult.newEmptyPluginResult();
        }else if("activityView".equals(viewKey)){

            // getString throws JSONException when activityId is missing, which ends in exec's
            // empty result without starting SpecialOfferDetailActivity.
            String activityId = jsonObject.getString("activityId");
            bundle.putString("activityId", activityId);
            context.startActivity(SpecialOfferDetailActivity.class, bundle);
            result=PluginResult.newEmptyPluginResult();
        }else{
            // Unknown view keys are accepted silently with an empty result, unlike unknown
            // actions, which throw.
            result=PluginResult.newEmptyPluginResult();
        }
        return result;
    }
}
