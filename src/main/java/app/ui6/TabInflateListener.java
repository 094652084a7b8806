package app.ui6;

import app.ui.adapter.VariantAdapter;
import app.ui.binding.BaseCheckBinding;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;

/**
 * Stub-inflation listener that binds the inflated view. When a BaseCheckBinding results, it
 * attaches a new VariantAdapter to that binding's panel through the owning PlayerFragment's
 * setupPagedRecycler; when bind yields null, nothing is set up.
 */
public final class TabInflateListener implements ViewStub.OnInflateListener {
    public final PlayerFragment owner;

    public TabInflateListener(PlayerFragment playerFragment) {
        this.owner = playerFragment;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        BaseFragment fragment = this.owner;
        BaseCheckBinding baseCheckBinding = (BaseCheckBinding) DataBindingUtil.bind(view);
        if (baseCheckBinding != null) {
            // The owner's lifecycleOwner is read when the stub inflates, not when the listener was
            // made.
            VariantAdapter variantAdapter = new VariantAdapter(fragment.lifecycleOwner, 0);
            fragment.setupPagedRecycler(baseCheckBinding.panel, variantAdapter);
        }
    }
}
