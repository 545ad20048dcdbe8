/*
 * Checks that a login saved through LastLoginInfoDBUtil outlives a simulated process restart, and
 * that clearing it leaves the guest values after the next restart. Each restart() overwrites the
 * static LastLoginInfo fields and reruns the Application's onCreate, so any login the asserts see
 * must come from what onCreate reads back.
 */
package com.galtaria.eloan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.galtaria.eloan.declare.LastLoginInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.StandInRunner;

@RunWith(StandInRunner.class)
public class LastLoginInfoDBUtilTest {

	/** A new process starts with the guest values, then the Application loads the stored login. */
	private static void restart() {
		LastLoginInfo.LL_MOBILE = "bestpay@guest@******@123";
		LastLoginInfo.LL_TOKEN = "GUEST_TOKEN_PLACEHOLDER";
		LastLoginInfo.LL_BESTPAYLOGINTOKEN = "";
		LastLoginInfo.LL_SESSIONKEY = "";
		LastLoginInfo.isLogin = false;
		RuntimeEnvironment.getApplication().onCreate();
	}

	@Test
	public void loginIsKeptAcrossStartsAndClearingGivesTheGuest() {
		// The second argument ends up in LL_BESTPAYLOGINTOKEN and the third in LL_TOKEN, as the
		// asserts below show.
		LastLoginInfoDBUtil.setLastLoginInfo("13700000001", "bp-token-1", "token-1", null);
		restart();
		assertEquals("13700000001", LastLoginInfo.LL_MOBILE);
		assertEquals("token-1", LastLoginInfo.LL_TOKEN);
		assertEquals("bp-token-1", LastLoginInfo.LL_BESTPAYLOGINTOKEN);
		assertEquals("", LastLoginInfo.LL_SESSIONKEY);
		assertTrue(LastLoginInfo.isLogin);
		assertEquals("13700000001", LastLoginInfoDBUtil.getLastLoginMobile());

		// Once the login is cleared, onCreate must leave alone the guest values that restart()
		// set.
		LastLoginInfoDBUtil.clearLastLoginInfo();
		restart();
		assertEquals("bestpay@guest@******@123", LastLoginInfo.LL_MOBILE);
		assertEquals("GUEST_TOKEN_PLACEHOLDER", LastLoginInfo.LL_TOKEN);
		assertFalse(LastLoginInfo.isLogin);
	}
}
