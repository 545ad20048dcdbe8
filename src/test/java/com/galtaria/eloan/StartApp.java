package com.galtaria.eloan;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import java.io.File;
import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInRunner;
import standin.StandInServer;

/**
 * The start command (README): mvn -q test -Dtest=StartApp [-Dactivity=<class> [-Dextras=k=v,...]].
 * Boots the app from its manifest against the server stand-in, opens the launcher (or the named activity), follows the
 * screens as they start each other, and for each screen prints its class and texts and writes target/screens/<n>-<Class>.png.
 */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	private int count;

	@BeforeClass
	public static void server() {
		StandInServer.start();
	}

	@Test
	public void start() {
		final File dir = new File("target/screens");
		dir.mkdirs();
		Intent intent = AppRun.launcher();
		String activity = System.getProperty("activity");
		if (activity != null && !activity.isEmpty()) {
			intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), activity));
			String extras = System.getProperty("extras", "");
			for (String pair : extras.split(",")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
				}
			}
		}
		AppRun run = new AppRun(new AppRun.Screens() {
			@Override
			public void shown(Activity screen) {
				count++;
				System.out.println("== " + count + " " + screen.getClass().getName());
				System.out.println("   texts: " + AppRun.texts(screen.getWindow().getDecorView()));
				Dialog dialog = ShadowDialog.getLatestDialog();
				if (dialog != null && dialog.isShowing()) {
					System.out.println("   dialog: " + AppRun.texts(dialog.getWindow().getDecorView()));
				}
				File png = new File(dir, count + "-" + screen.getClass().getSimpleName() + ".png");
				save(screen.getWindow().getDecorView(), png);
				System.out.println("   picture: " + png);
			}
		});
		run.open(intent);
		if (run.settle().failure() != null) {
			run.failure().printStackTrace(System.out);
		}
	}

	private static void save(View view, File file) {
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
