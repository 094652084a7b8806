/*
 * Gson factory that hands out one fixed adapter only for a token equal to the stored token, type
 * arguments included, and returns null for every other type so Gson tries the next factory.
 */
package e3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class p_2 implements TypeAdapterFactory {

    public final TypeToken h; public final TypeAdapter i;

    public p_2(TypeToken exactType, TypeAdapter adapter) {
        this.h = exactType;
        this.i = adapter;
    }

    @Override public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        return (TypeAdapter<T>) (typeToken.equals(h) ? i : null);
    }
}
