/*
 * Abstract base binding for a button with a text label, bound to an ItemScreen held in info and an
 * optional string held in text. setItem, setModel and setViewModel all forward to the abstract
 * setInfo, so a subclass implements one setter that serves every variable name.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.model3.ItemScreen;

public abstract class TextButtonBinding
        extends ViewDataBinding {

    public ItemScreen info;
    public String text;
    public final MaterialButton button;
    public final MaterialTextView label;

    public TextButtonBinding(DataBindingComponent bindingComponent, View root,
                             MaterialButton button, MaterialTextView label
    ) {
        super(1, root, bindingComponent);
        this.button = button;
        this.label = label;
    }

    public abstract void setInfo(ItemScreen Info);

    /** The including forms set the screen under these names. */
    public final void setItem(ItemScreen item) {
        setInfo(item);
    }

    public final void setModel(ItemScreen model) {
        setInfo(model);
    }

    public final void setViewModel(ItemScreen viewModel) {
        setInfo(viewModel);
    }

    public abstract void setText(String Text);
}
