/*
 * Binding for a layout that holds two amount input views, exposed as first and second in the order
 * the constructor receives them. It carries no model.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.obrimex.mobile.customview.AmountInputView;

import databinding.BindingBase;

public abstract class BasePairBinding extends BindingBase {
    public final AmountInputView first;
    public final AmountInputView second;

    public BasePairBinding(DataBindingComponent component, View root, AmountInputView first, AmountInputView second) {
        super(0, root, component);
        this.first = first;
        this.second = second;
    }

}
