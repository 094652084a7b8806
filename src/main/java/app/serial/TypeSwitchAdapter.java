/*
 * Base for Gson adapters that choose a concrete subclass from an integer stored under the key
 * typeName. Reading looks the integer up in the map from createTypeMap and hands the object to
 * Gson as that class. Writing gets the integer from typeIdOf and performs the same lookup. Codes
 * with no class go to readFallback or writeFallback.
 */
package app.serial;

import android.util.SparseArray;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public abstract class TypeSwitchAdapter<T> implements JsonDeserializer<T>, JsonSerializer<T> {
    public final String typeName;
    public final SparseArray<Class<? extends T>> typeClasses;

    public TypeSwitchAdapter(String typeName) {
        this.typeName = typeName;
        // createTypeMap runs inside this constructor, before subclass field initializers, so an
        // implementation must build the map without reading its own instance fields.
        typeClasses = createTypeMap();
    }

    @Override
    public final T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();
        // The key must hold a number. If the key is absent, get returns null and this call throws.
        int typeId = jsonObject.get(typeName).getAsInt();
        Class<? extends T> typeClass = typeClasses.get(typeId);
        if (typeClass == null) {
            return readFallback(jsonObject);
        }
        return context.deserialize(jsonObject, typeClass);
    }

    @Override
    public final JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
        Class<? extends T> typeClass = typeClasses.get(typeIdOf(src));
        return typeClass == null ? writeFallback(src) : context.serialize(src, typeClass);
    }

    public abstract SparseArray<Class<? extends T>> createTypeMap();

    public abstract int typeIdOf(T element);

    public abstract T readFallback(JsonObject source);

    public abstract JsonElement writeFallback(T source);
}
