/*
 * Holds int-keyed byte-array Slots in a SparseArray plus three long fields that start at zero.
 */
package app.data;

import android.util.SparseArray;

public final class CacheState {
    public final SparseArray<Slot<byte[]>> entries;
    public long maxBytes;
    public long lastTrimTime;
    public long sizeBytes;

    public CacheState() {
        this.entries = new SparseArray<>();
    }
}
