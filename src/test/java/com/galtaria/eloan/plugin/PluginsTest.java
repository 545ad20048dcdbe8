/*
 * Calls the VIEW, login, User, Toast, alert, Preference, INFO and MessageDigest plugins through
 * the bridge. Each test uses a 2008 page whose extras supply the loan details. Login state is
 * cleared before and after each test, so every test starts as a guest. error() requires an ERROR
 * status and returns its message, and unknown actions are expected to produce one.
 */
package com.galtaria.eloan.plugin;

import static com.galtaria.eloan.html.Page.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.galtaria.eloan.NewMainActivity;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.html.Page;
import com.galtaria.eloan.ui.menu.CommonQuestionActivity;
import com.galtaria.eloan.ui.menu.SpecialOfferDetailActivity;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import standin.StandInRunner;

@RunWith(StandInRunner.class)
public class PluginsTest {

	@Before
	public void guest() {
		Declare.XXX_localHtml5 = true;
		LastLoginInfoDBUtil.clearLastLoginInfo();
	}

	@After
	public void logout() {
		LastLoginInfoDBUtil.clearLastLoginInfo();
	}

	/**
	 * getLoanInfo and getBusinessTypeInfo read these extras back: productcode, supId, orderId,
	 * productname and BusinessTypeInfo.
	 */
	private static Page page() {
		return new Page("productcode", "2008", "supId", "S08", "orderId", "YD1", "productname", "优学贷",
				"BusinessTypeInfo", "loan", "url", "file:///android_asset/bestpay/2008/main.html");
	}

	private static String error(String result) throws Exception {
		JSONObject json = new JSONObject(result);
		assertEquals(result, "ERROR", json.getString("status"));
		return json.getString("message");
	}

	@Test
	public void viewJumpsToScreens() throws Exception {
		Page page = page();
		// questionView passes dictId on as matchQuestionId.
		page.prompt("VIEW", "jumpView", "{\"viewKey\":\"questionView\",\"dictId\":\"102\"}");
		assertEquals("102", page.awaitStarted(CommonQuestionActivity.class).getStringExtra("matchQuestionId"));
		page.prompt("VIEW", "jumpView", "{\"viewKey\":\"activityView\",\"activityId\":\"A1002\"}");
		assertEquals("A1002", page.awaitStarted(SpecialOfferDetailActivity.class).getStringExtra("activityId"));
		// productListView starts nothing and only finishes this page.
		page.prompt("VIEW", "jumpView", "{\"viewKey\":\"productListView\"}");
		assertTrue(page.activity.isFinishing());
		// A new page is needed because the previous one is finishing.
		page = page();
		page.prompt("VIEW", "jumpView", "{\"viewKey\":\"homeView\"}");
		page.awaitStarted(NewMainActivity.class);
		assertTrue(page.activity.isFinishing());
		// An unknown action gives an ERROR whose message starts with the service name and a space.
		assertTrue(error(page.prompt("VIEW", "nothing", "")).startsWith("VIEW "));
	}

	@Test
	public void loginGivesThePhoneATokenOnTheAsynchronousPath() throws Exception {
		Page page = page();
		// phoneToken runs on the asynchronous path and stores the phone and a token starting with
		// "U" in LastLoginInfo.
		page.call("7", "login", "phoneToken", "{\"phone\":\"13900001102\"}");
		assertEquals("successful", ok(page.answer("7")));
		assertEquals("13900001102", LastLoginInfo.LL_MOBILE);
		assertTrue(LastLoginInfo.LL_TOKEN.startsWith("U"));
		// After the login, User getProduct answers with the logged-in phone.
		assertEquals("13900001102", ok(page.prompt("User", "getProduct", "")));
	}

	@Test
	public void toastAndAlertShowTheirText() throws Exception {
		Page page = page();
		page.prompt("Toast", "makeText", "{\"text\":\"已保存\",\"duration\":0}");
		assertEquals("已保存", ShadowToast.getTextOfLatestToast());
		page.prompt("alert", "alertClick", "{\"alertKey\":\"请先填写姓名\"}");
		assertEquals("请先填写姓名", ShadowToast.getTextOfLatestToast());
		// alertClick is handled by the VIEW service as well as by alert.
		page.prompt("VIEW", "alertClick", "{\"alertKey\":\"请选择城市\"}");
		assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
		assertTrue(error(page.prompt("alert", "nothing", "")).startsWith("alert "));
	}

	@Test
	public void preferencePutThenGetInTheNamedFile() throws Exception {
		Page page = page();
		// prefname "form" puts the value in the preferences file eLoan_form, checked below.
		assertEquals("ok", ok(page.prompt("Preference", "put", "{\"key\":\"name\",\"value\":\"张三\",\"prefname\":\"form\"}")));
		assertEquals("张三", ok(page.prompt("Preference", "get", "{\"key\":\"name\",\"defValue\":\"\",\"prefname\":\"form\"}")));
		// Without prefname the value is read from another file, so the default "-" comes back.
		assertEquals("-", ok(page.prompt("Preference", "get", "{\"key\":\"name\",\"defValue\":\"-\"}")));
		assertEquals("张三", page.activity.getSharedPreferences("eLoan_form", Context.MODE_PRIVATE).getString("name", null));
	}

	@Test
	public void infoGivesPersonLoanBusinessAndDevice() throws Exception {
		Page page = page();
		JSONObject person = new JSONObject(ok(page.prompt("INFO", "getPersonInfo", "")));
		assertEquals("tcxd", person.getString("appid"));
		// The person's mobile is whatever LastLoginInfo holds; here the user is a guest.
		assertEquals(LastLoginInfo.LL_MOBILE, person.getString("mobile"));
		assertEquals("北京", person.getString("city"));
		JSONObject loan = new JSONObject(ok(page.prompt("INFO", "getLoanInfo", "")));
		assertEquals("2008", loan.getString("productid"));
		assertEquals("S08", loan.getString("supid"));
		assertEquals("YD1", loan.getString("orderid"));
		assertEquals("优学贷", loan.getString("productname"));
		assertEquals("loan", ok(page.prompt("INFO", "getBusinessTypeInfo", "")));
		JSONObject device = new JSONObject(ok(page.prompt("INFO", "getDeviceInfo", "")));
		assertEquals("1.0.0", device.getString("clientVersion"));
		assertEquals("100200", device.getString("channelId"));
	}

	@Test
	public void digestOfTheSourceOrAnErrorForAnUnknownAlgorithm() throws Exception {
		Page page = page();
		// The MD5 of "abc" comes back as 32 lowercase hex characters.
		assertEquals("900150983cd24fb0d6963f7d28e17f72",
				ok(page.prompt("MessageDigest", "digest", "{\"source\":\"abc\",\"algorithm\":\"MD5\"}")));
		// An unknown algorithm name gives an ERROR status instead of an exception.
		error(page.prompt("MessageDigest", "digest", "{\"source\":\"abc\",\"algorithm\":\"NONE\"}"));
	}
}
