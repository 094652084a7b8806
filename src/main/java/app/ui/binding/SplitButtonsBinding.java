/*
 * A binding for a button and a title with no bound variables. T accepts every id without storing
 * anything, K ignores all field changes, and t() only clears the flags. The setup bit from D()
 * therefore makes C() report pending work until the next t() pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public final class SplitButtonsBinding extends TitleButtonBinding {

    /**
     * Starts at 0 and is set only by D(), to 0x1.
     */
    public long dirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Two views are found by id and mapped to slots 1 and 2.
        sViewsWithIds.put(2131297330, 1);
        sViewsWithIds.put(com.obrimex.mobile.R.id.xshs_title, 2);
    }
    public SplitButtonsBinding(DataBindingComponent bindingComponent, View root, MaterialButton button, AppCompatTextView title) {
        super(bindingComponent, root, button, title);
    }

    @Override
    public final void D() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        M();
    }

    @Override
    public final boolean C() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean T(int variableId, Object variable)  {
        // Returns true for every id, so a caller cannot tell that a variable was ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void t() {
        synchronized(this) {
            // Nothing is pushed to the views; clearing the flags is what makes C() return false
            // afterwards.
            this.dirtyFlags = 0L;
        }
    }
}
