/*
 * Part of the backend stand-in (see Backend): the records that the app has sent, by collection.
 */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class Store {

    private final Map<String, List<JsonObject>> collections = new ConcurrentHashMap<>();

    synchronized List<JsonObject> all(String collection) {
        return new ArrayList<>(collections.computeIfAbsent(collection, c -> new ArrayList<>()));
    }

    synchronized JsonObject add(String collection, JsonObject record) {
        if (!record.has("_id")) record.addProperty("_id", collection + "-" + (all(collection).size() + 1));
        collections.computeIfAbsent(collection, c -> new ArrayList<>()).add(record);
        return record;
    }

    synchronized JsonObject find(String collection, String field, String value) {
        for (JsonObject record : all(collection)) {
            if (record.has(field) && value.equals(record.get(field).getAsString())) return record;
        }
        return null;
    }
}
