package app.descriptor;

import java.io.IOException;

/** Writes a value of one class as a plain JSON value through a {@link ValueSink}. */
public interface ValueWriter {
    void write(Object value, Object sink) throws IOException;
}
