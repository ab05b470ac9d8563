// Stand-in for the app's three servers (news-api.example, app-settings.example, news.example),
// which can't be had: a small HTTP server on 127.0.0.1 port 80 working from the data file
// stubs/news.tsv. Runs alone with: java -cp target/classes stubserver.StubServer [data file]
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class StubServer {
    private static final String API = "/HeheNews/service/data.asmx/";
    private static final String[] COUNTERS = {"dayhits", "goodcount", "badcount", "collectcount", "sharecount"};
    private static final Map<String, String> REPORTS = new HashMap<String, String>();
    static {
        REPORTS.put("clicknwes", "dayhits");
        REPORTS.put("supportnews", "goodcount");
        REPORTS.put("opposenews", "badcount");
        REPORTS.put("collectnews", "collectcount");
        REPORTS.put("sharenews", "sharecount");
    }
    private static HttpServer server;

    private final Map<String, String> settings = new HashMap<String, String>();
    private final Map<String, String> channels = new LinkedHashMap<String, String>();
    private final List<Map<String, String>> news = new ArrayList<Map<String, String>>();
    private final List<String> errorLogs = new ArrayList<String>();
    private final String dataDir;

    StubServer(String dataFile) throws IOException {
        dataDir = Paths.get(dataFile).toAbsolutePath().getParent().toString();
        String[] newsColumns = null;
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            String[] cols = line.split("\t");
            if (line.startsWith("#") || cols.length < 2) {
                continue;
            }
            if (cols[0].equals("setting")) {
                settings.put(cols[1], cols[2]);
            } else if (cols[0].equals("channel")) {
                channels.put(cols[1], cols[2]);
            } else if (cols[0].equals("columns")) {
                newsColumns = cols;
            } else if (cols[0].equals("news")) {
                Map<String, String> item = new LinkedHashMap<String, String>();
                for (int i = 1; i < cols.length; i++) {
                    item.put(newsColumns[i], cols[i]);
                }
                news.add(item);
            }
        }
    }

    /** Starts the server once for this JVM; later calls return the running one. */
    public static synchronized HttpServer start(String dataFile) throws IOException {
        if (server == null) {
            final StubServer stub = new StubServer(dataFile);
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
            server.createContext("/", exchange -> stub.handle(exchange));
            server.start();
        }
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? args[0] : "stubs/news.tsv");
        System.out.println("stand-in servers listening on 127.0.0.1:80");
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        byte[] body = null;
        String type = "application/json; charset=utf-8";
        if (path.startsWith(API)) {
            String call = path.substring(API.length());
            if (call.equals("errorlog")) {
                errorLogs.add(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
                body = text("{\"result\":1}");
            } else {
                String answer = api(call, q);
                body = answer == null ? null : text(answer);
            }
        } else if (path.equals("/AppSettings.ashx")) {
            if (q.get("type").equals("6")) {
                type = "text/plain; charset=utf-8";
                body = text(settings.get("adstate"));
            } else {
                body = text("{\"time\":\"" + settings.get("bannerminutes") + "\"}");
            }
        } else if (path.equals("/Update/Update.aspx")) {
            boolean newer = compareVersions(settings.get("version"), q.get("version")) > 0;
            body = text("{\"url\":\"" + (newer ? "http://news.example/Update/" + settings.get("apk") : "")
                    + "\",\"message\":\"" + (newer ? "新版本 " + settings.get("version") : "") + "\"}");
        } else if (path.startsWith("/Update/") || path.startsWith("/img/")) {
            type = path.startsWith("/img/") ? "image/png" : "application/vnd.android.package-archive";
            String file = path.startsWith("/img/") ? "placeholder.png" : settings.get("apk");
            body = Files.readAllBytes(Paths.get(dataDir, file));
        } else if (path.startsWith("/news/")) {
            Map<String, String> item = find(path.substring(6).replace(".html", ""));
            type = "text/html; charset=utf-8";
            String title = item == null ? null : item.get("title").replace("&", "&amp;").replace("<", "&lt;");
            body = item == null ? null : text("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1></body></html>");
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream os = exchange.getResponseBody();
        os.write(body);
        os.close();
    }

    private String api(String call, Map<String, String> q) {
        if (call.equals("getlabels")) {
            StringBuilder sb = new StringBuilder("{\"items\":[");
            for (Map.Entry<String, String> channel : channels.entrySet()) {
                sb.append(sb.length() > 10 ? "," : "").append("{\"id\":\"").append(channel.getKey())
                        .append("\",\"label\":\"").append(channel.getValue()).append("\"}");
            }
            return sb.append("]}").toString();
        }
        if (REPORTS.containsKey(call)) {
            Map<String, String> item = find(q.get("newsId"));
            if (item == null) {
                return "{\"result\":0}";
            }
            String counter = REPORTS.get(call);
            item.put(counter, String.valueOf(Integer.parseInt(item.get(counter)) + 1));
            return "{\"result\":1,\"" + counter + "\":\"" + item.get(counter) + "\"}";
        }
        int size = Integer.parseInt(q.get("size"));
        List<Map<String, String>> list = new ArrayList<Map<String, String>>();
        if (call.equals("getmorenews")) {
            List<String> read = Arrays.asList(q.getOrDefault("newsid", "").split(","));
            for (Map<String, String> item : news) {
                if (!read.contains(item.get("newsid"))) {
                    list.add(item);
                }
            }
            list.sort(Comparator.comparingInt((Map<String, String> item) -> Integer.parseInt(item.get("dayhits"))).reversed());
            return items(list.subList(0, Math.min(size, list.size())));
        }
        if (!channels.containsKey(q.get("labelid"))) {
            return null;
        }
        for (Map<String, String> item : news) {
            if (item.get("labelid").equals(q.get("labelid"))) {
                list.add(item);
            }
        }
        list.sort(Comparator.comparingInt(item -> Integer.parseInt(item.get("age"))));
        if (call.equals("getpassthroughnews")) {
            Collections.shuffle(list, new Random(q.get("key").hashCode()));
        } else if (!call.equals("getnews")) {
            return "{\"error\":1}";
        }
        int from = (Integer.parseInt(q.get("index")) - 1) * size;
        return items(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    private String items(List<Map<String, String>> list) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuilder sb = new StringBuilder("{\"items\":[");
        for (Map<String, String> item : list) {
            sb.append(sb.length() > 10 ? "," : "").append("{");
            for (String key : new String[] {"newsid", "labelid", "title", "url", "image"}) {
                sb.append("\"").append(key).append("\":\"").append(item.get(key).replace("\"", "\\\"")).append("\",");
            }
            for (String key : COUNTERS) {
                sb.append("\"").append(key).append("\":\"").append(item.get(key)).append("\",");
            }
            long addtime = System.currentTimeMillis() - Long.parseLong(item.get("age")) * 60000L;
            sb.append("\"addtime\":\"").append(format.format(new Date(addtime))).append("\"}");
        }
        return sb.append("]}").toString();
    }

    private Map<String, String> find(String newsid) {
        for (Map<String, String> item : news) {
            if (item.get("newsid").equals(newsid)) {
                return item;
            }
        }
        return null;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = (b == null ? "" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = number(x, i) - number(y, i);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private static byte[] readAll(InputStream is) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        is.transferTo(os);
        return os.toByteArray();
    }

    private static byte[] text(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
