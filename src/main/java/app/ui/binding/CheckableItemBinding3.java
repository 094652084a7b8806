/*
 * Holds the views of a checkable item layout for subclasses: a MaterialCheckBox, an
 * AmountInputView and a nested BaseFormBinding3, all fixed at construction, plus a
 * NodeListViewModel reference that is not final and so can be assigned after construction.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.detail.NodeListViewModel;
import com.obrimex.mobile.customview.AmountInputView;

public abstract class CheckableItemBinding3 extends ViewDataBinding {
    public NodeListViewModel viewModel;
    public final MaterialCheckBox checkBox;
    public final AmountInputView customView;
    public final BaseFormBinding3 model;

    public CheckableItemBinding3(DataBindingComponent component, View view, MaterialCheckBox materialCheckBox, AmountInputView amountInputView, BaseFormBinding3 baseFormBinding3) {
        super(3, view, component);
        this.checkBox = materialCheckBox;
        this.customView = amountInputView;
        this.model = baseFormBinding3;
    }

}
