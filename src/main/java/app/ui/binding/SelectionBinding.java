/*
 * Declares the abstract data binding for a layout with three material buttons, two text views and
 * an AmountInputView, plus one MainPresenter slot. The constructor passes the root view and
 * binding component to ViewDataBinding and stores each view in a final field; a concrete subclass
 * supplies setSummary.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.screen.MainPresenter;

import com.google.android.material.button.MaterialButton;

import com.obrimex.mobile.customview.AmountInputView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SelectionBinding extends ViewDataBinding {

    public final MaterialButton primaryButton;

    public final AppCompatTextView label;

    public final AmountInputView customView;

    public final MaterialButton leftButton;

    public final MaterialButton rightButton;

    public final AppCompatTextView description;


    /**
     * Mutable slot for the presenter; setSummary below takes the same type.
     */
    public MainPresenter summary;

    public SelectionBinding(
            final DataBindingComponent _bindingComponent,
            final View root,
            final MaterialButton primaryButton,
            final AppCompatTextView label,
            final AmountInputView customView,
            final MaterialButton leftButton,
            final MaterialButton rightButton,
            final AppCompatTextView description) {
        super(1, root, _bindingComponent);
        this.primaryButton = primaryButton;
        this.label = label;
        this.customView = customView;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.description = description;
    }

    public abstract void setSummary(MainPresenter summary);


}
