/*
 * Abstract binding for a selection row with a check box, three radio buttons, a Barrier, a label
 * and an AmountInputView, tied to an EditorPresenter kept in the public state field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.detail.EditorPresenter;
import com.obrimex.mobile.customview.AmountInputView;

public abstract class SelectionRowBinding extends ViewDataBinding {

    public EditorPresenter state;

    public final AppCompatCheckBox checkBox;

    public final AppCompatRadioButton radioButton;

    public final Barrier barrier;

    public final AmountInputView customView;

    public final AppCompatRadioButton firstRadio;

    public final AppCompatRadioButton secondRadio;

    public final AppCompatTextView label;

    /** The amount input under the name InflateBinder binds. */
    public final AmountInputView selectionField;

    public SelectionRowBinding(DataBindingComponent bindingComponent, View root, AppCompatCheckBox checkBox, AppCompatRadioButton radioButton, Barrier barrier, AmountInputView customView, AppCompatRadioButton firstRadio, AppCompatRadioButton secondRadio, AppCompatTextView label) {
        super(1, root, bindingComponent);
        this.checkBox = checkBox;
        this.radioButton = radioButton;
        this.barrier = barrier;
        this.customView = customView;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.label = label;
        // selectionField is the same AmountInputView as customView, not a second view, so a change
        // made through either field shows through the other.
        this.selectionField = customView;
    }
}
