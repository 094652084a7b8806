/*
 * Abstract binding for a row of four AmountInputView views, a checkbox and an included
 * InputFieldBinding4, with a ToggleController handler field for subclasses to use.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.detail.ToggleController;
import com.obrimex.mobile.customview.AmountInputView;

public abstract class CheckBoxRowBinding2 extends ViewDataBinding {
	public final AmountInputView primaryView;
	public final MaterialCheckBox checkBox;
	public final AmountInputView secondaryView;
	public final AmountInputView tertiaryView;
	public final AmountInputView quaternaryView;

	public final InputFieldBinding4 trailingView;

	public ToggleController checkBoxHandler;

	/**
	 * Parameter order matters: the checkbox comes second, between the primary and secondary
	 * inputs, and the included binding comes last.
	 */
	public CheckBoxRowBinding2(DataBindingComponent bindingComponent, View root, AmountInputView primary, MaterialCheckBox box, AmountInputView secondary, AmountInputView tertiary, AmountInputView quaternary, InputFieldBinding4 trailing) {
		super(3, root, bindingComponent);

		primaryView = primary;
		checkBox = box;
		secondaryView = secondary;
		tertiaryView = tertiary;
		quaternaryView = quaternary;
		trailingView = trailing;
	}
}
