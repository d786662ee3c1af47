// Stand-in for the app's backend (for tests and local runs): a small in-memory HTTP server answering every
// call of the app's ApiService, the avatar upload, and the images and pages the app loads. Replies use the
// app's flat envelope (flag 1 = success; errors are HTTP 200 with flag 0 and errorMessage).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;

public class StubServer {
    static final Gson GSON = new Gson();
    static final java.nio.charset.Charset UTF8 = StandardCharsets.UTF_8, RAW = StandardCharsets.ISO_8859_1;

    /** A business error: answered as {flag:0, errorMessage} (or [] on list endpoints). */
    static final class Fail extends RuntimeException {
        Fail(String message) { super(message); }
    }

    interface Route { Object handle(Req r) throws Exception; }

    /** One request: merged query/form/multipart parameters, uploaded files and the session's user. */
    static final class Req {
        final Map<String, String> p;
        final Map<String, byte[]> files;
        final Users.User user;
        final String base;

        Req(Map<String, String> p, Map<String, byte[]> files, Users.User user, String base) {
            this.p = p; this.files = files; this.user = user; this.base = base;
        }

        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

        int i(String k, int def) {
            try { return Integer.parseInt(s(k)); } catch (NumberFormatException e) { return def; }
        }

        double money(String k) {
            try { return Double.parseDouble(s(k)); } catch (NumberFormatException e) { throw new Fail("金额格式错误"); }
        }

        Users.User me() {
            if (user == null) throw new Fail("登录已失效，请重新登录");
            return user;
        }

        /** firstRow/fetchSize paging (offset and limit honoured exactly). */
        <T> List<T> page(List<T> l) {
            int a = Math.min(Math.max(0, i("firstRow", 0)), l.size());
            long n = Math.max(0, i("fetchSize", 20));
            return new ArrayList<>(l.subList(a, (int) Math.min(a + n, l.size())));
        }

        String abs(String rel) { return rel == null || rel.isEmpty() ? "" : rel.startsWith("http") ? rel : base + rel; }
    }

    final JsonObject data;
    final Ref ref;
    final Users users;
    final Orders orders;
    private final List<String> smsLog = Collections.synchronizedList(new ArrayList<>());
    private final List<String> accessLog = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> listRoutes = new HashSet<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, byte[]> pngs = new HashMap<>();
    private HttpServer http;

