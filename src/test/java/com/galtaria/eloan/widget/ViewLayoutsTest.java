package com.galtaria.eloan.widget;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.galtaria.eloan.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import standin.StandInRunner;
import standin.StandInServer;

/** Every layout that the views bring inflates, custom views included. */
@RunWith(StandInRunner.class)
public class ViewLayoutsTest {

	private static final int[] LAYOUTS = { R.layout.topbar_view, R.layout.custemdialog, R.layout.popupview,
			R.layout.view_cycle_viewpager_contet, R.layout.view_cycle_viewpager_indicator,
			R.layout.wheel_text_centered_dark_back, R.layout.wheel_text_centered_dark_back2,
			R.layout.special_offer_list_item, R.layout.mine_credit_select_activity, R.layout.mine_credit_select_item };

	@BeforeClass
	public static void server() {
		StandInServer.start();
	}

	@Test
	public void everyLayoutInflates() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FrameLayout parent = new FrameLayout(activity);
		for (int layout : LAYOUTS) {
			assertNotNull(activity.getResources().getResourceEntryName(layout),
					LayoutInflater.from(activity).inflate(layout, parent, false));
		}
	}
}
