/*
 * Abstract binding base that holds a MaterialButton and a SwitchMaterial to be bound to an
 * AutoOffController item.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.ui.AutoOffController;

import androidx.databinding.DataBindingComponent;
public abstract class SwitchBinding extends ViewDataBinding {
	public AutoOffController item;
	public final MaterialButton actionButton;
	public final SwitchMaterial switchView;

	public SwitchBinding(DataBindingComponent component, View view, MaterialButton actionButton, SwitchMaterial switchView) {
		super(1, view, component);
		this.actionButton = actionButton;
		this.switchView = switchView;
	}

	/**
	 * Abstract, so every concrete subclass must decide how a new controller is stored and bound;
	 * nothing here assigns item.
	 */
	public abstract void setItem(AutoOffController item);
}
