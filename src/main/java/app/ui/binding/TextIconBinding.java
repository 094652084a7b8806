package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/**
 * The same included panel as the review card (ActionCardBinding) names it: one layout, one binding
 * (DateTextBinding), so this name extends {@link StatsPanelBinding}.
 */
public abstract class TextIconBinding extends StatsPanelBinding {
    public TextIconBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView textView, View decorationView) {
        super(bindingComponent, root, textView, decorationView);
    }
}
