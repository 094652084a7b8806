package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The mapper's binding of the header layout (layout id 166), a merge root: its views are the
 * roots handed in.
 */
public final class HeaderBinding extends PlainBinding {

    public HeaderBinding(DataBindingComponent bindingComponent, View[] roots) {
        super(0, roots[0], bindingComponent);
        S(roots);
        D();
    }
}
