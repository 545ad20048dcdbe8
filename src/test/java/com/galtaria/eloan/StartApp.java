package com.galtaria.eloan;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.galtaria.eloan.util.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInRunner;

/**
 * The start command (README): mvn -q test -Dtest=StartApp [-Dactivity=<class> [-Dextras=k=v,...]] [-Dfresh=true].
 * Boots the app from its manifest against the server stand-in, opens the launcher (or the named activity), follows the
 * screens as they start each other, and for each screen prints its class and texts and writes target/screens/<n>-<Class>.png.
 * The app's storage is kept in target/start-data between runs, as a phone keeps it; -Dfresh=true starts a fresh install.
 */
@RunWith(StandInRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	private static final File KEPT = new File("target/start-data");
	private int count;

	@Test
	public void start() {
		final File dir = new File("target/screens");
		dir.mkdirs();
		Application app = RuntimeEnvironment.getApplication();
		File data = app.getDataDir();
		if (!Boolean.getBoolean("fresh") && KEPT.isDirectory()) {
			// the process starts again on the kept storage
			copy(KEPT, data);
			String[] prefs = new File(data, "shared_prefs").list();
			for (int i = 0; prefs != null && i < prefs.length; i++) {
				app.getSharedPreferences(prefs[i].replace(".xml", ""), Context.MODE_MULTI_PROCESS);
			}
			app.onCreate();
		}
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
		Util.deleteFile(KEPT);
		copy(data, KEPT);
	}

	private static void copy(File from, File to) {
		try {
			if (from.isDirectory()) {
				to.mkdirs();
				for (String name : from.list()) {
					copy(new File(from, name), new File(to, name));
				}
			} else {
				Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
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
