// Local replacement for the app's backend (api.example, newapi.example, api.service.example): answers
// the calls of utils.ApiClient, guestfeedback ApiRequests and common.net.ApiClient from its data files
// (stubs/server/data) and keeps what it is sent. Start: LocalServer.start(port), or its main [port].
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request goes to handle: paths under /files/ return a data file, /admin/reply stores a
 * reply for one device, and anything else is an API call. An API call decodes a Base64 JSON
 * parameter set, records it in received, builds its reply with answer and, for query-string or
 * bare-body calls and for the reply list, AES-encrypts that reply with the key from setKey. The
 * received and replies lists are emptied by start. setKey must run before any encrypted call, or
 * the reply is a retcode 2 failure.
 */
public final class LocalServer {
	/** The system property that points the app at a backend (read by common.net.ApiBase). */
	public static final String BASE_PROPERTY = "hanzi.api.base";
	private static final byte[] IV = "gcsbbisagoodfath".getBytes(StandardCharsets.US_ASCII);
	private static final Pattern METHOD = Pattern.compile("<methodName>(.*?)</methodName>", Pattern.DOTALL);
	private static final Pattern STRING = Pattern.compile("<string>(.*?)</string>", Pattern.DOTALL);

	private static HttpServer server;
	private static String previousBase;
	private static String key;
	private static final List<Map<String, String>> received = Collections.synchronizedList(new ArrayList<Map<String, String>>());
	private static final List<Map<String, String>> replies = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	/**
	 * Starts on the loopback port (0: any free one) with an empty store of calls and replies, points
	 * the app at it and returns the port.
	 */
	public static synchronized int start(int port) throws IOException {
		// Stopping first puts back the base a previous start replaced, so previousBase below holds
		// the value from before any server rather than this server's own address.
		stop();
		received.clear();
		replies.clear();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", LocalServer::handle);
		server.start();
		int bound = server.getAddress().getPort();
		previousBase = System.getProperty(BASE_PROPERTY);
		System.setProperty(BASE_PROPERTY, "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + bound);
		return bound;
	}

	public static synchronized void stop() {
		if (server == null) {
			return;
		}
		server.stop(0);
		server = null;
		if (previousBase == null) {
			System.clearProperty(BASE_PROPERTY);
		} else {
			System.setProperty(BASE_PROPERTY, previousBase);
		}
	}

	/** The key the app's own code computes (ApiRequests.getSign); encrypted replies need it. */
	public static void setKey(String appKey) {
		key = appKey;
	}

	/** The parameters of every call of this method received so far. */
	public static List<Map<String, String>> received(String method) {
		List<Map<String, String>> calls = new ArrayList<Map<String, String>>();
		synchronized (received) {
			for (Map<String, String> call : received) {
				if (method.equals(call.get("method"))) {
					calls.add(call);
				}
			}
		}
		return calls;
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("local server on " + System.getProperty(BASE_PROPERTY));
	}

	private static File data(String name) {
		return new File(System.getProperty("hanzi.server.data", "stubs/server/data"), name);
	}

	private static void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			if (path.startsWith("/files/")) {
				serveFile(exchange, path.substring("/files/".length()));
			} else if (path.equals("/admin/reply")) {
				Map<String, String> form = form(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8));
				send(exchange, 200, "application/json", addReply(form.get("device_id"), form.get("content")).toString());
			} else {
				api(exchange);
			}
		} catch (Exception e) {
			send(exchange, 500, "text/plain", "server error: " + e);
		}
	}

	private static void api(HttpExchange exchange) throws Exception {
		String method;
		String encoded;
		boolean encrypt;
		String query = exchange.getRequestURI().getRawQuery();
		// Three request forms: GET with q=<Base64>, a body with methodName and string elements, or
		// a bare Base64 body; only the second is answered in clear text.
		if ("GET".equals(exchange.getRequestMethod()) && query != null && query.startsWith("q=")) {
			method = null;
			encoded = URLDecoder.decode(query.substring(2), "UTF-8");
			encrypt = true;
		} else {
			String body = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8).trim();
			Matcher name = METHOD.matcher(body);
			Matcher value = STRING.matcher(body);
			if (name.find() && value.find()) {
				method = name.group(1).trim();
				encoded = value.group(1);
				encrypt = false;
			} else {
				method = null;
				encoded = body;
				encrypt = true;
			}
		}
		// The MIME decoder skips line breaks inside the Base64 text.
		JSONObject json = new JSONObject(new String(Base64.getMimeDecoder().decode(encoded), StandardCharsets.UTF_8));
		Map<String, String> params = new HashMap<String, String>();
		for (Iterator<String> keys = json.keys(); keys.hasNext();) {
			String name = keys.next();
			params.put(name, json.optString(name));
		}
		if (method == null) {
			method = params.get("method");
		}
		// An explicit methodName wins over a "method" key in the JSON; storing it here is what
		// received(method) matches on.
		params.put("method", method);
		received.add(params);
		System.out.println("[local server] " + method + " " + params);

		JSONObject reply = answer(method, params, "http://" + exchange.getRequestHeaders().getFirst("Host"));
		if ("aps.getGuestbookReplyList".equals(method)) {
			encrypt = true;
		}
		if (encrypt && key == null) {
			send(exchange, 200, "application/json; charset=utf-8", failure(2, "no key handed to the server").toString());
		} else {
			send(exchange, 200, "application/json; charset=utf-8", encrypt ? encrypt(reply.toString()) : reply.toString());
		}
	}

	private static JSONObject answer(String method, Map<String, String> params, String base) throws Exception {
		if ("ichinese.preload".equals(method)) {
			JSONObject reply = (JSONObject) resolve(load("preload.json"), base);
			return reply.put("retcode", 0);
		}
		if ("aps.getProductList".equals(method)) {
			return productList(params.get("type"), params.get("filter"), base);
		}
		if ("aps.guestbook".equals(method)) {
			return isBlank(params.get("message")) ? failure(1, "empty message") : new JSONObject().put("retcode", 0);
		}
		if ("aps.getGuestbookReplyList".equals(method)) {
			return replyList(params.get("device_id"));
		}
		if ("aps.sendDeviceInfo".equals(method)) {
			return isBlank(params.get("device_uuid")) ? failure(1, "no device") : new JSONObject().put("retcode", "0");
		}
		if ("aps.sendLocation".equals(method)) {
			try {
				Double.parseDouble(params.get("lat"));
				Double.parseDouble(params.get("lng"));
			} catch (RuntimeException e) {
				return failure(1, "bad position");
			}
			return new JSONObject().put("retcode", "0");
		}
		return failure(-1, "unknown method " + method);
	}

	private static JSONObject productList(String type, String filter, String base) throws Exception {
		JSONArray all = load("products.json").getJSONArray("products");
		JSONArray products = new JSONArray();
		for (int i = 0; i < all.length(); i++) {
			JSONObject product = all.getJSONObject(i);
			if (!product.optString("type").equals(type)) {
				continue;
			}
			// The filter is matched as a quoted string inside the filters array's JSON text, so
			// "new" matches ["new","hot"].
			if (filter != null && !product.optJSONArray("filters").toString().contains("\"" + filter + "\"")) {
				continue;
			}
			products.put(resolve(product, base));
		}
		if (products.length() == 0) {
			return failure(1, "no products");
		}
		return new JSONObject().put("retcode", 0).put("products", products);
	}

	private static JSONObject replyList(String deviceId) throws Exception {
		JSONArray list = new JSONArray();
		JSONArray fromFile = load("replies.json").optJSONArray(deviceId);
		for (int i = 0; fromFile != null && i < fromFile.length(); i++) {
			list.put(fromFile.get(i));
		}
		synchronized (replies) {
			for (Map<String, String> reply : replies) {
				if (reply.get("device_id").equals(deviceId)) {
					list.put(new JSONObject().put("reply_id", reply.get("reply_id"))
							.put("reply_content", reply.get("reply_content")).put("create_ts", reply.get("create_ts")));
				}
			}
		}
		return new JSONObject().put("retcode", 0).put("replys", list);
	}

	private static JSONObject addReply(String deviceId, String content) throws JSONException {
		if (isBlank(deviceId) || isBlank(content)) {
			return failure(1, "device_id and content are needed");
		}
		Map<String, String> reply = new HashMap<String, String>();
		reply.put("device_id", deviceId);
		// Numbered from the list's size, so the first reply after start is local-1.
		reply.put("reply_id", "local-" + (replies.size() + 1));
		reply.put("reply_content", content);
		reply.put("create_ts", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
		replies.add(reply);
		return new JSONObject().put("retcode", 0).put("reply_id", reply.get("reply_id"));
	}

	/** A string value that starts with "/" names a file of this server. */
	private static Object resolve(Object value, String base) throws JSONException {
		if (value instanceof JSONObject) {
			JSONObject object = (JSONObject) value;
			JSONObject copy = new JSONObject();
			for (Iterator<String> keys = object.keys(); keys.hasNext();) {
				String name = keys.next();
				copy.put(name, resolve(object.get(name), base));
			}
			return copy;
		}
		if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			JSONArray copy = new JSONArray();
			for (int i = 0; i < array.length(); i++) {
				copy.put(resolve(array.get(i), base));
			}
			return copy;
		}
		if (value instanceof String && ((String) value).startsWith("/")) {
			return base + value;
		}
		return value;
	}

	private static JSONObject failure(int retcode, String msg) throws JSONException {
		return new JSONObject().put("retcode", retcode).put("msg", msg);
	}

	/** AES/CBC without padding, as the app decrypts: the text is padded with spaces to whole blocks. */
	private static String encrypt(String text) throws Exception {
		byte[] plain = text.getBytes(StandardCharsets.UTF_8);
		// Rounds up to whole 16-byte blocks: a 20-byte reply becomes 32 bytes, the last 12 of them
		// spaces.
		byte[] padded = new byte[(plain.length + 15) / 16 * 16];
		java.util.Arrays.fill(padded, (byte) ' ');
		System.arraycopy(plain, 0, padded, 0, plain.length);
		Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.US_ASCII), "AES"), new IvParameterSpec(IV));
		return Base64.getEncoder().encodeToString(cipher.doFinal(padded));
	}

	private static void serveFile(HttpExchange exchange, String name) throws IOException {
		File file = data("files/" + name);
		if (!file.isFile() && name.endsWith("-hidden.html")) {
			// the page without the site's frame, as the app opens product pages: the same page here
			file = data("files/" + name.replace("-hidden.html", ".html"));
		}
		if (name.contains("..") || !file.isFile()) {
			send(exchange, 404, "text/plain", "not found");
			return;
		}
		String type = name.endsWith(".apk") ? "application/vnd.android.package-archive"
				: name.endsWith(".png") ? "image/png" : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, file.length());
		OutputStream out = exchange.getResponseBody();
		Files.copy(file.toPath(), out);
		out.close();
	}

	private static JSONObject load(String name) throws IOException, JSONException {
		return new JSONObject(new String(Files.readAllBytes(data(name).toPath()), StandardCharsets.UTF_8));
	}

	private static Map<String, String> form(String body) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	private static boolean isBlank(String text) {
		return text == null || text.trim().length() == 0;
	}

	private static byte[] read(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1;) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
