/*
 * Abstract binding that exposes a constraint layout, a material button and a progress view as
 * final fields set once in the constructor. It also declares a counterModel field that this class
 * never assigns, and passes 2 to the superclass as the local field count.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.LoadableController;
import com.google.android.material.button.MaterialButton;
import com.obrimex.mobile.customview.ProgressView;

public abstract class CounterBinding extends ViewDataBinding
{
    public final ConstraintLayout container;
    public LoadableController counterModel;
    public final MaterialButton actionButton;
    public final ProgressView progressView;
    
    public CounterBinding(final DataBindingComponent dataBindingComponent, final View view, final ConstraintLayout container, final MaterialButton actionButton, final ProgressView progressView) {
        super(2, view, dataBindingComponent);
        this.container = container;
        this.actionButton = actionButton;
        this.progressView = progressView;
    }
    
}
