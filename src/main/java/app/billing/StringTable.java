/*
 * Holds strings in a layout chosen by the constructor. The no-argument form fills a 476-slot
 * String array and uses a 32-byte scratch buffer for joins. The (count, token, sku) form reuses
 * the same fields as a plain record. getStrings works only in the first form; in the others the
 * cast throws ClassCastException.
 */
package app.billing;

import java.io.Serializable;

public final class StringTable {
    public final Serializable strings;
    public Object buffer;
    public int count;

    public StringTable() {
        this.buffer = new byte[32];
        this.strings = new String[476];
    }

    public void addString(byte[] bytes) {
        // count goes up before the store, so a 477th string throws ArrayIndexOutOfBoundsException
        // with count already advanced.
        int stringIndex = count++;
        ((String[]) this.strings)[stringIndex] = new String(bytes);
    }

    public void addConcatenated(byte[]... data) {
        int offset = 0;

        // Pieces totalling more than 32 bytes make System.arraycopy throw
        // IndexOutOfBoundsException.
        for (byte[] bytes : data) {
            System.arraycopy(bytes, 0, (byte[]) buffer, offset, bytes.length);
            offset += bytes.length;
        }

        int stringIndex = count++;
        ((String[]) this.strings)[stringIndex] = new String((byte[]) buffer, 0, offset);
    }

    public String[] getStrings() {
        return (String[]) strings;
    }

    public StringTable(int count, String token, String sku) {
        this.strings = token;
        this.buffer = sku;
        this.count = count;
    }

    public StringTable(int size, StringTable parent) {
        this.strings = new Object[size];
        this.buffer = parent;
    }
}
