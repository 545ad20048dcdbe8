/*
 * The first run starts home directly, which downloads the start-up images into
 * Declare.resourcePath under a directory per resource id; the test waits until both exist and then
 * exits. A second start builds WelcomeActivity with no network and compares the shown bitmap pixel
 * by pixel: image 1101 at create, image 1102 once the animation ends, then after a pause the
 * screen finishes and opens the guide.
 */
package com.galtaria.eloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;

import com.galtaria.eloan.base.BaseApplication;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.util.Answer;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInRunner;

/** The start-up images (SOF0402 1101 and 1102) that home fetches show on the next start. */
@RunWith(StandInRunner.class)
public class WelcomeImagesTest {

	@Test
	public void welcomeShowsTheDeliveredImageThenTheAd() throws Exception {
		// Starting at NewMainActivity skips the welcome screen, so the first welcome shown is the
		// one below, on storage that already holds the images.
		new AppRun(null).start(new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class));
		Answer.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return image("1101") != null && image("1102") != null;
			}
		});
		BaseApplication.getInstance().exit();

		// 无网络时不等版本检查，广告图在动画结束时出现（有网络时要看答复是否先到）
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class,
				AppRun.launcher()).create();
		final WelcomeActivity welcome = controller.get();
		ImageView bg = (ImageView) welcome.findViewById(R.id.img_bg);
		// sameAs compares pixels, so the decoded file matches even though it is a separate Bitmap
		// from the one the view holds.
		assertTrue(shown(bg).sameAs(BitmapFactory.decodeFile(image("1101").getPath())));

		// 动画结束：广告图，停留一会儿再进入
		controller.start().resume().visible();
		// The looper advances in 100 ms steps, at most 50 of them (5 seconds of looper time),
		// until the ad image flag is set.
		for (int i = 0; i < 50 && !welcome.isHavedAdBg; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		assertTrue(welcome.isHavedAdBg);
		assertTrue(shown(bg).sameAs(BitmapFactory.decodeFile(image("1102").getPath())));
		assertFalse(welcome.isFinishing());
		// Three more seconds of looper time end the ad's stay; the guide follows because this
		// storage has never passed it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(welcome.isFinishing());
		assertEquals(GuideActivity.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}

	private static Bitmap shown(ImageView view) {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	/** The image downloaded for a resource id, or null. */
	private static File image(String id) {
		// The first file in the id's directory; null when the directory is missing (listFiles
		// gives null) or empty.
		File[] files = new File(Declare.resourcePath, id).listFiles();
		return files == null || files.length == 0 ? null : files[0];
	}
}
