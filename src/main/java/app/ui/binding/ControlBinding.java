package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

/**
 * A two-view binding whose model the subclass keeps untyped in {@code listener} and casts where it
 * reads it: {@code data} is the first bound view, {@code rootView} the second.
 */
public abstract class ControlBinding extends ViewDataBinding {
    public final View data;
    public final View rootView;
    public Object listener;

    public ControlBinding(Object bindingComponent, View root, View data, View rootView) {
        super(2, root, bindingComponent);
        this.data = data;
        this.rootView = rootView;
    }
}
