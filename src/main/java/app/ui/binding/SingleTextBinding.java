package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Abstract holder for a layout with one text view, label.
 */
public abstract class SingleTextBinding extends PlainBinding {
	public final AppCompatTextView label;

	public SingleTextBinding(Z.e_2 bindingComponent, View root, AppCompatTextView labelView) {
		super(0, root, bindingComponent);

		label = labelView;
	}
}
