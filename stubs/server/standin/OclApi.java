/*
 * Stand-in server (see StandInServer): the OCL host. POST /ocl/front/unifiedEntrance.do with "command" (the transaction
 * code), "phone", "token" and "json" (the parameters as JSON text) (HttpUtils.requestPreTxServerForOCL). Reply
 * {"code":"000000","msg":"","result":"<JSON text>"}. An area adds a code with one call, e.g. OclApi.code("SOF0401", handler).
 * POST /ocl/personalClient/login.do with "phone": {"code":"000000","data":{"token":..}}: a guest token for the guest
 * marker, a user token for a phone number. Tokens are kept (phoneOf) so that other endpoints can check them.
 */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class OclApi {
	/** LastLoginInfo's guest mobile. */
	public static final String GUEST = "bestpay@guest@******@123";

	private static final Map<String, StandInServer.Handler> CODES = new LinkedHashMap<String, StandInServer.Handler>();
	private static final Map<String, String> TOKENS = new ConcurrentHashMap<String, String>();

	private OclApi() {
	}

	static void install(StandInServer s) {
		s.route("/ocl/front/unifiedEntrance.do", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) throws Exception {
				StandInServer.Handler h = CODES.get(r.param("command"));
				return h == null ? OpsApi.fail("999999", "unknown command " + r.param("command")) : h.handle(r);
			}
		});
		s.route("/ocl/personalClient/login.do", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) {
				String phone = r.param("phone");
				boolean guest = GUEST.equals(phone);
				if (!guest && (phone == null || !phone.matches("1\\d{10}"))) {
					return OpsApi.fail("100001", "手机号格式错误");
				}
				String token = (guest ? "G" : "U") + UUID.randomUUID().toString().replace("-", "");
				TOKENS.put(token, phone);
				JsonObject data = new JsonObject();
				data.addProperty("token", token);
				return OpsApi.ok(data);
			}
		});
	}

	/** Registers the handler of one transaction code. */
	public static synchronized void code(String txCode, StandInServer.Handler handler) {
		CODES.put(txCode, handler);
	}

	/** The request's parameters (the "json" field). */
	public static JsonObject biz(Request r) {
		String json = r.param("json");
		return json == null || json.isEmpty() ? new JsonObject() : new JsonParser().parse(json).getAsJsonObject();
	}

	/** Success: result is the JSON text of the value. */
	public static Reply result(Object value) {
		JsonObject json = new JsonObject();
		json.addProperty("code", "000000");
		json.addProperty("msg", "");
		json.addProperty("result", new Gson().toJson(value));
		return Reply.json(json);
	}

	/** The tokens issued to a phone. */
	static java.util.List<String> tokensOf(String phone) {
		java.util.List<String> tokens = new java.util.ArrayList<String>();
		for (Map.Entry<String, String> e : TOKENS.entrySet()) {
			if (e.getValue().equals(phone)) {
				tokens.add(e.getKey());
			}
		}
		return tokens;
	}

	/** The phone (or the guest marker) a token was issued to; null for an unknown token. */
	public static String phoneOf(String token) {
		return token == null ? null : TOKENS.get(token);
	}
}
