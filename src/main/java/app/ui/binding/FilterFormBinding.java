/*
 * Abstract base for a form binding that holds an included toolbar binding, a checkbox, two
 * spinners, an input layout, a title and a submit button, plus a FunctionCondition handler and a
 * checked flag for a subclass to bind. The constructor only stores each view in the field matching
 * its parameter position.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.detail.FunctionCondition;
import com.obrimex.mobile.customview.CustomSpinner;

public abstract class FilterFormBinding extends ViewDataBinding {
	public final BaseFormBinding3 toolbar;
	public final AppCompatCheckBox checkBox;
	public final CustomSpinner primaryField;
	public final CustomSpinner secondaryField;
	public final TextInputLayout inputLayout;
	public final AppCompatTextView titleView;
	public final MaterialButton submitButton;

	public FunctionCondition formHandler;

	/**
	 * Boxed, so it stays null until a value is set.
	 */
	public Boolean checked;

	public FilterFormBinding(DataBindingComponent bindingComponent, View root, BaseFormBinding3 toolbarBinding, AppCompatCheckBox box, CustomSpinner primary, CustomSpinner secondary, TextInputLayout layout, AppCompatTextView title, MaterialButton button) {
		super(3, root, bindingComponent);

		toolbar = toolbarBinding;
		checkBox = box;
		primaryField = primary;
		secondaryField = secondary;
		inputLayout = layout;
		titleView = title;
		submitButton = button;
	}
}
