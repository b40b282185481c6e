// Stand-in for the app's backend server (not to be had): serves the endpoints that Contants names from an in-memory Store.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Binds a free loopback port, points the app's BASE_URL setting (system property hb.base_url) at it,
 * then answers each Contants endpoint through the handler that an area class registered.
 * Start it before the app's Contants class is first used.
 */
public class StubServer {

    public interface Handler {
        Object answer(Req req) throws Exception;
    }

    /** One request: its form fields and the URLs of the files it uploaded. */
    public static class Req {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> files = new LinkedHashMap<>();

        public String p(String name) {
            return params.get(name);
        }

        public int i(String name, int otherwise) {
            try {
                return Integer.parseInt(params.get(name).trim());
            } catch (RuntimeException e) {
                return otherwise;
            }
        }
    }

    private static StubServer server;

    public final Store store;
    public final String baseUrl;
    private final HttpServer http;
    private final File uploads;
    private final Map<String, Handler> routes = new HashMap<>();

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        System.setProperty("hb.base_url", baseUrl);
        store = new Store(new File(home(), "seed"), baseUrl);
        uploads = Files.createTempDirectory("stub-uploads").toFile();
        http.createContext("/", this::handle);
        http.start();
        Areas.register(this);
    }

    /** The one server of this class loader, started on first use. */
    public static synchronized StubServer get() {
        if (server == null) {
            try {
                server = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** stubs/server, found from the working directory (the project's root). */
    static File home() {
        return new File(System.getProperty("stub.home", "stubs/server"));
    }

    /** Registers the handler of one endpoint, given as the app's full URL (a Contants value). */
    public void on(String url, Handler handler) {
        routes.put(URI.create(url).getPath(), handler);
    }

    /** The handler that serves this endpoint now. */
    public Handler route(String url) {
        return routes.get(URI.create(url).getPath());
    }

    /** The usual answer {"status": n}. */
    public static JsonObject status(int status) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        return o;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/files/")) {
                File f = new File(uploads, path.substring(7));
                if (!f.isFile()) {
                    f = new File(new File(home(), "files"), path.substring(7));
                }
                body = Files.readAllBytes(f.toPath());
                type = path.endsWith(".png") ? "image/png" : "image/jpeg";
            } else {
                Handler h = routes.get(path);
                if (h == null) {
                    send(ex, 404, "text/plain", "no such endpoint".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                Req req = read(ex);
                Object answer;
                synchronized (store) {
                    //every call that sends userid and token needs the pair of a login
                    boolean signed = req.p("userid") != null && req.p("token") != null;
                    answer = signed && store.auth(req) == null ? status(9) : h.answer(req);
                }
                if (answer instanceof String) {
                    type = "text/html; charset=utf-8";
                    body = ((String) answer).getBytes(StandardCharsets.UTF_8);
                } else {
                    body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(ex, 200, type, body);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        //no connection is kept: one the server closed when idle would fail the app's next request
        ex.getResponseHeaders().set("Connection", "close");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req req = new Req();
        byte[] body = readAll(ex.getRequestBody());
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, req);
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), req);
        } else {
            form(new String(body, StandardCharsets.UTF_8), req);
        }
        return req;
    }

    private static void form(String text, Req req) throws IOException {
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                req.params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Fields go to params; each file is kept under uploads and its URL goes to files. */
    private void multipart(byte[] body, String boundary, Req req) throws IOException {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            String name = attribute(head, "name");
            String fileName = attribute(head, "filename");
            if (fileName == null) {
                req.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                String stored = System.nanoTime() + "_" + new File(fileName).getName();
                Files.write(new File(uploads, stored).toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
                req.files.put(name, baseUrl + "files/" + stored);
            }
        }
    }

    private static String attribute(String head, String key) {
        int at = head.indexOf(" " + key + "=\"");
        if (at < 0) {
            return null;
        }
        int from = at + key.length() + 3;
        return head.substring(from, head.indexOf('"', from));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
