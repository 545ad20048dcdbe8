/*
 * Stand-in server (see StandInServer): the H5 packages that BasePluginActivity.downloadH5 fetches.
 * GET <ops>/h5/<productcode>.zip answers the folder src/main/assets/bestpay/<productcode> zipped at request time
 * (the same pages the app ships for local mode), or 404 when there is no such package.
 */
package standin;

import java.io.File;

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
				return Reply.zip(dir.listFiles());
			}
		});
	}
}
