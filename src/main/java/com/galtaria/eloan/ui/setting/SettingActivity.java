/*
 * Settings screen whose rows open password management, message settings, the about page and app
 * rating. A version check sends a signed request, saves the server's version info to a local
 * database and in Declare.versionInfo, and then relabels the version row. Logging out, which is
 * offered only when a user is logged in, clears the stored login, asks the login endpoint for a
 * new token, saves it and returns to the main screen.
 */
package com.galtaria.eloan.ui.setting;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtaria.eloan.NewMainActivity;
import com.galtaria.eloan.R;
import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.baseh5plugin.base.BasePluginActivity;
import com.galtaria.eloan.baseh5plugin.util.Tools;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.md5.MD5Code;
import com.galtaria.eloan.model.ServerVersionInfoModel;
import com.galtaria.eloan.util.DialogUtils;
import com.galtaria.eloan.util.HttpUtils;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;
import com.galtaria.eloan.util.VersionUpgradeUtil;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置
 */
@ModelPanel(needLogin=false)
public class SettingActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayout pwdManager;
	private LinearLayout mssageManager;
	private LinearLayout aboutUS;
	private LinearLayout goGrade;
	private LinearLayout checkVersion;
	private Button logOut;
	private TextView versionText; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_activity); 
		Declare.isToggleMenu = false;
		initView();
		initData();
	}
	
	private void initView() {
		pwdManager = (LinearLayout) findViewById(R.id.pwdManager_ll);
		aboutUS = (LinearLayout) findViewById(R.id.aboutUS_ll);
		goGrade = (LinearLayout) findViewById(R.id.goGrade_ll);
		checkVersion = (LinearLayout) findViewById(R.id.checkVersion_ll);
		mssageManager = (LinearLayout) findViewById(R.id.mssageManager_ll);
		logOut = (Button) findViewById(R.id.logOut_btn);
		versionText = (TextView) findViewById(R.id.versionText);
		pwdManager.setOnClickListener(this);
		aboutUS.setOnClickListener(this);
		goGrade.setOnClickListener(this);
		checkVersion.setOnClickListener(this);
		logOut.setOnClickListener(this);
		mssageManager.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		// The label follows the boolean that manualUpdate returns: true means up to date, false
		// means a newer version was found.
		if(VersionUpgradeUtil.manualUpdate(mContext, false)){
			versionText.setText("已经是最新版本");
		}else{
			versionText.setText("发现新版本");
		}
		// This runs only in onCreate, so the button's visibility is not refreshed if the login
		// state changes while the screen is open.
		if(!LastLoginInfo.isLogin){
			logOut.setVisibility(View.GONE);
		} 
	}
	
	/**
	 * 检测新版本
	 */
	private void checkVersion() {
		// Both request callbacks dismiss this dialog.
		showLoadingDialog();
		TelephonyManager phoneMgr = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		String sdk_release = android.os.Build.VERSION.RELEASE;
		String model = android.os.Build.MODEL;
		// getSubscriberId returns null when no subscriber ID is available, and the null is
		// replaced with "" so trim() below cannot throw.
		String imsi = phoneMgr.getSubscriberId();
		if(imsi == null)
		{
			imsi = "";
		}
		Map<String, Object> bizTextParams = new HashMap<String, Object>();
		bizTextParams.put("ENCRYPT", "");
		bizTextParams.put("TIMESTAMP", System.currentTimeMillis() + "");
		bizTextParams.put("SESSIONKEY", "");
		bizTextParams.put("V", "1.0.1");
		bizTextParams.put("CHANNELID", "100200");
		bizTextParams.put("TYPE", "1_10");
		bizTextParams.put("IMSI", imsi.trim());
		bizTextParams.put("SYSTEM", "android");
		bizTextParams.put("SYSVERSION", sdk_release);
		// Spaces are removed from the model name, so "Pixel 5" is sent as "Pixel5".
		bizTextParams.put("PHONE", model.replaceAll(" ", ""));
		bizTextParams.put("PRODUCTNO", LastLoginInfo.LL_MOBILE);
		bizTextParams.put("LOCATION", "");
		bizTextParams.put("CURRENTVERSION", VersionUpgradeUtil.getLocalAppVersion(mContext));
		// The signature is computed before SIG is added, so SIG is not part of its own input.
		String sig = MD5Code.getSignForMap(bizTextParams, "YOUR_SIGN_KEY");
		Log.e("cqg", "sig->"+sig);
		bizTextParams.put("SIG", sig);
		HttpUtils.requestPreTxServer2(mContext, HttpUtils.CLIENTNEWUPDATEURL, bizTextParams, false,
				new HttpUtils.RequestCallback() {
					@Override
					public void onSuccess(JSONObject json) {
						dismissLoadingDialog();
						// A missing key or a bad FILESIZE throws inside parseJson; the error is
						// printed here and the label keeps its old text.
						try {
							parseJson(json);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFail(String retCode, String retMsg) {
						// On failure the label is left unchanged and no message is shown.
						dismissLoadingDialog();
					}
				});
	}
	
	/**
	 * 解析返回JSON
	 * @param json
	 * @throws Exception
	 */
	private void parseJson(JSONObject json) throws Exception{
		ServerVersionInfoModel versionInfo = new ServerVersionInfoModel();
		long fileSize = 0l;
		// getString throws JSONException when FILESIZE is missing; an empty value gives 0, and a
		// non-numeric one throws NumberFormatException.
		if(!TextUtils.isEmpty(json.getString("FILESIZE"))){
			fileSize = Long.parseLong(json.getString("FILESIZE"));
		}
		versionInfo.setFileSize(fileSize);
		versionInfo.setVersion(json.getString("VERSION"));
		versionInfo.setVerdesc(json.getString("VERDESC"));
		versionInfo.setUrl(json.getString("URL"));
		versionInfo.setIsOptional(json.getString("ISOPTIONAL"));
		DbUtils db = DbUtils.create(mContext,
				"xTCXD.db");
		ServerVersionInfoModel versionInfoLocal = db.findFirst(Selector
				.from(ServerVersionInfoModel.class));
		// The first result is inserted; later results overwrite the named columns of the row with
		// id 1.
		if (versionInfoLocal == null) {
			db.save(versionInfo);
		} else {
			db.update(
					versionInfo,
					WhereBuilder.b("id", "=", 1),
					"filesize", "version", "url", "verdesc",
					"isoptional", "versionnote");
		}
		// manualUpdate reads the server info from Declare.versionInfo.
		Declare.versionInfo = versionInfo;
		// Unlike initData, this call passes true, and the prompt appears only when the app is
		// already up to date.
		if(VersionUpgradeUtil.manualUpdate(mContext, true)){
			showPrompt("已是最新版本", null, null);
			versionText.setText("已经是最新版本");
		}else{
			versionText.setText("发现新版本");
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.pwdManager_ll:
			startActivity(PasswordManagerActivity.class);
			break;
		case R.id.mssageManager_ll:
			startActivity(MessageManagerActivity.class);
			break;
		case R.id.aboutUS_ll:
			startActivity(AboutUSActivity.class);
			break;
		case R.id.goGrade_ll:
			Tools.toGiveAMark(this);
			break;
		case R.id.checkVersion_ll:
			checkVersion();
			break;
		case R.id.logOut_btn:
			// Only confirm does any work; cancel just closes the dialog.
			showPrompt("确定要退出吗？", null, new DialogUtils.PromptCallback() {
				
				@Override
				public void confirm(Object params) {
					// The stored login is cleared before the request, so it is gone even when the
					// request fails.
					LastLoginInfoDBUtil.clearLastLoginInfo();
					showLoadingDialog();
					HttpUtils.requestPreTxServerForOCL(BasePluginActivity.mContext,"bestpay@guest@******@123", "/personalClient/login.do?", new HttpUtils.RequestCallback() {
		    			
		    			@Override
		    			public void onSuccess(JSONObject json) { 
		    				dismissLoadingDialog();
		    				String token = "";
		    				//解析  
		    				if (json != null){
		    					try {
		    						token = json.getJSONObject("data").getString("token");
		    					} catch (JSONException e) {
		    						e.printStackTrace();
		    					}
		    				}
		    				showLogDebug("token  -> " + token);
		    				// Saves the new token with an empty second field and keeps the current
		    				// mobile and session key.
		    				LastLoginInfoDBUtil.setLastLoginInfo(LastLoginInfo.LL_MOBILE, "", token, LastLoginInfo.LL_SESSIONKEY); 
		    				
		    				startActivity(NewMainActivity.class);
		    				// Finishing this screen means Back from the main screen does not come
		    				// back to the logged-out settings page.
		    				SettingActivity.this.finish();
		    			}
		    			
		    			@Override
		    			public void onFail(String retCode, String retMsg) {
		    				dismissLoadingDialog();
		    				// 失败时写入默认token
		    				LastLoginInfoDBUtil.setLastLoginInfo(LastLoginInfo.LL_MOBILE, "", "01", LastLoginInfo.LL_SESSIONKEY);
		    			}
		    		});
				}

				@Override
				public void cancel(Object params) {
				}
			}, "确定", "取消");
			break;
		default:
			break;
		} 
	}
}
