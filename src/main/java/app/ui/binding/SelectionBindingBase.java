package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import app.imageviewer.ImageViewModel;
import databinding.BindingBase;

/**
 * An input with its error line, and a primary and a secondary button, bound to the image import's
 * view model.
 */
public abstract class SelectionBindingBase extends BindingBase {
    public final TextInputLayout pickerView;
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public ImageViewModel mSelection;

    public SelectionBindingBase(DataBindingComponent component, View root, TextInputLayout pickerView,
            MaterialButton primaryButton, MaterialButton secondaryButton) {
        super(1, root, component);
        this.pickerView = pickerView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setSelection(ImageViewModel selection);
}
