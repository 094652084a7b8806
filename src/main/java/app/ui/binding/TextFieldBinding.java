package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.detail.EditorPresenter;
import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.CustomSpinner;

/**
 * Holds views only; model is public and the constructor never sets it. Parameters map one to one
 * onto fields in declaration order.
 */
public abstract class TextFieldBinding extends Z.k_2 {
    public EditorPresenter model;
    public final AppCompatTextView chevron;
    public final AmountInputView dropdownField;
    public final AppCompatTextView label;
    public final NameBlockBinding nameBlock;
    public final CustomSpinner statToggleBlock;

    public TextFieldBinding(final Z.e_2 bindingComponent, final View root, final AppCompatTextView chevron, final AmountInputView dropdownField, final AppCompatTextView label, final NameBlockBinding nameBlock, final CustomSpinner statToggleBlock) {
        super(3, root, bindingComponent);
        this.chevron = chevron;
        this.dropdownField = dropdownField;
        this.label = label;
        this.nameBlock = nameBlock;
        this.statToggleBlock = statToggleBlock;
    }
}
