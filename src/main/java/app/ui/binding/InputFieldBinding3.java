package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.obrimex.mobile.customview.ChipSelectorView;

/**
 * The spinner choice step's dialog (SpinnerChoiceScreen): the value field, the chips of the
 * choices and the included section that describes the chosen one. No variables.
 */
public abstract class InputFieldBinding3 extends ViewDataBinding {
    public final TextInputLayout inputLayout;
    public final ChipSelectorView labelView;
    public final TextValueBinding sectionView;

    public InputFieldBinding3(DataBindingComponent component, View root, TextInputLayout inputLayout, ChipSelectorView labelView,
                              TextValueBinding sectionView) {
        super(1, root, component);
        this.inputLayout = inputLayout;
        this.labelView = labelView;
        this.sectionView = sectionView;
    }
}
