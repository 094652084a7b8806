/*
 * Binding for a spinner and an auto-complete text field that carries no variables. T accepts and
 * ignores every id, K ignores every change, and t() only clears the single full-refresh bit that D
 * sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingComponent;

public final class SpinnerBinding extends DropdownBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        // Filled once at class load, with two resource ids mapped to 1 and 2.
        viewIds.put(2131297131, 1);
        viewIds.put(2131297132, 2);
    }

    @Override
    public final boolean C() {
        synchronized (this) {
        if (this.dirtyFlags != 0L) {
            return true;
        } else {
        return false;
        }
        }
    }

    @Override
    public final void D() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.M();
    }

    @Override
    public final boolean K(final int localfieldId, final int fieldId, final Object obj) {
        return false;
    }

    @Override
    public final boolean T(final int variableId, final Object variable) {
        // Returns true for any id, so callers see every variable as set even though nothing is
        // stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void t() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    public SpinnerBinding(final DataBindingComponent bindingComponent, final View root, final AppCompatSpinner spinner, final AppCompatAutoCompleteTextView textView) {
        super(bindingComponent, root, spinner, textView);
    }
}
