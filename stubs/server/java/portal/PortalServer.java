/*
 * Stand-in for the government portal's server, which can't be had here: a small HTTP server on
 * 127.0.0.1 that answers the app's REST API (api/GosgApi) from the plain JSON in stubs/server/data,
 * computing paging, filters, look-ups and the language from that data, and keeping the signed-in
 * user's changes for as long as it runs. The sign-in service is not rebuilt: a plain page at the
 * dashboard URL issues a session cookie and a plain logout page ends it.
 * Started in-process by the tests and by the start command: PortalServer.start().baseUrl().
 */
package portal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PortalServer implements Closeable {

    /** Prefix of the session cookie the app's LoginWebViewClient waits for. */
    public static final String SESSION_COOKIE = "_shibsession_portal";

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** One request: path parameters, query, headers, body. */
    public static final class Req {
        public final String method;
        public final Map<String, String> path = new HashMap<>();
        public final Map<String, List<String>> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public byte[] body = new byte[0];

        Req(String method) {
            this.method = method;
        }

        public String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        public String q(String name, String def) {
            String v = q(name);
            return v == null || v.isEmpty() ? def : v;
        }

        public int qi(String name, int def) {
            try {
                return Integer.parseInt(q(name, String.valueOf(def)).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public List<String> qs(String name) {
            return query.getOrDefault(name, List.of());
        }

        /** The app's language parameter: 1 is English, anything else Malay. */
        public int lang() {
            String v = q("language", path.getOrDefault("lang", "2"));
            return "1".equals(v.trim()) || "EN".equalsIgnoreCase(v.trim()) ? 1 : 2;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public JsonObject json() {
            return JsonParser.parseString(text()).getAsJsonObject();
        }
    }

    /** A reply other than JSON 200: a status, a content type, extra headers. */
    public static final class Reply {
        final int code;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        public Reply(int code, String type, String body) {
            this.code = code;
            this.type = type;
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }

        public Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        public Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean signedIn;
        final Handler handler;

        Route(String method, String path, boolean signedIn, Handler handler) {
            this.method = method;
            this.signedIn = signedIn;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(path);
            StringBuilder re = new StringBuilder();
            int last = 0;
            while (m.find()) {
                re.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            re.append(Pattern.quote(path.substring(last)));
            pattern = Pattern.compile("/?" + re + "/?");
        }
    }

    public final Gson gson = new Gson();
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, JsonElement> data = new ConcurrentHashMap<>();
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();

    private PortalServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        // the areas of the API, each in its own file
        SessionRoutes.register(this);
        ShellRoutes.register(this);
        InboxRoutes.register(this);
        HealthRoutes.register(this);
        ContactRoutes.register(this);
        SearchRoutes.register(this);
        EgovRoutes.register(this);
        ProfileRoutes.register(this);
        GalleryRoutes.register(this);
        SchoolRoutes.register(this);
        ContentRoutes.register(this);
        DirectoryRoutes.register(this);
    }

    public static PortalServer start() throws IOException {
        PortalServer s = new PortalServer();
        s.http.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        http.stop(0);
    }

    // ---- routes

    public void get(String path, Handler h) {
        routes.add(new Route("GET", path, false, h));
    }

    public void post(String path, Handler h) {
        routes.add(new Route("POST", path, false, h));
    }

    /** A route that answers only to a session cookie this server issued and still holds. */
    public void signedIn(String method, String path, Handler h) {
        routes.add(new Route(method, path, true, h));
    }

    // ---- data

    /** A data file of stubs/server/data, read once; changes made by handlers stay while the server runs. */
    public JsonElement data(String name) {
        return data.computeIfAbsent(name, n -> {
            InputStream in = PortalServer.class.getResourceAsStream("/portal-data/" + n + ".json");
            if (in == null) throw new IllegalArgumentException("no data file " + n);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        });
    }

    public JsonArray list(String name) {
        return data(name).getAsJsonArray();
    }

    /** Objects of the form {"en": .., "ms": ..} become the text of the asked language. */
    public static JsonElement localize(JsonElement e, int lang) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(localize(x, lang));
            return out;
        }
        if (!e.isJsonObject()) return e;
        JsonObject o = e.getAsJsonObject();
        if (o.size() == 2 && o.has("en") && o.has("ms")) return o.get(lang == 1 ? "en" : "ms");
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> f : o.entrySet()) out.add(f.getKey(), localize(f.getValue(), lang));
        return out;
    }

    public static JsonArray filter(JsonArray items, Predicate<JsonObject> keep) {
        JsonArray out = new JsonArray();
        for (JsonElement e : items) if (keep.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    public static JsonObject find(JsonArray items, String field, String value) {
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** Text of a field in either language, for keyword matching. */
    public static String words(JsonObject o, String field) {
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) return "";
        return (e.isJsonPrimitive() ? e.getAsString() : e.toString()).toLowerCase();
    }

    /** Status envelope of the app's response models. */
    public static JsonObject ok(String listField, JsonElement list) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", "SUCCESS");
        o.addProperty("type", "OK");
        if (listField != null) o.add(listField, list);
        return o;
    }

    /**
     * One page of a list, as the paged response models read it. Pages count from 1; totalPages is
     * at least 1 so that an empty result still shows page 1 of 1.
     */
    public static JsonObject page(JsonArray items, int page, int size) {
        int total = items.size();
        int pages = Math.max(1, (total + size - 1) / Math.max(1, size));
        int p = Math.max(1, page);
        JsonArray slice = new JsonArray();
        for (int i = (p - 1) * size; i < Math.min(total, p * size); i++) slice.add(items.get(i));
        JsonObject o = ok("list", slice);
        o.addProperty("pageNumber", p);
        o.addProperty("totalPages", pages);
        o.addProperty("totalElements", total);
        return o;
    }

    // ---- sessions

    String newSession() {
        String id = UUID.randomUUID().toString().replace("-", "");
        sessions.add(id);
        return id;
    }

    void endSession(Req r) {
        String id = sessionOf(r);
        if (id != null) sessions.remove(id);
    }

    /** The issued session id the request's Cookie header carries, or null. */
    public String sessionOf(Req r) {
        String cookie = r.header("cookie");
        if (cookie == null) return null;
        for (String part : cookie.split(";")) {
            String[] kv = part.trim().split("=", 2);
            if (kv.length == 2 && kv[0].startsWith(SESSION_COOKIE) && sessions.contains(kv[1].trim())) return kv[1].trim();
        }
        return null;
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            // a path that starts with "//" parses as an authority; a web server takes it as the path
            String path = ex.getRequestURI().getRawAuthority() == null ? ex.getRequestURI().getRawPath()
                    : "//" + ex.getRequestURI().getRawAuthority() + ex.getRequestURI().getRawPath();
            Req req = new Req(ex.getRequestMethod());
            ex.getRequestHeaders().forEach((k, v) -> req.headers.put(k.toLowerCase(), String.join("; ", v)));
            String rawQuery = ex.getRequestURI().getRawQuery();
            if (rawQuery != null) for (String kv : rawQuery.split("&")) {
                if (kv.isEmpty()) continue;
                String[] p = kv.split("=", 2);
                req.query.computeIfAbsent(dec(p[0]), k -> new ArrayList<>()).add(p.length > 1 ? dec(p[1]) : "");
            }
            req.body = ex.getRequestBody().readAllBytes();
            Object result = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                if (!r.method.equals(req.method)) continue;
                for (int i = 0; i < r.names.size(); i++) req.path.put(r.names.get(i), dec(m.group(i + 1)));
                if (r.signedIn && sessionOf(req) == null) {
                    result = new Reply(401, "application/json", "{\"statusCode\":\"401\",\"type\":\"UNAUTHORIZED\"}");
                } else {
                    result = r.handler.handle(req);
                }
                break;
            }
            if (result == null) result = new Reply(pathKnown ? 405 : 404, "application/json",
                    "{\"statusCode\":\"" + (pathKnown ? 405 : 404) + "\",\"type\":\"ERROR\"}");
            Reply reply = result instanceof Reply ? (Reply) result
                    : new Reply(200, "application/json; charset=utf-8",
                            result instanceof JsonElement ? result.toString() : gson.toJson(result));
            reply.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) ex.getResponseBody().write(reply.body);
        } catch (Exception e) {
            e.printStackTrace();
            byte[] b = ("{\"statusCode\":\"500\",\"type\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(500, b.length);
            ex.getResponseBody().write(b);
        }
    }

    private static String dec(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
