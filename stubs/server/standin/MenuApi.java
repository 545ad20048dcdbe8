/*
 * Stand-in server (see StandInServer): the side menu's endpoints. Content (messages, common questions, offers) comes
 * from menu.json beside this file, offer pictures from offers/<activityId>.png.
 * - ops MessageCenter {mobile, token}: data [{msgTitle, createDate, msgContent}], newest first: the file's messages and
 *   those sent to the phone (send), for a logged-in phone whose token it is; [] for a guest or another token.
 * - OCL SOF0109: result [{activityName, url, activityId, prodId, activityImg, onlineDate, prodconfId}], newest first;
 *   GET /ocl/offers/<activityId>.png the picture, /ocl/offers/<activityId>.html the offer's page.
 * - ops listactivity: data, the offers as SOF0109 gives them.
 * - OCL SOF0111: result [{dictName, dictId, questionList [{title, content}]}].
 * - Per logged-in phone (the token must be that phone's, else 100002): ops personcredit / personcreditmodify (data
 *   {usercode, createtime, monthincome, monthincomeval, ...}: the CREDIT fields, code and name of each), OCL SOF0113
 *   {phoneNo} / ops personinfomodify {name, sex, idcard} (result {userName, idCard, sex, RealNameLevel}; refused at
 *   RealNameLevel "4" or for an ID number that is not 17 digits and a digit or X).
 * - ops FeedBack {sugcontext, mobile}: kept by mobile (feedback); an empty text is refused.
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

	/** The fields of a credit profile, each with its name in "<field>val". */
	static final String[] CREDIT = {"monthincome", "worktype", "housestat", "carstat", "debtstat", "wagetype",
			"socialsecurity", "accumulationfund"};

	/** One phone's personal information; tests may set realNameLevel. */
	public static final class Person {
		public String userName = "";
		public String idCard = "";
		public String sex = "";
		/** "4": real name verified, the fields are locked. */
		public String realNameLevel = "1";
	}

	private static JsonObject content;
	private static final Map<String, Map<String, String>> CREDITS = new ConcurrentHashMap<String, Map<String, String>>();
	private static final Map<String, Person> PERSONS = new ConcurrentHashMap<String, Person>();
	private static final Map<String, List<String>> FEEDBACK = new ConcurrentHashMap<String, List<String>>();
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

	public static Person person(String phone) {
		PERSONS.putIfAbsent(phone, new Person());
		return PERSONS.get(phone);
	}

	/** The feedback texts sent with a mobile, oldest first. */
	public static List<String> feedback(String mobile) {
		FEEDBACK.putIfAbsent(mobile, Collections.synchronizedList(new ArrayList<String>()));
		return FEEDBACK.get(mobile);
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
		OpsApi.cmd("listactivity", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) throws Exception {
				return OpsApi.ok(offers(null));
			}
		});
		OclApi.code("SOF0111", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) throws Exception {
				return OclApi.result(content().getAsJsonArray("questions"));
			}
		});
		OpsApi.cmd("personcredit", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) {
				String phone = owner(r, r.param("mobile"));
				return phone == null ? relogin() : OpsApi.ok(credit(phone));
			}
		});
		OpsApi.cmd("personcreditmodify", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) {
				String phone = owner(r, r.param("mobile"));
				if (phone == null) {
					return relogin();
				}
				Map<String, String> credit = credit(phone);
				synchronized (credit) {
					for (String field : CREDIT) {
						credit.put(field, str(r.param(field)));
						credit.put(field + "val", str(r.param(field + "val")));
					}
				}
				return OpsApi.ok(credit);
			}
		});
		OclApi.code("SOF0113", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) {
				String phone = owner(r, r.param("phone"));
				JsonElement asked = OclApi.biz(r).get("phoneNo");
				if (phone == null || asked == null || !phone.equals(asked.getAsString())) {
					return relogin();
				}
				Person p = person(phone);
				Map<String, String> result = new LinkedHashMap<String, String>();
				result.put("userName", p.userName);
				result.put("idCard", p.idCard);
				result.put("sex", p.sex);
				result.put("RealNameLevel", p.realNameLevel);
				return OclApi.result(result);
			}
		});
		OpsApi.cmd("personinfomodify", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) {
				String phone = owner(r, r.param("mobile"));
				if (phone == null) {
					return relogin();
				}
				Person p = person(phone);
				String idCard = str(r.param("idcard"));
				if ("4".equals(p.realNameLevel)) {
					return OpsApi.fail("100003", "已实名认证，不能修改");
				}
				if (!idCard.isEmpty() && !idCard.matches("\\d{17}[0-9xX]")) {
					return OpsApi.fail("100004", "身份证号格式错误");
				}
				p.userName = str(r.param("name"));
				p.sex = str(r.param("sex"));
				p.idCard = idCard;
				return OpsApi.ok(null);
			}
		});
		OpsApi.cmd("FeedBack", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) {
				String text = str(r.param("sugcontext")).trim();
				if (text.isEmpty()) {
					return OpsApi.fail("100005", "请输入反馈内容");
				}
				feedback(str(r.param("mobile"))).add(text);
				return OpsApi.ok(null);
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

	private static Map<String, String> credit(String phone) {
		Map<String, String> fresh = new LinkedHashMap<String, String>();
		fresh.put("usercode", phone);
		fresh.put("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		for (String field : CREDIT) {
			fresh.put(field, "");
			fresh.put(field + "val", "");
		}
		CREDITS.putIfAbsent(phone, Collections.synchronizedMap(fresh));
		return CREDITS.get(phone);
	}

	private static Reply relogin() {
		return OpsApi.fail("100002", "登录已失效，请重新登录");
	}

	private static String str(String value) {
		return value == null ? "" : value;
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
