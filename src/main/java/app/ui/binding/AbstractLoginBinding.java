/*
 * Holds the username and password TextInputLayout fields of a login layout; LoginBinding maps them
 * from slots 3 and 4 of its view array and adds an included toolbar binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class AbstractLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final TextInputLayout usernameLayout;

    public AbstractLoginBinding(DataBindingComponent DataBindingComponent, View view, TextInputLayout usernameLayout2, TextInputLayout passwordLayout2) {
        super(0, view, DataBindingComponent);
        this.usernameLayout = usernameLayout2;
        this.passwordLayout = passwordLayout2;
    }
}
