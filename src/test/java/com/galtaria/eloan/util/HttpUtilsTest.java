package com.galtaria.eloan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.galtaria.eloan.declare.Declare;
import com.galtaria.eloan.declare.LastLoginInfo;
import com.galtaria.eloan.downloadmanager.DownloadService;
import com.galtaria.eloan.md5.MD5Code;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.OclApi;
import standin.StandInRunner;
import standin.StandInServer;
import standin.UpdateApi;

@RunWith(StandInRunner.class)
public class HttpUtilsTest {

	@BeforeClass
	public static void server() {
		StandInServer.start();
	}

	private static JSONObject versionCheck(Context context) throws Exception {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("V", "1.0.1");
		params.put("TYPE", "1_10");
		params.put("CHANNELID", Declare.chanelCode);
		params.put("SYSTEM", "android");
		params.put("CURRENTVERSION", appVersion(context));
		params.put("SIG", MD5Code.getSignForMap(params, "SIGN_KEY_PLACEHOLDER"));
		Answer answer = new Answer();
		HttpUtils.requestPreTxServer2(context, HttpUtils.CLIENTNEWUPDATEURL, params, false, answer);
		return answer.await();
	}

	private static String appVersion(Context context) throws Exception {
		return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
	}

	@Test
	public void versionCheckGivesThePublishedReleaseAndItsFile() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		JSONObject same = versionCheck(context);
		assertEquals(appVersion(context), same.getString("VERSION"));

		UpdateApi.publish("9.1.0", "修复问题", false);
		try {
			JSONObject newer = versionCheck(context);
			assertEquals("9.1.0", newer.getString("VERSION"));
			assertEquals("修复问题", newer.getString("VERDESC"));
			assertEquals("0", newer.getString("ISOPTIONAL"));
			String url = newer.getString("URL");
			assertEquals(Declare.versionUpgradeRealmName, HttpUtils.getVersionUpgradeRealmName(url));

			final File[] file = new File[1];
			File target = new File(context.getFilesDir(), "TCXD/tcxd.apk");
			DownloadService.getDownloadManager(context).addNewDownload(url, "tcxd", target.getPath(), true, false,
					new RequestCallBack<File>() {
						@Override
						public void onSuccess(ResponseInfo<File> info) {
							file[0] = info.result;
						}

						@Override
						public void onFailure(HttpException error, String msg) {
						}
					});
			Answer.until(new Callable<Boolean>() {
				@Override
				public Boolean call() {
					return file[0] != null;
				}
			});
			assertEquals(Long.parseLong(newer.getString("FILESIZE")), file[0].length());
		} finally {
			UpdateApi.publish(appVersion(context), "", true);
		}
	}

	@Test
	public void loginDoGivesAGuestTokenAndAUserToken() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Answer guest = new Answer();
		HttpUtils.requestPreTxServerForOCL(context, LastLoginInfo.LL_MOBILE, "/personalClient/login.do?", guest);
		String guestToken = guest.await().getJSONObject("data").getString("token");
		Answer user = new Answer();
		HttpUtils.requestPreTxServerForOCL(context, "13700000002", "/personalClient/login.do?", user);
		String userToken = user.await().getJSONObject("data").getString("token");

		assertEquals(OclApi.GUEST, OclApi.phoneOf(guestToken));
		assertEquals("13700000002", OclApi.phoneOf(userToken));
		assertNotEquals(guestToken, userToken);
	}
}
