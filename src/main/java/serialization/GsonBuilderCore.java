/*
 * Holds the per-class writing setup for JSON output. The shared String, Boolean and Date adapters
 * go in the deserializers map, and configure puts a Descriptor in the serializers map.
 * JsonValueWriter checks serializers before deserializers. Each put is paired with a remove from
 * the other map, so a class registered through these methods sits in only one of them, and the
 * later registration wins.
 */
package serialization;

import app.config.Configurable;
import app.descriptor.Descriptor;
import app.descriptor.ValueSink;
import app.descriptor.ValueWriter;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public final class GsonBuilderCore implements Configurable
{
    public static final ObjectAdapter objectAdapter = new ObjectAdapter();
    public static final StringAdapter stringAdapter = new StringAdapter();
    public static final BooleanAdapter booleanAdapter = new BooleanAdapter();
    public static final DateAdapter dateAdapter = new DateAdapter();
    public final HashMap serializers = new HashMap();
    public final HashMap deserializers = new HashMap();
    public final ObjectAdapter fallbackAdapter;
    public boolean dirty = false;

    public GsonBuilderCore()
    {
        super();
        this.fallbackAdapter = GsonBuilderCore.objectAdapter;
        this.deserializers.put(((Class) java.lang.String.class),
                (Object) GsonBuilderCore.stringAdapter);
        this.serializers.remove(java.lang.String.class);
        this.deserializers.put(
                (Class) java.lang.Boolean.class,
                (Object) GsonBuilderCore.booleanAdapter);
        this.serializers.remove(
                (Class) java.lang.Boolean.class);
        this.deserializers.put(
                (Class) java.util.Date.class,
                (Object) GsonBuilderCore.dateAdapter);
        this.serializers.remove(
                (Class) java.util.Date.class);
    }

    public static final class DateAdapter implements ValueWriter
    {
        public static final SimpleDateFormat dateFormat =
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

        static {
            // The zone is fixed to UTC, so the literal Z in the pattern matches the time that is
            // written.
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        @Override
        public final void write(Object value, Object sink) throws IOException
        {
            Date date = (java.util.Date) value;
            String text;
            // SimpleDateFormat is not thread-safe, and this one static instance is shared by every
            // DateAdapter, so each format call holds its lock.
            synchronized (dateFormat) {
                text = dateFormat.format(date);
            }
            ((ValueSink) sink).writeString(text);
        }
    }

    @Override
    public final Configurable configure(
            Class class_,
            Descriptor classSerializer)
    {
        // Registering a class here replaces any earlier Descriptor for it and drops a built-in
        // adapter for it, such as the Date one.
        this.serializers.put(class_, classSerializer);
        this.deserializers.remove(class_);
        return this;
    }
}
