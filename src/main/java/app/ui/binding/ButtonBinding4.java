/*
 * Binding for a six-view message row whose views arrive through the constructor. It declares no
 * bound variables, so its dirty bit only tracks a pending rebind, and t() simply clears that bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

public final class ButtonBinding4 extends ButtonRowBinding2
{
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags;

    public ButtonBinding4(DataBindingComponent bindingComponent, View root,
                          MaterialButton msgAction, AppCompatTextView msgBody, AppCompatTextView msgTitle,
                          ProgressBar msgProgress, MaterialButton msgSecondaryAction, AppCompatTextView msgSummary)
    {
        super(bindingComponent, root, msgAction, msgBody, msgTitle, msgProgress, msgSecondaryAction, msgSummary);
    }

    static
    {
        sViewsWithIds.put(2131298081, 1);
        sViewsWithIds.put(2131298079, 2);
        sViewsWithIds.put(2131298077, 3);
        sViewsWithIds.put(2131298080, 4);
        sViewsWithIds.put(2131298078, 5);
        sViewsWithIds.put(2131298076, 6);
    }

    @Override
    public final boolean C()
    {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void D()
    {
        synchronized (this) {
            // A single bit marks a full rebind; C reports it as pending until t clears it.
            mDirtyFlags = 0x1L;
        }
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object)
    {
        // No observed fields exist here, so no field change ever requests a rebind.
        return false;
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        return  true;
    }

    @Override
    public final void t()
    {
        synchronized(this) {
            // No views are updated; the pass only resets the flag, so C returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
