/*
 * A binding over an input field and its layout that has no variables and no watched fields. D()
 * sets one pending bit, C() reports it until t() clears it, and t() writes nothing to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextFieldLayoutBinding extends TextInputLayoutBinding {
    public long mDirtyFlags;
    /**
     * Maps two view ids to slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297824, 1);
        sViewsWithIds.put(2131297823, 2);
    }

    public TextFieldLayoutBinding(DataBindingComponent bindingComponent, View view, TextInputEditText inputText, TextInputLayout styledLabeledLayout) {
        super(bindingComponent, view, inputText, styledLabeledLayout);
    }

    @Override
    public boolean C() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void D() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        M();
    }

    @Override
    public boolean T(int variableId, Object variable) {
        return true;
    }

    @Override
    public void t() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean K(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
