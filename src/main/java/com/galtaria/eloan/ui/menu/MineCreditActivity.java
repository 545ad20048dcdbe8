/*
 * Lets the user view and edit a credit profile of seven attributes: car, house, monthly income,
 * salary payment, job type, social security and housing fund. On start it loads the stored profile
 * with the "personcredit" command, using the token and mobile in LastLoginInfo. It fills one label
 * and one code/name field pair per attribute. Tapping a row opens MineCreditSelectActivity with
 * that row's fixed option list. The returned index and CreditType update the label and the pair.
 * Going back sends every pair with "personcreditmodify" on a background task and closes the
 * screen. The indices 0 to 6 must agree in three places: the order of `selects`, the arguments in
 * onClick, and the cases in setSelectCreditTypeValue.
 */
package com.galtaria.eloan.ui.menu;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtaria.eloan.R;
import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.baseh5plugin.base.BasePluginActivity;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.model.PersonCreditModel;
import com.galtaria.eloan.util.AsyncTaskCallback;
import com.galtaria.eloan.util.HttpUtils;
import com.galtaria.eloan.widget.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@ModelPanel(needLogin = true)
public class MineCreditActivity extends BaseActivity implements OnClickListener {

    /**
     * Request code for every option chooser; onActivityResult handles only this code, so results
     * for any other code are ignored.
     */
    private static final int REQUESTCODE = 1;

    private TopBarView topbar;

    private LinearLayout carPropertySituation;//车产情况

    private LinearLayout housePropertySituation;//房产情况

    private LinearLayout mouthIncome;//月收入

    private LinearLayout salaryWay;//公发工资方式

    private LinearLayout jobType;//工作类型

    private LinearLayout socialSecuritySituation;//社保情况

    private LinearLayout accumulationFundSituation;//公积金情况

    private LinearLayout taobaoAccredit;//淘宝授信

    private TextView selectedCarProperty;

    private TextView selectedHouseProperty;

    private TextView selectedMouchIncome;

    private TextView selectedSalaryWay;

    private TextView selectedJobType;

    private TextView selectedSocialSecuritySituation;

    private TextView selectedAccumulationFundSituation;

    /**
     * Option lists built by initCreditTypeData; each entry pairs the code sent to the server with
     * the display name shown and sent as the matching "val" field.
     */
    private List<CreditType> carPropertySituations = new ArrayList<CreditType>();

    private List<CreditType> housePropertySituations = new ArrayList<CreditType>();

    private List<CreditType> mouthIncomes = new ArrayList<CreditType>();

    private List<CreditType> salaryWays = new ArrayList<CreditType>();

    private List<CreditType> jobTypes = new ArrayList<CreditType>();

    private List<CreditType> socialSecuritySituations = new ArrayList<CreditType>();

    private List<CreditType> accumulationFundSituations = new ArrayList<CreditType>();

    /**
     * Labels in attribute-index order (0 car, 1 house, 2 income, 3 salary, 4 job, 5 social
     * security, 6 housing fund); selected() relies on this order to find the label for a returned
     * index.
     */
    private List<TextView> selects = new ArrayList<TextView>();

    /**
     * Each attribute keeps a code and a display-name pair, both sent on save; they start as "" and
     * are filled from the server or from a chooser result.
     */
    private String monthincome = "";//月收入(代码)

    private String monthincomeval = "";//月收入（值）

    private String worktype = "";//从事工作

    private String worktypeval = "";

    private String housestat = "";//房产状况(代码)

    private String housestatval = "";

    private String carstat = "";//车产状况（代码）

    private String carstatval = "";

    /**
     * No code in this class assigns debtstat or debtstatval, so the save always sends them as "".
     */
    private String debtstat = "";//负债状态（代码）

    private String debtstatval = "";

    private String wagetype = "";//工资发放方式（代码）

    private String wagetypeval = "";

    private String socialsecurity = "";//社保 （代码）

    private String socialsecurityval = "";

    private String accumulationfund = "";//公积金 （代码）

    private String accumulationfundval = "";

    /**
     * Holds the last profile parsed from the server; the UI-thread runnable in parseJson copies
     * its values into the fields.
     */
    PersonCreditModel personCreditModel = null;

