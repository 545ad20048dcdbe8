/*
 * Stand-in server (see StandInServer): the account screens' calls to the ops and OCL hosts.
 * - ops "seccode" {mobile}: sends a reset code (AccountApi type "3") to a registered phone.
 * - ops "smscode" {mobile, optvalue, password}: with that code, sets the account's login password (plain text, as the
 *   old reset screen sends it).
 * - OCL SOF0118 {registerStatistics, deviceInfo} (JSON texts): the registration report, kept by the phone it names.
 */
package standin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class AccountOps {
	private static final Map<String, JsonObject> REGISTRATIONS = new ConcurrentHashMap<String, JsonObject>();

	private AccountOps() {
	}

	/** The registration report last sent for a phone (JSON text); null if none. */
	public static String registration(String phone) {
		JsonObject stats = REGISTRATIONS.get(phone);
		return stats == null ? null : stats.toString();
	}

	static void install(StandInServer s) {
		OpsApi.cmd("seccode", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) {
				String phone = r.param("mobile");
				if (AccountApi.account(phone) == null) {
					return OpsApi.fail("100004", "账号不存在");
				}
				AccountApi.sendCode(phone, "3");
				return OpsApi.ok(new JsonObject());
			}
		});
		OpsApi.cmd("smscode", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) {
				String phone = r.param("mobile");
				String password = r.param("password");
				AccountApi.Account a = AccountApi.account(phone);
				if (a == null) {
					return OpsApi.fail("100004", "账号不存在");
				}
				if (password == null || password.isEmpty()) {
					return OpsApi.fail("100003", "新密码不能为空");
				}
				String code = r.param("optvalue");
				if (!AccountApi.useCode(phone, "3", code == null ? "" : code)) {
					return OpsApi.fail("100005", "验证码错误或已失效");
				}
				a.password = password;
				a.failures = 0;
				return OpsApi.ok(new JsonObject());
			}
		});
		OclApi.code("SOF0118", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) {
				JsonObject biz = OclApi.biz(r);
				if (!biz.has("registerStatistics") || !biz.has("deviceInfo")) {
					return OpsApi.fail("100002", "缺少注册信息");
				}
				JsonObject stats = new JsonParser().parse(biz.get("registerStatistics").getAsString()).getAsJsonObject();
				String phone = AccountApi.str(stats, "phoneNo");
				if (!phone.equals(r.param("phone")) || !phone.equals(OclApi.phoneOf(r.param("token")))) {
					return OpsApi.fail("100006", "登录已失效");
				}
				REGISTRATIONS.put(phone, stats);
				return OclApi.result(new JsonObject());
			}
		});
	}
}
