/*
 * Stand-in server (see StandInServer): the side menu's endpoints. Content (messages, common questions, offers) comes
 * from menu.json beside this file, offer pictures from offers/<activityId>.png.
 * - ops MessageCenter {mobile, token}: data [{msgTitle, createDate, msgContent}], newest first: the file's messages and
 *   those sent to the phone (send), for a logged-in phone whose token it is; [] for a guest or another token.
 * - OCL SOF0109: result [{activityName, url, activityId, prodId, activityImg, onlineDate, prodconfId}], newest first;
 *   GET /ocl/offers/<activityId>.png the picture, /ocl/offers/<activityId>.html the offer's page.
 */
package standin;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class MenuApi {
	static final File DIR = new File("stubs/server/standin");
	static final String OFFERS_URL = "https://app.service.example:8182/ocl/offers/";

	private static JsonObject content;
	/** Messages sent to one phone, besides the file's. */
	private static final Map<String, List<Map<String, String>>> INBOX = new ConcurrentHashMap<String, List<Map<String, String>>>();

	private MenuApi() {
	}

	/** Sends a message to a phone, dated now. */
	public static void send(String phone, String title, String text) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		m.put("msgTitle", title);
		m.put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").format(new Date()));
		m.put("msgContent", text);
		inbox(phone).add(m);
	}

	static void install(StandInServer s) {
		OpsApi.cmd("MessageCenter", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) throws Exception {
				List<Map<String, String>> list = new ArrayList<Map<String, String>>();
				String phone = owner(r, r.param("mobile"));
				if (phone != null) {
					for (JsonElement e : content().getAsJsonArray("messages")) {
						list.add(strings(e.getAsJsonObject()));
					}
					list.addAll(inbox(phone));
				}
				sortNewestFirst(list, "createDate");
				return OpsApi.ok(list);
			}
		});
		OclApi.code("SOF0109", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) throws Exception {
				return OclApi.result(offers(null));
			}
		});
		s.route("/ocl/offers/", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) throws Exception {
				String name = r.path.substring(r.path.lastIndexOf('/') + 1);
				File png = new File(DIR, "offers/" + name);
				if (name.endsWith(".png") && png.isFile()) {
					return Reply.bytes("image/png", Files.readAllBytes(png.toPath()));
				}
				List<Map<String, String>> offer = offers(name.replace(".html", ""));
				if (!name.endsWith(".html") || offer.isEmpty()) {
					return Reply.status(404, "no offer " + name);
				}
				String title = offer.get(0).get("activityName");
				String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
						+ "</h1><p>" + offer.get(0).get("content") + "</p></body></html>";
				return Reply.bytes("text/html; charset=utf-8", html.getBytes("UTF-8"));
			}
		});
	}

	/** The offers (one activityId, or all when null), newest first, with their picture and page. */
	static List<Map<String, String>> offers(String activityId) throws Exception {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		for (JsonElement e : content().getAsJsonArray("offers")) {
			Map<String, String> o = strings(e.getAsJsonObject());
			if (activityId == null || activityId.equals(o.get("activityId"))) {
				o.put("activityImg", OFFERS_URL + o.get("activityId") + ".png");
				o.put("url", OFFERS_URL + o.get("activityId") + ".html");
				list.add(o);
			}
		}
		sortNewestFirst(list, "onlineDate");
		return list;
	}

	/** The phone of a request whose token was issued to that phone (not the guest); else null. */
	static String owner(Request r, String phone) {
		return phone != null && !OclApi.GUEST.equals(phone) && phone.equals(OclApi.phoneOf(r.param("token"))) ? phone : null;
	}

	static synchronized JsonObject content() throws Exception {
		if (content == null) {
			content = new JsonParser().parse(new String(Files.readAllBytes(new File(DIR, "menu.json").toPath()), "UTF-8"))
					.getAsJsonObject();
		}
		return content;
	}

	private static List<Map<String, String>> inbox(String phone) {
		INBOX.putIfAbsent(phone, Collections.synchronizedList(new ArrayList<Map<String, String>>()));
		return INBOX.get(phone);
	}

	private static Map<String, String> strings(JsonObject o) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		for (Map.Entry<String, JsonElement> e : o.entrySet()) {
			m.put(e.getKey(), e.getValue().getAsString());
		}
		return m;
	}

	private static void sortNewestFirst(List<Map<String, String>> list, final String dateKey) {
		Collections.sort(list, new Comparator<Map<String, String>>() {
			@Override
			public int compare(Map<String, String> a, Map<String, String> b) {
				return b.get(dateKey).compareTo(a.get(dateKey));
			}
		});
	}
}
