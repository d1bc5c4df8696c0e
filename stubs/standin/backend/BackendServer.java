package standin.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.*;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's own HTTP backend (which can't be had): a small working replacement on the JDK's
 * built-in HTTP server, listening on this machine only. Replies are computed from in-memory state (Store);
 * seed data comes from seed.json beside this file. Start: {@code BackendServer.start(0)} in tests, or
 * {@code java -cp <classes>:<gson.jar> standin.backend.BackendServer [port]}.
 *
 * Every API call is a form POST answered with HTTP 200 and {"code":int,"message":String,"data":...}; the caller
 * is identified by the request header "uid". GET serves page/*.html, img/<name>.png (generated pictures),
 * upload/<name>.jpg (uploaded bytes, POST upload), invite?code= (the QR target) and download/*.apk.
 */
public final class BackendServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer server;
    private final ExecutorService pool;
    private final Store store;
    private final String baseUrl;
    private final Map<String, byte[]> rendered = new ConcurrentHashMap<>();
    private volatile boolean verbose;

    private BackendServer(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        store = new Store(loadSeed(), baseUrl);
        pool = Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r, "backend-standin"); t.setDaemon(true); return t; });
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on the given port (0 = a free port). */
    public static BackendServer start(int port) {
        try { return new BackendServer(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
    public String baseUrl() { return baseUrl; }
    public void stop() { server.stop(0); pool.shutdownNow(); }
    /** The version the update check offers; it is newer than the app's 1.0.1 only if it compares greater. */
    public void setOfferedVersion(String version, boolean force) {
        synchronized (store) { store.offeredVersion = version; store.force = force; }
    }
    /** The last SMS code issued for the phone (null if none). */
    public String lastSmsCode(String phone) { synchronized (store) { return store.lastSmsCode(phone); } }
    /** The points of the user with this uid, or -1 for an unknown uid. */
    public int coinOf(String uid) { synchronized (store) { return store.coinOf(uid); } }
    /** The uid of the user with this phone, or null. */
    public String uidOf(String phone) { synchronized (store) { return store.uidOf(phone); } }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("backend.port", "8080"));
        BackendServer b = start(port);
        b.verbose = true;
        System.out.println("Backend stand-in listening on " + b.baseUrl());
        new CountDownLatch(1).await(); // runs until killed
    }

    private static Store.Seed loadSeed() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) in = Files.newInputStream(Paths.get("stubs/standin/backend/seed.json"));
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) { return GSON.fromJson(r, Store.Seed.class); }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            String uid = ex.getRequestHeaders().getFirst("uid");
            if (ex.getRequestMethod().equals("GET") || ex.getRequestMethod().equals("HEAD")) { serveGet(ex, path); return; }
            Map<String, String> form = parseForm(ex.getRequestURI().getRawQuery());
            Map<String, Object> reply;
            synchronized (store) {
                if (path.equals("upload")) reply = store.upload(uid, body);
                else { form.putAll(parseForm(new String(body, StandardCharsets.UTF_8))); reply = store.call(path, form, uid); }
            }
            if (verbose) System.out.println("POST " + path + " uid=" + uid + " " + form + " -> " + reply.get("code") + " " + reply.get("message"));
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8",
                GSON.toJson(Store.reply(500, "服务器错误：" + e, null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveGet(HttpExchange ex, String path) throws IOException {
        byte[] out = null; String type = "text/html; charset=utf-8";
        synchronized (store) {
            if (path.startsWith("page/") && path.endsWith(".html")) {
                Store.Page p = store.seed.pages.get(path.substring(5, path.length() - 5));
                if (p != null) out = html(p.title, "<p>" + Store.esc(p.body) + "</p>");
            } else if (path.startsWith("img/") && path.endsWith(".png")) {
                String name = path.substring(4, path.length() - 4);
                Store.Img im = store.image(name);
                if (im != null) { out = rendered.computeIfAbsent(name, k -> render(im)); type = "image/png"; }
            } else if (path.startsWith("upload/") && path.endsWith(".jpg")) {
                out = store.uploads.get(path.substring(7, path.length() - 4)); type = "image/jpeg";
            } else if (path.equals("invite")) {
                Map<String, String> q = parseForm(ex.getRequestURI().getRawQuery());
                String body = store.invitePage(q.get("code"));
                if (body != null) out = html("邀请", body);
            } else if (path.startsWith("download/") && path.endsWith(".apk")) {
                out = ("stand-in package " + path).getBytes(StandardCharsets.UTF_8); type = "application/vnd.android.package-archive";
            }
        }
        if (out == null) send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, type, ex.getRequestMethod().equals("HEAD") ? null : out);
    }

    private static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>"
            + Store.esc(title) + "</title></head><body><h2>" + Store.esc(title) + "</h2>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    static Map<String, String> parseForm(String s) {
        Map<String, String> r = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return r;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            r.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return r;
    }

    /** The picture generator stand-in: a gradient of the two colours, a few seeded circles and the label. */
    static byte[] render(Store.Img im) {
        BufferedImage bi = new BufferedImage(im.w, im.h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = bi.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setPaint(new GradientPaint(0, 0, new Color(im.rgb), im.w, im.h, new Color(im.rgb2)));
        g.fillRect(0, 0, im.w, im.h);
        Random r = new Random(im.seed);
        for (int i = 0; i < 7; i++) {
            int d = im.w / 8 + r.nextInt(im.w / 3);
            g.setColor(new Color(r.nextInt(256), r.nextInt(256), r.nextInt(256), 90));
            g.fillOval(r.nextInt(im.w) - d / 2, r.nextInt(im.h) - d / 2, d, d);
        }
        try { // the label only where the fonts have its glyphs (no boxes); a machine without fonts still gets the picture
            g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(12, im.w / 9)));
            if (g.getFont().canDisplayUpTo(im.label) == -1) {
                FontMetrics fm = g.getFontMetrics();
                g.setColor(new Color(255, 255, 255, 220));
                g.drawString(im.label, (im.w - fm.stringWidth(im.label)) / 2, im.h - fm.getHeight());
            }
        } catch (Throwable ignored) { }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(bi, "png", out); } catch (IOException e) { throw new UncheckedIOException(e); }
        return out.toByteArray();
    }
}
