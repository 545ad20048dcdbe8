package com.galtaria.eloan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.StandInRunner;
import standin.StandInServer;

@RunWith(StandInRunner.class)
public class GuideActivityTest {

	@BeforeClass
	public static void server() {
		StandInServer.start();
	}

	@Test
	public void thePagesPlayThroughToTheStartButton() {
		AppRun run = new AppRun(null).start(new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class));
		GuideActivity guide = run.top(GuideActivity.class);
		assertFalse("UI thread interrupted", Thread.interrupted());
		assertTrue(guide.findViewById(R.id.three_btn).isShown());
	}
}
