package com.galtaria.eloan.util;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.json.JSONObject;

import java.util.concurrent.Callable;

/** Test helper: one HttpUtils reply, waited for on the main looper as the app receives it. */
public class Answer implements HttpUtils.RequestCallback {
	public JSONObject json;
	public String code;
	private boolean done;

	@Override
	public void onSuccess(JSONObject json) {
		this.json = json;
		done = true;
	}

	@Override
	public void onFail(String code, String msg) {
		this.code = code;
		done = true;
	}

	/** Waits for the reply and gives its JSON (fails on an onFail). */
	public JSONObject await() throws Exception {
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return done;
			}
		});
		assertNotNull("onFail " + code, json);
		return json;
	}

	/** Runs the main looper until the condition holds (10 s at most). */
	public static void until(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue("timed out", condition.call());
	}

	/** Runs the main looper until the view of this id shows (VISIBLE), then once more. */
	public static void untilShown(final Activity a, final int id) throws Exception {
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return a.findViewById(id).getVisibility() == View.VISIBLE;
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
	}
}
