/*
 * Abstract data-binding holder for a form with a title, two TextValueBinding selectors, two
 * TextInputLayouts and four radio buttons, plus an OverlayPresenter slot. Each view is stored
 * under two field names, so the alias fields after the existing comment point at the same objects
 * as the first set.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import app.core.OverlayPresenter;

public abstract class RadioGroupBinding extends ViewDataBinding {
    /**
     * Mutable and not touched by the constructor, so it stays null until a caller or subclass
     * assigns it.
     */
    public OverlayPresenter choiceState;
    public final TextInputLayout firstLayout;
    public final TextValueBinding firstSelector;
    public final AppCompatRadioButton radio1;
    public final AppCompatRadioButton radio2;
    public final AppCompatRadioButton radio3;
    public final AppCompatRadioButton radio4;
    public final TextInputLayout secondLayout;
    public final TextValueBinding secondSelector;
    public final AppCompatTextView title;
    // The same views under the names the scale form uses.
    public final AppCompatTextView description;
    public final TextValueBinding firstSecondaryView;
    public final TextValueBinding secondaryView;
    public final TextInputLayout layoutOfTargetSpecificationInline;
    public final TextInputLayout layoutOfUserInlineMode;
    public final AppCompatRadioButton modeGroupContent;
    public final AppCompatRadioButton modeGroupFooter;
    public final AppCompatRadioButton description2;
    public final AppCompatRadioButton description1;

    /**
     * Passes 3 as the first superclass argument. Title also becomes description and accountRadio
     * becomes modeGroupContent. The numbered aliases run in reverse of the radio fields:
     * privateRadio is radio3 and description2, while racingRadio is radio4 and description1.
     */
    public RadioGroupBinding(DataBindingComponent bindingComponent, View root, AppCompatTextView title, TextValueBinding languageSelection, TextValueBinding themeSelection, TextInputLayout setupLayout, TextInputLayout metaChip, AppCompatRadioButton accountRadio, AppCompatRadioButton commonRadio, AppCompatRadioButton privateRadio, AppCompatRadioButton racingRadio) {
        super(3, root, bindingComponent);
        this.title = title;
        this.firstSelector = languageSelection;
        this.secondSelector = themeSelection;
        this.firstLayout = setupLayout;
        this.secondLayout = metaChip;
        this.radio1 = accountRadio;
        this.radio2 = commonRadio;
        this.radio3 = privateRadio;
        this.radio4 = racingRadio;
        this.description = title;
        this.firstSecondaryView = languageSelection;
        this.secondaryView = themeSelection;
        this.layoutOfTargetSpecificationInline = setupLayout;
        this.layoutOfUserInlineMode = metaChip;
        this.modeGroupContent = accountRadio;
        this.modeGroupFooter = commonRadio;
        this.description2 = privateRadio;
        this.description1 = racingRadio;
    }
}
