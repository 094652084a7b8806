/*
 * Holds the views of the image form: a save and a cancel button, a text input, a tab layout, a
 * custom list control and two included bindings, plus the ImageFormScreen that ItemFormBinding2
 * binds into them.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.obrimex.mobile.customview.ControlView;

import app.detail.ImageFormScreen;
import databinding.BindingBase;

public abstract class BaseFormBinding2 extends BindingBase {
    public final TextInputEditText inputField;
    public final MaterialButton cancelButton;
    public final ItemListBinding contentBinding;
    public final ControlView customView;
    public final MaterialButton saveButton;
    /**
     * This is the included toolbar binding. The subclass forwards bindModel, invalidation and
     * lifecycle to it, together with contentBinding.
     */
    public final BaseToolbarBinding header;

    public final TabLayout tabLayout;
    public ImageFormScreen model;

    public abstract void bindModel(ImageFormScreen model);

    public BaseFormBinding2(DataBindingComponent component, View root, BaseToolbarBinding header, MaterialButton saveButton, ItemListBinding contentBinding, ControlView customView,
                            MaterialButton cancelButton, TextInputEditText inputField, TabLayout tabLayout) {
        // On this base, ItemFormBinding2 registers observables in slots 0, 3 and 4 and handles
        // field changes for slots 0 to 4.
        super(5, root, component);
        this.header = header;
        this.saveButton = saveButton;
        this.contentBinding = contentBinding;
        this.customView = customView;
        this.cancelButton = cancelButton;
        this.inputField = inputField;
        this.tabLayout = tabLayout;
    }

}
