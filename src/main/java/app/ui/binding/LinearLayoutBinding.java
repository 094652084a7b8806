/*
 * Abstract binding that only holds the layout's LinearLayoutCompat container, set once by the
 * constructor; the root view and binding component go straight to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
public abstract class LinearLayoutBinding extends ViewDataBinding {
    public final LinearLayoutCompat container;

    public LinearLayoutBinding(DataBindingComponent dataBindingComponent, View view, LinearLayoutCompat linearLayoutCompat) {
        super(1, view, dataBindingComponent);
        this.container = linearLayoutCompat;
    }
}
