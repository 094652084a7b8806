package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.detail.SectionItemHolder;

/**
 * RouteListFragment's screen: an included list cell whose list the screen sets up as a recycler.
 * One variable, the screen's view model.
 */
public abstract class CheckBoxRowBinding4 extends ViewDataBinding {
    public final BaseFormBinding3 listLayout;

    public SectionItemHolder model;

    public CheckBoxRowBinding4(DataBindingComponent component, View root, BaseFormBinding3 listLayout) {
        super(1, root, component);
        this.listLayout = listLayout;
    }
}
