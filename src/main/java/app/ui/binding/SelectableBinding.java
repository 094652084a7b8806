/*
 * Abstract binding base with a ListPresenter item and an abstract setItem, holding no view
 * references. Its constructor passes its index straight to the superclass.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.model3.ListPresenter;

public abstract class SelectableBinding extends ViewDataBinding {
	public ListPresenter item;

	public abstract void setItem(ListPresenter item);

	public SelectableBinding(int index, View view, Object component) {
		super(index, view, component);
	}
}
