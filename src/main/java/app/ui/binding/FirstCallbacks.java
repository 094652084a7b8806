package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.capture2.MapSession;
import com.obrimex.mobile.customview.AmountInputView;

/**
 * Base of the toggle layout: five amount inputs, the checked state that shows or hides the content
 * and the MapSession whose fields the inputs edit (EditFormBinding binds them). FormBinding2 pushes
 * the swipe state through setChecked and the presenter's session through setSelectedItem; the
 * other including layouts reach it as ToggleBaseBinding.
 */
public abstract class FirstCallbacks extends ViewDataBinding {
    public final AmountInputView spinner;
    public final AmountInputView content;
    public final AmountInputView actionButton;
    public final AmountInputView termsCheckBox;
    public final AmountInputView label;
    public Boolean checked;
    public MapSession selectedItem;

    public FirstCallbacks(DataBindingComponent bindingComponent, View root, AmountInputView spinner, AmountInputView content,
            AmountInputView actionButton, AmountInputView termsCheckBox, AmountInputView label) {
        super(1, root, bindingComponent);
        this.spinner = spinner;
        this.content = content;
        this.actionButton = actionButton;
        this.termsCheckBox = termsCheckBox;
        this.label = label;
    }

    public abstract void setChecked(Boolean checked);

    /** Receives null when FormBinding2 has no detail model or the model's session is null. */
    public abstract void setSelectedItem(MapSession selectedItem);
}
