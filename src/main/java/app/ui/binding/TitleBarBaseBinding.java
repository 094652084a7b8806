package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of a bar that shows one title. */
public abstract class TitleBarBaseBinding extends ViewDataBinding {
    public final AppCompatTextView title;

    public TitleBarBaseBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView title) {
        super(0, root, bindingComponent);
        this.title = title;
    }
}
