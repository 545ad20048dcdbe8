/*
 * Shows the logged-in user's profile and lets the user edit name, ID number and sex. On create it
 * wires the form, then requests the stored profile with service code "SOF0113" and fills the
 * fields from its "result" value. Watchers filter the name and ID fields as the user types, and
 * the sex row opens a picker whose choice comes back through onActivityResult. The top bar's back
 * button sends the current form in a "personinfomodify" request, but only after the profile has
 * loaded and while the real-name level is not "4". sexCode, realNameLevel and infoLoaded carry
 * state between loading, picking and saving.
 */
package com.galtaria.eloan.ui.menu;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtaria.eloan.R;
import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.util.AsyncTaskCallback;
import com.galtaria.eloan.util.HttpUtils;
import com.galtaria.eloan.util.OtherUtils;
import com.galtaria.eloan.widget.TopBarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONObject;

/**
 * @description 个人信息
 */
@ModelPanel(needLogin = true)
public class PersonalInformationActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Request code for the sex picker; onActivityResult only handles this code.
	 */
	private static final int REQUESTCODE = 1;
	private EditText name;
	private TextView phoneNo;
	private EditText idNnumberTV;
	private TextView sexTV;
	private TextView workplaceTV;
	private TextView professionTV;
	private TopBarView topbar;
	private LinearLayout sexLL;
	private LinearLayout idNnumberLL;
	private LinearLayout workplaceLL;
	private LinearLayout professionLL;
	/**
	 * Sex code sent as "sex" on save: empty until the profile loads or the user picks, then "1",
	 * "2" or whatever the server returned.
	 */
	private String sexCode = "";
	/**
	 * Becomes true only after parseJson completes without throwing; without this guard, leaving
	 * before the load finished would send the blank form to the server.
	 */
	private boolean infoLoaded = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.personal_information_activity);
		Declare.isToggleMenu = false;
		// Views must be bound first, because initData's callback writes into them.
		iniView();
		initData();
	}

	private void iniView() {
		topbar = (TopBarView) findViewById(R.id.topbar);
		phoneNo = (TextView) findViewById(R.id.phone_no_tv);
		name = (EditText) findViewById(R.id.name_et);
		sexTV = (TextView) findViewById(R.id.sex_tv);
		idNnumberTV = (EditText) findViewById(R.id.id_number_et);
		workplaceTV = (TextView) findViewById(R.id.workplace_tv);
		professionTV = (TextView) findViewById(R.id.profession_tv);

		sexLL = (LinearLayout) findViewById(R.id.sex_ll);
		idNnumberLL = (LinearLayout) findViewById(R.id.id_number_ll);
		workplaceLL = (LinearLayout) findViewById(R.id.workplace_ll);
		professionLL = (LinearLayout) findViewById(R.id.profession_ll);

		sexLL.setOnClickListener(this);
		idNnumberLL.setOnClickListener(this);
		workplaceLL.setOnClickListener(this);
		professionLL.setOnClickListener(this);
		// Saving is queued as an async task whose callbacks are empty, so the screen finishes
		// without waiting for the result.
		topbar.setOnBackClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				modifyPersonInfo();
				finish();
			}
		});
		// Each edit re-checks only the last character and deletes it when rejected, so one bad
		// keystroke is removed at a time.
		idNnumberTV.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String str = s.toString();
				if (str.length() != 0) {
					int pos = str.length() - 1;
					// Below 18 characters the whole text must pass OtherUtils.isNumber, so "12A"
					// becomes "12". From the 18th character on, only the last character is matched
					// against [0-9xX], so 17 digits followed by "x" are kept.
					if (str.length() < 18) {
						if (!OtherUtils.isNumber(str)) {
							s.delete(pos, pos + 1);
						}
					} else {
						Pattern p = Pattern.compile("[0-9xX]");
						Matcher m = p.matcher(str.substring(str.length() - 1));
						if (!m.matches()) {
							s.delete(pos, pos + 1);
						}
					}
				}
			}
		});

		name.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String model = android.os.Build.MODEL;
				Log.e("model", "model" + model);
				// Filtering is skipped when the device model string is "MX4"; elsewhere it runs on
				// every change.
				if (!"MX4".equals(model)) {
					String editable = name.getText().toString();
					String str = StringFilter(editable.toString());
					// setText fires this watcher again, but the filtered text then equals itself,
					// so the comparison stops the loop after one rewrite.
					if (!editable.equals(str)) {
						name.setText(str);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * 过滤特殊字符
	 * 
	 * @throws PatternSyntaxException
	 */
	public String StringFilter(String str) throws PatternSyntaxException {
		// Removes every listed ASCII or full-width punctuation mark, all ASCII digits and all
		// Latin letters, then trims the ends. For example, "张 三a1!" becomes "张 三"; spaces inside
		// the text are not in the class and survive.
		String regEx = "[《》`~～!@#$%^&()+=|{}':;',\\[\\].<>/?~！@#￥%……&（）——+|{}【】‘；：\\-\\”“’。，、？0-9a-zA-Z]"; // 清除掉所有特殊字符
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		return m.replaceAll("").trim();
	}

	@Override
	protected void initData() {
		// The masked number is shown only for an 11-character mobile number; otherwise the view
		// keeps its layout text. The query below is sent either way.
		if (!TextUtils.isEmpty(LastLoginInfo.LL_MOBILE) && LastLoginInfo.LL_MOBILE.length() == 11) {
			phoneNo.setText(OtherUtils.setPhoneNumber(LastLoginInfo.LL_MOBILE));
		}
		Map<String, Object> bizTextParams = new HashMap<String, Object>();
		bizTextParams.put("phoneNo", LastLoginInfo.LL_MOBILE);
		showLoadingDialog();
		HttpUtils.requestPreTxServerForOCL(mContext, LastLoginInfo.LL_MOBILE, "SOF0113", bizTextParams,new HttpUtils.RequestCallback() {

			@Override
			public void onSuccess(JSONObject json) {
				showLogError("客户信息优化查询接口json->" + json);
				dismissLoadingDialog();
				try {
					parseJson(json);
					infoLoaded = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFail(String retCode, String retMsg) {
				showLogError("retMsg->" + retMsg);
				dismissLoadingDialog();
			}
		});
	}

	private void parseJson(JSONObject json) throws Exception {
		// "result" holds the profile as a JSON string, parsed a second time into an object; a
		// missing key throws and is caught by the caller.
		String result = json.getString("result");
		JSONObject data = new JSONObject(result);
		if (data != null) {
			name.setText(getValueFromJSONObjectByDefaultValue(data, "userName", ""));
			idNnumberTV.setText(getValueFromJSONObjectByDefaultValue(data, "idCard", ""));
			sexCode = getValueFromJSONObjectByDefaultValue(data, "sex", "");
			realNameLevel = getValueFromJSONObjectByDefaultValue(data, "RealNameLevel", "");
			// Level "4" locks name, ID number and the sex row; modifyPersonInfo skips saving at
			// the same level, so locked values are never sent.
			if(!isEmpty(realNameLevel)&&"4".equals(realNameLevel)){
				name.setEnabled(false);
				idNnumberTV.setEnabled(false);
				sexLL.setEnabled(false);
			}

			// An empty sex code leaves the label unchanged; "1" shows male, "2" female, and any
			// other code shows unknown.
			if (!TextUtils.isEmpty(sexCode)) {
				if ("1".equals(sexCode)) {
					sexTV.setText("男");
				} else if ("2".equals(sexCode)) {
					sexTV.setText("女");
				} else {
					sexTV.setText("未知");
				}
			}
		}
	}
	/**
	 * 实名等级
	 */
	String realNameLevel = "";
	/**
	 * Sends whatever the fields hold when the screen is left, once the profile has loaded. Both
	 * callbacks ignore the outcome.
	 */
	private void modifyPersonInfo() {
		// Sends only when loading succeeded and realNameLevel is not "4", matching the locking
		// done in parseJson.
		if(infoLoaded && (isEmpty(realNameLevel)||!"4".equals(realNameLevel))){
			HttpUtils.excuteAsyncTask(new AsyncTaskCallback() {
				@Override
				public void excute() {
					final String nameStr = name.getText().toString().trim();
					final String idcard = idNnumberTV.getText().toString().trim();
					Map<String, Object> bizTextParams = new HashMap<String, Object>();
					bizTextParams.put("cmd", "personinfomodify");
					bizTextParams.put("mobile", LastLoginInfo.LL_MOBILE);
					bizTextParams.put("token", LastLoginInfo.LL_TOKEN);
					bizTextParams.put("name", nameStr);
					bizTextParams.put("sex", sexCode);
					bizTextParams.put("idcard", idcard);
					HttpUtils.requestPreTxServer(mContext, bizTextParams, new HttpUtils.RequestCallback() {
						@Override
						public void onSuccess(JSONObject json) {
						}	
						@Override
						public void onFail(String retCode, String retMsg) {
						}
					});
				}
			});
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUESTCODE:
			if (data != null) {
				// The picker returns a CreditType under "creditType"; its code replaces sexCode
				// and its name is shown. A null Intent (for example, when the picker is cancelled)
				// keeps the previous choice.
				CreditType sexType = (CreditType) data.getExtras().getSerializable("creditType");
				sexCode = sexType.getCode();
				sexTV.setText(sexType.getTypeName());
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sex_ll:
			List<CreditType> sexs = new ArrayList<CreditType>();
			// These codes match the ones parseJson maps to labels, so a picked value round-trips
			// through the save request.
			sexs.add(new CreditType("1", "男"));
			sexs.add(new CreditType("2", "女"));
			startActivityForResultAndPutList(MineCreditSelectActivity.class, sexs, 0, REQUESTCODE);
			break;
		}
	}
}
