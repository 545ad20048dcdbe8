/*
 * Checks More_Agreement_WebView. With "title" and "web_url" extras it loads that URL under that
 * title, and a load error swaps the web view for a fail layout whose refresh button reloads.
 * Without extras it loads the bundled agreement page under its default title.
 */
package com.galtaria.eloan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import standin.StandInRunner;

@RunWith(StandInRunner.class)
public class More_Agreement_WebViewTest {

	@Test
	public void showsTheGivenPageOrTheAgreement() {
		Intent intent = new Intent().putExtra("title", "在线客服").putExtra("web_url", "https://app.service.example/kf");
		More_Agreement_WebView page = Robolectric.buildActivity(More_Agreement_WebView.class, intent).setup().get();
		assertEquals("https://app.service.example/kf", lastUrl(page));
		assertEquals("在线客服", ((TextView) page.findViewById(R.id.tv_header_title)).getText().toString());

		// 加载失败：显示失败布局，点刷新重新加载
		WebView web = (WebView) page.findViewById(R.id.more_agreement);
		// Calls the screen's own WebViewClient error callback directly, with error code -2, as if
		// the load had failed.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "net", lastUrl(page));
		assertEquals(View.GONE, web.getVisibility());
		assertEquals(View.VISIBLE, page.findViewById(R.id.failLayout).getVisibility());
		page.findViewById(R.id.refreshBtn).performClick();
		// Refresh reloads the current page once rather than loading a new URL.
		assertEquals(1, shadowOf(web).getReloadInvocations());

		// 没有web_url（关于我们、注册页的协议）：本地协议页
		page = Robolectric.buildActivity(More_Agreement_WebView.class).setup().get();
		assertEquals("file:///android_asset/agreement_html/help.html", lastUrl(page));
		assertEquals("服务协议", ((TextView) page.findViewById(R.id.tv_header_title)).getText().toString());
	}

	private static String lastUrl(More_Agreement_WebView page) {
		// Reads the URL last handed to the WebView from its shadow.
		return shadowOf((WebView) page.findViewById(R.id.more_agreement)).getLastLoadedUrl();
	}
}
