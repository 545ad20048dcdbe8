/*
 * Checks the download table behind FileStorageDBConfig.CONTENT_URI: a row inserted through the
 * resolver and one inserted through DownLoadManager, an update of the second, and lookups by id
 * and by app name that must pick that row rather than the other.
 */
package com.galtaria.eloan.baseh5plugin.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.galtaria.eloan.baseh5plugin.model.AppBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.StandInRunner;

@RunWith(StandInRunner.class)
public class DownLoadProviderTest {

	@Test
	public void insertQueryByIdAndUpdate() {
		Context ctx = RuntimeEnvironment.getApplication();
		DownLoadManager manager = DownLoadManager.getInstance(ctx);
		AppBean app = new AppBean();
		app.setAppId(7);
		app.setAppName("shop");
		app.setFileSize(1200);
		app.setAppPath("/sdcard/.tcxdhtml/html/shop1.0.zip");
		app.setDownloadState(4);
		app.setDownLoadAddress("https://app.service.example/shop.zip");
		app.setFileType("html");
		// Row 8 goes in first so that the later lookups by id 7 and by the name "shop" must choose
		// between two rows; insert answers the table URI with the new id appended.
		Uri other = ctx.getContentResolver().insert(FileStorageDBConfig.CONTENT_URI, DownLoadProvider.setContentValues(
				8, "other", 10, 0, "/x", "", 4, "https://app.service.example/other.zip", "apk"));
		assertEquals(Uri.withAppendedPath(FileStorageDBConfig.CONTENT_URI, "8"), other);
		assertTrue(manager.instertDownLoadApp(app));

		app.setDownloadSize(600);
		app.setDownloadState(2);
		// The update must change the downloaded size and the state of row 7.
		assertTrue(manager.updateDownLoadApp(app));

		Cursor c = ctx.getContentResolver().query(Uri.withAppendedPath(FileStorageDBConfig.CONTENT_URI, "7"), null,
				null, null, null);
		// AppBean reads its fields from the cursor's current row.
		AppBean read = new AppBean(c);
		c.close();
		assertEquals("shop", read.getAppName());
		assertEquals(600, read.getDownloadSize());
		assertEquals(2, read.getDownloadState());
		// Lookup by name gives row 7, not the other row.
		assertEquals(7, manager.getDownLoadApps("shop").getAppId());
	}
}
