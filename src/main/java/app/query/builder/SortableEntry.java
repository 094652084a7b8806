/*
 * Orders entries newest first. compareTo compares the other entry against this one, so timestamp 9
 * sorts before 5, and equal timestamps fall back to sequence, also descending.
 */
package app.query.builder;

import app.parse.core.Node3;

public final class SortableEntry implements Comparable {
    public final Node3 payload;
    public final long timestamp;
    /**
     * Defaults to 0 and must be set before sorting to break ties between equal timestamps.
     */
    public int sequence;

    public SortableEntry(Node3 payload, long timestamp) {
        this.payload = payload;
        this.timestamp = timestamp;
    }

    @Override
    public final int compareTo(Object other) {
        SortableEntry otherContainer = (SortableEntry) other;
        int compareResult = Long.compare(otherContainer.timestamp, this.timestamp);
        if (compareResult != 0) {
            return compareResult;
        }
        return Integer.compare(otherContainer.sequence, this.sequence);
    }
}
