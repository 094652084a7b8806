package app.ui.binding;

import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.obrimex.mobile.customview.AmountInputView;

import app.detail.OptionPickerController;

/**
 * The option editor form: its enabled check, the label, the included title row, and the
 * OptionPickerController the subclass stores when the item variable is set.
 */
public abstract class BaseEditorFormBinding extends Z.k_2 {
    public final MaterialCheckBox checkBox;
    public final AmountInputView labelView;
    public final TitleItemBinding mboundView3;
    public OptionPickerController item;

    public BaseEditorFormBinding(Object bindingComponent, View root, MaterialCheckBox checkBox,
            AmountInputView labelView, TitleItemBinding mboundView3) {
        super(3, root, bindingComponent);
        this.checkBox = checkBox;
        this.labelView = labelView;
        this.mboundView3 = mboundView3;
    }
}
