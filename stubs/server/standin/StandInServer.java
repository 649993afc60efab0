/*
 * Stand-in for the app's backend and the outside services it calls (their hosts are placeholders or out of reach):
 * one small HTTP(S) server on this machine. Runs and tests map the host names of stubs/server/hosts to 127.0.0.1
 * (-Djdk.net.hosts.file) and trust its certificate (-Djavax.net.ssl.trustStore); it answers on 443 and 80.
 * Each area registers its endpoints (see HostApi); every answer is computed from the request and the data kept here.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Every request on either port goes to serve, which reads the whole body, then tries the routes in
 * the order they were registered and hands the request to the first whose method ("*" or an exact
 * match) and regex on the full path both match; no match answers 404, and any exception becomes a
 * 500 carrying the exception's text. Req merges the query, then url-encoded form fields or the
 * top-level fields of a JSON object body, into one params map, so a later field of the same name
 * replaces an earlier one, and param gives "" for a missing name. start registers every area's
 * routes before it binds the HTTPS and HTTP servers, and does nothing once it has succeeded. A
 * reply with an empty body is sent with no body at all (length -1).
 */
public final class StandInServer {
    static final Gson GSON = new Gson();

    /** One request: method, path, query and form/JSON body fields, raw body, headers. */
    public static final class Req {
        public final String method, host, path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final byte[] body;
        public final Matcher match;
        final HttpExchange exchange;

        Req(HttpExchange ex, byte[] body, Matcher match) {
            this.exchange = ex;
            this.method = ex.getRequestMethod();
            this.host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
            this.path = ex.getRequestURI().getPath();
            this.body = body;
            this.match = match;
            parseForm(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.contains("application/x-www-form-urlencoded")) parseForm(text());
            else if (type.contains("json") && body.length > 0) {
                JsonElement json = GSON.fromJson(text(), JsonElement.class);
                if (json != null && json.isJsonObject())
                    json.getAsJsonObject().entrySet().forEach(e -> params.put(e.getKey(),
                        e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            }
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        public String text() { return new String(body, StandardCharsets.UTF_8); }
        public String param(String name) { return params.getOrDefault(name, ""); }
        public String header(String name) { return exchange.getRequestHeaders().getFirst(name); }
    }

    /** An answer: status, content type, bytes. */
    public static final class Res {
        final int status; final String type; final byte[] body;
        public Res(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        public static Res json(Object o) { return text(200, "application/json; charset=utf-8", o instanceof String ? (String) o : GSON.toJson(o)); }
        public static Res text(int status, String type, String s) { return new Res(status, type, s.getBytes(StandardCharsets.UTF_8)); }
        public static Res notFound() { return text(404, "text/plain", "not found"); }
    }

    public interface Handler { Res handle(Req req) throws Exception; }

    private static final class Route {
        final String method; final Pattern path; final Handler handler;
        Route(String method, String path, Handler handler) { this.method = method; this.path = Pattern.compile(path); this.handler = handler; }
    }

    private static final List<Route> ROUTES = new ArrayList<>();
    private static boolean started;

    /** Registers an endpoint: method ("*" for any) and a regex on the path. */
    public static void on(String method, String pathRegex, Handler handler) {
        ROUTES.add(new Route(method, pathRegex, handler));
    }

    /** {"code":200,"msg":"success","data":data}: the envelope the app's APIs read. */
    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("msg", "success");
        o.add("data", GSON.toJsonTree(data));
        return o;
    }

    public static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    public static synchronized void start() throws Exception {
        if (started) return;
        HostApi.register();
        PointApi.register();
        PrimaryApi.register();
        SwitchApi.register();
        UserApi.register();
        VideoApi.register();
        PictureApi.register();
        TranslateApi.register();
        YoudaoApi.register();
        com.sun.net.httpserver.HttpHandler handler = StandInServer::serve;
        HttpsServer https = HttpsServer.create(new InetSocketAddress(System.getProperty("standin.address", "127.0.0.1"), Integer.getInteger("standin.https.port", 443)), 0);
        SSLContext ssl = sslContext();
        // initialise the JDK's TLS tables now, before Robolectric adds Conscrypt as a JVM-wide security provider
        ssl.createSSLEngine().getSupportedCipherSuites();
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", handler);
        https.setExecutor(Executors.newCachedThreadPool());
        https.start();
        HttpServer http = HttpServer.create(new InetSocketAddress(System.getProperty("standin.address", "127.0.0.1"), Integer.getInteger("standin.http.port", 80)), 0);
        http.createContext("/", handler);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        started = true;
    }

    private static SSLContext sslContext() throws Exception {
        char[] pass = "standin".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "target/standin/keystore.p12"))) {
            ks.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    private static void serve(HttpExchange ex) throws IOException {
        Res res;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            res = Res.notFound();
            for (Route r : ROUTES) {
                Matcher m = r.path.matcher(ex.getRequestURI().getPath());
                if ((r.method.equals("*") || r.method.equals(ex.getRequestMethod())) && m.matches()) {
                    res = r.handler.handle(new Req(ex, body, m));
                    break;
                }
            }
        } catch (Exception e) {
            res = Res.text(500, "text/plain", String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        if (res.body.length > 0) ex.getResponseBody().write(res.body);
        ex.close();
    }

    /** Started by Surefire before the tests (see app/pom.xml) and by the start command. */
    public static final class Listener extends org.junit.runner.notification.RunListener {
        @Override
        public void testRunStarted(org.junit.runner.Description description) throws Exception {
            start();
        }
    }

    private StandInServer() {
    }
}
