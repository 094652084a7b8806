/*
 * Abstract binding over PlainBinding that holds one text view and passes 0 as the first argument
 * to its parent constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public abstract class SingleTextBinding extends PlainBinding {
	public final AppCompatTextView label;

	public SingleTextBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView labelView) {
		super(0, root, bindingComponent);

		label = labelView;
	}
}
