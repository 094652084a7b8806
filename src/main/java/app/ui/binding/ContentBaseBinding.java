package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of a summary: two texts in a container. */
public abstract class ContentBaseBinding extends ViewDataBinding {
    public final AppCompatTextView firstText;
    public final LinearLayoutCompat container;
    public final AppCompatTextView secondText;

    public ContentBaseBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView firstText, LinearLayoutCompat container, AppCompatTextView secondText) {
        super(0, root, bindingComponent);
        this.firstText = firstText;
        this.container = container;
        this.secondText = secondText;
    }
}
