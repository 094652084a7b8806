package Z;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

/** The shrinker's name for {@link ViewDataBinding}, with its static helpers under their short names. */
public abstract class k_2 extends ViewDataBinding {
    public static final int v = getBuildSdkInt();

    public k_2(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }

    public static Object[] F(Object bindingComponent, View root, int numBindings, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    public static Object[] H(Object bindingComponent, View[] roots, int numBindings, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, roots, numBindings, null, viewsWithIds);
    }

    public static ViewDataBinding x(View view) {
        return getBinding(view);
    }

    public static int y(View view, int colorResId) {
        return getColorFromResource(view, colorResId);
    }

    public static boolean N(Boolean boxed) {
        return safeUnbox(boxed);
    }

    /** IncludedLayouts; {@code a} is setIncludes. */
    public static class e_2 extends ViewDataBinding.IncludedLayouts {
        public e_2(int bindingCount) {
            super(bindingCount);
        }

        public void a(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            setIncludes(index, layouts, indexes, layoutIds);
        }
    }

    /** The property-changed callback a binding registers on what it observes. */
    public abstract static class h_2 extends Observable.OnPropertyChangedCallback {
    }
}
