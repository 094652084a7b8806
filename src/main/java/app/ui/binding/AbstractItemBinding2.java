/*
 * Base for bindings that show one nullable ListPresenter held in item; ImageBinding's setItem
 * stores the presenter there and marks bit 1 dirty.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model3.ListPresenter;

public abstract class AbstractItemBinding2 extends ViewDataBinding {
    @Nullable
    public ListPresenter item;

    public abstract void setItem(@Nullable ListPresenter listPresenter);

    public AbstractItemBinding2(int i, View view, Object obj) {
        super(i, view, obj);
    }
}
