package app.ui6;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;

import app.ui.adapter.VariantAdapter;
import app.ui.binding.AbstractPanelBinding;

/**
 * If DataBindingUtil.bind returns non-null for the inflated view, it is treated as an AbstractPanelBinding and
 * its recycler gets a paged setup with a new VariantAdapter, variant 0.
 */
public final class InflateListener2 implements ViewStub.OnInflateListener {
    public final BindingFragment2 owner;
    public InflateListener2(final BindingFragment2 bindingFragment) {
        this.owner = bindingFragment;
    }

    @Override
    public final void onInflate(final ViewStub viewStub, final View view) {
        final BindingFragment2 owner = this.owner;
        final AbstractPanelBinding bind = (AbstractPanelBinding) DataBindingUtil.bind(view);
        if (bind != null) {
            owner.setupPagedRecycler(bind.recyclerView, new VariantAdapter(owner.viewLifecycle, 0));
        }
    }
}
