package e3;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * Reads always go through the delegate b. Writes may switch to the adapter Gson holds for the
 * value's own class.
 */
public final class n_2<T> extends TypeAdapter<T> {
    public final Gson a;
    public final TypeAdapter<T> b;
    public final Type c;

    public n_2(Gson gson, TypeAdapter<T> delegate, Type declaredType) {
        this.a = gson;
        this.b = delegate;
        this.c = declaredType;
    }

    @Override public final T read(JsonReader in) throws IOException { return b.read(in); }

    @Override public final void write(JsonWriter out, T value) throws IOException {
        Type declaredType = c;
        Type runtimeType;
        // use the value's runtime class when the declared type is not more specific
        if (value != null &&
                (declaredType == Object.class || declaredType instanceof TypeVariable
                         || declaredType instanceof Class)) {
            runtimeType = value.getClass();
        } else {
            runtimeType = declaredType;
        }
        TypeAdapter chosen = b;
        // Reference comparison. When the value's class is the declared Class itself, both refer to
        // the same object and no lookup is made.
        if (runtimeType != declaredType) {
            TypeAdapter runtimeTypeAdapter = a.getAdapter(TypeToken.get(runtimeType));
            // a reflective adapter for the runtime type only wins over another reflective adapter
            boolean runtimeIsReflect = (runtimeTypeAdapter instanceof com.google.gson.internal.bind.ReflectiveTypeAdapterFactory.Adapter);
            boolean currentIsReflect = (chosen instanceof com.google.gson.internal.bind.ReflectiveTypeAdapterFactory.Adapter);
            // The runtime adapter replaces b unless it is a reflective adapter while b is not.
            if (!runtimeIsReflect || currentIsReflect) {
                chosen = runtimeTypeAdapter;
            }
        }
        // A null value keeps runtimeType equal to c, so b always writes nulls.
        chosen.write(out, value);
    }
}
