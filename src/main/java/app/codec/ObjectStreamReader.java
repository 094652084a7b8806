package app.codec;

import app.parse.core.Node3;
import app.parse.core.Token;

import java.io.DataInputStream;
import java.util.ArrayList;

/**
 * Reads script syntax trees (statements, expressions, declarations) written to a stream in the
 * app's encoded program format, whose strings are keyed by the two longs given. That format is
 * one of the app's hidden tables: this type holds the stream and its keys only and writes no
 * decoder for it, so every read fails with an UnsupportedOperationException.
 */
public final class ObjectStreamReader {
    public final DataInputStream stream;
    public final long firstKey;
    public final long secondKey;

    public ObjectStreamReader(DataInputStream stream, long firstKey, long secondKey) {
        this.stream = stream;
        this.firstKey = firstKey;
        this.secondKey = secondKey;
    }

    /** The statements of one program, count of them (or the section version's layout). */
    public ArrayList readItems(int count) {
        throw hidden();
    }

    /** The name token of one declaration. */
    public Token readEntry() {
        throw hidden();
    }

    /** The value expression of one declaration. */
    public Node3 readObject() {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("the encoded program format is hidden; no reader is written for it");
    }
}
