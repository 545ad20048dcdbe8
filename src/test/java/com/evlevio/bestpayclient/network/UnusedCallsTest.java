/*
 * Calls AccountClientImp.getSecurityListInfo with a method name the server does not handle and
 * checks that the answer arrives as failed.
 */
package com.evlevio.bestpayclient.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import com.evlevio.bestpayclient.network.account.AccountClientImp;
import com.evlevio.bestpayclient.network.account.bean.request.SecurityListInfoRequest;
import com.evlevio.bestpayclient.network.account.bean.response.SecurityListInfoResponse;

import standin.StandInRunner;

/** The library's calls that no screen makes. */
@RunWith(StandInRunner.class)
public class UnusedCallsTest {

	@Test
	public void formCallOfAnUnknownMethodComesBackAsAServerError() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		// Reuses AccountCallsTest.Call, so await runs the main looper in the same way.
		AccountCallsTest.Call<SecurityListInfoResponse> c = new AccountCallsTest.Call<SecurityListInfoResponse>() {};
		AccountClientImp.getInstance(ctx).getSecurityListInfo(
				new SecurityListInfoRequest(ctx, "getSecurityListInfo", "0", ""), null, c);
		// The call must end in failed with "-000006"; a null response shows success never ran.
		assertEquals("-000006", c.await().code);
		assertNull(c.response);
	}
}
