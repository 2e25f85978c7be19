/*
 * Stand-in for the app's own server, which can't be had here: a small local HTTP server.
 * It keeps what the app sends in memory (Store) and answers lookups and searches from that.
 * Content that the app only reads is served from the files in stubs/backend/data: a GET of
 * /a/b answers data/a/b.json when no route takes it.
 * Start: mvn -q compile exec:java -Dexec.mainClass=backend.Backend [-Dexec.args="PORT DATA_DIR"]
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Backend {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 3004;
        File data = new File(args.length > 1 ? args[1] : "stubs/backend/data");
        start(port, data);
        System.out.println("backend on http://127.0.0.1:" + port + "/ with data from " + data.getAbsolutePath());
    }

    public static HttpServer start(int port, File dataDir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Store store = new Store();
        server.createContext("/", exchange -> serveFile(exchange, dataDir));
        SocialEventRoutes.register(server, store, dataDir);
        UserRoutes.register(server, store);
        server.start();
        return server;
    }

    static void serveFile(HttpExchange exchange, File dataDir) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+$", "");
        File file = new File(dataDir, path + ".json");
        if (!path.contains("..") && file.isFile()) {
            send(exchange, 200, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } else {
            send(exchange, 404, "{\"success\":false,\"message\":\"not found\"}");
        }
    }

    static JsonElement body(HttpExchange exchange) throws IOException {
        return JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
