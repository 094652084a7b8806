/*
 * Abstract data-binding holder for a form of two checkboxes, six AmountInputView fields, a title
 * and a submit button, with a FormPresenter slot named roleContainer for subclasses to fill. The
 * views arrive through the constructor and stay fixed; only the presenter field can change
 * afterwards.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import app.detail.FormPresenter;
import com.obrimex.mobile.customview.AmountInputView;

public abstract class CheckboxFormBinding extends ViewDataBinding {
    public final AmountInputView confirmTitle;
    public final MaterialCheckBox first;
    public final AmountInputView firstPassword;
    public FormPresenter roleContainer;
    public final AmountInputView roleFirst;
    public final AmountInputView roleSecond;
    public final MaterialCheckBox second;
    public final AmountInputView secondPassword;
    public final AppCompatTextView title;
    public final AmountInputView username;
    public final MaterialButton submitButton;

    /**
     * Arguments are not in field order: counting views after root, the third fills username, the
     * seventh roleFirst, the eighth submitButton, and the ninth and tenth confirmTitle and
     * roleSecond, so positional callers must follow this parameter list rather than the field
     * names.
     */
    public CheckboxFormBinding(DataBindingComponent bindingComponent, View root, MaterialCheckBox first, AmountInputView firstPassword, AmountInputView passwordInput, MaterialCheckBox second, AmountInputView secondPassword, AppCompatTextView title, AmountInputView usernameLayout, MaterialButton roleContainer, AmountInputView view9, AmountInputView view10) {
        super(1, root, bindingComponent);
        this.first = first;
        this.firstPassword = firstPassword;
        this.username = passwordInput;
        this.second = second;
        this.secondPassword = secondPassword;
        this.title = title;
        this.roleFirst = usernameLayout;
        this.submitButton = roleContainer;
        this.confirmTitle = view9;
        this.roleSecond = view10;
    }
}
