package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import databinding.BindingBase;

/**
 * A radio group that callers fill with one button per option, and a label below it. No model
 * variable and no observed-field slots.
 */
public abstract class RadioGroupBinding2 extends BindingBase {
    public final RadioGroup choiceGroup;
    public final AppCompatTextView labelView;

    public RadioGroupBinding2(DataBindingComponent component, View root, RadioGroup choiceGroup,
            AppCompatTextView labelView) {
        super(0, root, component);
        this.choiceGroup = choiceGroup;
        this.labelView = labelView;
    }

}
