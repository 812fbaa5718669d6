/*
 * Stand-in for the TourAPI web service (EngService), which cannot be reached from here.
 * A small HTTP server on 127.0.0.1 that answers the two calls the app makes, areaBasedList and
 * searchFestival, from the sample items in items.tsv beside it, filtering and paging as the
 * request asks, in TourAPI's XML. It also serves the items' pictures from images/.
 */
package tourapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TourApiServer {

	private static final String SERVICE = "/openapi/service/rest/EngService/";
	private static final String[] FIELDS = {"addr1", "areacode", "cat1", "cat2", "cat3", "contentid", "contenttypeid",
			"eventenddate", "eventstartdate", "firstimage", "firstimage2", "mapx", "mapy", "sigungucode", "tel", "title"};

	private final List<Map<String, String>> items = new ArrayList<>();
	private final HttpServer server;

	/** Loads items.tsv and starts serving on a free port of 127.0.0.1. */
	public TourApiServer() throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(
				TourApiServer.class.getResourceAsStream("items.tsv"), StandardCharsets.UTF_8));
		String[] header = null;
		for (String line; (line = reader.readLine()) != null; ) {
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] cells = line.split("\t", -1);
			if (header == null) {
				header = cells;
				continue;
			}
			Map<String, String> item = new HashMap<>();
			for (int i = 0; i < header.length; i++) {
				item.put(header[i], i < cells.length ? cells[i] : "");
			}
			items.add(item);
		}
		reader.close();

		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext(SERVICE + "areaBasedList", exchange -> answer(exchange, false));
		server.createContext(SERVICE + "searchFestival", exchange -> answer(exchange, true));
		server.createContext("/images/", this::picture);
		server.start();
	}

	/** The address to put in TourURL.Server. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	private void answer(HttpExchange exchange, boolean festival) throws IOException {
		Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><response><header>");
		// Any ServiceKey value is accepted here, and only its absence gives error 30, whereas the
		// real TourAPI checks that the key is registered.
		if (query.get("ServiceKey") == null) {
			xml.append("<resultCode>30</resultCode><resultMsg>SERVICE_KEY_IS_NOT_REGISTERED_ERROR</resultMsg></header></response>");
			send(exchange, 200, "application/xml", xml.toString().getBytes(StandardCharsets.UTF_8));
			return;
		}

		List<Map<String, String>> found = new ArrayList<>();
		for (Map<String, String> item : items) {
			boolean keep = matches(item, "areacode", query.get("areaCode")) && matches(item, "sigungucode", query.get("sigunguCode"));
			if (festival) {
				String from = query.get("eventStartDate");
				keep &= item.get("contenttypeid").equals("85") && (from == null || item.get("eventenddate").compareTo(from) >= 0);
			} else {
				keep &= matches(item, "contenttypeid", query.get("contentTypeId")) && matches(item, "cat1", query.get("cat1"))
						&& matches(item, "cat2", query.get("cat2")) && matches(item, "cat3", query.get("cat3"));
			}
			if (keep) {
				found.add(item);
			}
		}
		// Only arrange=A on searchFestival changes the order, sorting by title; any other arrange
		// value, and any arrange on areaBasedList, leaves items in items.tsv order, unlike
		// TourAPI, which also sorts by other keys on both calls.
		if (festival && "A".equals(query.get("arrange"))) {
			found.sort(Comparator.comparing((Map<String, String> item) -> item.get("title")));
		}

		int numOfRows = number(query.get("numOfRows"), 10);
		int pageNo = number(query.get("pageNo"), 1);
		int from = Math.min(found.size(), Math.max(0, (pageNo - 1) * numOfRows));
		int to = Math.min(found.size(), from + numOfRows);

		xml.append("<resultCode>0000</resultCode><resultMsg>OK</resultMsg></header><body><items>");
		for (Map<String, String> item : found.subList(from, to)) {
			xml.append("<item>");
			for (String field : FIELDS) {
				// firstimage2 repeats the firstimage path here, so both fields give the same
				// picture URL, whereas the real TourAPI sends a separate smaller thumbnail in
				// firstimage2.
				String value = item.get(field.equals("firstimage2") ? "firstimage" : field);
				if (value == null || value.isEmpty()) {
					continue;
				}
				if (field.startsWith("firstimage")) {
					value = url() + value;
				}
				xml.append('<').append(field).append('>').append(escape(value)).append("</").append(field).append('>');
			}
			xml.append("</item>");
		}
		xml.append("</items><numOfRows>").append(numOfRows).append("</numOfRows><pageNo>").append(pageNo)
				.append("</pageNo><totalCount>").append(found.size()).append("</totalCount></body></response>");
		send(exchange, 200, "application/xml", xml.toString().getBytes(StandardCharsets.UTF_8));
	}

	private void picture(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/images/".length());
		InputStream in = name.matches("[\\w-]+\\.png") ? TourApiServer.class.getResourceAsStream("images/" + name) : null;
		if (in == null) {
			send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			return;
		}
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		in.transferTo(bytes);
		in.close();
		send(exchange, 200, "image/png", bytes.toByteArray());
	}

	private static boolean matches(Map<String, String> item, String field, String wanted) {
		return wanted == null || wanted.equals(item.get(field));
	}

	private static int number(String value, int otherwise) {
		return value == null ? otherwise : Integer.parseInt(value);
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> query = new LinkedHashMap<>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return query;
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
