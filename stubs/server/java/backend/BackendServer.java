// Part of the stand-in for the app's REST server, which can't be had: a small HTTP server on
// 127.0.0.1 (JDK com.sun.net.httpserver + Gson) that keeps its state in memory, seeded from
// backend/seed.json, and computes every answer from the request and that state.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DateTimeException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

/**
 * Serves the paths of the app's Retrofit interfaces in the envelope
 * {"ret":1,"errmsg":"success","data":...}; an error is ret != 1 with errmsg, an unknown token on
 * a path that needs the user is HTTP 403. Also serves uploads (POST /oss/upload, GET
 * /oss/files/...), the version file and the apk it points at.
 */
public class BackendServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    interface Route {
        Object handle(Req req);
    }

    /** An answer with ret != 1. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A path that needs the user was called with an unknown or missing token. */
    static class Forbidden extends RuntimeException {
    }

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Route> routes = new HashMap<>();
    private final String url;
    volatile Store store;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = Store.load(url);
        Accounts.register(this);
        Groups.register(this);
        Wallet.register(this);
        Dacs.register(this);
        Posts.register(this);
        Tasks.register(this);
        Proposals.register(this);
        open("GET /version/android/update.json", r -> store.version);
        open("POST /oss/upload", this::upload);
        http.createContext("/", this::serve);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:<port>/" */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Forgets all that was done since the start: the state is loaded again from the seed file. */
    public void reset() {
        store = Store.load(url);
    }

    /** The last SMS code the server issued to this mobile (null if none). */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.smsCodes.get(mobile);
        }
    }

    /** Sets the version that GET /version/android/update.json offers; its apk is served at download/. */
    public void setVersion(int versionCode, String versionName, String describe, boolean force) {
        synchronized (store) {
            store.version = Store.version(url, versionCode, versionName, describe, force);
        }
    }

    public static void main(String[] args) {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend running at " + server.url());
    }

    /** A route that needs the user: an unknown token answers 403 before the handler runs. */
    void on(String methodAndPath, Route route) {
        routes.put(methodAndPath, r -> {
            r.user();
            return route.handle(r);
        });
    }

    /** A route anyone may call. */
    void open(String methodAndPath, Route route) {
        routes.put(methodAndPath, route);
    }

    private Object upload(Req r) {
        String id = String.valueOf(store.files.size() + 1);
        String name = r.q("name") == null ? "file" : r.q("name").replaceAll("[/\\\\]", "_");
        store.files.put(id + "/" + name, r.raw);
        return url + "oss/files/" + id + "/" + name;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            byte[] file;
            synchronized (store) {
                file = path.startsWith("/oss/files/") ? store.files.get(path.substring("/oss/files/".length()))
                        : path.startsWith("/download/") && path.endsWith(".apk") ? store.apk() : null;
            }
            if (file != null) {
                send(ex, 200, URLConnection.guessContentTypeFromName(path), file);
                return;
            }
            Route route = routes.get(ex.getRequestMethod() + " " + path);
            if (route == null) {
                send(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer = new JsonObject();
            try {
                Object data;
                synchronized (store) {
                    data = route.handle(new Req(store, ex, body));
                }
                answer.addProperty("ret", 1);
                answer.addProperty("errmsg", "success");
                answer.add("data", data == null ? new JsonObject() : GSON.toJsonTree(data));
            } catch (ApiError e) {
                answer.addProperty("ret", e.code);
                answer.addProperty("errmsg", e.getMessage());
            } catch (NumberFormatException | DateTimeException e) {
                answer.addProperty("ret", 10000001);
                answer.addProperty("errmsg", "参数错误: " + e.getMessage());
            } catch (Forbidden e) {
                send(ex, 403, "application/json", "{\"ret\":403,\"errmsg\":\"forbidden\"}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static ApiError fail(int code, String msg) {
        return new ApiError(code, msg);
    }

    /** A JSON object from key/value pairs; null values are left out. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** The first element that matches, or null. */
    static <T> T first(List<T> list, Predicate<T> p) {
        for (T t : list) {
            if (p.test(t)) {
                return t;
            }
        }
        return null;
    }

    /** The elements that match, in order. */
    static <T> List<T> filter(List<T> list, Predicate<T> p) {
        List<T> out = new ArrayList<>();
        for (T t : list) {
            if (p.test(t)) {
                out.add(t);
            }
        }
        return out;
    }

    /** One page of a list: current counts from 1 (0 is taken as 1), pageSize <= 0 means all. */
    static <T> List<T> page(List<T> all, Req r) {
        int pageSize = r.qi("pageSize", 0);
        if (pageSize <= 0) {
            return all;
        }
        int from = Math.min(all.size(), (Math.max(r.qi("current", 1), 1) - 1) * pageSize);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    /** A request: its query, its JSON body (or raw bytes) and the account of its token. */
    static class Req {
        final Store store;
        final byte[] raw;
        final JsonObject body;
        private final Map<String, String> query = new HashMap<>();
        private final String token;

        Req(Store store, HttpExchange ex, byte[] raw) {
            this.store = store;
            this.raw = raw;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            JsonElement json = null;
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (raw.length > 0 && (type == null || !type.startsWith("application/octet-stream"))) {
                try {
                    json = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                } catch (RuntimeException ignored) {
                    // not JSON: only the raw bytes are used
                }
            }
            body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The account of the Authorization token; unknown or missing answers 403. */
        Store.Account user() {
            String name = token == null ? null : store.tokens.get(token);
            Store.Account a = name == null ? null : store.account(name);
            if (a == null) {
                throw new Forbidden();
            }
            return a;
        }

        /** A query parameter, else the body field of that name (Map bodies carry the same keys); null when absent. */
        String q(String name) {
            String v = query.get(name);
            return v != null ? v : b(name);
        }

        int qi(String name, int def) {
            String v = q(name);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v);
        }

        /** A body field as text, null when absent or null. */
        String b(String name) {
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** A body field that is a list of strings (empty when absent). */
        List<String> list(String name) {
            JsonElement e = body.get(name);
            return e == null || !e.isJsonArray() ? new ArrayList<>() : GSON.fromJson(e, new TypeToken<List<String>>() { }.getType());
        }

        /** A body field that is a list of objects (empty when absent). */
        List<Map<String, Object>> objects(String name) {
            JsonElement e = body.get(name);
            return e == null || !e.isJsonArray() ? new ArrayList<>() : GSON.fromJson(e, new TypeToken<List<Map<String, Object>>>() { }.getType());
        }

        /** The user a query or body field names, else the user of the token. */
        String uid(String value) {
            return value == null || value.isEmpty() ? user().userName : value;
        }
    }
}
