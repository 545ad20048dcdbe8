/*
 * Lists promotional offers and opens the tapped one in DroidHtml5. initData first tries the shared
 * cached response in Declare.specialOfferJson and falls back to requesting "SOF0109" from the
 * server. Both paths go through parseJson, which reads "result" as a JSON array string and appends
 * one SpecialOfferModel per entry to the list the adapter wraps. It then refreshes the adapter, or
 * shows the no-data view when the array is empty.
 */
package com.galtaria.eloan.ui.menu;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.galtaria.eloan.R;
import com.galtaria.eloan.adapter.SpecialOfferListAdapter;
import com.galtaria.eloan.annotation.ModelPanel;
import com.galtaria.eloan.base.BaseActivity;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.html.DroidHtml5;
import com.galtaria.eloan.model.SpecialOfferModel;
import com.galtaria.eloan.util.HttpUtils;
import com.galtaria.eloan.widget.TopBarView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @description 首页-全部特惠
 */
@ModelPanel(needLogin = false)
public class SpecialOfferActivity extends BaseActivity {
	private ListView listView;
	private SpecialOfferListAdapter adapter;
	private TopBarView topBarView;
	/**
	 * The same list instance is handed to the adapter, so parseJson fills it in place and only
	 * notifies; replacing the list would detach it from the adapter.
	 */
	private List<SpecialOfferModel> specialOfferModels = new ArrayList<SpecialOfferModel>();
	private ImageView imbShare;
	private View noData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.special_offer_activity);
		Declare.isToggleMenu = false;
		initView();
		initData();
	}

	private void initView() {
		listView = (ListView) findViewById(R.id.listview);
		adapter = new SpecialOfferListAdapter(mContext, specialOfferModels);
		 noData = findViewById(R.id.noData);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
				// The tapped model's URL, title, product code and product configuration id are
				// passed as extras; prodconfId travels under the key "productconfig".
				SpecialOfferModel specialOfferModel = (SpecialOfferModel) arg0.getItemAtPosition(position);
				if(specialOfferModel != null){
					Bundle bundle = new Bundle();
					bundle.putString("specialOfferUrl", specialOfferModel.getUrl());
					bundle.putString("specialTitle", specialOfferModel.getTitle());
					bundle.putString("productcode", specialOfferModel.getProductcode());
					bundle.putString("productconfig", specialOfferModel.getProdconfId());
					startActivity(DroidHtml5.class, bundle);
				}
			}
		});
	}
	@Override
	protected void initData() {
		if (Declare.specialOfferJson != null && Declare.specialOfferJson.length() > 0) {
			try {
				parseJson(Declare.specialOfferJson);
				// A successful parse of the cached response skips the network request entirely.
				return;
			} catch (Exception e) {
				e.printStackTrace();
				// parseJson may have appended some entries before throwing partway, so the list is
				// emptied before the server result is appended.
				specialOfferModels.clear();
			}
		}
		// 否则请求数据
		showLoadingDialog();
		HttpUtils.requestPreTxServerForOCL(mContext, LastLoginInfo.LL_MOBILE, "SOF0109", null, new HttpUtils.RequestCallback() {

			@Override
			public void onSuccess(JSONObject json) {
				showLogError("json-－－－－－－－>" + json);
				dismissLoadingDialog();
				try {
					parseJson(json);
				} catch (Exception e) {
					e.printStackTrace();
					listView.setVisibility(View.GONE);
					noData.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onFail(String retCode, String retMsg) {
				showLogError("retMsg->"+retMsg);
				listView.setVisibility(View.GONE);
				noData.setVisibility(View.VISIBLE);
				dismissLoadingDialog();
			}
		});
		
	}
	/**
	 * 解析json
	 */
	private void parseJson(JSONObject json) throws Exception {
		String result = json.getString("result");
		JSONArray data = new JSONArray(result);
		// An empty array hides the list and shows the no-data view; otherwise the visibility of
		// both views is left as it is.
		if (data == null || data.length() == 0) {
			listView.setVisibility(View.GONE);
		    noData.setVisibility(View.VISIBLE);
		}else{
			for(int i = 0 ; i < data.length(); i++){
				SpecialOfferModel specialOfferModel = new SpecialOfferModel();
				JSONObject jsonObject = data.getJSONObject(i);
				// getString throws if any of these keys is missing from an entry, stopping the
				// loop; entries already appended stay in the list.
				String title = jsonObject.getString("activityName");
				String url = jsonObject.getString("url");
				String activityId = jsonObject.getString("activityId");
				String productcode = jsonObject.getString("prodId");
				String activityImg = jsonObject.getString("activityImg");
				String onlineDate = jsonObject.getString("onlineDate");
				String prodconfig = jsonObject.getString("prodconfId");

				specialOfferModel.setTitle(title);
				specialOfferModel.setUrl(url);
				specialOfferModel.setProdconfId(prodconfig);
				specialOfferModel.setActivityId(activityId);
				specialOfferModel.setProductcode(productcode);
				specialOfferModel.setActivityImg(activityImg);
				specialOfferModel.setOnlineDate(onlineDate);
				specialOfferModels.add(specialOfferModel);
			}
			// runOnUiThread runs the refresh immediately when already on the main thread and posts
			// it otherwise, so both data paths can call parseJson.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adapter.notifyDataSetChanged();	
				}
			});
		}
	}

}
