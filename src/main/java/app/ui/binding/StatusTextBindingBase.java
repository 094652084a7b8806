package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of a layout that shows one status text. */
public abstract class StatusTextBindingBase extends ViewDataBinding {
    public final AppCompatTextView textView;

    public StatusTextBindingBase(DataBindingComponent bindingComponent, View root, AppCompatTextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }
}
