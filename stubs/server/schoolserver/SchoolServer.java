/*
 * Stand-in for the app's school server: the SchoolApi endpoints that the interfaces in
 * student.gotoschool.bamboo.api.service call. A JDK HttpServer on 127.0.0.1 (port 18080 by
 * default) keeps its state in memory, seeded from stubs/server/data.json, and serves the files of
 * stubs/server/media under /media/ and uploads under /uploads/.
 * Run alone from the project root: java -cp <test class path> schoolserver.SchoolServer [port]
 * (another folder: -Dschoolserver.dir=DIR). POST /test/reset puts the state back to the data file.
 */
package schoolserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class SchoolServer {
    public static final int DEFAULT_PORT = 18080;
    static final ObjectMapper JSON = new ObjectMapper();
    private static boolean started;

    private final Path dir = Paths.get(System.getProperty("schoolserver.dir", "stubs/server"));
    private final String base;
    private School school;

    public SchoolServer(int port) throws IOException {
        base = "http://127.0.0.1:" + port;
        reload();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        SchoolServer s = new SchoolServer(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("School server on " + s.base + ", data " + s.dir.resolve("data.json").toAbsolutePath());
    }

    /** For tests: starts the server on the default port once (a server already there is kept). */
    public static synchronized void startOnce() {
        if (started) {
            return;
        }
        try {
            new SchoolServer(DEFAULT_PORT);
        } catch (BindException e) {
            // Served already, e.g. by a copy of this class in another test class loader.
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        started = true;
    }

    /** For tests: starts the server if needed and puts its state back to the data file. */
    public static void reset() {
        startOnce();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + DEFAULT_PORT + "/test/reset").openConnection();
            c.setRequestMethod("POST");
            if (c.getResponseCode() != 200) {
                throw new IllegalStateException("school server reset failed: " + c.getResponseCode());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private synchronized void reload() throws IOException {
        school = new School(JSON.readTree(dir.resolve("data.json").toFile()), base);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            synchronized (this) {
                Req req = Req.read(ex);
                JsonNode reply;
                if (path.equals("/test/reset")) {
                    reload();
                    out = "{\"code\":200,\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
                } else if (path.startsWith("/media/") || path.startsWith("/uploads/")) {
                    out = path.startsWith("/media/") ? media(path.substring(7)) : school.uploads.get(path.substring(9));
                    type = mime(path);
                } else if (path.startsWith("/news/") || path.equals("/SchoolApi/Practice/practice")) {
                    out = school.page(path, req).getBytes(StandardCharsets.UTF_8);
                    type = "text/html; charset=utf-8";
                } else if ((reply = school.api(path.substring(1), req)) != null) {
                    out = JSON.writeValueAsBytes(reply);
                } else {
                    out = null;
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = JSON.writeValueAsBytes(JSON.createObjectNode().put("code", 500).put("message", e.toString()));
        }
        if (out == null) {
            status = 404;
            type = "application/json; charset=utf-8";
            out = "{\"code\":404,\"message\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private byte[] media(String name) throws IOException {
        Path root = dir.resolve("media").toAbsolutePath().normalize();
        Path f = root.resolve(name).normalize();
        return f.startsWith(root) && Files.isRegularFile(f) ? Files.readAllBytes(f) : null;
    }

    private static String mime(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "wav": return "audio/wav";
            case "mp3": return "audio/mpeg";
            case "apk": return "application/vnd.android.package-archive";
            default: return "application/octet-stream";
        }
    }
}
