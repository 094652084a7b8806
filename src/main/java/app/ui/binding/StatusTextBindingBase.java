package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

/** The status text layout's base under the name StatusTextBinding gives it: the one-label {@link BaseLabelBinding}. */
public abstract class StatusTextBindingBase extends BaseLabelBinding {
    public StatusTextBindingBase(DataBindingComponent bindingComponent, View root, AppCompatTextView textView) {
        super(bindingComponent, root, textView);
    }
}
