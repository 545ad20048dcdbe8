/*
 * Stand-in server (see StandInServer): the account API on both host families (mapi.wallet*.example, JSON in and the
 * envelope {success, errorCode, errorMsg, result} out) and its MEPF form endpoint (client.wallet*.example, `method`
 * picks the operation, a flat upper-case object out). State lives in memory for the life of the JVM.
 *
 * Password keys: querySignRandomNum issues a new key under a new keyIndex, both 3DES-encrypted under the first 32
 * characters of the request's sessionKey. 3DES here is DESede/ECB/PKCS5Padding, key = the UTF-8 bytes of the key
 * string (first 24), cipher text in hex. A password (loginPwd, oldLoginPwd, newLoginPwd) is the plain password in that
 * form under the key of the keyIndex sent with it (enCode, enLCode, enMCode); each key serves one request.
 */
package standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.imageio.ImageIO;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class AccountApi {

	/** One account; tests may set the fields of one made with addAccount. */
	public static final class Account {
		public String password;
		/** "4": real name verified (the app then sends a reset to the wallet app). */
		public String realNameStatus = "1";
		public String idCard;
		int failures;
		String loginToken;
		String sessionKey;
	}

	/** Wrong passwords in a row after which password login is refused with "100011" until an SMS login or reset. */
	static final int MAX_FAILURES = 5;

	private static final Map<String, Account> ACCOUNTS = new ConcurrentHashMap<String, Account>();
	/** Every code sent, by phone and type: what the user's phone shows. */
	private static final Map<String, String> OUTBOX = new ConcurrentHashMap<String, String>();
	/** Codes not yet used, by phone and type (type "4": by verifyIndex). */
	private static final Map<String, String> VALID = new ConcurrentHashMap<String, String>();
	private static final Map<String, String> KEYS = new ConcurrentHashMap<String, String>();
	private static final AtomicInteger KEY_INDEX = new AtomicInteger(1000);
	private static final SecureRandom RANDOM = new SecureRandom();
	/** MEPF form methods by name. */
	static final Map<String, StandInServer.Handler> MEPF = new ConcurrentHashMap<String, StandInServer.Handler>();

	private AccountApi() {
	}

	/** The last code sent to a phone for a type ("1" login, "2" register, "3" reset, "4" image code). */
	public static String lastCode(String phone, String type) {
		return OUTBOX.get(phone + "/" + type);
	}

	/** Makes an account as if it had registered. */
	public static Account addAccount(String phone, String password) {
		Account a = new Account();
		a.password = password;
		ACCOUNTS.put(phone, a);
		return a;
	}

	static void install(StandInServer s) {
		s.route("/account/api/account/V1/isAccountExists", new StandInServer.Handler() {
			public Reply handle(Request r) {
				JsonObject result = new JsonObject();
				result.addProperty("isAcctExists", ACCOUNTS.containsKey(str(r.json(), "productNo")));
				return ok(result);
			}
		});
		s.route("/account/api/code/V1/sendPhoneAuth", new StandInServer.Handler() {
			public Reply handle(Request r) throws Exception {
				JsonObject in = r.json();
				String phone = str(in, "productNo");
				String type = str(in, "type");
				JsonObject result = new JsonObject();
				if ("4".equals(type)) {
					String code = digits(4);
					String index = UUID.randomUUID().toString().replace("-", "");
					OUTBOX.put(phone + "/4", code);
					VALID.put(index + "/4", code);
					result.addProperty("verifyIndex", index);
					result.addProperty("imgVerify", image(code));
				} else if (phone.isEmpty() || type.isEmpty()) {
					return fail("100002", "手机号或验证码类型为空");
				} else {
					sendCode(phone, type);
				}
				return ok(result);
			}
		});
		s.route("/account/api/code/V1/vailPhoneAuth", new StandInServer.Handler() {
			public Reply handle(Request r) {
				JsonObject in = r.json();
				String phone = str(in, "productNo");
				String type = str(in, "type");
				if (!useCode("4".equals(type) ? str(in, "verifyIndex") : phone, type, str(in, "verifyCode"))) {
					return fail("100005", "验证码错误或已失效");
				}
				Account a = ACCOUNTS.get(phone);
				JsonObject result = new JsonObject();
				result.addProperty("realNameStatus", a == null ? "1" : a.realNameStatus);
				return ok(result);
			}
		});
		s.route("/account/api/code/V1/querySignRandomNum", new StandInServer.Handler() {
			public Reply handle(Request r) throws Exception {
				String session = str(r.json(), "sessionKey");
				if (session.length() < 32) {
					return fail("100003", "会话密钥无效");
				}
				String key = UUID.randomUUID().toString().replace("-", "");
				String index = String.valueOf(KEY_INDEX.incrementAndGet());
				KEYS.put(index, key);
				JsonObject result = new JsonObject();
				result.addProperty("key", encrypt(key, session.substring(0, 32)));
				result.addProperty("keyIndex", encrypt(index, session.substring(0, 32)));
				return ok(result);
			}
		});
		s.route("/account/api/account/V1/createCustomerInfo", new StandInServer.Handler() {
			public Reply handle(Request r) {
				JsonObject in = r.json();
				String phone = str(in, "productNo");
				String password = password(in, "loginPwd", "enCode");
				if (phone.isEmpty() || ACCOUNTS.containsKey(phone)) {
					return fail("100001", "该手机号已注册");
				}
				if (password == null) {
					return fail("100003", "密码无法解密，请重试");
				}
				return login(phone, addAccount(phone, password));
			}
		});
		s.route("/account/api/login/V1/password", new StandInServer.Handler() {
			public Reply handle(Request r) {
				JsonObject in = r.json();
				String phone = str(in, "productNo");
				Account a = ACCOUNTS.get(phone);
				String password = password(in, "loginPwd", "enCode");
				if (a == null) {
					return fail("100004", "账号不存在");
				}
				if (a.failures < MAX_FAILURES && password != null && password.equals(a.password)) {
					return login(phone, a);
				}
				if (++a.failures >= MAX_FAILURES) {
					return fail("100011", "密码错误次数过多，请使用短信验证码登录");
				}
				return fail("100010", "登录密码错误，还可尝试" + (MAX_FAILURES - a.failures) + "次");
			}
		});
		s.route("/account/api/login/V1/verifyCode", new StandInServer.Handler() {
			public Reply handle(Request r) {
				JsonObject in = r.json();
				String phone = str(in, "productNo");
				Account a = ACCOUNTS.get(phone);
				if (a == null) {
					return fail("100004", "账号不存在");
				}
				if (!useCode(phone, "1", str(in, "verifyCode"))) {
					return fail("100005", "验证码错误或已失效");
				}
				return login(phone, a);
			}
		});
		s.route("/account/api/security/V1/modifyLoginPassword", new StandInServer.Handler() {
			public Reply handle(Request r) {
				JsonObject in = r.json();
				Account a = ACCOUNTS.get(str(in, "productNo"));
				if (a == null || a.sessionKey == null || !a.sessionKey.equals(str(in, "sessionKey"))) {
					return fail("100006", "登录已失效，请重新登录");
				}
				String old = password(in, "oldLoginPwd", "enLCode");
				String fresh = password(in, "newLoginPwd", "enMCode");
				if (old == null || !old.equals(a.password)) {
					return fail("100010", "原登录密码错误");
				}
				if (fresh == null) {
					return fail("100003", "密码无法解密，请重试");
				}
				a.password = fresh;
				return ok(new JsonObject());
			}
		});
		s.route("/account/api/security/V1/resetLoginPassword", new StandInServer.Handler() {
			public Reply handle(Request r) {
				JsonObject in = r.json();
				Account a = ACCOUNTS.get(str(in, "productNo"));
				String password = password(in, "loginPwd", "enCode");
				if (a == null) {
					return fail("100004", "账号不存在");
				}
				if (password == null) {
					return fail("100003", "密码无法解密，请重试");
				}
				a.password = password;
				a.failures = 0;
				return ok(new JsonObject());
			}
		});
		s.route("/account/api/security/V1/verifyIdCardForResetLoginPwd", new StandInServer.Handler() {
			public Reply handle(Request r) {
				JsonObject in = r.json();
				String phone = str(in, "productNo");
				Account a = ACCOUNTS.get(phone);
				if (a == null) {
					return fail("100004", "账号不存在");
				}
				if (a.idCard == null || !a.idCard.equalsIgnoreCase(str(in, "idCard"))) {
					return fail("100007", "身份证号与账户不符");
				}
				if (!str(in, "verifyCode").equals(lastCode(phone, "3"))) {
					return fail("100005", "验证码错误或已失效");
				}
				return ok(new JsonObject());
			}
		});

		MEPF.put("getImageVerifyCode", new StandInServer.Handler() {
			public Reply handle(Request r) throws Exception {
				JsonObject out = mepfOk();
				out.addProperty("TIMESTAMP", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
				out.addProperty("VERIFICATIONCODE", image(digits(4)));
				return Reply.json(out);
			}
		});
		MEPF.put("queryRealNameStatusWithoutLogin", new StandInServer.Handler() {
			public Reply handle(Request r) {
				Account a = ACCOUNTS.get(String.valueOf(r.param("PRODUCTNO")));
				if (a == null) {
					return Reply.status(400, "100004 账号不存在");
				}
				JsonObject out = mepfOk();
				out.addProperty("REALNAMESTATUS", a.realNameStatus);
				return Reply.json(out);
			}
		});
		// A form call succeeds on any JSON object it gets back, so an error goes out as an HTTP error.
		s.route("/MEPF_INF2/httppost", new StandInServer.Handler() {
			public Reply handle(Request r) throws Exception {
				StandInServer.Handler h = MEPF.get(String.valueOf(r.param("method")));
				return h == null ? Reply.status(400, "unknown method " + r.param("method")) : h.handle(r);
			}
		});
	}

	private static Reply login(String phone, Account a) {
		a.failures = 0;
		a.loginToken = UUID.randomUUID().toString().replace("-", "");
		a.sessionKey = UUID.randomUUID().toString().replace("-", "");
		JsonObject result = new JsonObject();
		result.addProperty("loginToken", a.loginToken);
		result.addProperty("sessionKey", a.sessionKey);
		result.addProperty("productNo", phone);
		result.addProperty("realNameStatus", a.realNameStatus);
		return ok(result);
	}

	/** Sends a new 6-digit code of a type to a phone: its outbox, and the code waits for one use. */
	static void sendCode(String phone, String type) {
		String code = digits(6);
		OUTBOX.put(phone + "/" + type, code);
		VALID.put(phone + "/" + type, code);
	}

	static Account account(String phone) {
		return ACCOUNTS.get(phone);
	}

	static boolean useCode(String owner, String type, String code) {
		return !code.isEmpty() && VALID.remove(owner + "/" + type, code);
	}

	/** The plain password sent in field `field` under the key of the keyIndex in `indexField`; null if it can't be read. */
	private static String password(JsonObject in, String field, String indexField) {
		String key = KEYS.remove(str(in, indexField));
		try {
			return key == null ? null : decrypt(str(in, field), key);
		} catch (Exception e) {
			return null;
		}
	}

	private static Reply ok(JsonObject result) {
		JsonObject o = new JsonObject();
		o.addProperty("success", true);
		o.addProperty("errorCode", "000000");
		o.addProperty("errorMsg", "");
		o.add("result", result);
		return Reply.json(o);
	}

	private static Reply fail(String code, String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("success", false);
		o.addProperty("errorCode", code);
		o.addProperty("errorMsg", msg);
		return Reply.json(o);
	}

	static JsonObject mepfOk() {
		JsonObject o = new JsonObject();
		o.addProperty("ERRORCODE", "000000");
		o.addProperty("ERRORMSG", "");
		return o;
	}

	/** A field's text; "" when it is missing or null. */
	static String str(JsonObject o, String name) {
		JsonElement e = o.get(name);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private static String digits(int n) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < n; i++) {
			b.append(RANDOM.nextInt(10));
		}
		return b.toString();
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		c.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key.getBytes("UTF-8"))));
		return c;
	}

	static String encrypt(String text, String key) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes("UTF-8"))) {
			hex.append(String.format("%02X", b));
		}
		return hex.toString();
	}

	static String decrypt(String hex, String key) throws Exception {
		byte[] data = new byte[hex.length() / 2];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		}
		return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(data), "UTF-8");
	}

	/** Seven-segment masks (segments a-g as bits 0-6) of the digits 0-9. */
	private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

	/** The code's digits drawn as seven-segment figures, as a base64 PNG. */
	private static String image(String code) throws Exception {
		BufferedImage img = new BufferedImage(20 * code.length() + 8, 36, BufferedImage.TYPE_INT_RGB);
		fill(img, 0, 0, img.getWidth(), img.getHeight(), 0xF0F0F0);
		for (int i = 0; i < code.length(); i++) {
			int m = SEGMENTS[code.charAt(i) - '0'];
			int x = 6 + 20 * i;
			int[][] seg = {{x, 4, 14, 3}, {x + 11, 4, 3, 14}, {x + 11, 17, 3, 14}, {x, 28, 14, 3}, {x, 17, 3, 14},
					{x, 4, 3, 14}, {x, 16, 14, 3}};
			for (int s = 0; s < 7; s++) {
				if ((m & (1 << s)) != 0) {
					fill(img, seg[s][0], seg[s][1], seg[s][2], seg[s][3], 0x203080);
				}
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return Base64.getEncoder().encodeToString(out.toByteArray());
	}

	private static void fill(BufferedImage img, int x, int y, int w, int h, int rgb) {
		for (int i = x; i < x + w; i++) {
			for (int j = y; j < y + h; j++) {
				img.setRGB(i, j, rgb);
			}
		}
	}
}
