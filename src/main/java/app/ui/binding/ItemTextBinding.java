/*
 * Abstract binding over a single text view, with a ReadyPage handler that subclasses bind through
 * setItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.setup.ReadyPage;

public abstract class ItemTextBinding extends ViewDataBinding {
	public final AppCompatTextView textView;

	public ReadyPage itemHandler;

	public abstract void setItem(ReadyPage page);

	public ItemTextBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView text) {
		super(1, root, bindingComponent);

		textView = text;
	}
}
