package com.galtaria.eloan.base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import standin.StandInRunner;

@RunWith(StandInRunner.class)
public class BaseApplicationTest {

	public static class Home extends Activity {
	}

	public static class Detail extends Activity {
	}

	@Test
	public void exitAndKeepOneFinishesEveryTrackedActivityButTheNamedOne() {
		BaseApplication app = BaseApplication.getInstance();
		Activity home = Robolectric.buildActivity(Home.class).create().get();
		Activity detail1 = Robolectric.buildActivity(Detail.class).create().get();
		Activity detail2 = Robolectric.buildActivity(Detail.class).create().get();
		app.addActivity(home);
		app.addActivity(detail1);
		app.addActivity(detail2);

		app.exitAndKeepOne(Home.class);
		assertFalse(home.isFinishing());
		assertTrue(detail1.isFinishing());
		assertTrue(detail2.isFinishing());
		assertTrue(app.hasOne(Home.class));
		assertFalse(app.hasOne(Detail.class));
	}
}
