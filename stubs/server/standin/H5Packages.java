/*
 * Stand-in server (see StandInServer): the H5 packages that BasePluginActivity.downloadH5 fetches.
 * GET <ops>/h5/<productcode>.zip answers the folder src/main/assets/bestpay/<productcode> zipped at request time
 * (the same pages the app ships for local mode), or 404 when there is no such package.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class H5Packages {

	static final File PAGES = new File("src/main/assets/bestpay");

	private H5Packages() {
	}

	static void install(StandInServer s) {
		s.route("/ops/h5/", new StandInServer.Handler() {
			@Override
			public Reply handle(Request request) throws Exception {
				String name = request.path.substring("/ops/h5/".length());
				if (!"GET".equals(request.method) || !name.matches("\\w+\\.zip")) {
					return Reply.status(404, "no package " + name);
				}
				File dir = new File(PAGES, name.substring(0, name.length() - 4));
				if (!dir.isDirectory()) {
					return Reply.status(404, "no package " + name);
				}
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				ZipOutputStream zip = new ZipOutputStream(buf);
				add(zip, dir, "");
				zip.close();
				return Reply.bytes("application/zip", buf.toByteArray());
			}
		});
	}

	private static void add(ZipOutputStream zip, File dir, String prefix) throws Exception {
		File[] files = dir.listFiles();
		for (File f : files) {
			if (f.isDirectory()) {
				add(zip, f, prefix + f.getName() + "/");
			} else {
				zip.putNextEntry(new ZipEntry(prefix + f.getName()));
				zip.write(Files.readAllBytes(f.toPath()));
				zip.closeEntry();
			}
		}
	}
}
