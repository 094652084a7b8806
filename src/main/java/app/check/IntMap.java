package app.check;

import android.util.SparseIntArray;

/**
 * The play overlay's state map, int to int (the graph fills it with put before handing it over).
 */
public final class IntMap extends SparseIntArray {
}
