/*
 * Turns Java values into JSON text through Android's JsonWriter. writeAny picks an encoding by
 * checking, in order, for null, Number, arrays, Collection, Map, a Descriptor in serializers, a
 * ValueWriter in deserializers, Enum and finally the fallback adapter, and it recurses into each
 * element of a container. writeField and writeNamedValue write a name and then the value. The
 * ValueSink methods let adapters and descriptors write scalars back into the same JsonWriter, so
 * each begin call must be matched by its end call within the same branch.
 */
package serialization;

import app.descriptor.Descriptor;
import app.descriptor.FieldDescriptor;
import app.descriptor.ObjectWriter;
import app.descriptor.SerializationException;
import app.descriptor.ValueSink;
import app.descriptor.ValueWriter;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class JsonValueWriter implements ObjectWriter, ValueSink
{
    public final JsonWriter jsonWriter;
    public final boolean active = true;
    public final HashMap serializers;
    public final HashMap deserializers;
    public final ObjectAdapter fallback;
    /**
     * When true, fields and map entries whose value is null are left out entirely, name included;
     * when false, they are written as the name followed by null.
     */
    public final boolean serializeNulls;

    public JsonValueWriter(
            Writer writer,
            HashMap serializers,
            HashMap deserializers,
            ObjectAdapter fallback,
            boolean serializeNulls)
    {
        super();
        this.jsonWriter = new JsonWriter(
                (java.io.Writer) writer);
        // The maps are stored by reference, so classes registered in them after construction are
        // seen by later writes.
        this.serializers = serializers;
        this.deserializers = deserializers;
        this.fallback = fallback;
        this.serializeNulls = serializeNulls;
    }

    @Override
    public final ObjectWriter writeNamedValue(FieldDescriptor field, Object value)
            throws IOException
    {
        // Goes through writeField, so the serializeNulls rule applies to descriptor fields as
        // well.
        return (ObjectWriter) this.writeField(field.name, value);
    }

    @Override
    public final ValueSink writeString(String string)
            throws IOException
    {
        this.checkActive();
        this.jsonWriter.value(string);
        return (ValueSink) this;
    }

    @Override
    public final ObjectWriter writeLongField(FieldDescriptor descriptor, long ts) throws IOException {
        // Writes the long as a JSON number directly, without going through writeAny.
        String fieldName = descriptor.name;
        this.checkActive();
        JsonWriter writer = this.jsonWriter;
        writer.name(fieldName);
        this.checkActive();
        writer.value(ts);
        return this;
    }

    @Override
    public final ValueSink writeBoolean(boolean flag)
            throws IOException
    {
        this.checkActive();
        this.jsonWriter.value(flag);
        return (ValueSink) this;
    }

    public final JsonValueWriter writeAny(Object value)
    {
        try {
            Class valueClass = null;

            JsonWriter writer = this.jsonWriter;

            if (value == null) {
                writer.nullValue();
                return this;
            }

            // Numbers are handled before the class lookups, so a Descriptor or adapter registered
            // for a Number type is never consulted.
            if (value instanceof Number) {
                writer.value((Number) value);
                return this;
            } else {
                valueClass = value.getClass();
                if (valueClass.isArray()) {
                    // A byte[] becomes one Base64 string instead of an array of numbers.
                    boolean isBytes = value instanceof byte[];
                    if (isBytes) {
                        this.checkActive();

                        String encoded = Base64.encodeToString((byte[])value, 2).toString();

                        writer.value(encoded);
                        return this;
                    } else {
                        writer.beginArray();
                        // Each primitive array type needs its own loop because these types share
                        // no element type. Int and short values are widened to long, float values
                        // are boxed, and each char becomes a one-character string, so the char
                        // array {'a','b'} gives ["a","b"].
                        if (value instanceof int[]) {
                            for (int item : (int[])value) {
                                writer.value((long)item);
                            }
                        } else if (value instanceof long[]) {
                            for (long item : (long[])value) {
                                this.checkActive();
                                writer.value(item);
                            }
                        } else if (value instanceof double[]) {
                            for (double item : (double[])value) {
                                writer.value(item);
                            }
                        } else if (value instanceof boolean[]) {
                            for (boolean item : (boolean[])value) {
                                writer.value(item);
                            }
                        } else if (value instanceof short[]) {
                            for (short item : (short[])value) {
                                writer.value((long)item);
                            }
                        } else if (value instanceof float[]) {
                            for (float item : (float[])value) {
                                writer.value(Float.valueOf(item));
                            }
                        } else if (value instanceof char[]) {
                            for (char item : (char[])value) {
                                writer.value(String.valueOf(item));
                            }
                        } else if (value instanceof Number[]) {
                            // Number[] and other object arrays recurse per element, so null
                            // elements become JSON null and nested arrays or maps nest in the
                            // output.
                            for (Number item : (Number[])value) {
                                this.writeAny(item);
                            }
                        } else {
                            for (Object item : (Object[])value) {
                                this.writeAny(item);
                            }
                        }

                        writer.endArray();
                        return this;
                    }
                }

                // Collections are written as arrays in iteration order, before any class lookup,
                // so a registration for a List or Set class has no effect.
                if (value instanceof Collection) {
                    writer.beginArray();
                    for (Object item : (Collection<?>)value) {
                        this.writeAny(item);
                    }

                    writer.endArray();
                    return this;
                }

                boolean isMap = value instanceof Map;

                if (isMap) {

                    writer.beginObject();
                    for (Map.Entry entry : ((Map<?, ?>)value).entrySet()) {
                        Object key = entry.getKey();

                        try {
                            // Map values go through writeField, so serializeNulls also decides
                            // whether entries with null values appear.
                            this.writeField((String) key, entry.getValue());
                        } catch (ClassCastException castException) {
                            // A non-String key fails the cast and is reported with its value and
                            // class; for key 5, the message names 5 and java.lang.Integer.
                            throw new SerializationException(String.format(
                                    "Only String keys are currently supported in maps, got %s of type %s instead.",
                                    key, key.getClass()), castException);
                        }
                    }

                    writer.endObject();
                    return this;
                }

                // Lookup uses the exact runtime class, so a subclass of a registered class is not
                // matched and falls through to the later checks.
                Descriptor classSerializer = (Descriptor) this.serializers.get(value.getClass());
                if (classSerializer != null) {
                    // The Descriptor writes only the fields, so the braces are opened and closed
                    // here around its output.
                    writer.beginObject();
                    classSerializer.write(value, this);
                    writer.endObject();
                    return this;
                } else {
                    ValueWriter valueWriter = (ValueWriter) this.deserializers.get(value.getClass());
                    if (valueWriter != null) {
                        valueWriter.write(value, this);
                        return this;
                    }

                    // Enums without a registered entry in either map are written as their constant
                    // name; an enum registered in either map uses its entry instead.
                    boolean isEnum = value instanceof Enum;
                    if (isEnum) {
                        String enumName = ((Enum)value).name();
                        this.checkActive();
                        writer.value(enumName);
                        return this;
                    }

                    writer.beginObject();
                    this.fallback.write(value, this);
                    throw null;
                }
            }
        } catch (Throwable thrown) {
            // Every failure, including IOException from JsonWriter and SerializationException,
            // passes through sneakyThrow unchanged, so writeAny needs no throws clause while
            // callers still receive checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    public final JsonValueWriter writeField(
            String fieldName,
            Object value)
            throws IOException {
        // Example: with serializeNulls true, writeField("a", null) writes nothing at all; with it
        // false, it writes "a": null.
        boolean skipNulls = this.serializeNulls;
        JsonWriter writer = this.jsonWriter;
        if (skipNulls) {
            if (value == null) {
                return this;
            }
            this.checkActive();
            String name = fieldName;
            writer.name(name);
            this.writeAny(value);
            return this;
        }
        this.checkActive();
        String name = fieldName;
        writer.name(name);
        if (value == null) {
            writer.nullValue();
            return this;
        }
        this.writeAny(value);
        return this;
    }

    public final void checkActive() {
        if (!this.active) {
            // Parent context used since this context was created. Cannot use this context anymore.
            throw new IllegalStateException(
                    "Parent context used since this context was created. "
                            + "Cannot use this context anymore.");
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
