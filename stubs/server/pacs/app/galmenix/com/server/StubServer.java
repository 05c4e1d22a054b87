/*
 * Stand-in for the app's backend, which can't be had here: a small working server on the JDK's
 * HTTP server, in memory. Every call answers in the app's envelope {status, data, error_msg}.
 * Query parameters and the JSON body are read as one parameter map (the body wins).
 * Runs inside the tests on 127.0.0.1 and an ephemeral port, or standalone:
 *   java pacs.app.galmenix.com.server.StubServer [port]
 */
package pacs.app.galmenix.com.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {
    /** The base paths of the app's services (HHUrl.HHUrlPath); a route is found without them. */
    private static final String[] BASES = {"/orderapp", "/familyapp", "/familyfollow2", "/hhmedicpay4j", "/weixin/api", "/dicom"};

    public interface Route {
        Object handle(Request request) throws ApiError;
    }

    /** A route that answers with its own bytes (a page, a picture, a file) instead of the envelope. */
    public interface RawRoute {
        Raw handle(Request request) throws ApiError;
    }

    public static class Raw {
        public final String contentType;
        public final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** An answer with a status other than 200. */
    public static class ApiError extends Exception {
        public final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    public static class Request {
        public final String path;
        public final Map<String, String> params;
        public final JsonElement body;
        /** The body as sent, and its type (a multipart upload is read from these). */
        public final byte[] raw;
        public final String contentType;

        Request(String path, Map<String, String> params, JsonElement body, byte[] raw, String contentType) {
            this.path = path;
            this.params = params;
            this.body = body;
            this.raw = raw;
            this.contentType = contentType;
        }

        public String get(String key) {
            return params.get(key);
        }

        /** A parameter that must be there. */
        public String need(String key) throws ApiError {
            String value = params.get(key);
            if (value == null || value.isEmpty()) throw new ApiError(400, "缺少参数：" + key);
            return value;
        }
    }

    final Gson gson = new Gson();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, RawRoute> rawRoutes = new ConcurrentHashMap<>();
    private final HttpServer http;
    public final Accounts accounts = new Accounts();
    public final Protocols protocols = new Protocols();
    public final Files files = new Files();
    public final Orders orders = new Orders();
    public final Replies replies = new Replies();
    public final Experts experts = new Experts();
    public final Finds finds = new Finds();
    public final Pays pays = new Pays();
    public final Patients patients = new Patients();
    public final Imaging imaging = new Imaging();
    public final Videos videos = new Videos();
    public final Inners inners = new Inners();

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newFixedThreadPool(4));
        protocols.register(this);
        accounts.register(this);
        files.register(this);
        orders.register(this);
        replies.register(this);
        experts.register(this);
        finds.register(this);
        pays.register(this);
        patients.register(this);
        imaging.register(this);
        videos.register(this);
        inners.register(this);
    }

    public static StubServer start() throws IOException {
        StubServer server = new StubServer(0);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A route for every path that starts with the prefix, answering with its own bytes. */
    public void raw(String prefix, RawRoute route) {
        rawRoutes.put(prefix, route);
    }

    private Route find(String path) {
        Route route = routes.get(path);
        for (int i = 0; route == null && i < BASES.length; i++) {
            if (path.startsWith(BASES[i] + "/")) route = routes.get(path.substring(BASES[i].length()));
        }
        return route;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            Route route = find(path);
            RawRoute rawRoute = null;
            for (Map.Entry<String, RawRoute> e : rawRoutes.entrySet()) {
                if (route == null && path.startsWith(e.getKey())) rawRoute = e.getValue();
            }
            if (route == null && rawRoute == null) throw new ApiError(404, "没有这个接口：" + path);
            Map<String, String> params = new LinkedHashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) params.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            String text = new String(raw, StandardCharsets.UTF_8);
            boolean json = !text.isEmpty() && (type == null || !type.startsWith("multipart/"));
            JsonElement body = json ? JsonParser.parseString(text) : null;
            if (body != null && body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    params.put(e.getKey(), v.isJsonNull() ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
            Request request = new Request(path, params, body, raw, type);
            if (route == null) {
                Raw answer = rawRoute.handle(request);
                send(exchange, answer.contentType, answer.bytes);
                return;
            }
            Object data = route.handle(request);
            envelope.put("status", 200);
            envelope.put("data", data == null ? new JsonObject() : data);
        } catch (ApiError e) {
            envelope.put("status", e.status);
            envelope.put("error_msg", e.getMessage());
        } catch (RuntimeException e) {
            envelope.put("status", 500);
            envelope.put("error_msg", String.valueOf(e));
        }
        send(exchange, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String contentType, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.http.start();
        System.out.println("stand-in server on " + server.url());
    }
}
