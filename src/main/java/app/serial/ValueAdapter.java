/*
 * Converts two single-value wrapper types to JSON primitives, chosen by mode. Mode 0 maps a
 * PointValue to and from its string; any other mode maps a PackedCode to and from an int. Both
 * directions branch on the same mode and cast without a check, so each instance must be registered
 * for the type its mode expects.
 */
package app.serial;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import app.data2.PackedCode;

import app.action.PointValue;

public final class ValueAdapter implements JsonDeserializer<Object>, JsonSerializer<Object> {
    public final int mode;

    public ValueAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        switch (mode) {
            case 0:
                return new PointValue(json.getAsString());
            default:
                // getAsInt also accepts numeric strings, so "42" reads as 42, while a non-numeric
                // value throws.
                return new PackedCode(json.getAsInt());
        }
    }

    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        switch (mode) {
            case 0:
                {
                    PointValue pointValue = (PointValue) src;
                    return new JsonPrimitive(pointValue.getValue());
                }
            default:
                {
                    PackedCode code = (PackedCode) src;
                    return new JsonPrimitive(Integer.valueOf(code.getCode()));
                }
        }
    }
}
