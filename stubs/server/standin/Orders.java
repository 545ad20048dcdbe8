/*
 * Stand-in server (see StandInServer): the loan orders, one store kept per phone.
 * - OCL SOF0401 {productId?}: the phone's orders (of that product when given), oldest first:
 *   [{orderId, orderCode, productId, prodId, stat, activities}].
 * - OCL SOF0412 {currentPage, pageSize, phone, orderId, stat:"ongoing"}: {"result":[..same fields..],"total":n}, the
 *   phone's orders still in progress (currentPage counts from 0; an orderId picks one order).
 * - ops cmd=orderlist {mobile}: data [{ordercode, priductid, stat}], all orders of the phone.
 * An order is filed as a product page files it (place) and moves on as the lender handles it (update).
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

public final class Orders {

	/** One loan order. */
	static final class Order {
		final String orderId;
		final String productId;
		String stat;
		boolean ongoing = true;
		String activityId = "";

		Order(String orderId, String productId, String stat) {
			this.orderId = orderId;
			this.productId = productId;
			this.stat = stat;
		}

		Map<String, Object> ocl() {
			Map<String, Object> m = new LinkedHashMap<String, Object>();
			m.put("orderId", orderId);
			m.put("orderCode", orderId);
			m.put("productId", productId);
			m.put("prodId", productId);
			m.put("stat", stat);
			m.put("activities", activityId);
			return m;
		}
	}

	private static final Map<String, List<Order>> BY_PHONE = new LinkedHashMap<String, List<Order>>();
	private static int next = 1;

	private Orders() {
	}

	/** Files an order of a product for a phone with its first status; gives its id. */
	public static synchronized String place(String phone, String productId, String stat) {
		String id = String.format("YD%08d", next++);
		List<Order> list = BY_PHONE.get(phone);
		if (list == null) {
			list = new ArrayList<Order>();
			BY_PHONE.put(phone, list);
		}
		list.add(new Order(id, productId, stat));
		return id;
	}

	/** Moves an order to a new status; ongoing=false closes it. */
	public static synchronized void update(String orderId, String stat, boolean ongoing) {
		Order o = find(orderId);
		if (o != null) {
			o.stat = stat;
			o.ongoing = ongoing;
		}
	}

	static synchronized Order find(String orderId) {
		for (List<Order> list : BY_PHONE.values()) {
			for (Order o : list) {
				if (o.orderId.equals(orderId)) {
					return o;
				}
			}
		}
		return null;
	}

	/** A copy of the phone's orders, oldest first. */
	static synchronized List<Order> of(String phone) {
		List<Order> list = phone == null ? null : BY_PHONE.get(phone);
		return list == null ? new ArrayList<Order>() : new ArrayList<Order>(list);
	}

	/** The phone's order of a product that is still in progress, or null. */
	static Order ongoing(String phone, String productId) {
		for (Order o : of(phone)) {
			if (o.ongoing && o.productId.equals(productId)) {
				return o;
			}
		}
		return null;
	}

	static void install(StandInServer s) {
		OclApi.code("SOF0401", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) {
				String productId = AccountApi.str(OclApi.biz(r), "productId");
				List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
				for (Order o : of(r.param("phone"))) {
					if (productId.isEmpty() || productId.equals(o.productId)) {
						result.add(o.ocl());
					}
				}
				return OclApi.result(result);
			}
		});
		OclApi.code("SOF0412", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) {
				JsonObject biz = OclApi.biz(r);
				String phone = AccountApi.str(biz, "phone").isEmpty() ? r.param("phone") : AccountApi.str(biz, "phone");
				String orderId = AccountApi.str(biz, "orderId");
				boolean onlyOngoing = "ongoing".equals(AccountApi.str(biz, "stat"));
				List<Map<String, Object>> all = new ArrayList<Map<String, Object>>();
				for (Order o : of(phone)) {
					if ((!onlyOngoing || o.ongoing) && (orderId.isEmpty() || orderId.equals(o.orderId))) {
						all.add(o.ocl());
					}
				}
				int size = number(AccountApi.str(biz, "pageSize"), 10);
				int from = Math.min(all.size(), number(AccountApi.str(biz, "currentPage"), 0) * size);
				Map<String, Object> page = new LinkedHashMap<String, Object>();
				page.put("result", all.subList(from, Math.min(all.size(), from + size)));
				page.put("total", all.size());
				return OclApi.result(page);
			}
		});
		OpsApi.cmd("orderlist", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) {
				List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
				for (Order o : of(r.param("mobile"))) {
					Map<String, Object> m = new LinkedHashMap<String, Object>();
					m.put("ordercode", o.orderId);
					m.put("priductid", o.productId);
					m.put("stat", o.stat);
					data.add(m);
				}
				return OpsApi.ok(data);
			}
		});
	}

	private static int number(String text, int otherwise) {
		return text.matches("\\d+") ? Integer.parseInt(text) : otherwise;
	}
}
