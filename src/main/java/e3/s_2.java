/*
 * Gson factory that serves one adapter for the raw types Calendar and GregorianCalendar only. It
 * returns null for every other type, including any other Calendar subclass.
 */
package e3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class s_2 implements TypeAdapterFactory {

    public final TypeAdapter h;

    public s_2(TypeAdapter adapter) {
        this.h = adapter;
    }

    @Override public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Class<? super T> t = typeToken.getRawType();
        return (TypeAdapter<T>) (t == Calendar.class || t == GregorianCalendar.class ? h : null);
    }

    @Override public final String toString() {
        return "Factory[type=" + Calendar.class.getName() + "+" + GregorianCalendar.class.getName() + ",adapter=" + h + "]";
    }

}
