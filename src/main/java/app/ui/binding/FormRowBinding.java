/*
 * Holds the views of one form row so a concrete subclass can bind them. The constructor assigns
 * each of the six plain views twice, once under a descriptive name and once under an mboundView
 * name, so both names refer to the same object.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.detail.TypeSelectViewModel;
import com.obrimex.mobile.customview.AmountInputView;

/**
 * Form row holding two nested bindings, header and inputBinding, alongside its own controls, with
 * presenter as its variable.
 */
public abstract class FormRowBinding extends ViewDataBinding {
    /**
     * Nested binding for the row header. This class only holds it and forwards no calls to it.
     */
    public final BaseFormBinding3 header;
    public final MaterialCheckBox enableCheck;
    public final AmountInputView selector;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final MaterialButton actionButton;
    public final MaterialCheckBox optionCheck;
    public final InputFieldBinding4 inputBinding;
    /**
     * Not final, and the constructor leaves it null. Nothing in this class assigns it.
     */
    public TypeSelectViewModel presenter;

    // The same views under the names the profile form uses.
    public final MaterialCheckBox mboundView6;
    public final AmountInputView mboundView7;
    public final AppCompatTextView mboundView0;
    public final AppCompatTextView mboundView1;
    public final MaterialButton mboundView10;
    public final MaterialCheckBox mboundView11;

    public FormRowBinding(DataBindingComponent data, View root, BaseFormBinding3 header,
            MaterialCheckBox enableCheck, AmountInputView selector, AppCompatTextView titleText,
            AppCompatTextView subtitleText, MaterialButton actionButton, MaterialCheckBox optionCheck,
            InputFieldBinding4 inputBinding) {
        super(5, root, data);
        this.header = header;
        this.enableCheck = enableCheck;
        this.selector = selector;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.optionCheck = optionCheck;
        this.inputBinding = inputBinding;
        // The aliases come from the same arguments as the fields above. For example, mboundView6
        // and enableCheck are one checkbox, so a change made through either name affects the same
        // view.
        this.mboundView6 = enableCheck;
        this.mboundView7 = selector;
        this.mboundView0 = titleText;
        this.mboundView1 = subtitleText;
        this.mboundView10 = actionButton;
        this.mboundView11 = optionCheck;
    }
}
