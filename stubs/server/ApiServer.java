/*
 * Loads stubs/api_data.json once and answers every request from that copy in memory, so edits to
 * the file need a restart; a second start call does nothing, and share counts are lost when the
 * process ends.
 */
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's HTTP API server on localhost:8089: answers GET /api?action=... from
 * stubs/api_data.json, lists paged by pageIndex and pageSize, and counts shares (Other/SetShare).
 */
public class ApiServer {
	private static HttpServer server;

	public static void main(String[] args) throws IOException {
		start();
	}

	public static synchronized void start() throws IOException {
		if (server != null) {
			return;
		}
		JsonObject data = JsonParser.parseReader(new FileReader("stubs/api_data.json", StandardCharsets.UTF_8))
				.getAsJsonObject();
		Map<String, Integer> shares = new ConcurrentHashMap<>();
		server = HttpServer.create(new InetSocketAddress("localhost", 8089), 0);
		server.createContext("/api", exchange -> {
			Map<String, String> query = new HashMap<>();
			for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
				String[] kv = pair.split("=", 2);
				query.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
			}
			String action = query.get("action").toLowerCase();
			JsonObject answer = new JsonObject();
			if (action.equals("other/setshare")) {
				answer.addProperty("msg", "" + shares.merge(query.get("id"), 1, Integer::sum));
			} else {
				JsonElement list = data.get(action);
				if (list != null && list.isJsonObject()) {
					list = list.getAsJsonObject().get(query.get("id"));
				}
				if (list != null && query.containsKey("pageIndex")) {
					int size = Integer.parseInt(query.get("pageSize"));
					int from = (Integer.parseInt(query.get("pageIndex")) - 1) * size;
					JsonArray all = list.getAsJsonArray(), page = new JsonArray();
					for (int i = from; i < Math.min(from + size, all.size()); i++) {
						page.add(all.get(i));
					}
					list = page;
				}
				answer.add("data", list);
			}
			byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
}
