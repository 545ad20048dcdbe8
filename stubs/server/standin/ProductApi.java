/*
 * Stand-in server (see StandInServer): the loan products, ops cmd matchLoanProduct (purpose, amount, city, mobile).
 * The products come from products.json beside this file, in its order; a product lists the purposes and cities it
 * serves ([] serves all). A request's purpose, amount and city, where given, leave out the products that don't serve
 * them or lend less. Reply data[]: the fields NewMainActivity and ProductListActivity read; a product with an order
 * of the mobile still in progress (Orders) has that orderid and isallow "N", others orderid "" and isallow "Y".
 * needLogin and activityId (an offer of SOF0109) are passed on where the file gives them.
 */
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

public final class ProductApi {
	static final File PRODUCTS = new File("stubs/server/standin/products.json");

	private static JsonArray products;

	private ProductApi() {
	}

	static void install(StandInServer s) {
		OpsApi.cmd("matchLoanProduct", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) throws Exception {
				JsonArray data = new JsonArray();
				for (JsonElement e : products()) {
					JsonObject p = e.getAsJsonObject();
					if (serves(p, "purposes", r.param("purpose")) && serves(p, "cities", r.param("city"))
							&& lends(p, r.param("amount"))) {
						JsonObject out = p.deepCopy();
						out.remove("purposes");
						out.remove("cities");
						Orders.Order order = Orders.ongoing(r.param("mobile"), p.get("productcode").getAsString());
						out.addProperty("orderid", order == null ? "" : order.orderId);
						out.addProperty("isallow", order == null ? "Y" : "N");
						out.addProperty("pictureurl", "");
						data.add(out);
					}
				}
				return OpsApi.ok(data);
			}
		});
	}

	static synchronized JsonArray products() throws Exception {
		if (products == null) {
			Reader in = new InputStreamReader(new FileInputStream(PRODUCTS), "UTF-8");
			try {
				products = new JsonParser().parse(in).getAsJsonArray();
			} finally {
				in.close();
			}
		}
		return products;
	}

	private static boolean serves(JsonObject p, String list, String value) {
		JsonArray values = p.getAsJsonArray(list);
		return value == null || value.isEmpty() || values.size() == 0 || values.contains(new JsonPrimitive(value));
	}

	private static boolean lends(JsonObject p, String amount) {
		return amount == null || !amount.matches("\\d+")
				|| Long.parseLong(amount) <= Long.parseLong(p.get("maxloanmoney").getAsString());
	}
}
