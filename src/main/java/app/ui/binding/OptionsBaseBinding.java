package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.detail.SubEditorPresenter;
import com.obrimex.mobile.customview.AmountInputView;
import com.obrimex.mobile.customview.CustomSpinner;

/**
 * A touch action's options: the toggle spinner, the included options row, the title and subtitle,
 * two checks and three amount inputs (the editor binds the inputs' fields). Observed fields: the
 * included options, the session and the detail model.
 */
public abstract class OptionsBaseBinding extends ViewDataBinding {
    public final CustomSpinner toggle;
    public final FirstCallbacks options;
    public final AppCompatTextView titleView;
    public final MaterialCheckBox checkBoxOne;
    public final AmountInputView spinnerOne;
    public final MaterialCheckBox checkBoxTwo;
    public final AppCompatTextView subtitleView;
    public final AmountInputView spinnerTwo;
    public final AmountInputView spinnerThree;

    public SubEditorPresenter detail;
    public Boolean selected;

    public OptionsBaseBinding(DataBindingComponent component, View root, CustomSpinner toggle, FirstCallbacks options,
            AppCompatTextView titleView, MaterialCheckBox checkBoxOne, AmountInputView spinnerOne,
            MaterialCheckBox checkBoxTwo, AppCompatTextView subtitleView, AmountInputView spinnerTwo,
            AmountInputView spinnerThree) {
        super(3, root, component);
        this.toggle = toggle;
        this.options = options;
        this.titleView = titleView;
        this.checkBoxOne = checkBoxOne;
        this.spinnerOne = spinnerOne;
        this.checkBoxTwo = checkBoxTwo;
        this.subtitleView = subtitleView;
        this.spinnerTwo = spinnerTwo;
        this.spinnerThree = spinnerThree;
    }

    public abstract void setViewModel(SubEditorPresenter viewModel);
}
