/*
 * Writes a String value to a ValueSink as a JSON string; GsonBuilderCore registers it for String.
 */
package serialization;

import app.descriptor.ValueSink;
import app.descriptor.ValueWriter;

import java.io.IOException;

public final class StringAdapter implements ValueWriter
{
    @Override
    public final void write(Object value, Object sink) throws IOException
    {
        String string = (java.lang.String) value;
        ((ValueSink) sink).writeString(string);
    }
}
