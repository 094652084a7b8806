package app.values;

import com.google.gson.JsonObject;

/**
 * What was read for a condition of a type this version does not know: kept as it was, so that it
 * is written back unchanged under its id.
 */
public final class StoredValue {
    public final JsonObject source;

    public StoredValue(JsonObject source) {
        this.source = source;
    }

    public JsonObject toJson(String id) {
        JsonObject json = source == null ? new JsonObject() : source.deepCopy();
        json.addProperty("id", id);
        return json;
    }
}
