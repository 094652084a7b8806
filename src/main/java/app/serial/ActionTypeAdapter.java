package app.serial;

import android.util.SparseArray;

import app.action.Action;
import app.action.BasicAction0;
import app.action.BasicAction1;
import app.action.BasicAction10;
import app.action.BasicAction11;
import app.action.BasicAction12;
import app.action.BasicAction13;
import app.action.BasicAction14;
import app.action.BasicAction16;
import app.action.BasicAction17;
import app.action.BasicAction18;
import app.action.BasicAction19;
import app.action.BasicAction2;
import app.action.BasicAction20;
import app.action.BasicAction21;
import app.action.BasicAction22;
import app.action.BasicAction23;
import app.action.BasicAction24;
import app.action.BasicAction25;
import app.action.BasicAction26;
import app.action.BasicAction28;
import app.action.BasicAction29;
import app.action.BasicAction3;
import app.action.BasicAction30;
import app.action.BasicAction31;
import app.action.BasicAction5;
import app.action.BasicAction7;
import app.action.BasicAction8;
import app.action.BasicAction9;
import formelement.BaseElement;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.UUID;

/**
 * Picks the Action class from the integer "BasicAction" field on read and from getType() on write.
 */
public final class ActionTypeAdapter implements JsonDeserializer<Action>, JsonSerializer<Action> {
    /**
     * Keyed by type number. The constructor leaves 4, 6 and 27 unmapped, so those types read as
     * null.
     */
    public final SparseArray<Class<? extends Action>> classMap = new SparseArray<>();

    public ActionTypeAdapter() {
        classMap.put(0, BasicAction0.class);
        classMap.put(1, BasicAction1.class);
        classMap.put(13, BasicAction13.class);
        classMap.put(2, BasicAction2.class);
        classMap.put(5, BasicAction5.class);
        classMap.put(7, BasicAction7.class);
        classMap.put(8, BasicAction8.class);
        classMap.put(9, BasicAction9.class);
        classMap.put(10, BasicAction10.class);
        classMap.put(11, BasicAction11.class);
        classMap.put(12, BasicAction12.class);
        classMap.put(3, BasicAction3.class);
        classMap.put(14, BasicAction14.class);
        classMap.put(15, BaseElement.class);
        classMap.put(16, BasicAction16.class);
        classMap.put(17, BasicAction17.class);
        classMap.put(18, BasicAction18.class);
        classMap.put(19, BasicAction19.class);
        classMap.put(20, BasicAction20.class);
        classMap.put(21, BasicAction21.class);
        classMap.put(22, BasicAction22.class);
        classMap.put(23, BasicAction23.class);
        classMap.put(24, BasicAction24.class);
        classMap.put(25, BasicAction25.class);
        classMap.put(26, BasicAction26.class);
        classMap.put(28, BasicAction28.class);
        classMap.put(29, BasicAction29.class);
        classMap.put(30, BasicAction30.class);
        classMap.put(31, BasicAction31.class);
    }

    @Override
    public final Action deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();
        // A missing "BasicAction" key fails here, because JsonObject.get returns null.
        int type = jsonObject.get("BasicAction").getAsInt();
        // Every negative type is folded to -1, which the constructor leaves unmapped, so negatives
        // read as null like unknown types.
        Class<? extends Action> actionClass = classMap.get(type < 0 ? -1 : type);
        Action action;
        if (actionClass == null) {
            action = null;
        } else {
            action = context.deserialize(jsonObject, actionClass);
            // every loaded action gets a fresh id
            action.setId(UUID.randomUUID().toString());
            // Type-1 actions are replaced by a BasicAction11 built from them. afterDeserialize
            // then runs on the replacement, not on the BasicAction1.
            if (action.getType() == 1) {
                action = BasicAction11.fromAction1((BasicAction1) action);
            }
            action.afterDeserialize();
        }
        return action;
    }

    @Override
    public final JsonElement serialize(Action src, Type typeOfSrc, JsonSerializationContext context) {
        // Uses the registered class so that subclass fields are written. The type number is not
        // added here, so the serialized fields must include "BasicAction" for the output to be
        // read back.
        Class<? extends Action> actionClass = classMap.get(src.getType());
        return context.serialize(src, actionClass);
    }
}
