/*
 * Gson factory that returns its adapter when the requested raw class is exactly the stored class;
 * subclasses and all other types get null.
 */
package e3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class q_2 implements TypeAdapterFactory {
    public final Class h; public final TypeAdapter i;

    public q_2(Class type, TypeAdapter adapter) {
        this.h = type; this.i = adapter;
    }

    @SuppressWarnings({"unchecked","unused"})
    @Override public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        // Comparing raw types by identity ignores type arguments, so List<String> and
        // List<Integer> both match a stored List.
        return typeToken.getRawType() == h ? (TypeAdapter<T>) i : null;
    }

    @Override public final String toString() {
        return "Factory[type=" + h.getName() + ",adapter=" + i + "]";
    }
}
