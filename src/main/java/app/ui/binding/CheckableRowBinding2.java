/*
 * Abstract binding for a row that pairs a check box and an AmountInputView with a nested
 * ToggleBaseBinding header. A SelectionPresenter is kept in the public model field, and unlike
 * several sibling bindings this class declares no abstract setter.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.obrimex.mobile.customview.AmountInputView;

import app.detail.SelectionPresenter;

public abstract class CheckableRowBinding2 extends ViewDataBinding {

    public SelectionPresenter model;

    public final ToggleBaseBinding header;

    public final AmountInputView customView;

    public final MaterialCheckBox checkBox;

    public CheckableRowBinding2(DataBindingComponent bindingComponent, View root, ToggleBaseBinding header, AmountInputView customView, MaterialCheckBox checkBox) {
        super(3, root, bindingComponent);
        this.header = header;
        this.customView = customView;
        this.checkBox = checkBox;
    }
}
