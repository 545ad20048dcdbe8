/* Stand-in server (see StandInServer): one request as a handler sees it. */
package standin;

import java.util.Map;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class Request {
	public final String method;
	/** Host name without the port. */
	public final String host;
	public final int port;
	public final String path;
	/** Query parameters, and the form fields of a form POST. */
	public final Map<String, String> params;
	public final String body;

	Request(String method, String host, int port, String path, Map<String, String> params, String body) {
		this.method = method;
		this.host = host;
		this.port = port;
		this.path = path;
		this.params = params;
		this.body = body;
	}

	public String param(String name) {
		return params.get(name);
	}

	/** The body as a JSON object ({} when it is empty). */
	public JsonObject json() {
		return body.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(body).getAsJsonObject();
	}
}
