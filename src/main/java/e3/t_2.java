/*
 * Gson factory that serves one shared adapter for a base type and all of its subtypes. It wraps
 * that adapter so each read is checked against the specific type that was requested. Writes go
 * straight to the shared adapter. When the base type cannot be assigned from the requested raw
 * type, it returns null so Gson moves on to other factories.
 */
package e3;

import com.google.gson.JsonSyntaxException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class t_2 implements TypeAdapterFactory {

    public final Class h; public final TypeAdapter i;

    public t_2(Class baseType, TypeAdapter adapter) {
        this.h = baseType; this.i = adapter;
    }

    @SuppressWarnings({"unchecked","unused"})
    @Override public final <T2> TypeAdapter<T2> create(Gson gson,TypeToken<T2> typeToken) {
        // Captured for each create call, so every wrapper checks reads against the type it was
        // created for rather than the base type.
        final Class<? super T2> rawType = typeToken.getRawType();
        // isAssignableFrom matches the base class itself and every subclass or implementor; with
        // base Number, an Integer token matches but a String token does not.
        if (!h.isAssignableFrom(rawType)) return null;
        return (TypeAdapter<T2>) new TypeAdapter<Object>() {
            @Override public final Object read(JsonReader in) throws IOException {
                Object value = t_2.this.i.read(in);
                if (value != null) {
                    // The shared adapter may return a wider type than the one asked for. With an
                    // Integer token and a Long result, this throws JsonSyntaxException. A null result is returned
                    // unchecked.
                    if (!rawType.isInstance(value))
                        throw new JsonSyntaxException("Expected a " + rawType.getName() + " but was " + value.getClass().getName());
                }
                return value;
            }

            // Writes get no type check; the shared adapter receives the value exactly as given.
            @Override public final void write(JsonWriter out, Object value) throws IOException {
                t_2.this.i.write(out,value);
            }
        };
    }

    @Override public final String toString() {
        return "Factory[typeHierarchy=" + h.getName() + ",adapter=" + i + "]";
    }
}
