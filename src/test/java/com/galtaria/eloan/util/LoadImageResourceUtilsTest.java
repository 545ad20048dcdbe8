package com.galtaria.eloan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;

import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.model.ResourceModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.concurrent.Callable;

import standin.StandInRunner;
import standin.StandInServer;

@RunWith(StandInRunner.class)
public class LoadImageResourceUtilsTest {

	@BeforeClass
	public static void server() {
		StandInServer.start();
	}

	@Test
	public void package1101IsUnpackedUnderResourcePathAndKept() throws Exception {
		LoadImageResourceUtils.loadImageResourceFor1101(RuntimeEnvironment.getApplication());
		Answer.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !LoadImageResourceUtils.isDownloading1101;
			}
		});
		File[] images = new File(Declare.resourcePath, "1101").listFiles();
		assertEquals(1, images.length);
		assertNotNull(BitmapFactory.decodeFile(images[0].getPath()));

		// 服务器的更新时间没有变：保留本地图片，不再下载
		ResourceModel same = new ResourceModel();
		same.setResourceId("1101");
		same.setUpdateTime(Declare.newResourceUpdateTime1101);
		assertFalse(LoadImageResourceUtils.getLocalResourceModelAndMatch(same));
		assertTrue(new File(Declare.resourcePath, "1101/" + images[0].getName()).exists());
	}
}
