/*
 * Builds the side menu panel from the layout_left_menu resource and turns taps on its entries into
 * screen launches on the hosting activity. The constructor inflates the views and registers this
 * object as the single click listener, and onClick dispatches on the view id. Getters expose the
 * login area, mobile text, avatar and marker views so the host can refresh them from outside. Most
 * branches cast the stored context to BasePluginActivity, so the menu has to be created with such
 * an activity.
 */
package com.galtaria.eloan.ui.menu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtaria.eloan.MainActivity;
import com.galtaria.eloan.More_Agreement_WebView;
import com.galtaria.eloan.NewMainActivity;
import com.galtaria.eloan.R;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.base.BaseApplication;
import com.galtaria.eloan.baseh5plugin.base.BasePluginActivity;
import com.galtaria.eloan.baseh5plugin.util.DialogUtils;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.html.DroidHtml5;
import com.galtaria.eloan.ui.login.LoginActivity;
import com.galtaria.eloan.ui.login.RegisterActivity;
import com.galtaria.eloan.ui.setting.SettingActivity;
import com.galtaria.eloan.util.HttpUtils;
import com.galtaria.eloan.util.Util;

import java.util.HashMap;
import java.util.Map;

public class MenuLayout extends LinearLayout implements
        android.view.View.OnClickListener {
    /**
     * Host activity passed to the constructor; depending on the entry tapped, onClick casts it to
     * BasePluginActivity, BaseActivity, MainActivity, DroidHtml5 or NewMainActivity.
     */
    private Context context;
    private LinearLayout loginLayout, setting, callPhone;
    private RelativeLayout feedback, mineCredit, messageCenter, specialOffer,goChangeQueue,
            commonProblem, mineLoanInfo;
    private ImageView mine_loan_number_tips, headIv;
    private TextView mobileText;
    private Button btnLogin, btnRegister;
    private View messageCenterTips,specialOfferTips;



    public MenuLayout(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public LinearLayout getLoginLayout() {
        return this.loginLayout;
    }

    public TextView getMobileTextView() {
        return this.mobileText;
    }

    public ImageView getHeadIv() {
        return this.headIv;
    }

    /**
     * Returns mine_loan_number_tips, the marker that onClick hides when the loan entry is tapped.
     */
    public ImageView getCorderView() {
        return this.mine_loan_number_tips;
    }

    public View getSpecialOfferTips() { return this.specialOfferTips; }

    public View getMessageCenterTips() { return this.messageCenterTips; }


    /**
     * Runs once from the constructor. It sets full-width, wrap-height parameters only when none
     * are set yet, then inflates layout_left_menu with this view as parent so the children attach
     * here. The id lookups must come after inflation, or findViewById returns null and the
     * listener calls below throw.
     */
    private void init() {
        android.widget.LinearLayout.LayoutParams lp = (android.widget.LinearLayout.LayoutParams) getLayoutParams();
        if (lp == null) {
            lp = new android.widget.LinearLayout.LayoutParams(
                    android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                    android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            setLayoutParams(lp);
        }

        ((LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.layout_left_menu, this);

        loginLayout = (LinearLayout) findViewById(R.id.login_layout);
        mobileText = (TextView) findViewById(R.id.mobile_text);
        btnLogin = (Button) findViewById(R.id.btn_login);
        btnRegister = (Button) findViewById(R.id.btn_register);
        setting = (LinearLayout) findViewById(R.id.setting_ll);
        callPhone = (LinearLayout) findViewById(R.id.customer_service_ll);
        feedback = (RelativeLayout) findViewById(R.id.feedback_ll);
        mineCredit = (RelativeLayout) findViewById(R.id.mine_credit_ll);
        messageCenter = (RelativeLayout) findViewById(R.id.message_center_ll);
        specialOffer = (RelativeLayout) findViewById(R.id.special_offer_ll);
        commonProblem = (RelativeLayout) findViewById(R.id.common_problem_ll);
        mineLoanInfo = (RelativeLayout) findViewById(R.id.mine_loan_ll);
        headIv = (ImageView) findViewById(R.id.head_iv);
        goChangeQueue = (RelativeLayout) findViewById(R.id.goChangeQueue);
        mine_loan_number_tips = (ImageView) findViewById(R.id.mine_loan_number_tips);
        specialOfferTips = findViewById(R.id.special_offer_tips);
        messageCenterTips = findViewById(R.id.message_center_tips);


        // Only the views registered here reach onClick; loginLayout, mobileText and the tips views
        // get no listener.
        btnLogin.setOnClickListener(this);
        btnRegister.setOnClickListener(this);
        setting.setOnClickListener(this);
        callPhone.setOnClickListener(this);
        feedback.setOnClickListener(this);
        mineCredit.setOnClickListener(this);
        messageCenter.setOnClickListener(this);
        specialOffer.setOnClickListener(this);
        commonProblem.setOnClickListener(this);
        mineLoanInfo.setOnClickListener(this);
        headIv.setOnClickListener(this);
        goChangeQueue.setOnClickListener(this);
    }

    @Override
    public void onClick(View arg0) {
        // Reused by the order-list and online-service branches to carry extras to the started
        // screen.
        Bundle bundle;
        switch (arg0.getId()) {
            case R.id.head_iv:
                ((BasePluginActivity) context).startActivity(PersonalInformationActivity.class);
                break;
            case R.id.btn_login:
                ((BasePluginActivity) context).startActivity(LoginActivity.class);
                break;
            case R.id.btn_register:
                ((BasePluginActivity) context).startActivity(RegisterActivity.class);
                break;
            case R.id.mine_loan_ll:
                // Tapping the loan entry clears its own marker, stores Declare.orderListModels
                // through Util, then hides the corner marker on whichever main screen hosts the
                // menu.
                mine_loan_number_tips.setVisibility(GONE);
                Util.saveOrderListData(Declare.orderListModels);
                if (context instanceof MainActivity) {
                    // On MainActivity the static corner marker stays visible while either the
                    // message-center or the special-offer tips is still shown, so it disappears
                    // only once all three markers are gone.
                    if(messageCenterTips.getVisibility() == GONE && specialOfferTips.getVisibility() == GONE){
                        MainActivity.corderIV.setVisibility(GONE);
                    }
                } else if (context instanceof DroidHtml5) {
                    ((DroidHtml5) context).corderIV.setVisibility(GONE);
                    // From DroidHtml5 the host's own marker is always hidden; MainActivity's
                    // static marker is changed only if that activity is alive in the application
                    // and its view has been set.
                    if (BaseApplication.getInstance().hasOne(MainActivity.class)) {
                        if (MainActivity.corderIV != null) {
                            MainActivity.corderIV.setVisibility(GONE);
                            if(messageCenterTips.getVisibility() == GONE && specialOfferTips.getVisibility() == GONE){
                                MainActivity.hideCorderView();
                            }
                        }
                    }

                } else {
                    // Any host that is neither MainActivity nor DroidHtml5 is cast to
                    // NewMainActivity, so any other context type throws ClassCastException here.
                    // This local shadows the field only inside this block.
                    NewMainActivity context = (NewMainActivity) this.context;
                    context.corderIV.setVisibility(GONE);
                    if (BaseApplication.getInstance().hasOne(MainActivity.class)) {
                        if (MainActivity.corderIV != null) {
                            MainActivity.corderIV.setVisibility(GONE);
                            if(messageCenterTips.getVisibility() == GONE && specialOfferTips.getVisibility() == GONE){
                                MainActivity.hideCorderView();
                            }
                        }
                    }

                }
                // Logged-out users are sent to login instead of the list, but the markers and the
                // saved order data have already been updated either way.
                if (!LastLoginInfo.isLogin) {
                    ((BaseActivity)context).startActivity(LoginActivity.class);
                } else {
                    // Opens DroidHtml5 on the bundled asset page, passing the business types,
                    // product code, asset url and display name as string extras.
                    bundle = new Bundle();
                    String productcode = "orderList";
                    String url = "file:///android_asset/bestpay/orderList/main.html";
                    bundle.putString("BusinessTypeInfo", "loanList");
                    bundle.putString("BusinessTypeInfo1", "orderList");
                    bundle.putString("productcode", productcode);
                    bundle.putString("url", url);
                    bundle.putString("productname", "订单列表");
                    ((BasePluginActivity)context).startActivity(DroidHtml5.class, bundle);
                }
                break;
            case R.id.mine_credit_ll:
                ((BasePluginActivity) context).startActivity(MineCreditActivity.class);
                break;
            case R.id.special_offer_ll:
                // The JSON currently held in Declare is written to preferences through Util before
                // the screen opens; the message-center branch below does the same with its own
                // JSON.
                Util.saveSpecialOfferTipsInPreference(Declare.specialOfferJson);
                ((BasePluginActivity) context).startActivity(SpecialOfferActivity.class);
                break;
            case R.id.message_center_ll:
                Util.saveMessageCenterTipsInPreference(Declare.messageCenterJson);
                ((BasePluginActivity) context).startActivity(MessageCenterActivity.class);
                break;
            case R.id.feedback_ll:
                ((BasePluginActivity) context).startActivity(FeebackActivity.class);
                break;
            case R.id.common_problem_ll:
                ((BasePluginActivity) context).startActivity(CommonQuestionActivity.class);
                break;
            case R.id.goChangeQueue:
                // 在线客服
                Map<String, Object> params = new HashMap<String, Object>();
                // The logged-in mobile number serves as both guest id and session id; the other
                // entries are fixed constants passed through unchanged.
                params.put("guestId", LastLoginInfo.LL_MOBILE);
                params.put("conduitId", "158779");
                params.put("inFlag", "0");
                params.put("inType", "1");
                params.put("keyword", "101");
                params.put("queueId", "437897752");
                params.put("sessionId", LastLoginInfo.LL_MOBILE);
                String paramsStr = "";
                try {
                    // If encoding fails the error is only printed and paramsStr stays empty, so
                    // the page still opens with nothing after the trailing '&'.
                    paramsStr = HttpUtils.pkgParam2(params, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String webUrl = "https://kf.support.example/zhij/action/chatAction2.do?method=goChangeQueue&"+paramsStr;
                // The chat page is shown in More_Agreement_WebView, which receives its header text
                // as title and the full address as web_url.
                bundle = new Bundle();
                bundle.putString("title", "在线客服");
                bundle.putString("web_url", webUrl);
                ((BasePluginActivity) context).startActivity(More_Agreement_WebView.class,bundle);
                break;
            case R.id.setting_ll:
                ((BasePluginActivity) context).startActivity(SettingActivity.class);
                break;
            // A confirm dialog is shown first; the call is placed only from its confirm callback,
            // so cancelling does nothing.
            case R.id.customer_service_ll:
                ((BasePluginActivity) context).showAlert(new DialogUtils.AlertCallback() {

                    @Override
                    public void confirm(Object params) {
                        // isOnFront is set false before handing control to the phone app.
                        BaseActivity.isOnFront = false;
                        // ACTION_CALL dials at once without showing the dialer, and Android
                        // requires the CALL_PHONE permission for it. Any result comes back to the
                        // host's onActivityResult with request code 1.
                        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:4001234567"));
                        ((BasePluginActivity) MenuLayout.this.context).startActivityForResult(intent, 1);
                    }
                }, "400-12-34567", "拨打客服电话", "拨打", "（时间：7*24小时）");
            break;

        }
    }

}
