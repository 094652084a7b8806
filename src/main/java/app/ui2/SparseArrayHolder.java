/*
 * Creates a SparseArray in its constructor without keeping it, so instances hold no state.
 */
package app.ui2;

import android.util.SparseArray;

public final class SparseArrayHolder {
    public SparseArrayHolder() {
        new SparseArray();
    }
}
