/*
 * Stand-in for the app's servers, which can't be reached here: the account API (mapi.*), its MEPF form API (client.*),
 * the ops server and the OCL/update hosts (app.service.example). One HTTPS server on 127.0.0.1 at the ports the app's
 * URLs name; stubs/server/hosts maps the host names to it and the build makes the certificate (see pom.xml).
 * Each area of the app adds its endpoints in a class of its own, installed in the constructor below.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

public final class StandInServer {

	/** The ports that the app's URLs name. */
	static final int[] PORTS = {443, 19091, 8182};

	/** Answers one request; routes are matched on the longest path prefix. */
	public interface Handler {
		Reply handle(Request request) throws Exception;
	}

	private static StandInServer running;

	/** Requests being answered, and when the last one ended (for {@link #awaitQuiet}). */
	private static final AtomicInteger inFlight = new AtomicInteger();
	private static volatile long lastDone;

	private final List<HttpsServer> servers = new ArrayList<HttpsServer>();
	private final Map<String, Handler> routes = new LinkedHashMap<String, Handler>();

	private StandInServer() {
		OpsApi.install(this);
		OclApi.install(this);
		UpdateApi.install(this);
		AccountApi.install(this);
		H5Packages.install(this);
		H5Api.install(this);
		ProductApi.install(this);
		MenuApi.install(this);
		Orders.install(this);
		AccountOps.install(this);
	}

	/** Starts the server once; later calls return the running one. */
	public static synchronized StandInServer start() {
		if (running == null) {
			StandInServer s = new StandInServer();
			s.listen();
			running = s;
		}
		return running;
	}

	/** Stops the server, as a lost network would. */
	public static synchronized void stop() {
		if (running != null) {
			for (HttpsServer s : running.servers) {
				s.stop(0);
			}
			running = null;
		}
	}

	public void route(String pathPrefix, Handler handler) {
		routes.put(pathPrefix, handler);
	}

	private void listen() {
		try {
			char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
			KeyStore ks = KeyStore.getInstance("PKCS12");
			InputStream in = new FileInputStream(System.getProperty("server.keyStore", "target/server.p12"));
			try {
				ks.load(in, pass);
			} finally {
				in.close();
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(ks, pass);
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			for (int port : PORTS) {
				HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
				server.setHttpsConfigurator(new HttpsConfigurator(ssl));
				server.setExecutor(Executors.newCachedThreadPool());
				server.createContext("/", new HttpHandler() {
					@Override
					public void handle(HttpExchange exchange) {
						dispatch(exchange);
					}
				});
				server.start();
				servers.add(server);
			}
		} catch (Exception e) {
			for (HttpsServer s : servers) {
				s.stop(0);
			}
			throw new IllegalStateException("stand-in server did not start", e);
		}
	}

	/** Waits until no request has been answered for quietMs (at most maxMs); true if something was answered meanwhile. */
	public static boolean awaitQuiet(long quietMs, long maxMs) throws InterruptedException {
		long start = System.currentTimeMillis();
		boolean busy = false;
		while (System.currentTimeMillis() - start < maxMs
				&& (inFlight.get() > 0 || System.currentTimeMillis() - lastDone < quietMs)) {
			busy = true;
			Thread.sleep(20);
		}
		return busy;
	}

	private void dispatch(HttpExchange exchange) {
		inFlight.incrementAndGet();
		Reply reply;
		try {
			Request request = read(exchange);
			Handler best = null;
			String bestPrefix = "";
			for (Map.Entry<String, Handler> e : routes.entrySet()) {
				if (request.path.startsWith(e.getKey()) && e.getKey().length() >= bestPrefix.length()) {
					best = e.getValue();
					bestPrefix = e.getKey();
				}
			}
			reply = best == null ? Reply.status(404, "no route for " + request.path) : best.handle(request);
		} catch (Exception e) {
			reply = Reply.status(500, String.valueOf(e));
		}
		try {
			exchange.getResponseHeaders().set("Content-Type", reply.contentType);
			exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(reply.body);
			out.close();
		} catch (Exception ignored) {
			// the client went away
		} finally {
			exchange.close();
			lastDone = System.currentTimeMillis();
			inFlight.decrementAndGet();
		}
	}

	private static Request read(HttpExchange exchange) throws Exception {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		InputStream in = exchange.getRequestBody();
		byte[] b = new byte[8192];
		int n;
		while ((n = in.read(b)) > 0) {
			buf.write(b, 0, n);
		}
		String body = new String(buf.toByteArray(), "UTF-8");
		String host = exchange.getRequestHeaders().getFirst("Host");
		Map<String, String> params = new LinkedHashMap<String, String>();
		parseForm(exchange.getRequestURI().getRawQuery(), params);
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
			parseForm(body, params);
		}
		return new Request(exchange.getRequestMethod(), host == null ? "" : host.replaceAll(":\\d+$", ""),
				exchange.getLocalAddress().getPort(), exchange.getRequestURI().getPath(), params, body);
	}

	static void parseForm(String text, Map<String, String> into) throws Exception {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			} else if (!pair.isEmpty()) {
				into.put(URLDecoder.decode(pair, "UTF-8"), "");
			}
		}
	}
}
