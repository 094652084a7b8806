package app.capture;

import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.edit.EditDispatcher;

/**
 * The binding of a script editor row: changes in its code editor go to the dispatcher, which
 * offers the snippets that fit the place edited.
 */
public abstract class ContactFormBaseBinding extends ViewDataBinding {
    public EditDispatcher dispatcher;

    public ContactFormBaseBinding(int localFieldCount, View root, Object bindingComponent) {
        super(localFieldCount, root, bindingComponent);
    }
}
