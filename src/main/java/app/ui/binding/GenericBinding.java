/*
 * Thin ViewDataBinding subclass that forwards its three constructor arguments to the superclass
 * unchanged.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

public abstract class GenericBinding extends ViewDataBinding {
    public GenericBinding(int localFieldCount, View view, Object bindingComponent) {
        super(localFieldCount, view, bindingComponent);
    }
}
