package app.descriptor;

import java.io.IOException;

/** Writes the fields of a value of one class through an {@link ObjectWriter}. */
public interface Descriptor<T> {
    void write(T value, ObjectWriter writer) throws IOException;
}
