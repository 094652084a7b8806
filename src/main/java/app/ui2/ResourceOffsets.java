/*
 * Maps a base integer through one of three fixed offsets, stored by channel in a SparseArray. Each
 * public method picks a channel, and getOffset adds that channel's offset to the base.
 */
package app.ui2;

import android.util.SparseArray;

import app.capture.listener.ResourceMapper;

public final class ResourceOffsets implements ResourceMapper {
    public final SparseArray<OffsetEntry> offsets = new SparseArray<>();

    public ResourceOffsets() {
        this.offsets.put(0, new OffsetEntry(-700));
        this.offsets.put(1, new OffsetEntry(-668));
        this.offsets.put(2, new OffsetEntry(-665));
    }

    @Override
    public int offsetZero(int base) {
        return this.getOffset(0, base);
    }

    @Override
    public int offsetOne(int base) {
        return this.getOffset(1, base);
    }

    @Override
    public int offsetTwo(int base) {
        return this.getOffset(2, base);
    }

    public final int getOffset(int channel, int base) {
        OffsetEntry entry = this.offsets.get(channel);
        // getClass on the entry throws NullPointerException for a channel with no entry; only
        // channels 0, 1 and 2 exist.
        entry.getClass();
        // Example: channel 1 with base 1000 gives 1000 + (-668) = 332.
        return base + entry.offset;
    }

    public static final class OffsetEntry {
        public final int offset;

        public OffsetEntry(int offset) {
            this.offset = offset;
        }
    }
}
