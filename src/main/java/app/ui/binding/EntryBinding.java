/*
 * Abstract binding that carries a ListPresenter model; subclasses implement setModel, and the
 * constructor forwards its arguments unchanged.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.model3.ListPresenter;

public abstract class EntryBinding extends ViewDataBinding {
    public ListPresenter model;

    public abstract void setModel(ListPresenter listPresenter);

    public EntryBinding(int i, View view, Object obj) {
        super(i, view, obj);
    }
}
