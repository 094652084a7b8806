package app.ui.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import tracking.TrackedTask;

/**
 * Five LinearOptionBinding children, one per option slot, all final and fixed at construction,
 * alongside one TrackedTask.
 */
public abstract class TabLayoutBinding
        extends Z.k_2 {

    /**
     * No initializer, so items is null until setItems or a direct assignment sets it.
     */
    public TrackedTask items;
    public final CoordinatorLayout coordinatorLayout;
    public final LinearOptionBinding customViewOneRoot;
    public final LinearOptionBinding customViewTwoRoot;
    public final LinearOptionBinding customViewThreeRoot;
    public final LinearOptionBinding customViewFourRoot;
    public final LinearOptionBinding customViewFiveRoot;

    public TabLayoutBinding(Z.e_2 bindingComponent, View root,
                            CoordinatorLayout coordinatorLayout, LinearOptionBinding customViewOneRoot, LinearOptionBinding customViewTwoRoot, LinearOptionBinding customViewThreeRoot, LinearOptionBinding customViewFourRoot, LinearOptionBinding customViewFiveRoot
    ) {
        super(6, root, bindingComponent);
        this.coordinatorLayout = coordinatorLayout;
        this.customViewOneRoot = customViewOneRoot;
        this.customViewTwoRoot = customViewTwoRoot;
        this.customViewThreeRoot = customViewThreeRoot;
        this.customViewFourRoot = customViewFourRoot;
        this.customViewFiveRoot = customViewFiveRoot;
    }

    public abstract void setItems(TrackedTask Model);
}
