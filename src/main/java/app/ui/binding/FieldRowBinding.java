/*
 * Abstract binding that pairs a nested LinearRowBinding with a ControlView for an ItemPresenter.
 * The constructor stores both views, passes 3 to super and leaves model null.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.detail.ItemPresenter;
import com.obrimex.mobile.customview.ControlView;

public abstract class FieldRowBinding extends ViewDataBinding {
    public ItemPresenter model;
    public final LinearRowBinding switchRow;
    public final ControlView switchField;

    public FieldRowBinding(final DataBindingComponent bindingComponent, final View root, final LinearRowBinding switchRow, final ControlView switchField) {
        super(3, root, bindingComponent);
        this.switchRow = switchRow;
        this.switchField = switchField;
    }
}
