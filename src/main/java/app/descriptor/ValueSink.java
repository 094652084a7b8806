package app.descriptor;

import java.io.IOException;

/** Takes one plain JSON value. */
public interface ValueSink {
    ValueSink writeString(String value) throws IOException;

    ValueSink writeBoolean(boolean value) throws IOException;
}
