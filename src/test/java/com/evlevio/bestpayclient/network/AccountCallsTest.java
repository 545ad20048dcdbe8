package com.evlevio.bestpayclient.network;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import cn.passguard.PassGuardEdit;

import com.evlevio.bestpayclient.network.account.AccountClientImp;
import com.evlevio.bestpayclient.network.account.bean.request.GetImageVerifyCodeRequest;
import com.evlevio.bestpayclient.network.account.bean.request.ResetLoginPwdRequest;
import com.evlevio.bestpayclient.network.account.bean.response.GetImageVerifyCodeResponse;
import com.evlevio.bestpayclient.network.account.bean.response.ResetLoginPwdResponse;
import com.evlevio.bestpayclient.network.bean.request.ChangeLoginPwdRequest;
import com.evlevio.bestpayclient.network.bean.request.CheckIsRegisterRequest;
import com.evlevio.bestpayclient.network.bean.request.GetAuthCodeRequest;
import com.evlevio.bestpayclient.network.bean.request.GetEncodeKeyRequest;
import com.evlevio.bestpayclient.network.bean.request.LoginByPwdRequest;
import com.evlevio.bestpayclient.network.bean.request.LoginBySmsRequest;
import com.evlevio.bestpayclient.network.bean.request.RegisterRequestForLoan;
import com.evlevio.bestpayclient.network.bean.request.VailAuthCodeRequest;
import com.evlevio.bestpayclient.network.bean.response.ChangeLoginPwdResponse;
import com.evlevio.bestpayclient.network.bean.response.CheckIsRegisterResponse;
import com.evlevio.bestpayclient.network.bean.response.GetAuthCodeResponse;
import com.evlevio.bestpayclient.network.bean.response.GetEncodeKeyResponse;
import com.evlevio.bestpayclient.network.bean.response.LoginResponse;
import com.evlevio.bestpayclient.network.bean.response.VailAuthCodeResponse;

import standin.AccountApi;
import standin.StandInRunner;
import standin.StandInServer;

@RunWith(StandInRunner.class)
public class AccountCallsTest {

	/** Collects one answer; used as a direct anonymous subclass so the response type can be read. */
	static class Call<T> extends HttpCallBack<T> {
		T response;
		String code;
		String msg;
		boolean done;

		@Override
		public void success(T r) {
			response = r;
			done = true;
		}

		@Override
		public void failed(String c, String m) {
			code = c;
			msg = m;
			done = true;
		}

		/** Volley delivers on the main looper: run it until the answer is in. */
		Call<T> await() throws InterruptedException {
			long end = System.currentTimeMillis() + 20000;
			while (!done && System.currentTimeMillis() < end) {
				shadowOf(getMainLooper()).idle();
				Thread.sleep(10);
			}
			assertTrue("no answer", done);
			return this;
		}
	}

	private final Context ctx = RuntimeEnvironment.getApplication();
	private final HttpClientImp http = HttpClientImp.getInstance(ctx);
	private final AccountClientImp account = AccountClientImp.getInstance(ctx);

	@BeforeClass
	public static void server() {
		StandInServer.start();
	}

	/** A fresh password key: {key, keyIndex}. */
	private String[] key(String phone) throws Exception {
		Call<GetEncodeKeyResponse> c = new Call<GetEncodeKeyResponse>() {};
		http.getEncodeKey(new GetEncodeKeyRequest(ctx, phone, UUID.randomUUID().toString().replace("-", "")), c);
		GetEncodeKeyResponse r = c.await().response;
		return new String[] {r.getKey(), r.getKeyIndex()};
	}

	/** The password as the password field gives it under a key. */
	private String cipher(String password, String key) {
		PassGuardEdit edit = new PassGuardEdit(ctx);
		edit.setText(password);
		edit.setCipherKey(key);
		return edit.getOutput1();
	}

	private Call<LoginResponse> loginByPwd(String phone, String password) throws Exception {
		String[] k = key(phone);
		Call<LoginResponse> c = new Call<LoginResponse>() {};
		http.loginByPwd(new LoginByPwdRequest(ctx, phone, cipher(password, k[0]), k[1]), c);
		return c.await();
	}

	@Test
	public void accountExists() throws Exception {
		AccountApi.addAccount("13900000001", "abc123");
		Call<CheckIsRegisterResponse> yes = new Call<CheckIsRegisterResponse>() {};
		http.checkIsRegister(new CheckIsRegisterRequest(ctx, "13900000001"), null, yes);
		assertTrue(yes.await().response.isAcctExists);
		Call<CheckIsRegisterResponse> no = new Call<CheckIsRegisterResponse>() {};
		http.checkIsRegister(new CheckIsRegisterRequest(ctx, "13900000002"), null, no);
		assertFalse(no.await().response.isAcctExists);
	}

