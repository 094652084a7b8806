/*
 * Holds the single MaterialButton of a one-button layout for data binding; the constructor stores
 * the button that a concrete subclass such as ButtonBinding3 passes in.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractButtonBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.button.MaterialButton button;

    public AbstractButtonBinding(DataBindingComponent DataBindingComponent, View view, MaterialButton button2) {
        super(0, view, DataBindingComponent);
        this.button = button2;
    }
}
