/*
 * Abstract base binding for a coordinator layout holding five included LinearOptionBinding
 * children, bound to a TrackedTask set through the abstract setItems. The constructor stores the
 * included bindings, passed in as customViewOneRoot to customViewFiveRoot, in itemOne to itemFive
 * in the same order, and the final fields keep them from being reassigned.
 */
package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tracking.TrackedTask;

public abstract class TabLayoutBinding
        extends ViewDataBinding {

    public TrackedTask items;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearOptionBinding itemOne;
    public final LinearOptionBinding itemTwo;
    public final LinearOptionBinding itemThree;
    public final LinearOptionBinding itemFour;
    public final LinearOptionBinding itemFive;

    public TabLayoutBinding(DataBindingComponent bindingComponent, View root,
                            CoordinatorLayout coordinatorLayout, LinearOptionBinding customViewOneRoot, LinearOptionBinding customViewTwoRoot, LinearOptionBinding customViewThreeRoot, LinearOptionBinding customViewFourRoot, LinearOptionBinding customViewFiveRoot
    ) {
        super(6, root, bindingComponent);
        this.coordinatorLayout = coordinatorLayout;
        this.itemOne = customViewOneRoot;
        this.itemTwo = customViewTwoRoot;
        this.itemThree = customViewThreeRoot;
        this.itemFour = customViewFourRoot;
        this.itemFive = customViewFiveRoot;
    }

    public abstract void setItems(TrackedTask Model);
}
