package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base of the coordinate dialog's binding: four text fields (X, Y, then the two extra values shown
 * only for an extended panel, grouped in one row) in a scrolling root.
 */
public abstract class InputFieldsBinding extends ViewDataBinding {
    @NonNull
    public final View root;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final TextInputLayout phoneLayout;
    @NonNull
    public final TextInputEditText addressInput;
    @NonNull
    public final TextInputLayout addressLayout;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final LinearLayoutCompat toolbarGroup;

    /**
     * Argument order is the fourth field, the extra row, the third, the first and the second field,
     * as the layout mapper hands them to the binding.
     */
    public InputFieldsBinding(Object bindingComponent, View view, TextInputEditText nameInput,
                              TextInputLayout nameLayout, LinearLayoutCompat toolbarGroup,
                              TextInputEditText emailInput, TextInputLayout emailLayout,
                              TextInputEditText phoneInput, TextInputLayout phoneLayout,
                              TextInputEditText addressInput, TextInputLayout addressLayout) {
        super(0, view, bindingComponent);
        this.root = view;
        this.nameInput = nameInput;
        this.nameLayout = nameLayout;
        this.toolbarGroup = toolbarGroup;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.addressInput = addressInput;
        this.addressLayout = addressLayout;
    }
}
