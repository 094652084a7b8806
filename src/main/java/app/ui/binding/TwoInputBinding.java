/*
 * Abstract binding base that only stores two TextInputLayout references. It takes its component as
 * a plain Object and passes 0 to its superclass.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public abstract class TwoInputBinding extends ViewDataBinding {
	public final TextInputLayout inputLayout;
	public final TextInputLayout secondLayout;

	public TwoInputBinding(Object component, View view, TextInputLayout inputLayout, TextInputLayout secondLayout) {
		super(0, view, component);
		this.inputLayout = inputLayout;
		this.secondLayout = secondLayout;
	}
}
