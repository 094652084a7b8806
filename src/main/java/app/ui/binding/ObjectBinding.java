package app.ui.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The variable declaration screen (TypedFragment, type 2): the value field the screen hands to its
 * field binder. No variables.
 */
public abstract class ObjectBinding extends Z.k_2 {
    public final TextInputLayout inputLayout;

    public ObjectBinding(Z.e_2 component, View root, TextInputLayout inputLayout) {
        super(0, root, component);
        this.inputLayout = inputLayout;
    }
}
