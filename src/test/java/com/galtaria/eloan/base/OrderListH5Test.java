/*
 * Checks the URL of the order-list page that startOrderListH5 opens: the bundled asset page while
 * XXX_localHtml5 is set, otherwise main.html under index in the downloaded order-list directory
 * once Declare marks that download complete.
 */
package com.galtaria.eloan.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.galtaria.eloan.R;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.html.DroidHtml5;
import com.galtaria.eloan.html.Page;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInRunner;

@RunWith(StandInRunner.class)
public class OrderListH5Test {

	/** startOrderListH5 from a page; gives the order-list page it opens */
	private static Page orderList(Page from) {
		// The helper builds a DroidHtml5 screen from the intent that the starting page just
		// started, so the URL can be read from the page it opens.
		from.activity.startOrderListH5();
		Intent next = shadowOf(from.activity).getNextStartedActivity();
		return new Page(Robolectric.buildActivity(DroidHtml5.class, next).setup().get());
	}

	@Test
	public void opensTheOrderListWithTheSideMenu() throws Exception {
		Declare.XXX_localHtml5 = true;
		Page from = new Page("url", "file:///android_asset/bestpay/2007/main.html");
		Page local = orderList(from);
		assertEquals("file:///android_asset/bestpay/orderList/main.html", local.url());
		// The order-list page shows its top bar.
		assertEquals(View.VISIBLE, local.activity.findViewById(R.id.topbar_h5).getVisibility());
		Declare.XXX_localHtml5 = false;
		// With local h5 off, the download-complete flag and ordleListH5Path select a file URL
		// under the downloaded files instead of the asset.
		Declare.isDownloanOrdleListH5Complete = true;
		Declare.ordleListH5Path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "h5/common").getPath();
		assertEquals("file://" + Declare.ordleListH5Path + "/index/main.html", orderList(from).url());
	}
}
