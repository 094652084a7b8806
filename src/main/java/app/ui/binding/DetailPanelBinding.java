/*
 * Abstract base binding for a panel rooted in a CoordinatorLayout: a title, three further text
 * views, an icon, a footer and nine LinearOptionBinding rows, with firstRow set apart from eight
 * numbered items. Every view and nested binding is handed in through the constructor and kept in a
 * final field, so the set of views is fixed once it is built. The StreamViewModel sits in a
 * mutable mViewModel field that the constructor leaves null. bindViewModel is left for concrete
 * subclasses to implement.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import task.actions.StreamViewModel;

public abstract class DetailPanelBinding extends ViewDataBinding {
    public DetailPanelBinding(DataBindingComponent bindingComponent, View root, CoordinatorLayout rootLayout, AppCompatTextView titleText, LinearOptionBinding firstRow, AppCompatTextView secondText, AppCompatTextView thirdText, AppCompatTextView fourthText, AppCompatImageView iconImage, LinearOptionBinding firstItem, LinearOptionBinding secondItem, LinearOptionBinding thirdItem, LinearOptionBinding fourthItem, LinearOptionBinding fifthItem, LinearOptionBinding sixthItem, LinearOptionBinding seventhItem, LinearOptionBinding eighthItem, AppCompatTextView footerText) {
        super(10, root, bindingComponent);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.firstRow = firstRow;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.iconImage = iconImage;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.seventhItem = seventhItem;
        this.eighthItem = eighthItem;
        this.footerText = footerText;
    }

    public final CoordinatorLayout rootLayout;

    public final AppCompatTextView titleText;

    public final LinearOptionBinding firstRow;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    public final AppCompatTextView fourthText;

    public final AppCompatImageView iconImage;

    public final LinearOptionBinding firstItem;

    public final LinearOptionBinding secondItem;

    public final LinearOptionBinding thirdItem;

    public final LinearOptionBinding fourthItem;

    public final LinearOptionBinding fifthItem;

    public final LinearOptionBinding sixthItem;

    public final LinearOptionBinding seventhItem;

    public final LinearOptionBinding eighthItem;

    public final AppCompatTextView footerText;

    /**
     * Starts null, because the constructor never assigns it.
     */
    public StreamViewModel mViewModel;

    /**
     * Abstract, so each concrete binding decides how the view model reaches the views; the
     * argument may be null.
     */
    public abstract void bindViewModel(@Nullable StreamViewModel streamViewModel);
}
