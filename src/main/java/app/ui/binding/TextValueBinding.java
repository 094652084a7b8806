/*
 * Abstract binding for a layout with one text view. The text field holds the value that subclasses
 * receive through setDisplayText, and no local fields are observed.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextValueBinding extends ViewDataBinding {

    public final AppCompatTextView textView;

    public CharSequence text;

    public TextValueBinding(final DataBindingComponent bindingComponent,
                            final View root, AppCompatTextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }

    public abstract void setDisplayText(final CharSequence viewModel);
}
