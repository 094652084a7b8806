package app.descriptor;

import java.io.IOException;

/** Writes the named fields of one JSON object. */
public interface ObjectWriter {
    ObjectWriter writeNamedValue(FieldDescriptor field, Object value) throws IOException;

    ObjectWriter writeLongField(FieldDescriptor field, long value) throws IOException;
}
