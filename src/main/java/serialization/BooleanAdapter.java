/*
 * Writes a Boolean value to a ValueSink as a JSON boolean; a null value fails when it is unboxed.
 */
package serialization;

import app.descriptor.ValueSink;
import app.descriptor.ValueWriter;

import java.io.IOException;

public final class BooleanAdapter implements ValueWriter
{
    @Override
    public final void write(Object value, Object sink) throws IOException
    {
        Boolean flag = (java.lang.Boolean) value;
        ((ValueSink) sink).writeBoolean(flag);
    }
}
