/*
 * Abstract base for a row binding that holds a checkbox between two AmountInputView views, all
 * fixed at construction, plus an ItemHolder view model field; subclasses supply the binding logic.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.detail.ItemHolder;
import com.obrimex.mobile.customview.AmountInputView;

public abstract class CheckBoxRowBinding extends ViewDataBinding {
    public CheckBoxRowBinding(DataBindingComponent bindingComponent, View root, AmountInputView leftIcon, MaterialCheckBox checkBox, AmountInputView rightIcon) {
        super(1, root, bindingComponent);
        this.leftIcon = leftIcon;
        this.checkBox = checkBox;
        this.rightIcon = rightIcon;
    }

    public final AmountInputView leftIcon;

    public final MaterialCheckBox checkBox;

    public final AmountInputView rightIcon;

    /**
     * Not final and not set by the constructor, so it stays null until assigned.
     */
    public ItemHolder viewModel;
}
