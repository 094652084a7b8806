/*
 * Fills two text input layouts and an included TextValueBinding with fixed strings from resources;
 * it has no variables and observes nothing. Its single dirty bit is set by D() and consumed once
 * by t(), which also runs the include's pass every time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class LoginFormBinding3 extends TwoInputBinding {

    /**
     * Five binding slots; the one include fills slot 4, under the layout in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // dirty flag
    public long mDirtyFlags = -1L;
    public final TextValueBinding mboundView4;

    static {
        sIncludes.setIncludes(1,
            new String[] {"jttdmionjrxdasboityeddsdukuccmrhsem"},
            new int[] {4},
            new int[] {2131493050});
    }

    public LoginFormBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private LoginFormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextInputLayout) bindings[3], (TextInputLayout) bindings[2]);
        inputLayout.setTag(null);
        secondLayout.setTag(null);
        ((ScrollView) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
        mboundView4 = (TextValueBinding) bindings[4];
        if (mboundView4 != null) {
            mboundView4.r = this;
        }
        R(root);
        D();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (mboundView4.C()) {
            return true;
        }
        return false;
    }

    @Override
    public final void D() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        mboundView4.D();
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void O(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.O(lifecycleOwner);
        mboundView4.O(lifecycleOwner);
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        return true;
    }

    @Override
    public final void t() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0L) {
            TextInputLayout layout = inputLayout;
            // Each hint formats the same template resource with a different string as its
            // argument, both read through the layout's own resources.
            layout.setHint(layout.getResources().getString(2131951862, inputLayout.getResources().getString(2131951703)));
            TextInputLayout layout1 = secondLayout;
            layout1.setHint(layout1.getResources().getString(2131951862, secondLayout.getResources().getString(2131951707)));
            mboundView4.setDisplayText(this.l.getResources().getString(2131951870));
        }
        // Runs on every pass, not only when bit 0x1 is set, so the include applies its own pending
        // changes.
        mboundView4.u();
    }
}
