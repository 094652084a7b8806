/*
 * Abstract base binding that holds two views, barChartLayout and obj, for its subclasses. Each
 * constructor chooses which argument goes into which field. The two-view image constructor passes
 * 2 as the first super argument, and the others pass 1. barChartLayout is final and set by every
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class BindingBase extends ViewDataBinding {
    public Observable listener;
    public Object obj;
    public final View barChartLayout;

    public BindingBase(final DataBindingComponent bindingComponent, final View root, final AppCompatImageView imageView, final AppCompatTextView textView) {
        super(2, root, bindingComponent);
        this.barChartLayout = textView;
        this.obj = imageView;
    }

    /**
     * The text-only variant never assigns obj, so obj stays null and subclasses that read it must
     * handle null.
     */
    public BindingBase(final DataBindingComponent bindingComponent, final View root, final AppCompatTextView textView) {
        super(1, root, bindingComponent);
        this.barChartLayout = textView;
    }

    /**
     * Unlike the other two-view constructors, here the third parameter goes to barChartLayout and
     * the fourth to obj.
     */
    public BindingBase(final DataBindingComponent bindingComponent, final View root, final AppCompatTextView textView, final MaterialTextView materialTextView) {
        super(1, root, bindingComponent);
        this.barChartLayout = textView;
        this.obj = materialTextView;
    }

    public BindingBase(final DataBindingComponent bindingComponent, final View root, final View view, final View view2) {
        super(1, root, bindingComponent);
        this.obj = view;
        this.barChartLayout = view2;
    }
}
