/*
 * Binds a scroll view that wraps a container layout. It accepts a BackupScreen under variable id
 * 342 but takes nothing from it into the views, and t() only clears the dirty bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.screen.BackupScreen;
import com.obrimex.mobile.R;

public final class ContentPanelBinding extends LinearLayoutBinding {
    /**
     * The container view id goes to slot 1 of the mapped array; slot 0 is the root ScrollView.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static         { VIEWS_WITH_IDS.put(R.id.container, 1); }

    public long dirtyFlags = -1L;

    public ContentPanelBinding(DataBindingComponent bindingComponent, View view) {
        this((DataBindingComponent) bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, null, VIEWS_WITH_IDS));
    }

    private ContentPanelBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (LinearLayoutCompat) bindings[1]);
        ((ScrollView) bindings[0]).setTag(null);

        R(view);

        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) { if (dirtyFlags == 0L) return false; }
        return true;
    }

    @Override public final void D() {
        // Bit 0x2 marks the initial full rebind, and 0x1 marks a change to the observed object.
        synchronized (this) { dirtyFlags = 0x2L; }
        M();
    }

    @Override
    public final boolean K(int i, int j, Object obj) {

        if (i != 0) return false;
        BackupScreen variable = (BackupScreen) obj;
        // Only a whole-object change (property id 0) on slot 0 sets a bit; every other property id
        // returns false.
        if (j != 0) return false;

        synchronized (this) { dirtyFlags |= 0x1L; }
        return true;
    }

    @Override
    public final boolean T(int variableId, Object variable) {

        boolean variableSet = true;

        BackupScreen viewModel = null;
        // Id 342 is reported as handled; every other id returns false.
        if (342 == variableId) {
            viewModel = (BackupScreen) variable;
        } else {
            variableSet = false;
        }

        return variableSet;
    }
    @Override
    public final void t() {
        // No view depends on the variable, so a binding pass only resets the flags.
        synchronized (this) { dirtyFlags = 0x0L; }
    }
}
