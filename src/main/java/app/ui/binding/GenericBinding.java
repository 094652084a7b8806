package app.ui.binding;

import android.view.View;

/**
 * Passes the local field count through unchanged. bindingComponent is typed Object here.
 */
public abstract class GenericBinding extends Z.k_2 {
    public GenericBinding(int localFieldCount, View view, Object bindingComponent) {
        super(localFieldCount, view, bindingComponent);
    }
}
