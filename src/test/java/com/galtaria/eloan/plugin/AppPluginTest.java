/*
 * Calls the App plugin through the prompt bridge on a local 2009 asset page, as the page would. It
 * covers the title and top bars, the values the page can ask for, closeH5 with the close button,
 * jumps to other packages and offers, and exiting. ok() requires an OK status and returns the
 * message.
 */
package com.galtaria.eloan.plugin;

import static com.galtaria.eloan.html.Page.ok;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galtaria.eloan.MainActivityTest;
import com.galtaria.eloan.NewMainActivity;
import com.galtaria.eloan.R;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.html.DroidHtml5;
import com.galtaria.eloan.html.Page;

import java.io.File;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.Orders;
import standin.StandInRunner;

@RunWith(StandInRunner.class)
public class AppPluginTest {

	/**
	 * Every test here loads pages from assets instead of downloading packages.
	 */
	@Before
	public void local() {
		Declare.XXX_localHtml5 = true;
	}

	private static Page page() {
		return new Page("productcode", "2009", "url", "file:///android_asset/bestpay/2009/main.html");
	}

	@Test
	public void titleTopBarAndWhatThePageAsks() throws Exception {
		Page page = page();
		// setTitle answers OK with an empty message and sets the native header text.
		assertEquals("", ok(page.prompt("App", "setTitle", "{\"title\":\"借款\"}")));
		assertEquals("借款", ((TextView) page.activity.findViewById(R.id.tv_header_title)).getText().toString());
		page.prompt("App", "dismissTopbar", "");
		// Dismissing the top bar hides the native mtopbar and shows topbar_h5 instead.
		assertEquals(View.GONE, page.activity.findViewById(R.id.mtopbar).getVisibility());
		assertEquals(View.VISIBLE, page.activity.findViewById(R.id.topbar_h5).getVisibility());
		// The literal "null" as arguments is accepted, and the native bar shows again.
		page.prompt("App", "showTopbar", "null");
		assertEquals(View.VISIBLE, page.activity.findViewById(R.id.mtopbar).getVisibility());
		JSONObject urls = new JSONObject(ok(page.prompt("App", "getUrl", "")));
		assertEquals("https://app.service.example:19091/", urls.getString("opsUrl"));
		assertEquals("https://app.service.example:8182/", urls.getString("oclUrl"));
		assertEquals("北京", new JSONObject(ok(page.prompt("App", "getcity", ""))).getString("city"));
		// The screen size comes back as width x height in digits.
		assertTrue(ok(page.prompt("App", "getScreen", "")).matches("\\d+x\\d+"));
		assertEquals("1.0.0", ok(page.prompt("App", "getCurrentAppVersion", "")));
	}

	/** closeH5 as the partner's page gives it (the phone and its login token); then the close button */
	private static Page close(String phone, String orderNo) throws Exception {
		// closeH5 needs the phone's current login token, obtained from the main-screen test's
		// helper.
		String token = MainActivityTest.token(phone);
		Page page = page();
		page.prompt("App", "closeH5", new JSONObject().put("url", "https://app.service.example:8182/ocl/front/unifiedEntrance.do")
				.put("orderNo", orderNo).put("keep", "1").put("userCode", phone).put("token", token).put("prodId", "2009").toString());
		// closeH5 makes the close button visible; clicking it decides where to go from the order's
		// state.
		View close = page.activity.findViewById(R.id.btn_close);
		assertEquals(View.VISIBLE, close.getVisibility());
		close.performClick();
		return page;
	}

	@Test
	public void closeButtonReloadsAnOrderUnderReviewAndGoesHomeAfterAClosedOne() throws Exception {
		// The order starts in state S0A; closing then reloads the downloaded 2009 main.html.
		String order = Orders.place("13900001101", "2009", "S0A");
		File reloaded = new File(RuntimeEnvironment.getApplication().getFilesDir(), "h5/2009/main.html");
		close("13900001101", order).awaitUrl("file://" + reloaded.getAbsolutePath());
		// After the order moves to S0E, the same close goes to NewMainActivity instead.
		Orders.update(order, "S0E", false);
		close("13900001101", order).awaitStarted(NewMainActivity.class);
	}

	@Test
	public void jumpsToPackagesAndOffersAndExits() throws Exception {
		Page page = page();
		// An empty filename loads the package's main.html in this same page.
		page.prompt("App", "jumpToPackage", "{\"productcode\":\"2010\",\"filename\":\"\"}");
		assertEquals("file:///android_asset/bestpay/2010/main.html", page.url());
		// fileType "new" opens the file in a new DroidHtml5, passed as its url extra, instead of
		// loading it here.
		page.prompt("App", "jumpToPackage", "{\"productcode\":\"2013\",\"filename\":\"hasDoingOrder.html\",\"fileType\":\"new\"}");
		assertEquals("file:///android_asset/bestpay/2013/hasDoingOrder.html", page.awaitStarted(DroidHtml5.class).getStringExtra("url"));
		// The offer URL is built from activityId under the ocl path, and productId is passed on as
		// productcode.
		page.prompt("App", "jumpToSpecialDetail", "{\"activityId\":\"A1001\",\"productId\":\"2007\"}");
		Intent offer = page.awaitStarted(DroidHtml5.class);
		assertEquals("https://app.service.example:8182/ocl/offers/A1001.html", offer.getStringExtra("specialOfferUrl"));
		assertEquals("2007", offer.getStringExtra("productcode"));
		page.prompt("App", "exitApp", "");
		assertTrue(page.activity.isFinishing());
	}
}
