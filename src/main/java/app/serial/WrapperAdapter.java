/*
 * Converts two coordinate wrappers to and from JSON strings, chosen by mode. Mode 0 handles
 * RectPointPair through setCoordinates and getCoordinates; any other mode handles RectValue
 * through its string constructor and getValue. The mode must match the registered type, because
 * serialize casts without a check.
 */
package app.serial;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import app.action.RectValue;
import app.match.RectPointPair;

public final class WrapperAdapter implements JsonDeserializer<Object>, JsonSerializer<Object> {
    public final int mode;

    public WrapperAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        switch (mode) {
            case 0:
                {
                    RectPointPair pair = new RectPointPair();
                    // The pair is created empty and then filled, so parsing the string is left to
                    // setCoordinates.
                    pair.setCoordinates(json.getAsString());
                    return pair;
                }
            default:
                return new RectValue(json.getAsString());
        }
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        switch (mode) {
            case 0:
                {
                    RectPointPair pair = (RectPointPair) src;
                    // A pair with no coordinates returns null here instead of a primitive.
                    return pair.getCoordinates() == null ? null : new JsonPrimitive(pair.getCoordinates());
                }
            default:
                {
                    RectValue value = (RectValue) src;
                    return new JsonPrimitive(value.getValue());
                }
        }
    }
}
