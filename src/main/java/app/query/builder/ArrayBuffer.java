/*
 * Fixed-size buffer whose shape is chosen by the constructor. Object mode has 256 slots filled by
 * append. Int mode has 10 slots filled by putValue, and size then serves as a bitmask of the keys
 * that are set. The third shape wraps a ResultSink.
 */
package app.query.builder;

import imagefilter2.ResultSink;
import app.scripting.Element;

public final class ArrayBuffer {

    public final Object storage;
    public int size;

    public ArrayBuffer(int size, ResultSink queryBuilder) {
        this.size = size;
        this.storage = queryBuilder;
    }

    public ArrayBuffer(int i) {
        switch (i) {
            case 2:
                this.storage = new int[10];
                this.size = 0;
                break;
            default:
                this.storage = new Object[256];
                this.size = 0;
                break;
        }
    }

    public final int getLimit() {
        // Bit 7 marks key 7 as set: after putValue(7, 500), getLimit returns 500; before any such
        // call it returns 65535.
        return (this.size & 128) != 0 ? ((int[]) this.storage)[7] : 65535;
    }

    public final void append(Element serializable) {
        int i = this.size;
        Object[] objArr = (Object[]) this.storage;
        // Once the buffer is full, further elements are dropped without notice.
        if (i < objArr.length) {
            objArr[i] = serializable;
            this.size = i + 1;
        }
    }

    public final void putValue(int key, int value) {
        int[] iArr;
        if (key >= 0 && key < (iArr = (int[]) this.storage).length) {
            // Keys outside 0 to 9 are ignored; each stored key sets its own bit, so putValue(3, x)
            // ORs 8 into size.
            this.size = (1 << key) | this.size;
            iArr[key] = value;
        }
    }
}
