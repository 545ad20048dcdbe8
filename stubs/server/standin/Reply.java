/* Stand-in server (see StandInServer): the answer to one request. */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public final class Reply {
	final int status;
	final String contentType;
	final byte[] body;

	private Reply(int status, String contentType, byte[] body) {
		this.status = status;
		this.contentType = contentType;
		this.body = body;
	}

	public static Reply json(JsonElement json) {
		return new Reply(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** Any object that Gson turns into JSON (maps, lists, beans). */
	public static Reply json(Object value) {
		return new Reply(200, "application/json; charset=utf-8", new Gson().toJson(value).getBytes(StandardCharsets.UTF_8));
	}

	public static Reply bytes(String contentType, byte[] body) {
		return new Reply(200, contentType, body);
	}

	/** The files zipped in their order, a folder's files under its name. */
	public static Reply zip(File[] files) throws Exception {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(buf);
		add(zip, files, "");
		zip.close();
		return bytes("application/zip", buf.toByteArray());
	}

	private static void add(ZipOutputStream zip, File[] files, String prefix) throws Exception {
		for (File f : files) {
			if (f.isDirectory()) {
				add(zip, f.listFiles(), prefix + f.getName() + "/");
			} else {
				zip.putNextEntry(new ZipEntry(prefix + f.getName()));
				zip.write(Files.readAllBytes(f.toPath()));
				zip.closeEntry();
			}
		}
	}

	public static Reply status(int status, String text) {
		return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
	}
}
