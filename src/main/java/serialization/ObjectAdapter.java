package serialization;

import app.descriptor.Descriptor;
import app.descriptor.ObjectWriter;
import app.descriptor.SerializationException;

/** The writer of last resort: a value of a class that nothing is registered for is refused. */
public final class ObjectAdapter implements Descriptor<Object> {
    @Override
    public final void write(Object value, ObjectWriter writer) {
        throw new SerializationException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
