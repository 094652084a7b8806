package app.ui.binding;

import android.view.View;

import app.capture2.MapSession;
import com.obrimex.mobile.customview.AmountInputView;

/**
 * Base of the toggle layout: five amount inputs, the checked state that shows or hides the content
 * and the MapSession whose fields the inputs edit (EditFormBinding binds them). Including layouts
 * reach it through this type.
 */
public abstract class ToggleBaseBinding extends Z.k_2 {
    public final AmountInputView spinner;
    public final AmountInputView content;
    public final AmountInputView actionButton;
    public final AmountInputView termsCheckBox;
    public final AmountInputView label;
    public Boolean checked;
    public MapSession selectedItem;

    public ToggleBaseBinding(Z.e_2 bindingComponent, View root, AmountInputView spinner, AmountInputView content,
            AmountInputView actionButton, AmountInputView termsCheckBox, AmountInputView label) {
        super(1, root, bindingComponent);
        this.spinner = spinner;
        this.content = content;
        this.actionButton = actionButton;
        this.termsCheckBox = termsCheckBox;
        this.label = label;
    }

    public abstract void setChecked(Boolean checked);

    public abstract void setSelectedItem(MapSession selectedItem);
}