	@Test
	public void smsCodeFromOutboxPassesWrongOneFails() throws Exception {
		Call<GetAuthCodeResponse> sent = new Call<GetAuthCodeResponse>() {};
		http.getAuthCode(new GetAuthCodeRequest(ctx, "13900000011", "2"), sent);
		assertNull(sent.await().code);
		String code = AccountApi.lastCode("13900000011", "2");

		Call<VailAuthCodeResponse> wrong = new Call<VailAuthCodeResponse>() {};
		String other = code.equals("000000") ? "111111" : "000000";
		account.vailAuthCode(new VailAuthCodeRequest(ctx, "13900000011", other, "2", ""), wrong);
		assertEquals("100005", wrong.await().code);
		assertEquals("验证码错误或已失效", wrong.msg);

		Call<VailAuthCodeResponse> right = new Call<VailAuthCodeResponse>() {};
		account.vailAuthCode(new VailAuthCodeRequest(ctx, "13900000011", code, "2", ""), right);
		assertNotNull(right.await().response);
	}

	@Test
	public void passwordKeyIsDecrypted() throws Exception {
		String[] k = key("13900000021");
		assertTrue(k[0], k[0].matches("[0-9a-f]{32}"));
		assertTrue(k[1], k[1].matches("\\d+"));
	}

	@Test
	public void registerThenLoginByPassword() throws Exception {
		String[] k = key("13900000031");
		Call<LoginResponse> reg = new Call<LoginResponse>() {};
		http.registerForLoan(new RegisterRequestForLoan(ctx, "13900000031", cipher("abc123", k[0]), k[1]), null, reg);
		assertNotNull(reg.await().response.getLoginToken());

		LoginResponse ok = loginByPwd("13900000031", "abc123").response;
		assertNotNull(ok.getLoginToken());
		assertNotNull(ok.getSessionKey());
		Call<LoginResponse> bad = loginByPwd("13900000031", "abc124");
		assertNull(bad.response);
		assertEquals("100010", bad.code);
		assertTrue(bad.msg, bad.msg.startsWith("登录密码错误"));
	}

	@Test
	public void loginBySmsCode() throws Exception {
		AccountApi.addAccount("13900000041", "abc123");
		Call<GetAuthCodeResponse> sent = new Call<GetAuthCodeResponse>() {};
		account.getAuthCode(new GetAuthCodeRequest(ctx, "13900000041", "1"), sent);
		sent.await();
		Call<LoginResponse> c = new Call<LoginResponse>() {};
		http.loginBySms(new LoginBySmsRequest(ctx, "13900000041", AccountApi.lastCode("13900000041", "1")), c);
		assertNotNull(c.await().response.getLoginToken());
	}

	@Test
	public void changeLoginPassword() throws Exception {
		AccountApi.addAccount("13900000051", "abc123");
		String session = loginByPwd("13900000051", "abc123").response.getSessionKey();
		String[] oldKey = key("13900000051");
		String[] newKey = key("13900000051");
		ChangeLoginPwdRequest req = new ChangeLoginPwdRequest(ctx, "");
		req.setProductNo("13900000051");
		req.setOldLoginPwd(cipher("abc123", oldKey[0]));
		req.setEnLCode(oldKey[1]);
		req.setNewLoginPwd(cipher("xyz789", newKey[0]));
		req.setEnMCode(newKey[1]);
		req.setSessionKey(session);
		Call<ChangeLoginPwdResponse> c = new Call<ChangeLoginPwdResponse>() {};
		http.ChangeLoginPwd(req, null, c);
		assertNotNull(c.await().response);

		assertEquals("100010", loginByPwd("13900000051", "abc123").code);
		assertNotNull(loginByPwd("13900000051", "xyz789").response);
	}

	@Test
	public void resetForgottenPassword() throws Exception {
		AccountApi.addAccount("13900000061", "abc123");
		String[] k = key("13900000061");
		ResetLoginPwdRequest req = new ResetLoginPwdRequest(ctx, "");
		req.setProductNo("13900000061");
		req.setLoginPwd(cipher("new456", k[0]));
		req.setEnCode(k[1]);
		Call<ResetLoginPwdResponse> c = new Call<ResetLoginPwdResponse>() {};
		account.resetLoginPassword(req, c);
		assertNotNull(c.await().response);
		assertNotNull(loginByPwd("13900000061", "new456").response);
	}

	@Test
	public void loginImageCode() throws Exception {
		Call<GetImageVerifyCodeResponse> c = new Call<GetImageVerifyCodeResponse>() {};
		account.getImageVerifyCode(new GetImageVerifyCodeRequest(ctx, "0", ""), c);
		byte[] png = Base64.getDecoder().decode(c.await().response.getVerificationcode());
		assertTrue(ImageIO.read(new ByteArrayInputStream(png)).getWidth() > 0);
	}

	@Test
	public void serverDownEndsInFailedWithTheNetworkErrorText() throws Exception {
		StandInServer.stop();
		try {
			Call<CheckIsRegisterResponse> c = new Call<CheckIsRegisterResponse>() {};
			http.checkIsRegister(new CheckIsRegisterRequest(ctx, "13900000071"), null, c);
			assertEquals("-000002", c.await().code);
			assertEquals(ctx.getString(R.string.network_error_net_error), c.msg);
		} finally {
			StandInServer.start();
		}
	}
}
