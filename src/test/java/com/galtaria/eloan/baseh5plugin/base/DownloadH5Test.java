package com.galtaria.eloan.baseh5plugin.base;

import static org.junit.Assert.assertEquals;

import com.galtaria.eloan.util.Answer;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.StandInRunner;

@RunWith(StandInRunner.class)
public class DownloadH5Test {

	@Test
	public void unknownPackageFailsWithCode1() throws Exception {
		// The one-element array lets the callback record its result; null means no answer yet, and
		// a success stores "path", which fails the check.
		final String[] got = new String[1];
		BasePluginActivity.downloadH5(RuntimeEnvironment.getApplication(), "13900000501", "9999", "main.html",
				new BasePluginActivity.DownloadCallback() {
					@Override
					public void onSuccess(String path) {
						got[0] = "path";
					}

					@Override
					public void onFail(String errorCode) {
						got[0] = errorCode;
					}
				});
		Answer.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return got[0] != null;
			}
		});
		assertEquals("1", got[0]);
	}
}
