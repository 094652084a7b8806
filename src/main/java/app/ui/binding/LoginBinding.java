/*
 * Binds a login screen whose ScrollView root holds a ConstraintLayout with the username and
 * password fields and an included toolbar layout bound by a TextValueBinding. A full rebind sets
 * the toolbar's display text to the login title. Dirty checks, full rebinds and the lifecycle
 * owner are all forwarded to the included binding as well.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.R;

public final class LoginBinding extends AbstractLoginBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIndexes;
    public long dirtyFlags;
    public final TextValueBinding toolbarBinding;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includes = includedLayouts;
        // The include goes inside slot 1 (the ConstraintLayout), and its binding, built from the
        // toolbar_binding layout, is stored in slot 2.
        includedLayouts.setIncludes(1, new String[]{"jttdmionjrxdasboityeddsdukuccmrhsem"}, new int[]{2}, new int[]{R.layout.toolbar_binding});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(R.id.username_layout, 3);
        viewIndexes.put(R.id.password_layout, 4);
    }

    @Override
    public final void t() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((flags & 1) != 0) {
            this.toolbarBinding.setDisplayText(this.l.getResources().getString(R.string.login_title));
        }
        // Called on every pass, even when this binding's own flags were clear.
        this.toolbarBinding.u();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding alone is enough to report true.
        if (this.toolbarBinding.C()) {
            return true;
        }
        return false;
    }

    @Override
    public final void D() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        this.toolbarBinding.D();
        M();
    }

    @Override
    public final void O(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.O(lifecycleOwner);
        this.toolbarBinding.O(lifecycleOwner);
    }

    @Override
    public final boolean K(int index, int fieldId, Object obj) {
        return false;
    }

    @Override
    public final boolean T(int variableId, Object obj) {
        return true;
    }

    public LoginBinding(DataBindingComponent DataBindingComponent, View view) {
        this(DataBindingComponent, view, ViewDataBinding.mapBindings(DataBindingComponent, view, 5, includes, viewIndexes));
    }

    private LoginBinding(DataBindingComponent DataBindingComponent, View view, Object[] objArr) {
        super(DataBindingComponent, view, (TextInputLayout) objArr[3], (TextInputLayout) objArr[4]);
        // Overwritten by D() at the end of the constructor, which leaves bit 1 set for the first
        // pass.
        this.dirtyFlags = -1;
        ((ScrollView) objArr[0]).setTag(null);
        ConstraintLayout CLayout = (ConstraintLayout) objArr[1];
        CLayout.setTag(null);
        TextValueBinding toolbarBinding = (TextValueBinding) objArr[2];
        this.toolbarBinding = toolbarBinding;
        // mapBindings may leave slot 2 null; this binding is written into the included binding's r
        // field only when that binding exists.
        if (toolbarBinding != null) {
            toolbarBinding.r = this;
        }
        R(view);
        D();
    }
}
