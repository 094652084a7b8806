package binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.adapter.TabAdapter;
import app.detail.SectionItemHolder;
import app.ui.binding.BaseFormBinding3;
import app.ui.binding.CheckBoxRowBinding4;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The binding of layout/rpxrymxttjfeuhktvirpkdktcwoikkrxauirnrbmkljdis (RouteListFragment, screen 87):
 * the included list cell (the add/remove row over a list, layout 2131493052) shows the screen's tab
 * adapter. Bits: 0x1 the view model or its field 0, 0x2 full pass from D().
 */
public class Layout125Binding extends CheckBoxRowBinding4 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    static {
        sIncludes.setIncludes(0, new String[]{"ucwppionvdxknvjiwgwkugafawhqdmdqkxki"}, new int[]{1}, new int[]{2131493052});
    }
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;
    public long dirtyFlags = -1L;

    public Layout125Binding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds));
    }

    private Layout125Binding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (BaseFormBinding3) bindings[1]);
        ((View) bindings[0]).setTag(null);
        if (this.listLayout != null) {
            this.listLayout.r = this;
        }
        R(root);
        D();
    }

    @Override
    public final void D() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        this.listLayout.D();
        M();
    }

    @Override
    public final boolean C() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return this.listLayout.C();
    }

    @Override
    public final void O(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.O(lifecycleOwner);
        this.listLayout.O(lifecycleOwner);
    }

    @Override
    public final boolean T(int variableId, Object variable) {
        if (342 != variableId) {
            return false;
        }
        SectionItemHolder model = (SectionItemHolder) variable;
        W(0, model);
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        s(342);
        M();
        return true;
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void t() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        SectionItemHolder model = this.model;
        if ((flags & 0x3L) != 0) {
            // The cell's buttons add and remove tabs of the holder's adapter; its list shows them.
            TabAdapter adapter = model == null ? null : model.adapter;
            this.listLayout.setModel(adapter);
        }
        this.listLayout.u();
    }
}
