/*
 * Reads and writes a record through its FieldBinding list only, ignoring unannotated fields.
 * Writing emits each non-null field under its built key, in list order. Reading creates the record
 * with its public no-argument constructor, then resolves each incoming name to a binding. It does
 * this by decoding the character after the filler and, when the binding has a suffix, the last
 * character. Resolved names, misses included, are remembered in cache so later records skip the
 * scan.
 */
package app.serial;

import android.util.ArrayMap;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;

import app.util2.UiConstants;

public final class ReflectiveAdapter<T> extends TypeAdapter<T> {
    // cached marker for JSON names that match no binding
    public static final FieldBinding NO_BINDING = new FieldBinding(null, 0, 0, 0, null);
    /**
     * Keyed by the raw JSON name; gains one entry for each distinct name seen.
     */
    public final ArrayMap<String, FieldBinding> cache = new ArrayMap<>();
    public final ArrayList<FieldBinding> bindings;
    public final Constructor<T> constructor;

    @SuppressWarnings("unchecked")
    public ReflectiveAdapter(Class<?> type, ArrayList<FieldBinding> bindings) throws NoSuchMethodException {
        this.bindings = bindings;
        constructor = (Constructor<T>) type.getConstructor();
    }

    @Override
    public final T read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }
        T instance = null;
        try {
            instance = constructor.newInstance();
        } catch (Exception e) {}
        if (instance == null) {
            // If the constructor throws, the read ends with an IOException rather than returning
            // an empty record.
            throw new IOException();
        }
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            FieldBinding binding;
            if (name == null) {
                binding = null;
            } else {
                binding = cache.get(name);
                if (binding == null) {
                    // match the name case-insensitively against the encoded chars after the filler
                    for (FieldBinding candidate : bindings) {
                        // The name needs at least length+1 characters so that charAt(length)
                        // exists. The filler characters themselves are never compared.
                        if (candidate.length >= name.length()) {
                            continue;
                        }
                        int length = candidate.length;
                        int code = name.charAt(length);
                        // Codes up to 95 are raised by 32, so an upper-case letter matches its
                        // lower-case form; for example 'A' (65) is read as 'a' (97).
                        if (code <= 95) {
                            code += 32;
                        }
                        int base = UiConstants.keyCharBase;
                        // The decoded offset is the code minus keyCharBase minus length, the
                        // inverse of buildName. The first binding in list order whose offset
                        // matches wins.
                        if (code - candidate.offset - length - base != 0) {
                            continue;
                        }
                        int suffix = candidate.suffixLength;
                        if (suffix != 0) {
                            int lastCode = name.charAt(name.length() - 1);
                            if (lastCode <= 95) {
                                lastCode += 32;
                            }
                            if (lastCode - suffix - length - base != 0) {
                                continue;
                            }
                        }
                        binding = candidate;
                        break;
                    }
                    if (binding != null) {
                        cache.put(name, binding);
                    } else {
                        // Caching the miss means an unknown key costs one scan in total, not one
                        // per record.
                        cache.put(name, NO_BINDING);
                    }
                }
            }
            if (binding != null && binding != NO_BINDING) {
                Object value = binding.adapter.read(reader);
                // A null value leaves the field at whatever the constructor set.
                if (value == null) {
                    continue;
                }
                Field field = binding.field;
                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                try {
                    field.set(instance, value);
                    continue;
                } catch (Exception e) {
                    throw new IOException();
                }
            }
            // The values of unmatched names are skipped, so the reader stays positioned at the
            // next name.
            reader.skipValue();
        }
        reader.endObject();
        return instance;
    }

    @Override
    public final void write(JsonWriter writer, T value) throws IOException {
        // A null value writes a null token.
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();
        for (FieldBinding binding : bindings) {
            Field field = binding.field;
            if (!field.isAccessible()) {
                field.setAccessible(true);
            }
            try {
                Object fieldValue = field.get(value);
                if (fieldValue == null) {
                    // Null fields are left out entirely, and they read back as the constructor's
                    // value.
                    continue;
                }
                writer.name(binding.buildName());
                binding.adapter.write(writer, fieldValue);
            } catch (Exception e) {}
        }
        writer.endObject();
    }
}
