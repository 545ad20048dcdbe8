package com.galtaria.eloan;

import static com.galtaria.eloan.ui.login.LoginActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;

import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.html.DroidHtml5;
import com.galtaria.eloan.util.Answer;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.StandInRunner;
import standin.StandInServer;

/** The matched products: a failed request and its retry, no match, a product and an offer opened from the list. */
@RunWith(StandInRunner.class)
public class ProductListActivityTest {

	@Test
	public void aFailedRequestShowsTheFailLayoutAndRetryLoads() throws Exception {
		Declare.purpose = "01";
		Declare.loanamount = "30000";
		// Stopping the server before setup makes the first request fail; the finally restarts it
		// even if the checks below throw.
		StandInServer.stop();
		ProductListActivity list;
		try {
			list = Robolectric.buildActivity(ProductListActivity.class).setup().get();
			Answer.untilShown(list, R.id.failLayout);
			// The fail layout and the list are exclusive: while the failure shows, the list stays
			// GONE.
			assertEquals(View.GONE, list.findViewById(R.id.expandableListView).getVisibility());
		} finally {
			StandInServer.start();
		}
		// The retry sends the request again, now that the server is back, so the list replaces the
		// fail layout.
		list.findViewById(R.id.refreshBtn).performClick();
		Answer.untilShown(list, R.id.expandableListView);
		assertEquals(View.GONE, list.findViewById(R.id.failLayout).getVisibility());
		// 甜橙易贷、甜橙速贷两组
		assertEquals(2, ((ExpandableListView) list.findViewById(R.id.expandableListView)).getExpandableListAdapter()
				.getGroupCount());
	}

	@Test
	public void noMatchShowsItsLayoutOnlyWhileThereIsNone() throws Exception {
		Declare.purpose = "04";
		Declare.loanamount = "500000";
		ActivityController<ProductListActivity> controller = Robolectric.buildActivity(ProductListActivity.class).setup();
		ProductListActivity list = controller.get();
		Answer.untilShown(list, R.id.LL_no_match_product);
		assertEquals(View.GONE, list.findViewById(R.id.expandableListView).getVisibility());

		// 回到页面时已没有网络：只有失败布局
		StandInServer.stop();
		try {
			// Pausing and resuming makes the screen ask again; with the server down the answer is
			// a failure, and the no-match layout must then be hidden so only one state shows.
			controller.pause().resume();
			Answer.untilShown(list, R.id.failLayout);
			assertEquals(View.GONE, list.findViewById(R.id.LL_no_match_product).getVisibility());
		} finally {
			StandInServer.start();
		}
	}

	@Test
	public void aMatchedProductOrItsOfferOpensItsPage() throws Exception {
		Declare.purpose = "01";
		Declare.loanamount = "30000";
		ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class).setup().get();
		final ExpandableListView groups = (ExpandableListView) list.findViewById(R.id.expandableListView);
		// A non-null adapter only shows that the reply has arrived; idling the main looper
		// afterwards lets the list lay out its rows so getChildAt returns views.
		Answer.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return groups.getExpandableListAdapter() != null;
			}
		});
		shadowOf(Looper.getMainLooper()).idle();
		// 甜橙易贷：惠贷（有活动）
		groups.performItemClick(groups.getChildAt(1), 1, groups.getItemIdAtPosition(1));
		Intent page = next(list);
		assertEquals(DroidHtml5.class.getName(), page.getComponent().getClassName());
		assertEquals("file:///android_asset/bestpay/2007/main.html", page.getStringExtra("url"));
		assertEquals("loanApplication", page.getStringExtra("BusinessTypeInfo"));

		// The activeIV icon in the same row opens the product's offer instead; its intent carries
		// the offer URL and the product code.
		groups.getChildAt(1).findViewById(R.id.activeIV).performClick();
		Intent offer = next(list);
		assertEquals("https://app.service.example:8182/ocl/offers/A1001.html", offer.getStringExtra("specialOfferUrl"));
		assertEquals("2007", offer.getStringExtra("productcode"));
	}
}
