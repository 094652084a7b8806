package app.settings.model;

import com.google.gson.JsonObject;

import app.model5.Action;

/**
 * A step of type 0: one whose type this version does not know, or an empty one. What was read is
 * kept and written back as it was.
 */
public class ReferenceItem extends Action {
    public transient JsonObject source;

    public static ReferenceItem fromId(String id, JsonObject source) {
        ReferenceItem item = new ReferenceItem();
        item.setId(id);
        item.source = source;
        return item;
    }

    @Override
    public int defaultActionType() {
        return 0;
    }

    public JsonObject toJson() {
        JsonObject json = source == null ? new JsonObject() : source.deepCopy();
        json.addProperty("id", getId());
        return json;
    }
}
