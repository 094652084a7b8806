/*
 * Abstract binding base that holds an action row's two MaterialButtons, its AmountInputView and a
 * CaptureSettingsController item. TextInputBinding3 extends it and supplies setItem and all of the
 * binding logic.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import app.capture2.CaptureSettingsController;
import com.obrimex.mobile.customview.AmountInputView;

import androidx.databinding.DataBindingComponent;
public abstract class ActionButtonsBinding extends ViewDataBinding {
	/**
	 * Public and non-final. TextInputBinding3.setItem assigns it, and its executeBindings and
	 * click listeners read it from there.
	 */
	public CaptureSettingsController item;
	public final MaterialButton primaryButton;
	public final AmountInputView customView;
	public final MaterialButton secondaryButton;

	public ActionButtonsBinding(DataBindingComponent component, View view, MaterialButton primaryButton, AmountInputView customView, MaterialButton secondaryButton) {
		super(1, view, component);
		this.primaryButton = primaryButton;
		this.customView = customView;
		this.secondaryButton = secondaryButton;
	}

	public abstract void setItem(CaptureSettingsController item);
}
