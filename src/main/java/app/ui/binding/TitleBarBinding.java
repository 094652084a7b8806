/*
 * A minimal binding for a title bar with no variables or observed fields: T accepts any id and
 * stores nothing, K claims no change, and t() only clears the single bit that D sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public final class TitleBarBinding extends TitleBarBaseBinding {


    public static final SparseIntArray sViewsWithIds;

    public long dirtyFlags;


    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296898, 1);
    }


    /**
     * Returns true only while the bit set by D() is still pending, since no other method here sets
     * dirtyFlags.
     */
    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }


    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        M();
    }


    @Override
    public final boolean K(int localFieldId, int fieldId, Object obj) {
        return false;
    }


    @Override
    public final boolean T(int variableId, Object value) {
        return true;
    }


    @Override
    public final void t() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }


    public TitleBarBinding(DataBindingComponent bindingComponent, View boundTextView, AppCompatTextView title) {
        super(bindingComponent, boundTextView, title);
    }
}
