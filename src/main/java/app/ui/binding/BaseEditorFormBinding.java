package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.obrimex.mobile.customview.AmountInputView;

/**
 * Another name for {@link CheckBoxBinding} (the option editor form: its enabled check, the label,
 * the included title row and its OptionPickerController), as its implementation names it; the
 * title row's binding also stands under its include name.
 */
public abstract class BaseEditorFormBinding extends CheckBoxBinding {
    public final TitleItemBinding mboundView3;

    public BaseEditorFormBinding(Object bindingComponent, View root, MaterialCheckBox checkBox,
            AmountInputView labelView, TitleItemBinding mboundView3) {
        super((DataBindingComponent) bindingComponent, root, checkBox, labelView, mboundView3);
        this.mboundView3 = mboundView3;
    }
}
