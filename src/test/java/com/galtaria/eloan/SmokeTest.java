package com.galtaria.eloan;

import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.io.InputStream;
import javax.net.ssl.HttpsURLConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.Reply;
import standin.Request;
import standin.StandInRunner;
import standin.StandInServer;

@RunWith(StandInRunner.class)
public class SmokeTest {
	@Test
	public void reachesServer() throws Exception {
		StandInServer.start().route("/ping", new StandInServer.Handler() {
			public Reply handle(Request r) { return Reply.status(200, "pong " + r.host); }
		});
		HttpsURLConnection c = (HttpsURLConnection) new URL("https://mapi.wallet.example/ping").openConnection();
		InputStream in = c.getInputStream();
		assertEquals("pong mapi.wallet.example", new String(in.readAllBytes(), "UTF-8"));
		assertEquals("eLoan", RuntimeEnvironment.getApplication().getString(R.string.app_name));
	}
}
