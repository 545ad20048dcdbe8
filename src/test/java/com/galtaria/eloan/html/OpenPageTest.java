/*
 * Opens DroidHtml5 pages under both settings of Declare.XXX_localHtml5. With local pages on, a
 * page loads its asset URL. Otherwise the product's package is downloaded and opened from the
 * app's files directory, and a failed download shows a fail layout whose refresh button retries.
 * It also checks the back key, which only goes to the page once the page has bound it, and WeChat
 * sharing of an offer page.
 */
package com.galtaria.eloan.html;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.galtaria.eloan.R;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.util.Answer;
import com.galtaria.eloan.util.HttpUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInRunner;

@RunWith(StandInRunner.class)
public class OpenPageTest {

	private static String filesUrl(String path) {
		return "file://" + new File(RuntimeEnvironment.getApplication().getFilesDir(), path).getAbsolutePath();
	}

	@Test
	public void opensTheAssetPageOrTheDownloadedPackage() throws Exception {
		// With local pages on, the asset URL given in the extras is loaded directly.
		Declare.XXX_localHtml5 = true;
		assertEquals("file:///android_asset/bestpay/2007/main.html",
				new Page("productcode", "2007", "url", "file:///android_asset/bestpay/2007/main.html").url());
		Declare.XXX_localHtml5 = false;
		// The download runs asynchronously, so awaitUrl polls until a file: URL appears; 2007 with
		// no file name opens main.html.
		assertEquals(filesUrl("h5/2007/main.html"), new Page("productcode", "2007").awaitUrl("file:"));
	}

	@Test
	public void aFailedDownloadShowsTheFailLayoutAndRefreshRetriesTheSamePage() throws Exception {
		Declare.XXX_localHtml5 = false;
		String server = HttpUtils.ServerUrl;
		// Port 1 on this host is not expected to answer, so the package download fails.
		HttpUtils.ServerUrl = "https://app.service.example:1/ops";
		Page page;
		try {
			page = new Page("productcode", "2013", "fileName", "hasDoingOrder.html");
			Answer.untilShown(page.activity, R.id.failLayout);
			assertEquals(View.GONE, page.activity.findViewById(R.id.h5FL).getVisibility());
		} finally {
			// Restored in finally so the refresh below, and later tests, use the real server.
			HttpUtils.ServerUrl = server;
		}
		// Refresh retries the same product and file name, now against the restored server.
		page.activity.findViewById(R.id.refreshBtn).performClick();
		assertEquals(filesUrl("h5/2013/hasDoingOrder.html"), page.awaitUrl("file:"));
	}

	@Test
	public void backAsksThePageWhenItBoundTheBackKey() throws Exception {
		Declare.XXX_localHtml5 = true;
		Page page = new Page("url", "file:///android_asset/bestpay/2008/main.html");
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The page has not bound the back key yet, so the back press loads nothing new.
		page.activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("file:///android_asset/bestpay/2008/main.html", page.url());
		page.prompt("App", "overrideBackPressed", "{\"bound\":true}");
		page.activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		// Once bound, the back key is forwarded to the page as App.onKeyEvent('backpress') instead
		// of being handled natively.
		assertEquals("javascript:App.onKeyEvent('backpress');", page.url());
	}

	@Test
	public void sharesAnOfferPageWithItsTitleAndUrl() throws Exception {
		Declare.XXX_localHtml5 = false;
		String url = "https://app.service.example:8182/ocl/offers/A1001.html";
		// An offer URL with a title makes the share button visible and supplies what is shared.
		Page page = new Page("specialOfferUrl", url, "specialTitle", "新用户首借免息", "productcode", "2007");
		assertEquals(url, page.url());
		View share = page.activity.findViewById(R.id.btn_share);
		assertEquals(View.VISIBLE, share.getVisibility());
		share.performClick();
		ShareAction.OPENED.pick(SHARE_MEDIA.WEIXIN);
		// The most recent share carries the platform, the title as text and the offer URL.
		ShareAction shared = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
		assertEquals(SHARE_MEDIA.WEIXIN, shared.platform);
		assertEquals("新用户首借免息", shared.text);
		assertEquals(url, shared.targetUrl);
		// The success toast is posted to the main looper, so it is run before the toast is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("微信好友 分享成功啦", ShadowToast.getTextOfLatestToast());
	}
}
