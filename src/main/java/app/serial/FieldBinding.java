/*
 * Holds one SerialField-annotated field together with the adapter for its value and the numbers
 * that build its JSON key. buildName computes the key once, using double-checked locking on the
 * volatile cachedName. ReflectiveAdapter uses that key when writing and matches incoming names
 * against the same numbers when reading.
 */
package app.serial;

import com.google.gson.TypeAdapter;

import java.lang.reflect.Field;

import app.util2.UiConstants;

public final class FieldBinding {
    public volatile String cachedName;
    public final Field field;
    public final int offset;
    public final int length;
    public final int suffixLength;
    public final TypeAdapter<Object> adapter;

    public FieldBinding(Field field, int offset, int length, int suffixLength, TypeAdapter<Object> adapter) {
        this.field = field;
        this.offset = offset;
        this.length = length;
        this.suffixLength = suffixLength;
        this.adapter = adapter;
    }

    // JSON key: `length` filler chars cycling 'w','x','y', then the encoded offset and optional suffix char
    public final String buildName() {
        if (cachedName == null) {
            synchronized (this) {
                if (cachedName == null) {
                    StringBuilder builder = new StringBuilder(length + 1 + (suffixLength == 0 ? 0 : 1));
                    for (int i = 0; i < length; i++) {
                        // Length 4 gives the filler w, x, y, w. Length 0 gives no filler, so the
                        // key is only the encoded characters.
                        builder.append((char) (i % 3 + 119));
                    }
                    int base = UiConstants.keyCharBase;
                    // Offset and suffix are each shifted by keyCharBase plus length;
                    // ReflectiveAdapter reverses this shift when matching names.
                    builder.append((char) (offset + base + length));
                    if (suffixLength != 0) {
                        builder.append((char) (suffixLength + base + length));
                    }
                    cachedName = builder.toString();
                }
            }
        }
        return cachedName;
    }
}
