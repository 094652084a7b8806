/*
 * Abstract editor-row binding for an EditorPresenter. It stores five views and exposes each under
 * a second name, and both names point to the same object. The constructor passes 3 to super and
 * leaves model null until it is assigned.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.EditorPresenter;
import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.CustomSpinner;

public abstract class TextFieldBinding extends ViewDataBinding {
    public EditorPresenter model;
    public final AppCompatTextView chevron;
    public final AmountInputView dropdownField;
    public final AppCompatTextView label;
    public final ToggleBaseBinding nameBlock;
    public final CustomSpinner statToggleBlock;

    // The same views under the names the editor form uses.
    public final AppCompatTextView titleView;
    public final CustomSpinner inputField;
    public final AppCompatTextView subtitleView;
    public final ToggleBaseBinding dropdown;
    public final AmountInputView extraView;

    /**
     * The parameter order differs from the field order: the spinner comes second and the amount
     * input last. chevron and label share a type, so swapping them still compiles.
     */
    public TextFieldBinding(final DataBindingComponent bindingComponent, final View root, final AppCompatTextView chevron, final CustomSpinner statToggleBlock, final AppCompatTextView label, final ToggleBaseBinding nameBlock, final AmountInputView dropdownField) {
        super(3, root, bindingComponent);
        this.chevron = chevron;
        this.dropdownField = dropdownField;
        this.label = label;
        this.nameBlock = nameBlock;
        this.statToggleBlock = statToggleBlock;
        this.titleView = chevron;
        this.inputField = statToggleBlock;
        this.subtitleView = label;
        this.dropdown = nameBlock;
        this.extraView = dropdownField;
    }
}