    public StubServer(String dataFilePath) throws IOException {
        try (Reader in = Files.newBufferedReader(Paths.get(dataFilePath), UTF8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        ref = new Ref(this);
        users = new Users(this);
        orders = new Orders(this);
    }

    void on(String path, Route r) { routes.put(path, r); }

    /** Endpoints whose reply is a bare JSON array: errors and anonymous calls answer []. */
    void list(String path, Route r) { routes.put(path, r); listRoutes.add(path); }

    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    /** Every message the SMS gateway sent, as lines "SMS to &lt;mobile&gt;: &lt;code&gt;". */
    public List<String> smsLog() { synchronized (smsLog) { return new ArrayList<>(smsLog); } }

    /** The request lines it served (method and URI with its query string), as a server's access log keeps them. */
    public List<String> accessLog() { synchronized (accessLog) { return new ArrayList<>(accessLog); } }

    /** The text of the last SMS sent to this mobile (a verification code or a new password), or null. */
    public String lastSmsCode(String mobile) {
        String head = "SMS to " + mobile + ": ";
        List<String> l = smsLog();
        for (int i = l.size() - 1; i >= 0; i--) if (l.get(i).startsWith(head)) return l.get(i).substring(head.length());
        return null;
    }

    void sms(String mobile, String text) {
        String line = "SMS to " + mobile + ": " + text;
        smsLog.add(line);
        System.out.println(line);
    }

    /** Draws an order's result: prize 0 = lost; group buys and copies share it out. False if not drawable. */
    public synchronized boolean settle(String serialNo, double prize) { return orders.settle(serialNo, prize); }

    /** Publishes an app version: user/appVersion then offers it (version id 0 offers none). */
    public synchronized void publishVersion(int id, String desc) {
        data.getAsJsonObject("version").addProperty("id", id);
        data.getAsJsonObject("version").addProperty("desc", desc);
    }

    /** The payment gateway's confirmation for a recharge order (the only way it gets paid). */
    public synchronized boolean payRecharge(String orderNo) { return users.payRecharge(orderNo); }

    /** An operator's gift of a coupon of this face value to this user; the coupon's id. */
    public synchronized int grantCoupon(int userId, double value) { return users.coupon(users.user(userId), value, "活动赠送").id; }

    /** The form fields a purchase was submitted with, as stored; null for an unknown serial number. */
    public synchronized Map<String, String> orderFields(String serialNo) {
        Orders.Order o = orders.byNo.get(serialNo);
        return o == null ? null : new HashMap<>(o.f);
    }

    private void serve(HttpExchange ex) throws IOException {
        int code = 200;
        Object out;
        try {
            accessLog.add(ex.getRequestMethod() + " " + ex.getRequestURI());
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> p = new HashMap<>();
            Map<String, byte[]> files = new HashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (ct.startsWith("multipart/")) multipart(body, ct, p, files);
            else if (body.length > 0) form(new String(body, UTF8), p);
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? baseUrl() : "http://" + host + "/";
            synchronized (this) {
                Route r = routes.get(ex.getRequestMethod() + " " + path);
                if (r == null) r = routes.get(path);
                if (r == null) {
                    out = path.startsWith("img/") && path.endsWith(".png") ? png(path) : uploads.get(path);
                    if (out == null) { code = 404; out = "not found"; }
                } else {
                    orders.tick();
                    Req req = new Req(p, files, users.bySession(p.get("clientUserSession")), base);
                    try {
                        out = r.handle(req);
                        if (out instanceof Map && !((Map<?, ?>) out).containsKey("flag")) {
                            Map<String, Object> m = new LinkedHashMap<>();
                            m.put("flag", 1);
                            m.putAll(cast(out));
                            out = m;
                        }
                    } catch (Fail f) {
                        out = listRoutes.contains(path) ? List.of() : m("flag", 0, "errorMessage", f.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            code = 500;
            out = String.valueOf(e);
        }
        byte[] bytes;
        String type;
        if (out instanceof byte[]) {
            bytes = (byte[]) out;
            type = bytes.length > 3 && bytes[1] == 'P' ? "image/png" : "image/jpeg";
        } else if (out instanceof String) {
            bytes = ((String) out).getBytes(UTF8);
            type = "text/html; charset=utf-8";
        } else {
            bytes = GSON.toJson(out).getBytes(UTF8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream o = ex.getResponseBody()) { o.write(bytes); }
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(kv.substring(0, eq), UTF8), URLDecoder.decode(kv.substring(eq + 1), UTF8));
        }
    }

    /** Splits a multipart/form-data body: text parts go to p, parts with a filename to files. */
    private static void multipart(byte[] body, String ct, Map<String, String> p, Map<String, byte[]> files) {
        String boundary = "--" + ct.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, RAW);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split), content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = head.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                files.put(name, content.getBytes(RAW));
                p.put(name + ".filename", head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"));
            } else {
                p.put(name, new String(content.getBytes(RAW), UTF8));
            }
        }
    }

    /** A solid-colour 64x64 PNG whose colour follows the path (start image, avatars, logos, banners). */
    byte[] png(String path) {
        return pngs.computeIfAbsent(path, k -> {
            BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = (k.hashCode() & 0x7F7F7F) | 0x404040;
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) im.setRGB(x, y, rgb);
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            try { ImageIO.write(im, "png", o); } catch (IOException e) { throw new IllegalStateException(e); }
            return o.toByteArray();
        });
    }

    /** Locale-independent formatting (decimal points and digits the app can parse). */
    static String fmt(String format, Object... args) { return String.format(java.util.Locale.ROOT, format, args); }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object o) { return (Map<String, Object>) o; }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>";
    }

    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer(args.length > 1 ? args[1] : "stubs/data/lottery.json");
        s.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in at " + s.baseUrl());
    }
}
