/*
 * Abstract binding that carries an ImageAction item; subclasses implement setItem, and the
 * constructor forwards its arguments unchanged to ViewDataBinding.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.action2.ImageAction;

public abstract class ItemBinding3 extends ViewDataBinding {
    public ImageAction item;

    public abstract void setItem(ImageAction imageAction);

    public ItemBinding3(int i, View view, Object obj) {
        super(i, view, obj);
    }
}
