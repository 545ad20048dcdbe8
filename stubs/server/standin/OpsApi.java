/*
 * Stand-in server (see StandInServer): the app's ops server, POST /ops with a form whose "cmd" names the operation
 * (HttpUtils.requestPreTxServer). Reply {"code":"000000","msg":"","data":...}, or another code and a msg on failure.
 * An area adds an operation with one call, e.g. OpsApi.cmd("orderlist", handler), from its own install().
 */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.JsonObject;

public final class OpsApi {
	private static final Map<String, StandInServer.Handler> CMDS = new LinkedHashMap<String, StandInServer.Handler>();

	private OpsApi() {
	}

	static void install(StandInServer s) {
		s.route("/ops", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) throws Exception {
				StandInServer.Handler h = CMDS.get(r.param("cmd"));
				return h == null ? fail("999999", "unknown cmd " + r.param("cmd")) : h.handle(r);
			}
		});
	}

	/** Registers the handler of one cmd. */
	public static synchronized void cmd(String name, StandInServer.Handler handler) {
		CMDS.put(name, handler);
	}

	/** Success with its data (any value Gson can write). */
	public static Reply ok(Object data) {
		JsonObject json = new JsonObject();
		json.addProperty("code", "000000");
		json.addProperty("msg", "");
		json.add("data", new com.google.gson.Gson().toJsonTree(data));
		return Reply.json(json);
	}

	public static Reply fail(String code, String msg) {
		JsonObject json = new JsonObject();
		json.addProperty("code", code);
		json.addProperty("msg", msg);
		return Reply.json(json);
	}
}
