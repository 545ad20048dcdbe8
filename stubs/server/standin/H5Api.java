/*
 * Stand-in server (see StandInServer): the calls of the H5 pages' native side.
 * SOF0304 (DroidHtml5's close button after a partner's review page, a GET on the OCL entrance): json {"orderNo"},
 * userCode (the phone), keep, prodId, sign = md5(json + userCode + token) with a token that login.do gave the phone.
 * Result {"orderNo","stat"}: the order's status in the order store (Orders).
 */
package standin;

import java.math.BigInteger;
import java.security.MessageDigest;

import com.google.gson.JsonObject;

final class H5Api {

	private H5Api() {
	}

	static void install(StandInServer s) {
		OclApi.code("SOF0304", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) throws Exception {
				String phone = r.param("userCode");
				boolean signed = false;
				for (String token : OclApi.tokensOf(phone)) {
					signed |= md5(r.param("json") + phone + token).equals(r.param("sign"));
				}
				if (!signed) {
					return OpsApi.fail("100009", "sign安全验证失败");
				}
				JsonObject biz = OclApi.biz(r);
				String orderNo = AccountApi.str(biz, "orderNo");
				Orders.Order order = null;
				for (Orders.Order o : Orders.of(phone)) {
					if (o.orderId.equals(orderNo)) {
						order = o;
					}
				}
				if (order == null) {
					return OpsApi.fail("300001", "订单不存在");
				}
				JsonObject result = new JsonObject();
				result.addProperty("orderNo", orderNo);
				result.addProperty("stat", order.stat);
				return OclApi.result(result);
			}
		});
	}

	private static String md5(String text) throws Exception {
		byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
		return String.format("%032x", new BigInteger(1, d));
	}
}
