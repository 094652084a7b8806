package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The included text-and-decoration panel of a macro card (CardDetailBinding): the parent hands it
 * the macro's image name through {@link #setText} and shows or hides {@link #decorationView} itself.
 */
public abstract class StatsPanelBinding extends ViewDataBinding {
    public final AppCompatTextView textView;
    public final View decorationView;
    public String text;

    public StatsPanelBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView textView, View decorationView) {
        super(0, root, bindingComponent);
        this.textView = textView;
        this.decorationView = decorationView;
    }

    public abstract void setText(String text);
}
