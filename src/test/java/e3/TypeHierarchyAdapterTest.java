package e3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.junit.Test;

/** A type-hierarchy adapter serves every subtype, but refuses a result of another subtype. */
public class TypeHierarchyAdapterTest {
    private final TypeAdapter<Number> longs = new TypeAdapter<Number>() {
        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value.longValue());
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            return in.nextLong();
        }
    };
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new t_2(Number.class, longs)).create();

    @Test
    public void servesTheBaseTypeAndItsSubtypes() {
        assertEquals(5L, gson.fromJson("5", Number.class));
        assertEquals(5L, (long) gson.fromJson("5", Long.class));
        assertEquals("7", gson.toJson(7));
    }

    @Test
    public void resultOfAnotherSubtypeIsRefused() {
        JsonSyntaxException e = assertThrows(JsonSyntaxException.class, () -> gson.fromJson("5", Integer.class));
        assertEquals("Expected a java.lang.Integer but was java.lang.Long", e.getMessage());
    }
}
