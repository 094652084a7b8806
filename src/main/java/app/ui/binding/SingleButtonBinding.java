/*
 * Abstract binding base that only keeps the one MaterialButton of its layout. It has no item or
 * setItem and passes 0 to its superclass.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;
public abstract class SingleButtonBinding extends ViewDataBinding {
	public final MaterialButton button;

	public SingleButtonBinding(DataBindingComponent component, View view, MaterialButton button) {
		super(0, view, component);
		this.button = button;
	}
}
