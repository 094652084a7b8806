/*
 * Gson factory serving one adapter when the requested raw class is exactly either of two stored
 * classes, and null otherwise.
 */
package e3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class r_2 implements TypeAdapterFactory {
    public final Class h, i; public final TypeAdapter j;

    public r_2(Class type1, Class type2, TypeAdapter adapter) {
        this.h = type1; this.i = type2; this.j = adapter;
    }

    @SuppressWarnings({"unchecked","unused"})
    @Override public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class t = typeToken.getRawType();
        // Only exact class identity counts; a subclass of either class is declined, and type
        // arguments are ignored.
        return t == h || t == i ? (TypeAdapter<T>) j : null;
    }

    @Override public final String toString() {
        return "Factory[type=" + i.getName() + "+" + h.getName() + ",adapter=" + j + "]";
    }
}
