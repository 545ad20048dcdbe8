package com.galtaria.eloan.html;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;

import com.galtaria.eloan.R;
import com.galtaria.eloan.util.Answer;

import java.util.concurrent.Callable;

import org.json.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test helper: an H5 page, and the page's part of the bridge (Robolectric runs no JavaScript). */
public class Page {
	public final DroidHtml5 activity;
	public final WebView web;

	public Page(String... extras) {
		Bundle b = new Bundle();
		for (int i = 0; i + 1 < extras.length; i += 2) {
			b.putString(extras[i], extras[i + 1]);
		}
		this.activity = Robolectric.buildActivity(DroidHtml5.class,
				new Intent(RuntimeEnvironment.getApplication(), DroidHtml5.class).putExtras(b)).setup().get();
		this.web = (WebView) activity.findViewById(R.id.my_webview);
	}

	public Page(DroidHtml5 activity) {
		this.activity = activity;
		this.web = (WebView) activity.findViewById(R.id.my_webview);
	}

	public String url() {
		return shadowOf(web).getLastLoadedUrl();
	}

	/** Waits until the page has loaded a URL starting with prefix; gives it. */
	public String awaitUrl(final String prefix) throws Exception {
		Answer.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return url() != null && url().startsWith(prefix);
			}
		});
		return url();
	}

	/** Waits until the page has started an activity of the class; gives its intent. */
	public Intent awaitStarted(final Class<?> cls) throws Exception {
		final Intent[] got = new Intent[1];
		Answer.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				Intent next = shadowOf(activity).getNextStartedActivity();
				if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) {
					got[0] = next;
				}
				return got[0] != null;
			}
		});
		return got[0];
	}

	/** prompt(JSON{service,action}, args): the synchronous path; gives the confirmed result. */
	public String prompt(String service, String action, String args) {
		JsPromptResult result = new JsPromptResult(new JsResult.ResultReceiver() {
			@Override
			public void onJsResultComplete(JsResult r) {
			}
		});
		shadowOf(web).getWebChromeClient().onJsPrompt(web, url(),
				"{\"service\":\"" + service + "\",\"action\":\"" + action + "\"}", args, result);
		return result.getStringResult();
	}

	/** The message of an OK result */
	public static String ok(String result) throws Exception {
		JSONObject json = new JSONObject(result);
		assertEquals(result, "OK", json.getString("status"));
		return json.optString("message", null);
	}

	/** nintf.setCmd/setArg, then bestpayhtml://exec?id=: the asynchronous path; call answer() for the result. */
	public void call(String id, String service, String action, String args) {
		AppJavaInterface nintf = new AppJavaInterface();
		nintf.setCmd(id, "{\"service\":\"" + service + "\",\"action\":\"" + action + "\"}");
		nintf.setArg(id, args);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "bestpayhtml://exec?id=" + id);
	}

	/** The result that the page's App.callback(id, result) receives after call(id, ...). */
	public String answer(String id) throws Exception {
		String js = awaitUrl("javascript:App.callback(\"" + id + "\",");
		return js.substring(js.indexOf(',') + 1, js.lastIndexOf(");"));
	}
}
