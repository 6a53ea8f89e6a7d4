package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's backend (not available): a small HTTP server on 127.0.0.1 answering the
 * paths of app.model.api.* and obnovel.utils.api.AccountApi with {"errcode","errmsg","data"}
 * bodies, doing the work in memory. It also takes the OSS uploads the app makes (PUT //key) and
 * serves them back (GET /key), serves catalogue pictures under /files/ and the H5 pages the app
 * opens under /weixin/html/.
 * <p>
 * Use: {@code BackendServer s = BackendServer.start(0); s.getBaseUrl(); ... s.stop();}
 * (base URL http://127.0.0.1:port/, where host-root paths and relative paths meet). SMS codes are
 * printed to System.out and can be read with {@link #lastSmsCode(String)}.
 */
public final class BackendServer {

    /** errcode of a successful answer (the app's AppConfig.REQUEST_SUCCESS). */
    public static final int SUCCESS = 0;

    interface Route {
        Object handle(Req r);
    }

    /** A success answer with its message; a handler may also return bare data. */
    static final class Reply {
        final Object data;
        final String msg;

        Reply(Object data, String msg) {
            this.data = data;
            this.msg = msg;
        }
    }

    static Reply ok(Object data) {
        return new Reply(data, "成功");
    }

    static Reply ok(Object data, String msg) {
        return new Reply(data, msg);
    }

    static Reply done(String msg) {
        return new Reply(null, msg);
    }

    private static volatile BackendServer current;
    private static final Map<String, String> LAST_CODES = new ConcurrentHashMap<>();
    private static final List<String> SMS_LOG = Collections.synchronizedList(new ArrayList<>());

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool;
    private final String baseUrl;
    final Store store;
    private final Map<String, Route> routes = new HashMap<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        try {
            store = new Store(new Catalogue(baseUrl));
        } catch (RuntimeException e) {
            http.stop(0);
            throw e;
        }
        AccountRoutes.register(this);
        SystemRoutes.register(this);
        ShopRoutes.register(this);
        HealthRoutes.register(this);
        ServiceRoutes.register(this);
        DocumentRoutes.register(this);
        HeartWorkRoutes.register(this);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::exchange);
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port); it becomes {@link #current()}. */
    public static synchronized BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(port);
        s.http.start();
        current = s;
        System.out.println("[backend] listening on " + s.baseUrl);
        return s;
    }

    public static BackendServer current() {
        return current;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port/ — the app's base URL and OSS endpoint. */
    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        synchronized (BackendServer.class) {
            if (current == this) {
                current = null;
            }
        }
    }

    /** The last SMS code sent to the phone (by any server of this JVM), or null. */
    public static String lastSmsCode(String phone) {
        return LAST_CODES.get(phone);
    }

    /** Every SMS sent so far, as "phone: text". */
    public static List<String> smsLog() {
        synchronized (SMS_LOG) {
            return new ArrayList<>(SMS_LOG);
        }
    }

    static void recordSms(String phone, String text, String code) {
        SMS_LOG.add(phone + ": " + text);
        if (code != null) {
            LAST_CODES.put(phone, code);
        }
    }

    // ------------------------------------------------ operator / gateway side (tests, demos)

    /** The payment provider's notice that an order was paid. */
    public void payOrder(String mpid) {
        synchronized (store) {
            ShopRoutes.paid(store, mpid);
        }
    }

    /** The operator ships an order with a carrier and waybill number. */
    public void shipOrder(String mpid, String carrier, String waybill) {
        synchronized (store) {
            ShopRoutes.ship(store, mpid, carrier, waybill);
        }
    }

    /** A doctor writes a prescription for the patient with this phone; returns its id. */
    public long addPrescription(String phone, String docUid, String diagnose, String content) {
        synchronized (store) {
            return DocumentRoutes.prescribe(store, phone, docUid, diagnose, content);
        }
    }

    /** The doctors of an expert consultation write its report page for the patient with this phone; returns its id. */
    public long expertReport(String phone, String name, String content, String page) {
        synchronized (store) {
            return DocumentRoutes.expertReport(store, phone, name, content, page);
        }
    }

    /** The operator sends the user with this phone a message (type 1, unread). */
    public void sendNotice(String phone, String title, String content) {
        synchronized (store) {
            store.notice(store.byPhone(phone), title, content);
        }
    }

    /** The operator releases an app version (null: back to the catalogue's); apk is a path under /files/. */
    public void releaseVersion(String code, String ediNum, String infor, String apk) {
        synchronized (store) {
            store.version = code == null ? null
                    : J.o("code", code, "edi_num", ediNum, "infor", infor, "apk", baseUrl + apk.replaceFirst("^/", ""));
        }
    }

    /**
     * The health adviser of the user's guided consultation recommends one doctor (a doctor card)
     * or several (an MDT team card) in its chat.
     */
    public void adviserRecommends(String phone, String... docUids) {
        synchronized (store) {
            ServiceRoutes.recommend(store, phone, docUids);
        }
    }

    /**
     * The doctors of the user's MDT consultation (task id) send their plan (kept with the chat's
     * files) or their summary into the team chat, with pictures given by URL.
     */
    public void mdtCase(String phone, String taskId, boolean plan, String content, String... imageUrls) {
        synchronized (store) {
            ServiceRoutes.mdtCase(store, phone, taskId, plan, content, List.of(imageUrls));
        }
    }

    /** The complaints the user with this phone filed (copies), oldest first. */
    public List<Map<String, Object>> complaintsOf(String phone) {
        synchronized (store) {
            Store.User u = store.byPhone(phone);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : store.complaints) {
                if (u != null && J.lng(c.get("uid")) == u.uid) {
                    out.add(new HashMap<>(c));
                }
            }
            return out;
        }
    }

    /** A watch reports readings (same fields as POST /device/report). */
    public void watchReport(String baseSn, Map<String, String> fields) {
        synchronized (store) {
            HeartWorkRoutes.report(store, baseSn, fields);
        }
    }

    // ------------------------------------------------ routing

    void route(String path, Route r) {
        routes.put(normalize(path), r);
    }

    private static String normalize(String path) {
        String p = path.replaceAll("/+", "/");
        while (p.startsWith("/")) {
            p = p.substring(1);
        }
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p;
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            // The raw request target: "//key" (an OSS upload) must not be read as an authority.
            String target = ex.getRequestURI().toString();
            int q = target.indexOf('?');
            String rawPath = q < 0 ? target : target.substring(0, q);
            String query = q < 0 ? null : target.substring(q + 1);
            String path = URLDecoder.decode(rawPath.replace("+", "%2B"), StandardCharsets.UTF_8);
            byte[] body = ex.getRequestBody().readAllBytes();
            String method = ex.getRequestMethod();
            String key = normalize(path);
            if ("PUT".equals(method)) {
                putObject(ex, key, body);
            } else if ("POST".equals(method) && routes.containsKey(key)) {
                api(ex, key, query, body);
            } else if ("GET".equals(method) || "HEAD".equals(method)) {
                get(ex, key, query);
            } else {
                send(ex, 404, "application/json;charset=UTF-8",
                        json(Map.of("errcode", 404, "errmsg", "接口不存在: " + key)));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=UTF-8",
                    json(Map.of("errcode", 500, "errmsg", "服务器错误")));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String key, String query, byte[] body) throws IOException {
        Map<String, Object> out = new java.util.LinkedHashMap<>();
        synchronized (store) {
            try {
                Req r = new Req(store, ex.getRequestMethod(), key, query, ex.getRequestHeaders(), body);
                Object result = routes.get(key).handle(r);
                Reply reply = result instanceof Reply ? (Reply) result : ok(result);
                out.put("errcode", SUCCESS);
                out.put("errmsg", reply.msg);
                out.put("data", reply.data);
            } catch (Fail f) {
                out.put("errcode", f.code);
                out.put("errmsg", f.getMessage());
            }
        }
        System.out.println("[backend] POST /" + key + " -> " + out.get("errcode") + " " + out.get("errmsg"));
        send(ex, 200, "application/json;charset=UTF-8", json(out));
    }

    String json(Object o) {
        return gson.toJson(o);
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        send(ex, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || bytes.length == 0 ? -1 : bytes.length);
        if (!head && bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
    }

    // ------------------------------------------------ OSS uploads, files, pages

    /** An OSS PutObject: keeps the bytes under the object key, answers as OSS does. */
    private void putObject(HttpExchange ex, String key, byte[] body) throws IOException {
        if (key.isEmpty()) {
            send(ex, 400, "text/plain", "no object key");
            return;
        }
        String etag = ShopRoutes.md5(body).toUpperCase();
        synchronized (store) {
            store.objects.put(key, body);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            store.objectTypes.put(key, type == null ? "application/octet-stream" : type);
        }
        System.out.println("[backend] OSS PUT " + key + " (" + body.length + " bytes)");
        ex.getResponseHeaders().set("ETag", "\"" + etag + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", store.hex(12));
        ex.sendResponseHeaders(200, -1);
    }

    private void get(HttpExchange ex, String key, String query) throws IOException {
        byte[] object;
        String type;
        synchronized (store) {
            object = store.objects.get(key);
            type = store.objectTypes.get(key);
        }
        if (object != null) {
            send(ex, 200, type, object);
        } else if (key.startsWith("files/")) {
            file(ex, key.substring("files/".length()));
        } else if (key.startsWith("weixin/html/") || key.startsWith("question/") || key.startsWith("content/")) {
            String html;
            synchronized (store) {
                html = Pages.page(store, key, query);
            }
            if (html == null) {
                send(ex, 404, "text/plain;charset=UTF-8", "not found");
            } else {
                send(ex, 200, "text/html;charset=UTF-8", html);
            }
        } else if (key.isEmpty()) {
            send(ex, 200, "text/plain;charset=UTF-8", "backend stand-in running");
        } else {
            send(ex, 404, "text/plain;charset=UTF-8", "not found");
        }
    }

    /**
     * A catalogue picture: the file stubs/backend/files/NAME when present, else a small plain
     * PNG whose colour follows the name (so different pictures tell apart).
     */
    private static void file(HttpExchange ex, String name) throws IOException {
        Path local = Paths.get(Catalogue.FILE).resolveSibling("files").resolve(name).normalize();
        if (!name.contains("..") && Files.isRegularFile(local)) {
            send(ex, 200, Files.probeContentType(local) == null ? "application/octet-stream"
                    : Files.probeContentType(local), Files.readAllBytes(local));
            return;
        }
        if (name.endsWith(".apk")) {
            send(ex, 200, "application/vnd.android.package-archive", ("apk " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = img.getGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.9f));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    /** Runs the server standalone: java backend.BackendServer [port] (default 8080). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = start(port);
        System.out.println("[backend] base URL " + s.getBaseUrl() + " (Ctrl-C to stop)");
        Thread.currentThread().join();
    }
}
