/*
 * Part of the backend stand-in (see Backend): file uploads, and the social events the app
 * creates, updates and lists (upcoming: not yet ended), and the answers to them (attending).
 * Events are answered with their category filled in from data/socialevent/categories.json and
 * their dates as ISO instants, as the app reads them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class SocialEventRoutes {

    static void register(HttpServer server, Store store, File dataDir) {
        server.createContext("/files/", exchange -> {
            if ("POST".equals(exchange.getRequestMethod()) && exchange.getRequestURI().getPath().equals("/files/upload")) {
                upload(exchange, store);
            } else {
                download(exchange, store);
            }
        });
        server.createContext("/socialevent/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if ("POST".equals(method) && path.equals("/socialevent/create")) {
                JsonObject event = store.add("socialevents", dated(Backend.body(exchange).getAsJsonObject()));
                Backend.send(exchange, 200, withCategory(event, dataDir).toString());
            } else if ("PUT".equals(method) && path.startsWith("/socialevent/update/")) {
                JsonObject event = store.find("socialevents", "_id", path.substring("/socialevent/update/".length()));
                if (event == null) {
                    Backend.send(exchange, 404, "{\"success\":false,\"message\":\"no such event\"}");
                    return;
                }
                for (Map.Entry<String, JsonElement> field : dated(Backend.body(exchange).getAsJsonObject()).entrySet()) {
                    if (!field.getKey().equals("_id")) event.add(field.getKey(), field.getValue());
                }
                Backend.send(exchange, 200, withCategory(event, dataDir).toString());
            } else if ("GET".equals(method) && path.equals("/socialevent/list/upcoming")) {
                JsonArray events = new JsonArray();
                String today = java.time.LocalDate.now(java.time.ZoneOffset.UTC).toString();
                for (JsonObject event : store.all("socialevents")) {
                    if (event.has("endDate") && event.get("endDate").getAsString().compareTo(today) >= 0) events.add(withCategory(event, dataDir));
                }
                Backend.send(exchange, 200, events.toString());
            } else if ("POST".equals(method) && path.equals("/socialevent/attending")) {
                Backend.send(exchange, 200, store.add("attending", Backend.body(exchange).getAsJsonObject()).toString());
            } else {
                Backend.serveFile(exchange, dataDir);
            }
        });
    }

    /** Dates come as yyyy-MM-dd and are kept as the instant of that day's start (UTC). */
    private static JsonObject dated(JsonObject event) {
        for (String key : new String[]{"startDate", "endDate"}) {
            if (event.has(key) && event.get(key).getAsString().matches("\\d{4}-\\d{2}-\\d{2}")) {
                event.addProperty(key, event.get(key).getAsString() + "T00:00:00.000Z");
            }
        }
        return event;
    }

    private static JsonObject withCategory(JsonObject event, File dataDir) throws IOException {
        JsonObject answer = event.deepCopy();
        File file = new File(dataDir, "socialevent/categories.json");
        if (!event.has("categoryId") || !file.isFile()) return answer;
        JsonArray categories = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
        for (JsonElement category : categories) {
            if (category.getAsJsonObject().get("_id").getAsString().equals(event.get("categoryId").getAsString())) {
                answer.add("categoryId", category);
            }
        }
        return answer;
    }

    /** Keeps each part of a multipart upload and answers where it can be fetched. */
    private static void upload(HttpExchange exchange, Store store) throws IOException {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
        if (!boundary.find()) {
            Backend.send(exchange, 400, "{\"success\":false,\"message\":\"not multipart\"}");
            return;
        }
        // ISO-8859-1 maps each byte to one char, so the file bytes survive the split unchanged.
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
        JsonArray files = new JsonArray();
        for (String part : body.split("--" + Pattern.quote(boundary.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
            if (!name.find()) continue;
            Matcher type = Pattern.compile("(?i)Content-Type: *([^\r\n]+)").matcher(part.substring(0, split));
            byte[] content = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            JsonObject file = new JsonObject();
            file.addProperty("fileName", name.group(1));
            file.addProperty("fileType", type.find() ? type.group(1).trim() : "application/octet-stream");
            file.addProperty("content", Base64.getEncoder().encodeToString(content));
            store.add("files", file);
            JsonObject answer = new JsonObject();
            answer.addProperty("_id", file.get("_id").getAsString());
            answer.addProperty("fileType", file.get("fileType").getAsString());
            answer.addProperty("url", host + "/files/" + file.get("_id").getAsString() + "/" + name.group(1));
            files.add(answer);
        }
        JsonObject answer = new JsonObject();
        answer.add("files", files);
        Backend.send(exchange, 200, answer.toString());
    }

    private static void download(HttpExchange exchange, Store store) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        JsonObject file = path.length > 2 ? store.find("files", "_id", path[2]) : null;
        if (file == null) {
            Backend.send(exchange, 404, "{\"success\":false,\"message\":\"not found\"}");
            return;
        }
        byte[] content = Base64.getDecoder().decode(file.get("content").getAsString());
        exchange.getResponseHeaders().set("Content-Type", file.get("fileType").getAsString());
        exchange.sendResponseHeaders(200, content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }
}
