package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.obrimex.mobile.customview.ControlView;

import app.detail.ExpressionViewModel;

/**
 * Base for the expression list with its included chip row, bound to an ExpressionViewModel
 * (variable 342): the {@link PairBinding} the expression screen casts to, under the names its
 * implementation uses.
 */
public abstract class ContentBindingBase extends PairBinding {

    // variables
    public ExpressionViewModel item;
    // views
    public final ScrollChipsBinding includedBinding;
    public final ControlView listView;

    public ContentBindingBase(DataBindingComponent bindingComponent, View root, ScrollChipsBinding includedBinding,
            ControlView listView) {
        // Three local field slots: the focused row, the item and the chip row.
        super(bindingComponent, root, includedBinding, listView);
        this.includedBinding = includedBinding;
        this.listView = listView;
    }
}
