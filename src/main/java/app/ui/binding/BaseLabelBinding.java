/*
 * Binding for a layout with a single text view. It has no model variable, so it only exposes
 * labelView to whoever inflates it.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import databinding.BindingBase;

public abstract class BaseLabelBinding extends BindingBase {
    public final AppCompatTextView labelView;

    public BaseLabelBinding(DataBindingComponent component, View root, AppCompatTextView labelView) {
        super(0, root, component);
        this.labelView = labelView;
    }

}
