package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.view.View;

import app.detail.OverlayPresenter;

/**
 * StatusFragment2's screen: an included panel whose list the screen sets up as a paged recycler.
 * One variable, the screen's view model.
 */
public abstract class IncludeModelBinding extends ViewDataBinding {
    public final AbstractPanelBinding mInclude;

    public OverlayPresenter model;

    public IncludeModelBinding(DataBindingComponent component, View root, AbstractPanelBinding mInclude) {
        super(1, root, component);
        this.mInclude = mInclude;
    }
}
