/*
 * Part of the backend stand-in (see Backend): the app's users (the user check that creates a
 * user it doesn't hold, found by e-mail or mobile) and the search of people and social events
 * by name, answered from what the app has sent.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Locale;

class UserRoutes {

    static void register(HttpServer server, Store store) {
        server.createContext("/api/user/check", exchange -> check(exchange, store));
        server.createContext("/api/user/search", exchange ->
                Backend.send(exchange, 200, search(store, "users", "userName", name(exchange)).toString()));
        server.createContext("/socialevent/search", exchange ->
                Backend.send(exchange, 200, search(store, "socialevents", "title", name(exchange)).toString()));
    }

    private static void check(HttpExchange exchange, Store store) throws IOException {
        JsonObject sent = Backend.body(exchange).getAsJsonObject();
        JsonObject user = null;
        for (String key : new String[]{"userEmail", "userMob"}) {
            if (user == null && sent.has(key)) user = store.find("users", key, sent.get(key).getAsString());
        }
        boolean isNew = user == null;
        if (isNew) {
            user = store.add("users", sent);
            user.addProperty("userId", user.get("_id").getAsString());
            user.addProperty("joinDate", Instant.now().toString());
        }
        JsonObject data = new JsonObject();
        data.addProperty("isNewUser", isNew);
        data.add("user", user);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("data", data);
        Backend.send(exchange, 200, answer.toString());
    }

    /** The records whose field holds the name (any case); private ones are left out. */
    private static JsonArray search(Store store, String collection, String field, String name) {
        JsonArray found = new JsonArray();
        for (JsonObject record : store.all(collection)) {
            boolean hidden = (record.has("isPrivate") && record.get("isPrivate").getAsBoolean())
                    || (record.has("isPrivateProfile") && record.get("isPrivateProfile").getAsBoolean());
            if (!name.isEmpty() && !hidden && record.has(field)
                    && record.get(field).getAsString().toLowerCase(Locale.ROOT).contains(name)) {
                found.add(record);
            }
        }
        return found;
    }

    private static String name(HttpExchange exchange) {
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("name=")) {
                return URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8).trim().toLowerCase(Locale.ROOT);
            }
        }
        return "";
    }
}
