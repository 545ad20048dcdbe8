/*
 * Stand-in server (see StandInServer): app updates and the start-up images.
 * - Version check (HttpUtils.CLIENTNEWUPDATEURL): POST /mepf_infdl/httppost?method=clientNewUpdateV2, form fields as
 *   WelcomeActivity sends them; flat reply {ERRORCODE, ERRORMSG, VERSION, FILESIZE, URL, VERDESC, ISOPTIONAL} of the
 *   release last published (publish); at start the app's own version.
 * - The update file: GET /mepf_infdl/download/tcxd-<version>.apk, the update package that the build makes (aapt's package
 *   of the app signed with the build's key, target/update.apk) whatever the version; serve(file) puts another in its place.
 * - OCL SOF0402 {"resourceId"}: [{resourceId, updateTime, remarks, url}] for the folder resources/<resourceId> beside
 *   this file, [] when it is missing or empty; GET /ocl/resource/<id>.zip serves that folder zipped.
 */
package standin;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonObject;

public final class UpdateApi {
	static final File RESOURCES = new File("stubs/server/standin/resources");

	private static String version = "1.0.0";
	private static String description = "";
	private static boolean optional = true;
	private static File file = new File("target/update.apk");

	private UpdateApi() {
	}

	/** Publishes a release: the version check answers with it from now on. */
	public static synchronized void publish(String newVersion, String newDescription, boolean isOptional) {
		version = newVersion;
		description = newDescription;
		optional = isOptional;
	}

	/** Serves this file as the update package from now on. */
	public static synchronized void serve(File updatePackage) {
		file = updatePackage;
	}

	static void install(StandInServer s) {
		s.route("/mepf_infdl/httppost", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) throws Exception {
				if (!"clientNewUpdateV2".equals(r.param("method"))) {
					JsonObject json = new JsonObject();
					json.addProperty("ERRORCODE", "999999");
					json.addProperty("ERRORMSG", "unknown method");
					return Reply.json(json);
				}
				JsonObject json = AccountApi.mepfOk();
				synchronized (UpdateApi.class) {
					json.addProperty("VERSION", version);
					json.addProperty("FILESIZE", String.valueOf(Files.size(file.toPath())));
					json.addProperty("URL", "https://client.wallet.example/mepf_infdl/download/tcxd-" + version + ".apk");
					json.addProperty("VERDESC", description);
					json.addProperty("ISOPTIONAL", optional ? "1" : "0");
				}
				return Reply.json(json);
			}
		});
		s.route("/mepf_infdl/download/", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) throws Exception {
				String name = r.path.substring(r.path.lastIndexOf('/') + 1);
				if (!name.matches("tcxd-[0-9.]+\\.apk")) {
					return Reply.status(404, "no file " + name);
				}
				return Reply.bytes("application/vnd.android.package-archive", apk());
			}
		});
		OclApi.code("SOF0402", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) {
				String id = OclApi.biz(r).get("resourceId").getAsString();
				List<Map<String, String>> result = new ArrayList<Map<String, String>>();
				File[] files = files(id);
				if (files.length > 0) {
					long newest = 0;
					for (File f : files) {
						newest = Math.max(newest, f.lastModified());
					}
					Map<String, String> res = new LinkedHashMap<String, String>();
					res.put("resourceId", id);
					res.put("updateTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(newest)));
					res.put("remarks", "");
					res.put("url", "https://app.service.example:8182/ocl/resource/" + id + ".zip");
					result.add(res);
				}
				return OclApi.result(result);
			}
		});
		s.route("/ocl/resource/", new StandInServer.Handler() {
			@Override
			public Reply handle(Request r) throws Exception {
				String id = r.path.substring(r.path.lastIndexOf('/') + 1).replace(".zip", "");
				File[] files = files(id);
				if (files.length == 0) {
					return Reply.status(404, "no resource " + id);
				}
				return Reply.zip(files);
			}
		});
	}

	/** The files of one resource folder, sorted; none for an unknown id. */
	private static File[] files(String id) {
		File[] files = id.matches("\\d+") ? new File(RESOURCES, id).listFiles() : null;
		if (files == null) {
			return new File[0];
		}
		Arrays.sort(files);
		return files;
	}

	/** The update package served. */
	private static synchronized byte[] apk() throws Exception {
		return Files.readAllBytes(file.toPath());
	}
}
