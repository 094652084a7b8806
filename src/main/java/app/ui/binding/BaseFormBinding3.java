/*
 * Abstract binding base that holds a BaseItemAdapter model and four views (two MaterialButtons, a
 * ConstraintLayout and a ControlView) for subclasses, which supply setModel.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.adapter.BaseItemAdapter;
import com.obrimex.mobile.customview.ControlView;

public abstract class BaseFormBinding3 extends ViewDataBinding {

    // variables
    public BaseItemAdapter model;
    // views
    public final MaterialButton primaryButton;
    public final ConstraintLayout contentLayout;
    public final ControlView helper;
    public final MaterialButton secondaryButton;

    /**
     * Arguments are stored by position, whatever their names: root2 goes to contentLayout,
     * smsExtension to helper, and the helper parameter to secondaryButton.
     */
    public BaseFormBinding3(DataBindingComponent bindingComponent, View root, MaterialButton primary,
            ConstraintLayout root2, ControlView smsExtension, MaterialButton helper) {
        super(1, root, bindingComponent);
        this.primaryButton = primary;
        this.contentLayout = root2;
        this.helper = smsExtension;
        this.secondaryButton = helper;
    }

    /**
     * Left to subclasses; this class never assigns model itself.
     */
    public abstract void setModel(BaseItemAdapter model);
}
