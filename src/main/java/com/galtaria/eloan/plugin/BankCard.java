/*
 * Serves a single H5 action, readBankCard, which asks the hosting context for card data through
 * onBankBtnPress and returns that JSON as a string. Any other action name raises
 * ActionNotFoundException tagged BankCard.
 */
package com.galtaria.eloan.plugin;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public class BankCard extends Plugin {

	static final String TAG = "BankCard";
	private CountDownLatch latch;

	@Override
	public com.galtaria.eloan.baseh5plugin.plugin.PluginResult exec(String action, JSONObject args) throws com.galtaria.eloan.baseh5plugin.plugin.ActionNotFoundException {
		com.galtaria.eloan.baseh5plugin.plugin.PluginResult res = null;
		if ("readBankCard".equals(action)) {
			res = readBankCard(args);
		} else {
			throw new com.galtaria.eloan.baseh5plugin.plugin.ActionNotFoundException("BankCard", action);
		}
		return res;
	}

	/**
	 * 读取银行卡信息
	 * 
	 * @param args
	 * @return
	 */
	private com.galtaria.eloan.baseh5plugin.plugin.PluginResult readBankCard(JSONObject args) {
		// Each call creates a new one-count latch, replacing the latch from any earlier call.
		latch = new CountDownLatch(1);
		JSONObject bankCardInfo = context.onBankBtnPress();
		// onBankBtnPress must return a non-null object, since toString is called on it directly.
		return new com.galtaria.eloan.baseh5plugin.plugin.PluginResult(bankCardInfo.toString());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
}
