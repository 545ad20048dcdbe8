package com.galtaria.eloan.html;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.View;

import com.galtaria.eloan.R;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.util.HttpUtils;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.StandInRunner;
import standin.StandInServer;

@RunWith(StandInRunner.class)
public class OpenPageTest {

	@BeforeClass
	public static void server() {
		StandInServer.start();
	}

	private static String filesUrl(String path) {
		return "file://" + new File(RuntimeEnvironment.getApplication().getFilesDir(), path).getAbsolutePath();
	}

	@Test
	public void opensTheAssetPageOrTheDownloadedPackage() throws Exception {
		Declare.XXX_localHtml5 = true;
		assertEquals("file:///android_asset/bestpay/2007/main.html",
				new Page("productcode", "2007", "url", "file:///android_asset/bestpay/2007/main.html").url());
		Declare.XXX_localHtml5 = false;
		assertEquals(filesUrl("h5/2007/main.html"), new Page("productcode", "2007").awaitUrl("file:"));
	}

	@Test
	public void aFailedDownloadShowsTheFailLayoutAndRefreshRetriesTheSamePage() throws Exception {
		Declare.XXX_localHtml5 = false;
		String server = HttpUtils.ServerUrl;
		HttpUtils.ServerUrl = "https://app.service.example:1/ops";
		Page page;
		try {
			page = new Page("productcode", "2013", "fileName", "hasDoingOrder.html");
			final View fail = page.activity.findViewById(R.id.failLayout);
			com.galtaria.eloan.util.Answer.until(new java.util.concurrent.Callable<Boolean>() {
				@Override
				public Boolean call() {
					return fail.getVisibility() == View.VISIBLE;
				}
			});
			assertEquals(View.GONE, page.activity.findViewById(R.id.h5FL).getVisibility());
		} finally {
			HttpUtils.ServerUrl = server;
		}
		page.activity.findViewById(R.id.refreshBtn).performClick();
		assertEquals(filesUrl("h5/2013/hasDoingOrder.html"), page.awaitUrl("file:"));
	}

	@Test
	public void backAsksThePageWhenItBoundTheBackKey() throws Exception {
		Declare.XXX_localHtml5 = true;
		Page page = new Page("url", "file:///android_asset/bestpay/2008/main.html");
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		page.activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("file:///android_asset/bestpay/2008/main.html", page.url());
		page.prompt("App", "overrideBackPressed", "{\"bound\":true}");
		page.activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("javascript:App.onKeyEvent('backpress');", page.url());
	}
}
