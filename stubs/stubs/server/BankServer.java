// Stand-in for the bank's public REST API (the server behind every `public/...` path of the Retrofit interfaces in
// app/address/api), which can't be reached from here. A small HTTP server on 127.0.0.1 that keeps one in-memory
// Store seeded from seed.json and computes each reply from the request and the store: sign-in with tokens, SMS and
// recovery codes it makes itself, balances that move, cards, top-ups, loyalty and the rest. Replies use the envelope
// the app reads (status, success, code, message, data); errors carry the same body, 401 for a missing or stale token,
// 406 with errorData.authentication where strong customer authentication is asked for.
// Start: `java -cp <classes:gson> stubs.server.BankServer [port] [seed.json]`; tests: `BankServer.start(0)` and
// System.setProperty("bnext.api.baseUrl", server.baseUrl()).
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BankServer {

    /** A reply the handlers throw for any answer other than success. */
    public static class ApiError extends RuntimeException {
        final int status;
        final String code;
        final JsonObject errorData;

        public ApiError(int status, String code, String message) {
            this(status, code, message, null);
        }

        public ApiError(int status, String code, String message, JsonObject errorData) {
            super(message);
            this.status = status;
            this.code = code;
            this.errorData = errorData;
        }
    }

    /** One request: path variables, query, form, multipart and JSON fields merged in params. */
    public static class Req {
        public final String method;
        public final Map<String, String> vars = new LinkedHashMap<>();
        public final JsonObject params = new JsonObject();
        public JsonElement body = JsonNull.INSTANCE;
        public JsonObject user;
        public String scaUuid;

        Req(String method) {
            this.method = method;
        }

        public String var(String name) {
            return vars.get(name);
        }

        public String str(String name) {
            JsonElement e = params.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public String need(String name) {
            String v = str(name);
            if (v == null || v.isEmpty()) throw new ApiError(400, "MISSING_FIELD", "Missing field " + name);
            return v;
        }

        public double amount(String name) {
            try {
                return Double.parseDouble(need(name).replace(',', '.'));
            } catch (NumberFormatException e) {
                throw new ApiError(400, "INVALID_AMOUNT", "Invalid amount");
            }
        }

        public JsonObject obj(String name) {
            JsonElement e = params.get(name);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        }
    }

    public interface Handler {
        Object handle(Req r);
    }

    private static class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.parts = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public final Store store;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;

    public BankServer(Store store) {
        this.store = store;
        AuthHandlers.register(this);
        AccountHandlers.register(this);
        CardHandlers.register(this);
        ContentHandlers.register(this);
        ScanHandlers.register(this);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with the bundled seed. */
    public static BankServer start(int port) throws IOException {
        BankServer server = new BankServer(Store.fromSeed(null));
        server.listen(port);
        return server;
    }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "bank-server");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's Retrofit clients take (ends with a slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** The last code the server sent by SMS to a phone (any form: "+34600000001" or "600000001"), or null. */
    public String lastSmsCode(String phone) {
        return store.lastCode(phone);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BankServer server = new BankServer(Store.fromSeed(args.length > 1 ? Paths.get(args[1]) : null));
        server.listen(port);
        System.out.println("Bank API stand-in listening on " + server.baseUrl());
    }

    void route(String method, String pattern, boolean auth, Handler handler) {
        routes.add(new Route(method, pattern, auth, handler));
    }

    // ---- replies ----

    /** The envelope with data. */
    static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("success", true);
        o.addProperty("code", "");
        o.addProperty("message", "OK");
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    /** The envelope with the fields at its top level (responses built on the plain error-response base). */
    static JsonObject top(JsonObject fields) {
        JsonObject o = ok(JsonNull.INSTANCE);
        o.remove("data");
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    static JsonObject errorBody(ApiError e) {
        JsonObject o = new JsonObject();
        o.addProperty("status", e.status);
        o.addProperty("success", false);
        o.addProperty("code", e.code);
        o.addProperty("message", e.getMessage());
        JsonObject data = new JsonObject();
        data.addProperty("message", e.getMessage());
        o.add("data", data);
        if (e.errorData != null) o.add("errorData", e.errorData);
        return o;
    }

    // ---- dispatch ----

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonElement reply;
        try {
            Req req = new Req(ex.getRequestMethod());
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            String[] segs = path.split("/");
            for (int i = 0; i < segs.length; i++) segs[i] = URLDecoder.decode(segs[i], StandardCharsets.UTF_8);
            // Of the routes that fit, the one with the fewest path variables wins ("users/myself" over "users/{userId}").
            Route found = null;
            boolean pathKnown = false;
            for (Route rt : routes) {
                Map<String, String> vars = new LinkedHashMap<>();
                if (match(rt, segs, vars)) {
                    pathKnown = true;
                    if (rt.method.equals(req.method) && (found == null || vars.size() < req.vars.size())) {
                        found = rt;
                        req.vars.clear();
                        req.vars.putAll(vars);
                    }
                }
            }
            if (found == null) {
                throw pathKnown ? new ApiError(405, "METHOD_NOT_ALLOWED", "Method not allowed")
                        : new ApiError(404, "NOT_FOUND", "Unknown path " + path);
            }
            readParams(ex, req);
            req.scaUuid = ex.getRequestHeaders().getFirst("X-Sca-Uuid");
            if (found.auth) authenticate(ex, req);
            Object result;
            synchronized (store) {
                result = found.handler.handle(req);
            }
            reply = result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result);
        } catch (ApiError e) {
            status = e.status;
            reply = errorBody(e);
        } catch (RuntimeException e) {
            status = 400;
            reply = errorBody(new ApiError(400, "BAD_REQUEST", String.valueOf(e.getMessage())));
        }
        byte[] bytes = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean match(Route rt, String[] segs, Map<String, String> vars) {
        if (rt.parts.length != segs.length) return false;
        for (int i = 0; i < segs.length; i++) {
            String p = rt.parts[i];
            if (p.startsWith("{")) vars.put(p.substring(1, p.length() - 1), segs[i]);
            else if (!p.equals(segs[i])) return false;
        }
        return true;
    }

    /** 401 without a live token; 403 when the path names another user. */
    private void authenticate(HttpExchange ex, Req req) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        String token = header == null ? null : header.replaceFirst("^Bearer\\s+", "").trim();
        JsonObject user = token == null ? null : store.userForToken(token);
        if (user == null) throw new ApiError(401, "UNAUTHORIZED", "Invalid or expired token");
        String pathUser = req.var("userId");
        if (pathUser != null && !pathUser.equals(Store.s(user, "id"))) {
            throw new ApiError(403, "FORBIDDEN", "The token does not belong to this user");
        }
        req.user = user;
    }

    private static void readParams(HttpExchange ex, Req req) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) putForm(query, req.params);
        byte[] raw = readAll(ex.getRequestBody());
        if (raw.length == 0) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        String text = new String(raw, StandardCharsets.UTF_8);
        if (type.contains("x-www-form-urlencoded")) {
            putForm(text, req.params);
        } else if (type.contains("multipart/form-data")) {
            putMultipart(text, type, req.params);
        } else {
            req.body = JsonParser.parseString(text);
            if (req.body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : req.body.getAsJsonObject().entrySet()) req.params.add(e.getKey(), e.getValue());
            }
        }
    }

    private static void putForm(String form, JsonObject into) {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.add(k, new JsonPrimitive(v));
        }
    }

    private static void putMultipart(String text, String type, JsonObject into) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(part.substring(0, head));
            if (!m.find()) continue;
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) value = JsonParser.parseString(value).getAsString();
            into.add(m.group(1), new JsonPrimitive(value));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static String readSeed(Path file) throws IOException {
        if (file != null) return Files.readString(file);
        try (InputStream in = BankServer.class.getResourceAsStream("seed.json")) {
            if (in != null) return new String(readAll(in), StandardCharsets.UTF_8);
        }
        Path local = Paths.get("stubs", "stubs", "server", "seed.json");
        return Files.readString(Files.exists(local) ? local : Paths.get(System.getProperty("user.dir")).resolve(local));
    }
}
