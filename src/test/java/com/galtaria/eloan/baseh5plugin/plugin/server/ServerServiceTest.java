/*
 * Starts ServerService under Robolectric, binds to it to learn its port and token, then sends real
 * HTTP GETs to 127.0.0.1. A query with the exact token gets 200, and one with no token or with an
 * altered token gets 403. status retries refused connections because the server listens on its own
 * thread.
 */
package com.galtaria.eloan.baseh5plugin.plugin.server;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import standin.StandInRunner;

@RunWith(StandInRunner.class)
public class ServerServiceTest {

	/** The status of a GET; waits for the server thread to listen. */
	private static int status(String url) throws Exception {
		// Refused connections are retried every 50 ms for up to 5 seconds, counted from the first
		// attempt.
		long end = System.currentTimeMillis() + 5000;
		while (true) {
			try {
				return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
			} catch (ConnectException e) {
				// After the deadline the last ConnectException is thrown, so a server that never
				// listens fails the test instead of hanging it.
				if (System.currentTimeMillis() > end) {
					throw e;
				}
				Thread.sleep(50);
			}
		}
	}

	@Test
	public void answersWithItsTokenAndRefusesWithout() throws Exception {
		ServiceController<ServerService> service = Robolectric.buildService(ServerService.class).create();
		ServerService.ServerBinder binder = (ServerService.ServerBinder) service.get().onBind(new Intent());
		try {
			String base = "http://127.0.0.1:" + binder.getServerPort() + "/";
			String token = binder.getToken();
			assertEquals(200, status(base + "?token=" + token));
			assertEquals(403, status(base));
			// The bad query still ends with the real token, so this 403 shows that a value merely
			// containing the token is refused.
			assertEquals(403, status(base + "?token=x" + token));
		} finally {
			// Runs in finally, so the service is destroyed even when an assertion fails.
			service.destroy();
		}
	}
}
