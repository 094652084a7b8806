/*
 * Abstract binding base that stores a checkbox, an AmountInputView label and the nested binding of
 * an included title layout, together with an OptionPickerController item.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.obrimex.mobile.customview.AmountInputView;

import app.detail.OptionPickerController;

import androidx.databinding.DataBindingComponent;
public abstract class CheckBoxBinding extends ViewDataBinding {
	/**
	 * Unlike ActionButtonsBinding and SwitchBinding, this base declares no setItem for this field.
	 */
	public OptionPickerController item;
	public final MaterialCheckBox checkBox;
	public final AmountInputView labelView;
	/**
	 * This is a child binding object, not a view; ChipSelectionBinding uses the same
	 * TitleItemBinding type for contentHolder.
	 */
	public final TitleItemBinding statusBinding;

	public CheckBoxBinding(DataBindingComponent component, View view, MaterialCheckBox checkBox, AmountInputView labelView, TitleItemBinding statusBinding) {
		super(3, view, component);
		this.checkBox = checkBox;
		this.labelView = labelView;
		this.statusBinding = statusBinding;
	}
}
