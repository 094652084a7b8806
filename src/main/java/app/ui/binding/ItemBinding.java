/*
 * Abstract base that several layouts share. Each constructor stores its three child views into the
 * same three generic fields, so callers can reach them without knowing the concrete layout. The
 * parameter order differs between constructors, so a field name such as iconView does not tell
 * which widget sits there. The first constructor, for instance, puts a button in iconView and an
 * image view in textView.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemBinding extends ViewDataBinding {
    public final View iconView;
    /**
     * Declared as Object because the third constructor stores a TextValueBinding here, while the
     * other constructors store widgets.
     */
    public final Object textView;
    public final View actionView;
    public Observable listener;
    /** The view model of the layouts whose bindings name it mViewModel. */
    public Object mViewModel;

    public ItemBinding(DataBindingComponent dataBindingComponent, View view, MaterialButton proceedButton, MaterialButton secondButton, AppCompatImageView leadView) {
        super(1, view, dataBindingComponent);
        this.actionView = proceedButton;
        this.iconView = secondButton;
        this.textView = leadView;
    }

    public ItemBinding(DataBindingComponent dataBindingComponent, View view, AppCompatImageView appCompatImageView, MaterialTextView materialTextView, AppCompatImageView appCompatImageView2) {
        super(1, view, dataBindingComponent);
        this.iconView = appCompatImageView;
        this.textView = materialTextView;
        this.actionView = appCompatImageView2;
    }

    /**
     * Passes 3 to the superclass where the other three constructors pass 1.
     */
    public ItemBinding(DataBindingComponent dataBindingComponent, View view, AppCompatCheckBox identityGate, TextValueBinding valuePanel, AppCompatCheckBox secondGate) {
        super(3, view, dataBindingComponent);
        this.iconView = identityGate;
        this.textView = valuePanel;
        this.actionView = secondGate;
    }

    public ItemBinding(DataBindingComponent dataBindingComponent, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, MaterialButton materialButton) {
        super(1, view, dataBindingComponent);
        this.iconView = appCompatTextView;
        this.actionView = materialButton;
        this.textView = appCompatTextView2;
    }
}
