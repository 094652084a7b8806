/*
 * Base for fragments whose whole view is a data binding. createView gets the subclass binding and
 * the view model, passes the incoming bundle to the model, and binds it as variable 342.
 */
package app.ui6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import app.action.Action;
import app.attributes.AttributeBundle;
import app.model3.ScreenBase;
import app.util3.ObjectHelper;

public abstract class BindingFragment2 extends BaseFragment {



    /**
     * Lets InflateListener2 set up a paged recycler once the stub inflates.
     */
    public final void addOnInflate(final ViewStubProxy childBinding) {
        childBinding.setOnInflateListener(new InflateListener2(this));
    }

    public abstract ViewDataBinding createBinding(final LayoutInflater p0, final ViewGroup p1);

    /**
     * In the subclasses shown, createBinding(null, null) returns the cached binding once one
     * exists. true means ObjectHelper.areViewsValid rejected its l view.
     */
    @Override
    public boolean onBackPressed2() {
        if (this.createBinding(null, null) == null) {
            return false;
        }
        return !ObjectHelper.areViewsValid(this.createBinding(null, null).l);
    }

    @Override
    public View createView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final AttributeBundle attributeBundle) {
        super.createView(layoutInflater, viewGroup, attributeBundle);
        final ViewDataBinding binding = this.createBinding(layoutInflater, viewGroup);
        binding.O(this.viewLifecycle);
        final ScreenBase viewModel = this.getViewModel();
        // getViewModel must not return null here. The subclasses shown create the model on the
        // first call.
        viewModel.setParameters(attributeBundle);
        if (attributeBundle != null && attributeBundle.hasKey(1)) {
            final Object action = attributeBundle.get(1);
            if (action instanceof Action) {
                ((Action) action).getId();
            }
        }
        binding.T(342, viewModel);
        return binding.l;
    }
}
