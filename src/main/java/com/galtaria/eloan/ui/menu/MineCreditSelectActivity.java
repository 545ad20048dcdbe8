/*
 * Pick-one screen. It reads the caller's row number and list from the intent and shows the names
 * in a ListView. A tap returns the chosen item with that row number and finishes, so a caller that
 * started it for a result can match the answer to its own row.
 */
package com.galtaria.eloan.ui.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.galtaria.eloan.R;
import com.galtaria.eloan.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择一项信用资料：列出 extras 中 "list"（CreditType 列表）的名称，点一项后返回
 * RESULT_OK 与 extras "index"（调用方传入的行号，原样带回）和 "creditType"（所选项）。
 */
public class MineCreditSelectActivity extends BaseActivity {

	private List<CreditType> creditTypes = new ArrayList<CreditType>();
	private int index;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mine_credit_select_activity);
		initData();
	}

	@SuppressWarnings("unchecked")
	@Override
	protected void initData() {
		Intent intent = getIntent();
		// The row number defaults to 0 when the caller passes none.
		index = intent.getIntExtra("index", 0);
		List<CreditType> list = (List<CreditType>) intent.getSerializableExtra("list");
		// Without a "list" extra, the empty starting list is kept and the screen shows no rows.
		if (list != null) {
			creditTypes = list;
		}
		List<String> names = new ArrayList<String>();
		for (CreditType type : creditTypes) {
			names.add(type.getTypeName());
		}
		ListView listView = (ListView) findViewById(R.id.listview);
		// names is built in the same order as creditTypes, so a clicked position indexes straight
		// back into creditTypes.
		listView.setAdapter(new ArrayAdapter<String>(this, R.layout.mine_credit_select_item, R.id.tv, names));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent data = new Intent();
				data.putExtra("index", index);
				data.putExtra("creditType", creditTypes.get(position));
				setResult(RESULT_OK, data);
				finish();
			}
		});
	}
}
