/*
 * Stand-in server (see StandInServer): the calls of the H5 pages' native side.
 * SOF0304 (DroidHtml5's close button after a partner's review page, a GET on the OCL entrance): json {"orderNo"},
 * userCode (the phone), keep, prodId, sign = md5(json + userCode + token) with the token the partner gave the page for
 * that order. Result {"orderNo","stat"}: the order's review state (review(...) sets it, as the partner's review does).
 */
package standin;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonObject;

public final class H5Api {

	/** orderNo → {phone, stat, token} */
	private static final Map<String, String[]> ORDERS = new ConcurrentHashMap<String, String[]>();

	private H5Api() {
	}

	static void install(StandInServer s) {
		OclApi.code("SOF0304", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) throws Exception {
				String json = r.param("json");
				String phone = r.param("userCode");
				String orderNo = OclApi.biz(r).has("orderNo") ? OclApi.biz(r).get("orderNo").getAsString() : "";
				String[] order = ORDERS.get(orderNo);
				if (order == null || !order[0].equals(phone)) {
					return OpsApi.fail("300001", "订单不存在");
				}
				if (!md5(json + phone + order[2]).equals(r.param("sign"))) {
					return OpsApi.fail("100009", "sign安全验证失败");
				}
				JsonObject result = new JsonObject();
				result.addProperty("orderNo", orderNo);
				result.addProperty("stat", order[1]);
				return OclApi.result(result);
			}
		});
	}

	/** The partner's review of an order: its state (S0J, S0A, S0C still open, others done) and the page's token. */
	public static void review(String orderNo, String phone, String token, String stat) {
		ORDERS.put(orderNo, new String[] {phone, stat, token});
	}

	static String md5(String text) throws Exception {
		byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
		return String.format("%032x", new BigInteger(1, d));
	}
}
