/*
 * Abstract binding base holding a text input layout, a label and a radio group. Passing zero as
 * the field count means no observable slots are reserved and nothing is observed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class RadioTextBinding extends ViewDataBinding {
    public final TextInputLayout inputLayout;
    public final AppCompatTextView label;
    public final RadioGroup radioGroup;

    public RadioTextBinding(DataBindingComponent data, View root, TextInputLayout inputLayout,
            AppCompatTextView label, RadioGroup radioGroup) {
        super(data, root, 0);
        this.inputLayout = inputLayout;
        this.label = label;
        this.radioGroup = radioGroup;
    }
}
