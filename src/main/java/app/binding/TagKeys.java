/*
 * Holds one integer constant, set to zero in a static initializer.
 */
package app.binding;

import android.util.SparseArray;

public final class TagKeys {

    public static final int BINDING_TAG_NULL;

    static {
        BINDING_TAG_NULL = 0;
        new SparseArray<>();
    }

}
