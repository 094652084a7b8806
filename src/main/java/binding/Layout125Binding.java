package binding;

import app.ui.binding.PlainBinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The binding of layout/rpxrymxttjfeuhktvirpkdktcwoikkrxauirnrbmkljdis (RouteListFragment casts it to CheckBoxRowBinding4, which the tree lacks): it maps the layout's tagged view and binds none.
 */
public class Layout125Binding extends PlainBinding {
    public static final Z.k_2.e_2 sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;

    public Layout125Binding(Z.e_2 component, View root) {
        this(component, root, Z.k_2.F(component, root, 2, sIncludes, sViewsWithIds));
    }

    private Layout125Binding(Z.e_2 component, View root, Object[] bindings) {
        super(0, root, component);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
