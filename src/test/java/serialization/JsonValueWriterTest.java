package serialization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import app.descriptor.FieldDescriptor;
import app.descriptor.SerializationException;

import java.io.StringWriter;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The JSON log encoder: plain values, registered classes and the values it refuses. */
@RunWith(RobolectricTestRunner.class)
public class JsonValueWriterTest {
    private final GsonBuilderCore core = new GsonBuilderCore();
    private final StringWriter out = new StringWriter();

    private JsonValueWriter writer(boolean skipNulls) {
        return new JsonValueWriter(out, core.serializers, core.deserializers, core.fallbackAdapter, skipNulls);
    }

    @Test
    public void writesValuesAsJson() throws Exception {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("name", "start");
        event.put("at", new Date(0));
        event.put("ok", Boolean.TRUE);
        event.put("raw", new byte[]{1, 2});
        event.put("sizes", new int[]{3, 4});
        event.put("none", null);
        JsonValueWriter writer = writer(true);
        writer.writeAny(event);
        writer.jsonWriter.flush();
        assertEquals("{\"name\":\"start\",\"at\":\"1970-01-01T00:00:00.000Z\",\"ok\":true,\"raw\":\"AQI=\",\"sizes\":[3,4]}", out.toString());
    }

    @Test
    public void nullFieldsAreWrittenUnlessSkipped() throws Exception {
        JsonValueWriter writer = writer(false);
        writer.writeAny(Collections.singletonMap("none", null));
        writer.jsonWriter.flush();
        assertEquals("{\"none\":null}", out.toString());
    }

    @Test
    public void registeredClassWritesItsFields() throws Exception {
        core.configure(Point.class, (value, fields) -> {
            Point p = (Point) value;
            fields.writeLongField(FieldDescriptor.forName("x"), p.x).writeNamedValue(FieldDescriptor.forName("y"), p.y);
        });
        JsonValueWriter writer = writer(true);
        writer.writeAny(Collections.singletonList(new Point(1, 2)));
        writer.jsonWriter.flush();
        assertEquals("[{\"x\":1,\"y\":2}]", out.toString());
    }

    @Test
    public void mapKeysMustBeStrings() {
        SerializationException e = assertThrows(SerializationException.class,
                () -> writer(true).writeAny(Collections.singletonMap(7, "seven")));
        assertTrue(e.getMessage().contains("Only String keys"));
    }

    @Test
    public void classWithoutWriterIsRefused() {
        SerializationException e = assertThrows(SerializationException.class, () -> writer(true).writeAny(new Object()));
        assertTrue(e.getMessage().startsWith("Couldn't find encoder for type java.lang.Object"));
    }
}
