package com.galtaria.eloan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galtaria.eloan.base.BaseApplication;
import com.galtaria.eloan.data.ProductInfo;
import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.ui.login.LoginActivityTest;
import com.galtaria.eloan.ui.login.SetPasswordActivity;
import com.galtaria.eloan.util.HttpUtils;
import com.galtaria.eloan.util.LastLoginInfoDBUtil;
import com.galtaria.eloan.widget.CycleViewPager;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInRunner;
import standin.UpdateApi;

/** The start: Welcome → version check → guide (first start only) → home. */
@RunWith(StandInRunner.class)
public class WelcomeActivityTest {

	@Test
	public void firstStartShowsTheGuideThenHomeWithBannerAndProducts() {
		AppRun run = new AppRun(null);
		// Unlike start, open leaves the later steps pending until settle(), so the Welcome screen
		// and its animation can be checked before the start moves on.
		run.open(AppRun.launcher());
		ImageView bg = (ImageView) run.top(WelcomeActivity.class).findViewById(R.id.img_bg);
		assertEquals(R.drawable.bg_welcome, shadowOf(bg.getDrawable()).getCreatedFromResId());
		assertNotNull(bg.getAnimation());

		NewMainActivity home = throughGuide(run.settle());
		assertEquals("1.0.0", Declare.versionInfo.getVersion());
		CycleViewPager banner = (CycleViewPager) home.getFragmentManager()
				.findFragmentById(R.id.fragment_cycle_viewpager_content);
		assertEquals(4, banner.getImageViews().size());
		assertTrue(home.findViewById(R.id.viewPager).isShown());
		ListAdapter products = ((ListView) home.findViewById(R.id.product_list)).getAdapter();
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < products.getCount(); i++) {
			names.add(((ProductInfo) products.getItem(i)).getProductName());
		}
		// 2014, 2008, 2010 first, then the others in the server's order
		assertEquals(Arrays.asList("闪电贷", "优学贷", "车主贷", "惠贷", "薪金贷", "易贷", "极速易贷"), names);
	}

	@Test
	public void laterStartSkipsTheGuide() {
		// exit() ends the first run, so the second AppRun is a fresh launch on the same storage
		// that recorded the guide as seen.
		throughGuide(new AppRun(null).start(AppRun.launcher()));
		BaseApplication.getInstance().exit();

		AppRun again = new AppRun(null).start(AppRun.launcher());
		again.top(NewMainActivity.class);
		// No started intent may target a GuideActivity: the guide appears only on the first start.
		for (Intent started : again.started) {
			assertTrue(started.toString(), !started.getComponent().getClassName().endsWith("GuideActivity"));
		}
	}

	@Test
	public void withoutNetworkTheAppStillReachesHome() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network means no connection; the flag is set true first, so the assertion
		// below proves the start itself cleared it.
		shadowOf(cm).setActiveNetworkInfo(null);
		Declare.isNetworkConnectionNormal = true;
		throughGuide(new AppRun(null).start(AppRun.launcher()));
		assertFalse(Declare.isNetworkConnectionNormal);
	}

	@Test
	public void lastPhoneNoLongerRegisteredOpensSetPassword() {
		LastLoginInfoDBUtil.setLastLoginInfo("13900000601", "", "U0601", "S0601");
		try {
			AppRun run = new AppRun(null).start(AppRun.launcher());
			// The start's last started intent, not the top screen, is checked: it must open
			// SetPasswordActivity carrying the stored phone number.
			Intent last = run.started.get(run.started.size() - 1);
			assertEquals(SetPasswordActivity.class.getName(), last.getComponent().getClassName());
			assertEquals("13900000601", last.getStringExtra("phoneNo"));
		} finally {
			LastLoginInfoDBUtil.clearLastLoginInfo();
		}
	}

	@Test
	public void newerVersionOffersTheUpdateAndLaterGoesOn() {
		// A newer published version makes the version check offer an update with these notes; the
		// finally restores "1.0.0".
		UpdateApi.publish("9.9.9", "修复问题", true);
		try {
			AppRun run = new AppRun(null).start(AppRun.launcher());
			run.top(WelcomeActivity.class);
			assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("修复问题"));
			// The cancel ("later") button dismisses the offer, and the start goes on to the guide.
			ShadowDialog.getLatestDialog().findViewById(R.id.update_id_cancel).performClick();
			run.settle().top(GuideActivity.class);
		} finally {
			UpdateApi.publish("1.0.0", "", true);
		}
	}

	/** With the test-server picker on: its two texts, the h5 and proxy switches, and a host name that goes on with the start. */
	@Test
	public void testServerPickerSwitchesAndGoesOnToTheStart() {
		// The picker shows only with XXX_openTestConfig; XXX_localHtml5 is cleared so the first
		// texts read as the download mode.
		Declare.XXX_openTestConfig = true;
		Declare.XXX_localHtml5 = false;
		try {
			AppRun run = new AppRun(null).start(AppRun.launcher());
			WelcomeActivity picker = run.top(WelcomeActivity.class);
			assertEquals(Arrays.asList("该版本为下载综管台h5", "代理模式已关闭"),
					AppRun.texts(picker.getWindow().getDecorView()).subList(0, 2));
			// btn9 and btn10 toggle the h5 source and the proxy mode; both the texts and the
			// Declare flags must follow.
			picker.findViewById(R.id.btn9).performClick();
			picker.findViewById(R.id.btn10).performClick();
			assertEquals(Arrays.asList("该版本为加载本地h5", "代理模式已打开"),
					AppRun.texts(picker.getWindow().getDecorView()).subList(0, 2));
			assertTrue(Declare.XXX_localHtml5 && Declare.isSunte);
			// btn3 picks a host, which sets HttpUtils.ServerUrl, and the start continues to the
			// guide and home.
			picker.findViewById(R.id.btn3).performClick();
			throughGuide(run.settle());
			assertEquals("https://app.service.example:19091/ops", HttpUtils.ServerUrl);
		} finally {
			// All three flags are reset, since each of them changes how later starts behave.
			Declare.XXX_openTestConfig = false;
			Declare.XXX_localHtml5 = false;
			Declare.isSunte = false;
		}
	}

	/** The picker left before a host is chosen: the screen closes without the start's location receiver. */
	@Test
	public void testServerPickerLeftAtOnceCloses() {
		Declare.XXX_openTestConfig = true;
		try {
			// The test passes when the full lifecycle runs to destroy without throwing.
			Robolectric.buildActivity(WelcomeActivity.class).setup().pause().stop().destroy();
		} finally {
			Declare.XXX_openTestConfig = false;
		}
	}

	@Test
	public void updateNowDownloadsThePackageAndStartsItsInstall() throws Exception {
		UpdateApi.publish("9.9.9", "修复问题", true);
		try {
			AppRun run = new AppRun(null).start(AppRun.launcher());
			// The ok ("update now") button downloads the package and then starts its install.
			ShadowDialog.getLatestDialog().findViewById(R.id.update_id_ok).performClick();
			Intent install = LoginActivityTest.next(run.top());
			assertEquals(Intent.ACTION_VIEW, install.getAction());
			assertEquals("application/vnd.android.package-archive", install.getType());
			File apk = new File(install.getData().getPath());
			assertEquals("file", install.getData().getScheme());
			// The package is saved under /sdcard/TCXD with a numeric prefix before tcxd.apk.
			assertTrue(apk.getPath(), apk.getPath().matches("/sdcard/TCXD/\\d+tcxd\\.apk"));
			// The downloaded bytes must equal target/update.apk exactly; the file is then deleted
			// so it does not stay on the shared storage.
			assertTrue(Arrays.equals(Files.readAllBytes(new File("target/update.apk").toPath()),
					Files.readAllBytes(apk.toPath())));
			apk.delete();
		} finally {
			UpdateApi.publish("1.0.0", "", true);
		}
	}

	/** The guide's pages play through to its "start" button, which opens home. */
	private static NewMainActivity throughGuide(AppRun run) {
		View start = run.top(GuideActivity.class).findViewById(R.id.three_btn);
		assertTrue(start.isShown());
		start.performClick();
		// The click only schedules the move, so settle() runs it before home is taken from the
		// top.
		return run.settle().top(NewMainActivity.class);
	}
}
