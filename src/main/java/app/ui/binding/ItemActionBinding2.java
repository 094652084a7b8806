package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The binding of layout/fbkgxjlkayklcbmn, the welcome dialog. WelcomeFragment casts it to ButtonBarBinding5, whose five views the layout holds; that base is not in the build yet, so this binding maps the views and binds none until it can extend it.
 */
public class ItemActionBinding2 extends PlainBinding {
    public static final Z.k_2.e_2 sIncludes = null;
    /** Views found by id rather than tag: none, every bound view carries a binding_N tag. */
    public static final SparseIntArray sViewsWithIds = null;

    public ItemActionBinding2(Z.e_2 component, View root) {
        this(component, root, Z.k_2.F(component, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemActionBinding2(Z.e_2 component, View root, Object[] bindings) {
        super(0, root, component);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
