package com.galtaria.eloan.baseh5plugin.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.StandInRunner;
import standin.StandInServer;

@RunWith(StandInRunner.class)
public class DownloadH5Test {

	@BeforeClass
	public static void server() {
		StandInServer.start();
	}

	@Test
	public void fetchesAndUnpacksThePackage() throws Exception {
		String[] got = download("common", "index.html");
		assertNull(got[1]);
		assertTrue(new File(got[0], "index.html").isFile());
		assertTrue(new File(got[0], "index/main.html").isFile());
	}

	@Test
	public void unknownPackageFailsWithCode1() throws Exception {
		assertEquals("1", download("9999", "main.html")[1]);
	}

	/** {path, failure code}, as the callback gives them on the main thread */
	private static String[] download(String productcode, String fileName) throws Exception {
		final String[] got = new String[3];
		BasePluginActivity.downloadH5(RuntimeEnvironment.getApplication(), "13900000501", productcode, fileName,
				new BasePluginActivity.DownloadCallback() {
					@Override
					public void onSuccess(String path) {
						got[0] = path;
						got[2] = "done";
					}

					@Override
					public void onFail(String errorCode) {
						got[1] = errorCode;
						got[2] = "done";
					}
				});
		for (int i = 0; i < 500 && got[2] == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return got;
	}
}
