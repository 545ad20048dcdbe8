/*
 * Runs HttpClientImp account calls under StandInRunner and checks how failures reach the callback.
 * Each call gets a Call collector, an anonymous HttpCallBack subclass that records either success
 * or failed. await then runs the main looper until one of them has fired. One test asks for an SMS
 * code and then sends a different code, expecting the server's error; the other stops the server
 * and expects the network error.
 */
package com.evlevio.bestpayclient.network;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import com.evlevio.bestpayclient.network.bean.request.CheckIsRegisterRequest;
import com.evlevio.bestpayclient.network.bean.request.GetAuthCodeRequest;
import com.evlevio.bestpayclient.network.bean.request.VailAuthCodeRequest;
import com.evlevio.bestpayclient.network.bean.response.CheckIsRegisterResponse;
import com.evlevio.bestpayclient.network.bean.response.GetAuthCodeResponse;
import com.evlevio.bestpayclient.network.bean.response.VailAuthCodeResponse;

import standin.AccountApi;
import standin.StandInRunner;
import standin.StandInServer;

@RunWith(StandInRunner.class)
public class AccountCallsTest {

	/** Collects one answer; used as a direct anonymous subclass so the response type can be read. */
	static class Call<T> extends HttpCallBack<T> {
		/**
		 * Set only by success; code and msg are set only by failed, and done by either.
		 */
		T response;
		String code;
		String msg;
		boolean done;

		@Override
		public void success(T r) {
			response = r;
			done = true;
		}

		@Override
		public void failed(String c, String m) {
			code = c;
			msg = m;
			done = true;
		}

		/** Volley delivers on the main looper: run it until the answer is in. */
		Call<T> await() throws InterruptedException {
			// The 20 second limit means a call that never answers fails with "no answer" rather
			// than hanging the run.
			long end = System.currentTimeMillis() + 20000;
			while (!done && System.currentTimeMillis() < end) {
				// Each pass runs all ready main-looper tasks, where the callback is delivered,
				// then sleeps 10 ms so work on other threads can finish.
				shadowOf(getMainLooper()).idle();
				Thread.sleep(10);
			}
			assertTrue("no answer", done);
			return this;
		}
	}

	private final Context ctx = RuntimeEnvironment.getApplication();
	private final HttpClientImp http = HttpClientImp.getInstance(ctx);

	@Test
	public void aWrongSmsCodeComesBackAsTheServersError() throws Exception {
		Call<GetAuthCodeResponse> sent = new Call<GetAuthCodeResponse>() {};
		http.getAuthCode(new GetAuthCodeRequest(ctx, "13900000011", "2"), sent);
		// The send is awaited first, so a code exists before lastCode reads it.
		sent.await();
		// The sent value always differs from the last code: if lastCode returns "000000" the test
		// sends "111111", otherwise it sends "000000".
		String other = AccountApi.lastCode("13900000011", "2").equals("000000") ? "111111" : "000000";
		Call<VailAuthCodeResponse> wrong = new Call<VailAuthCodeResponse>() {};
		http.vailAuthCode(new VailAuthCodeRequest(ctx, "13900000011", other, "2", ""), wrong);
		// The code and message must come through failed unchanged.
		assertEquals("100005", wrong.await().code);
		assertEquals("验证码错误或已失效", wrong.msg);
	}

	@Test
	public void serverDownEndsInFailedWithTheNetworkErrorText() throws Exception {
		// finally restarts the server, so later tests in the run can still reach it.
		StandInServer.stop();
		try {
			Call<CheckIsRegisterResponse> c = new Call<CheckIsRegisterResponse>() {};
			http.checkIsRegister(new CheckIsRegisterRequest(ctx, "13900000071"), null, c);
			// A failed connection must end in failed with code "-000002" and the app's
			// network_error_net_error text.
			assertEquals("-000002", c.await().code);
			assertEquals(ctx.getString(R.string.network_error_net_error), c.msg);
		} finally {
			StandInServer.start();
		}
	}
}
