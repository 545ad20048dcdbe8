/*
 * Runs readBankCard on the asynchronous bridge path. The scanning activity the page starts is
 * created with the page's intent, and its result is delivered back to the page. A card set before
 * the camera is read with number, bank name and image; with none, the page gets an empty object.
 */
package com.galtaria.eloan.plugin;

import static com.galtaria.eloan.html.Page.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.html.Page;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import exocr.bankcard.CardRecoActivity;
import exocr.bankcard.EXBankCardInfo;
import standin.StandInRunner;

@RunWith(StandInRunner.class)
public class BankCardPluginTest {

	/** readBankCard on the asynchronous path, the camera's scan handed back to the page; gives the card */
	private static JSONObject scan(Page page, String id) throws Exception {
		// The id ties the call to the App.callback answer read below.
		page.call(id, "BankCard", "readBankCard", "");
		Intent scan = page.awaitStarted(CardRecoActivity.class);
		// Creating the scan activity with the page's intent makes it set its result at once, from
		// whatever card is in front.
		Activity camera = Robolectric.buildActivity(CardRecoActivity.class, scan).create().get();
		// Hands the scan's result code and data to the page, as the system would when the scan
		// finishes.
		shadowOf(page.activity).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
		return new JSONObject(ok(page.answer(id)));
	}

	@Test
	public void readsTheCardBeforeTheCameraAndCancelsAtOnceWithoutOne() throws Exception {
		Declare.XXX_localHtml5 = true;
		Page page = new Page("url", "file:///android_asset/bestpay/2014/main.html");
		CardRecoActivity.cardInFront = new EXBankCardInfo("6222020200112233445", "工商银行");
		JSONObject card = scan(page, "31");
		assertEquals("6222020200112233445", card.getString("strResult"));
		assertEquals("工商银行", card.getString("bankName"));
		// The card image is passed as a non-empty string.
		assertFalse(card.getString("bankBitmap").isEmpty());
		CardRecoActivity.cardInFront = null;
		// With no card the call still answers OK, with an empty object.
		assertEquals(0, scan(page, "32").length());
	}
}
