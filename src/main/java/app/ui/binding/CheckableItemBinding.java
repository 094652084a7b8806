/*
 * Abstract data-binding holder for a checkable row: it keeps final references to an icon, an
 * amount input, a check box and their linear container, plus two bindable variables for a concrete
 * subclass to fill in.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.obrimex.mobile.customview.AmountInputView;

import app.detail.SettingsController;

public abstract class CheckableItemBinding extends ViewDataBinding {
    public final MaterialCheckBox checkBox;
    public final LinearLayoutCompat container;
    public final AppCompatImageView icon;
    public final AmountInputView valueView;
    /**
     * Neither variable is set by the constructor, so both stay null until something outside this
     * class assigns them.
     */
    public Boolean selectedFlag;
    public SettingsController viewModel;

    public CheckableItemBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView appCompatImageView, AmountInputView amountInputView, MaterialCheckBox materialCheckBox, LinearLayoutCompat linearLayoutCompat) {
        super(1, view, dataBindingComponent);
        this.icon = appCompatImageView;
        this.valueView = amountInputView;
        this.checkBox = materialCheckBox;
        this.container = linearLayoutCompat;
    }
}
