/*
 * Binding for a layout split across several root views. It holds a LinearLayoutCompat container
 * and two text views, passed to the superclass, and has no variables or observed fields.
 * dirtyFlags only records that D requested a pass; t clears it and writes no view. T reports any
 * variable id as set but stores nothing.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SummaryBinding extends ContentBaseBinding {

    public static final SparseIntArray idToIndex;
    public long dirtyFlags = -1L;

    @Override
    public final boolean C() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean T(int variableId, @Nullable Object variable) {
        // Returns true for any id and ignores the value, so a caller setting a variable never sees
        // it rejected.
        return true;
    }

    @Override
    public final void t() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public SummaryBinding(DataBindingComponent bindingComponent, View[] iArray) {
        // Three slots, filled from all the given roots, with idToIndex placing two view ids at
        // slots 1 and 2.
        this(bindingComponent, iArray, ViewDataBinding.mapBindings(bindingComponent, iArray, 3, null, idToIndex));
    }

    // Splits the mapped views out of the roots before they are handed to the superclass.
    private SummaryBinding(DataBindingComponent bindingComponent, View[] iArray, Object[] objectArray) {
        // Slot 0 is the container and slots 1 and 2 the text views; the first root view serves as
        // the binding's root.
        super(bindingComponent, iArray[0], (AppCompatTextView) objectArray[1], (LinearLayoutCompat) objectArray[0], (AppCompatTextView) objectArray[2]);
        container.setTag(null);
        S(iArray);
        D();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        idToIndex = sparseIntArray;
        sparseIntArray.put(2131298085, 1);
        sparseIntArray.put(2131298087, 2);
    }
}
