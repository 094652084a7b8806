/*
 * Abstract base binding that only holds a MaterialButton and a title AppCompatTextView, each set
 * once from the constructor; it declares no variable fields or setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class TitleButtonBinding
        extends ViewDataBinding {

    public final MaterialButton Button;
    public final AppCompatTextView TitleView;

    public TitleButtonBinding(DataBindingComponent bindingComponent, View root,
                              MaterialButton Button, AppCompatTextView TitleView
    ) {
        super(0, root, bindingComponent);
        this.Button = Button;
        this.TitleView = TitleView;
    }
}