    /**
     * This is true once the stored profile has been read, or the server reported none.
     */
    private boolean creditLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_credit_activity);
        Declare.isToggleMenu = false;
        // Views must be bound before initData runs, because the request callback writes to the
        // labels.
        initView();
        initData();
    }
    /**
     * 初始化视图
     */
    private void initView() {
        topbar = (TopBarView) findViewById(R.id.topbar);
        carPropertySituation = (LinearLayout) findViewById(R.id.car_property_situation);
        housePropertySituation = (LinearLayout) findViewById(R.id.house_property_situation);
        mouthIncome = (LinearLayout) findViewById(R.id.mouth_income);
        salaryWay = (LinearLayout) findViewById(R.id.salary_way);
        jobType = (LinearLayout) findViewById(R.id.job_type);
        socialSecuritySituation = (LinearLayout) findViewById(R.id.social_security_situation);
        accumulationFundSituation = (LinearLayout) findViewById(R.id.accumulation_fund_situation);
        taobaoAccredit = (LinearLayout) findViewById(R.id.taobao_accredit);

        selectedCarProperty = (TextView) findViewById(R.id.selected_car_property);
        selectedHouseProperty = (TextView) findViewById(R.id.selected_house_property);
        selectedMouchIncome = (TextView) findViewById(R.id.selected_mouth_income);
        selectedSalaryWay = (TextView) findViewById(R.id.selected_salary_way);
        selectedJobType = (TextView) findViewById(R.id.selected_job_type);
        selectedSocialSecuritySituation = (TextView) findViewById(R.id.selected_social_security_situation);
        selectedAccumulationFundSituation = (TextView) findViewById(R.id.selected_accumulation_fund_situation);

        // The add order fixes each label's index; reordering these lines shifts which label a
        // chooser result updates.
        selects.add(selectedCarProperty);
        selects.add(selectedHouseProperty);
        selects.add(selectedMouchIncome);
        selects.add(selectedSalaryWay);
        selects.add(selectedJobType);
        selects.add(selectedSocialSecuritySituation);
        selects.add(selectedAccumulationFundSituation);

        // All eight rows share this activity's onClick, which tells them apart by view id.
        carPropertySituation.setOnClickListener(this);
        housePropertySituation.setOnClickListener(this);
        mouthIncome.setOnClickListener(this);
        salaryWay.setOnClickListener(this);
        jobType.setOnClickListener(this);
        socialSecuritySituation.setOnClickListener(this);
        accumulationFundSituation.setOnClickListener(this);
        taobaoAccredit.setOnClickListener(this);

        // Going back both saves and closes. Once the profile has loaded, the save is sent even if
        // nothing was changed, using whatever codes the fields hold at that moment.
        topbar.setOnBackClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before loading finishes, or after it fails, nothing is sent, so the "" defaults
                // never overwrite a stored profile.
                if (creditLoaded) {
                    modifyPersonCredit();
                }
                // finish() runs right after modifyPersonCredit only schedules the task, so the
                // save request goes out while or after the screen closes, and its outcome is only
                // logged.
                finish();
            }
        });
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // The lists are filled before the request so a row tapped during loading already has its
        // options.
        initCreditTypeData();

        showLoadingDialog();
        Map<String, Object> bizTextParams = new HashMap<String, Object>();
        // Asks the server for the stored profile of the user named by the token and mobile; the
        // reply is handled by parseJson.
        bizTextParams.put("cmd", "personcredit");
        bizTextParams.put("token", LastLoginInfo.LL_TOKEN);
        bizTextParams.put("mobile", LastLoginInfo.LL_MOBILE);
        HttpUtils.requestPreTxServer(mContext, bizTextParams, new HttpUtils.RequestCallback() {
            @Override
            public void onSuccess(JSONObject json) {
                dismissLoadingDialog();
                // A parsing failure is only printed. The fields keep their earlier values, which
                // are "" on first load, and the back button then sends nothing.
                try {
                    parseJson(json);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On failure the fields stay "" and the labels keep their layout text, and going back
            // sends nothing.
            @Override
            public void onFail(String retCode, String retMsg) {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 初始化信息类型数据
     */
    private void initCreditTypeData(){
        //车产情况
        carPropertySituations.add(new CreditType("C01","无车产"));
        // Car codes are C01 to C03, house codes H01 to H07 and income codes I01 to I06; each name
        // is shown in the label and sent as the matching "val" field.
        carPropertySituations.add(new CreditType("C02","有车产无抵押"));
        carPropertySituations.add(new CreditType("C03","有车产已抵押"));
        //房产情况
        housePropertySituations.add(new CreditType("H01","无房产"));
        housePropertySituations.add(new CreditType("H02","商品房"));
        housePropertySituations.add(new CreditType("H03","经适房"));
        housePropertySituations.add(new CreditType("H04","写字楼"));
        housePropertySituations.add(new CreditType("H05","商铺"));
        housePropertySituations.add(new CreditType("H06","厂房"));
        housePropertySituations.add(new CreditType("H07","其他"));
        //月收入
        mouthIncomes.add(new CreditType("I01","3千以下"));
        mouthIncomes.add(new CreditType("I02","3千-6千"));
        mouthIncomes.add(new CreditType("I03","6千-1万"));
        mouthIncomes.add(new CreditType("I04","1万-2万"));
        mouthIncomes.add(new CreditType("I05","2万-5万"));
        mouthIncomes.add(new CreditType("I06","5万以上"));
        //公发工资方式
        salaryWays.add(new CreditType("01","公司打卡"));
        salaryWays.add(new CreditType("02","个人银行流水"));
        salaryWays.add(new CreditType("03","无流水"));
        //工作类型
        jobTypes.add(new CreditType("01","国有企业员工"));
        jobTypes.add(new CreditType("02","私营企业员工"));
        jobTypes.add(new CreditType("03","事业单位员工"));
        jobTypes.add(new CreditType("04","公务员"));
        jobTypes.add(new CreditType("05","自有职业者"));
        //社保情况
        socialSecuritySituations.add(new CreditType("01","有社保"));
        socialSecuritySituations.add(new CreditType("02","无社保"));
        //公积金情况
        accumulationFundSituations.add(new CreditType("01","有公积金"));
        accumulationFundSituations.add(new CreditType("02","无公积金"));
    }

    /**
     * Turns the "personcredit" reply into labels and fields; a reply without "data" means no
     * stored profile, and every label shows the "请选择" prompt.
     */
    private void parseJson(JSONObject json) throws Exception{
        if (!json.has("data")) {
            selectedMouchIncome.setText("请选择");
            selectedJobType.setText("请选择");
            selectedHouseProperty.setText("请选择");
            selectedCarProperty.setText("请选择");
            selectedSalaryWay.setText("请选择");
            selectedSocialSecuritySituation.setText("请选择");
            selectedAccumulationFundSituation.setText("请选择");
            // Marking the profile loaded here lets the back button save the user's first choices
            // even though no profile was stored.
            creditLoaded = true;
        }else {
            // getJSONObject throws if "data" is present but not an object; the exception reaches
            // the catch in initData, and creditLoaded stays false.
            JSONObject data = json.getJSONObject("data");
            if (data != null) {
                personCreditModel = new PersonCreditModel();
                // Each key is read with "" as its default; usercode and createtime stay only in
                // the model, and the save sends the mobile as usercode.
                personCreditModel.setUsercode(getValueFromJSONObjectByDefaultValue(data, "usercode", ""));
                personCreditModel.setMonthincome(getValueFromJSONObjectByDefaultValue(data, "monthincome", ""));
                personCreditModel.setMonthincomeval(getValueFromJSONObjectByDefaultValue(data, "monthincomeval", ""));
                personCreditModel.setHousestat(getValueFromJSONObjectByDefaultValue(data, "housestat", ""));
                personCreditModel.setHousestatVal(getValueFromJSONObjectByDefaultValue(data, "housestatval", ""));
                personCreditModel.setCarstat(getValueFromJSONObjectByDefaultValue(data, "carstat", ""));
                personCreditModel.setCarstatVal(getValueFromJSONObjectByDefaultValue(data, "carstatval", ""));
                personCreditModel.setCreatetime(getValueFromJSONObjectByDefaultValue(data, "createtime", ""));
                personCreditModel.setWorktype(getValueFromJSONObjectByDefaultValue(data, "worktype", ""));
                personCreditModel.setWorktypeVal(getValueFromJSONObjectByDefaultValue(data, "worktypeval", ""));
                personCreditModel.setWagetype(getValueFromJSONObjectByDefaultValue(data, "wagetype", ""));
                personCreditModel.setWagetypeVal(getValueFromJSONObjectByDefaultValue(data, "wagetypeval", ""));
                personCreditModel.setSocialsecurity(getValueFromJSONObjectByDefaultValue(data, "socialsecurity", ""));
                personCreditModel.setSocialsecurityval(getValueFromJSONObjectByDefaultValue(data, "socialsecurityval", ""));
                personCreditModel.setAccumulationfund(getValueFromJSONObjectByDefaultValue(data, "accumulationfund", ""));
                personCreditModel.setAccumulationfundval(getValueFromJSONObjectByDefaultValue(data, "accumulationfundval", ""));

                // Labels, fields and creditLoaded are set together in one UI-thread runnable, so
                // the back button sees the loaded values or none of them.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each label is first set to the stored name and then replaced by the
                        // prompt below if that name is empty.
                        selectedCarProperty.setText(personCreditModel.getCarstatVal());
                        selectedHouseProperty.setText(personCreditModel.getHousestatVal());
                        selectedMouchIncome.setText(personCreditModel.getMonthincomeval());
                        selectedSalaryWay.setText(personCreditModel.getWagetypeVal());
                        selectedJobType.setText(personCreditModel.getWorktypeVal());
                        selectedSocialSecuritySituation.setText(personCreditModel.getSocialsecurityval());
                        selectedAccumulationFundSituation.setText(personCreditModel.getAccumulationfundval());
                        // The fields take the server's codes and names unchanged, so an untouched
                        // attribute is saved back exactly as it was loaded.
                        monthincome = personCreditModel.getMonthincome();
                        monthincomeval = personCreditModel.getMonthincomeval();
                        worktype = personCreditModel.getWorktype();
                        worktypeval = personCreditModel.getWorktypeVal();
                        housestat = personCreditModel.getHousestat();
                        housestatval = personCreditModel.getHousestatVal();
                        carstat = personCreditModel.getCarstat();
                        carstatval = personCreditModel.getCarstatVal();
                        wagetype = personCreditModel.getWagetype();
                        wagetypeval = personCreditModel.getWagetypeVal();
                        socialsecurity = personCreditModel.getSocialsecurity();
                        socialsecurityval = personCreditModel.getSocialsecurityval();
                        accumulationfund = personCreditModel.getAccumulationfund();
                        accumulationfundval = personCreditModel.getAccumulationfundval();
                        creditLoaded = true;

                        // An empty name shows the "请选择" prompt instead of a blank label; the
                        // matching field stays "", so an unselected attribute is sent as "".
                        if (isEmpty(monthincomeval)) {
                            selectedMouchIncome.setText("请选择");
                        }

                        if (isEmpty(worktypeval)) {
                            selectedJobType.setText("请选择");
                        }
                        if (isEmpty(housestatval)) {
                            selectedHouseProperty.setText("请选择");
                        }
                        if (isEmpty(carstatval)) {
                            selectedCarProperty.setText("请选择");
                        }
                        if (isEmpty(wagetypeval)) {
                            selectedSalaryWay.setText("请选择");
                        }
                        if (isEmpty(socialsecurityval)) {
                            selectedSocialSecuritySituation.setText("请选择");
                        }
                        if (isEmpty(accumulationfundval)) {
                            selectedAccumulationFundSituation.setText("请选择");
                        }
                    }
                });
            }
        }
    }
    /**
     * Sends all fourteen code/name fields plus debtstat and debtstatval in one request, with token
     * and mobile, through HttpUtils.excuteAsyncTask.
     */
    private void modifyPersonCredit(){
        HttpUtils.excuteAsyncTask(new AsyncTaskCallback() {
            @Override
            public void excute() {
                // The fields are read when the task runs, not when it is scheduled, so it sends
                // whatever values they hold at that moment.
                Map<String, Object> bizTextParams = new HashMap<String, Object>();
                bizTextParams.put("cmd", "personcreditmodify");
                bizTextParams.put("token", LastLoginInfo.LL_TOKEN);
                bizTextParams.put("mobile", LastLoginInfo.LL_MOBILE);
                // usercode is set to the mobile number, not to the usercode read in parseJson.
                bizTextParams.put("usercode", LastLoginInfo.LL_MOBILE);
                bizTextParams.put("monthincome", monthincome);
                bizTextParams.put("monthincomeval", monthincomeval);
                bizTextParams.put("worktype", worktype);
                bizTextParams.put("worktypeval", worktypeval);
                bizTextParams.put("housestat", housestat);
                bizTextParams.put("housestatval", housestatval);
                bizTextParams.put("carstat", carstat);
                bizTextParams.put("carstatval", carstatval);
                bizTextParams.put("debtstat", debtstat);
                bizTextParams.put("debtstatval", debtstatval);
                bizTextParams.put("wagetype", wagetype);
                bizTextParams.put("wagetypeval", wagetypeval);
                bizTextParams.put("socialsecurity", socialsecurity);
                bizTextParams.put("socialsecurityval", socialsecurityval);
                bizTextParams.put("accumulationfund", accumulationfund);
                bizTextParams.put("accumulationfundval", accumulationfundval);
                Log.e("MineCreditActivity", "modifyPersonCredit");
                // The request uses the static BasePluginActivity.mContext rather than this
                // activity's context.
                HttpUtils.requestPreTxServer(BasePluginActivity.mContext, bizTextParams, new HttpUtils.RequestCallback() {
                    // Success and failure only write a log line; the user is not told whether the
                    // save worked.
                    @Override
                    public void onSuccess(JSONObject json) {
                        Log.e("MineCreditActivity", "modifyPersonCredit success");
                    }

                    @Override
                    public void onFail(String retCode, String retMsg) {
                        Log.e("MineCreditActivity", "modifyPersonCredit fail");
                    }
                });
            }
        });

    }

    /**
     * Handles a chooser result: the extras carry "index" (0 to 6) and the picked CreditType, which
     * update the label and then the code/name pair.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked; any returned Intent with this request code is applied, and a
        // null Intent, such as after backing out, leaves everything unchanged.
        switch (requestCode){
            case REQUESTCODE:
                if (data != null){
                    Bundle bundle = data.getExtras();
                    int index = bundle.getInt("index");
                    CreditType creditType = (CreditType)bundle.getSerializable("creditType");
                    // Example: picking 商品房 in the house chooser returns index 1, so
                    // selectedHouseProperty shows 商品房, and below housestat becomes "H02" and
                    // housestatval becomes 商品房.
                    selected(index,creditType);// 动态赋值选择的名字
                    setSelectCreditTypeValue(index,creditType);
                }
            break;
        }
    }

    /**
     * 用户选择哪一项就赋值哪一项
     * @param index
     * @param creditType
     */
    private void selected(int index,CreditType creditType){
        // The loop acts as a bounds-checked get: an index outside 0 to 6 matches no label, and
        // nothing changes.
        for(int i=0;i<selects.size();i++){
            if(i == index){
                selects.get(i).setText(creditType.getTypeName());
                break;
            }
        }
    }

    /**
     *  设置选中的值
     * @param index
     * @param creditType
     */
    private void setSelectCreditTypeValue(int index,CreditType creditType){
        // The case numbers must match the label order in selects and the index passed in onClick;
        // an unknown index leaves every field as it was.
        switch (index) {
            //车产情况
            case 0:carstat = creditType.getCode();carstatval = creditType.getTypeName();break;
            //房产情况
            case 1:housestat = creditType.getCode();housestatval = creditType.getTypeName();break;
            //月收入
            case 2:monthincome = creditType.getCode();monthincomeval = creditType.getTypeName();break;
            //公发工资方式
            case 3:wagetype = creditType.getCode();wagetypeval = creditType.getTypeName();break;
            //工作类型
            case 4:worktype = creditType.getCode();worktypeval = creditType.getTypeName();break;
            //社保情况
            case 5:socialsecurity = creditType.getCode();socialsecurityval = creditType.getTypeName();break;
            //公积金情况
            case 6:accumulationfund = creditType.getCode();accumulationfundval = creditType.getTypeName();break;
        }
    }

    /**
     * Each row passes its option list and its attribute index to the chooser through
     * startActivityForResultAndPutList, and the result comes back to onActivityResult.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mouth_income:
                // The index argument is the attribute's position in selects, not the order of
                // these cases; income is 2 and job type is 4.
                startActivityForResultAndPutList(MineCreditSelectActivity.class,mouthIncomes,2, REQUESTCODE); break;
            case R.id.job_type:
                startActivityForResultAndPutList(MineCreditSelectActivity.class,jobTypes,4, REQUESTCODE); break;
            case R.id.salary_way:
                startActivityForResultAndPutList(MineCreditSelectActivity.class,salaryWays,3, REQUESTCODE); break;
            case R.id.house_property_situation:
                startActivityForResultAndPutList(MineCreditSelectActivity.class,housePropertySituations,1, REQUESTCODE); break;
            case R.id.car_property_situation:
                startActivityForResultAndPutList(MineCreditSelectActivity.class,carPropertySituations,0, REQUESTCODE); break;
            case R.id.social_security_situation:
                startActivityForResultAndPutList(MineCreditSelectActivity.class,socialSecuritySituations,5, REQUESTCODE); break;
            case R.id.accumulation_fund_situation:
                startActivityForResultAndPutList(MineCreditSelectActivity.class,accumulationFundSituations,6, REQUESTCODE); break;
            // The Taobao row has no chooser; it only shows a "即将开放 敬请期待" prompt and changes no
            // field.
            case R.id.taobao_accredit:
                showPrompt("即将开放 敬请期待", null, null); break;
            default: break;
        }
    }

}
