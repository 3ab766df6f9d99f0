// Stand-in for the app's content server: serves the map catalogue, the maps utils and the
// map/image/gif files from a data folder on this machine. JDK only:
//   java stubs/server/ContentServer.java [--port N] [--data DIR] [--exit-on-stdin-eof]

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.concurrent.Executors;

public class ContentServer {

    private static final PrintStream OUT = System.out;
    private static Path data;
    private static String base;

    public static void main(String[] args) throws Exception {
        int port = 8080;
        String dataArg = null;
        boolean exitOnEof = false;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--port": port = Integer.parseInt(args[++i]); break;
                case "--data": dataArg = args[++i]; break;
                case "--exit-on-stdin-eof": exitOnEof = true; break;
                default:
                    System.err.println("usage: java ContentServer.java [--port N] [--data DIR] [--exit-on-stdin-eof]");
                    System.exit(2);
            }
        }
        data = resolveData(dataArg);
        if (!Files.isDirectory(data)) {
            System.err.println("content server: no data folder " + data);
            System.exit(2);
        }

        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://localhost:" + server.getAddress().getPort();
        server.createContext("/", ContentServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        OUT.println("content server: " + base + "/ data=" + data);
        OUT.flush();

        if (exitOnEof) {
            Thread t = new Thread(() -> {
                try {
                    while (System.in.read() != -1) { /* ignore input */ }
                } catch (IOException ignored) { }
                server.stop(0);
                System.exit(0);
            }, "stdin-watch");
            t.setDaemon(true);
            t.start();
        }
    }

    /** The given folder, else stubs/server/data under the working directory, else data/ beside this file. */
    private static Path resolveData(String arg) {
        if (arg != null) return Paths.get(arg).toAbsolutePath().normalize();
        Path cwd = Paths.get("stubs/server/data").toAbsolutePath().normalize();
        if (Files.isDirectory(cwd)) return cwd;
        // single-file launch: the .java file is the first argument ending in .java
        String[] cmd = ProcessHandle.current().info().arguments().orElse(new String[0]);
        for (String a : cmd) {
            if (a.endsWith(".java")) {
                Path beside = Paths.get(a).toAbsolutePath().getParent().resolve("data").normalize();
                if (Files.isDirectory(beside)) return beside;
                break;
            }
        }
        return cwd;
    }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        int status;
        try {
            if (!"GET".equals(ex.getRequestMethod())) {
                status = send(ex, 405, "text/plain", "method not allowed".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/maps")) {
                status = sendJson(ex, readJson("maps.json"));
            } else if (path.equals("/utils")) {
                String json = readJson("utils.json").trim();
                String now = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
                int end = json.lastIndexOf('}');
                String body = json.substring(0, end).trim();
                String sep = body.endsWith("{") ? "" : ",";
                status = sendJson(ex, body + sep + "\n  \"timestamp\": \"" + now + "\"\n}\n");
            } else if (path.startsWith("/files/")) {
                status = sendFile(ex, path.substring("/files/".length()));
            } else {
                status = send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | RuntimeException e) {
            status = 500;
            try { send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)); }
            catch (IOException | RuntimeException ignored) { }
        }
        OUT.println(ex.getRequestMethod() + " " + path + " " + status);
        OUT.flush();
        ex.close();
    }

    private static String readJson(String name) throws IOException {
        return Files.readString(data.resolve(name), StandardCharsets.UTF_8).replace("{{BASE}}", base);
    }

    private static int sendJson(HttpExchange ex, String json) throws IOException {
        return send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static int sendFile(HttpExchange ex, String name) throws IOException {
        if (name.isEmpty() || name.contains("..") || name.contains("/") || name.contains("\\")) {
            return send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
        Path file = data.resolve("files").resolve(name);
        if (!Files.isRegularFile(file)) {
            return send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", contentType(name));
        long length = Files.size(file);
        ex.sendResponseHeaders(200, length);
        try (OutputStream out = ex.getResponseBody()) { Files.copy(file, out); }
        return 200;
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        return "application/octet-stream"; // .mcworld, .mcpack, .mcaddon and anything else
    }

    private static int send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        return status;
    }
}
