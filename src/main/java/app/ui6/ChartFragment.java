/*
 * Panel screen that inflates its binding and obtains an UploadPresenter lazily, keeping both in
 * fields until setHeaderView drops them. After that, the next request builds fresh ones. Once the
 * base createView has returned, createView attaches a new VariantAdapter to the binding's adapter
 * view through setupPagedRecycler.
 */
package app.ui6;

import androidx.databinding.ViewDataBinding;
import app.attributes.AttributeBundle;
import app.detail.UploadPresenter;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.ui.adapter.VariantAdapter;
import app.ui.binding.AbstractPanelBinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public final class ChartFragment extends BindingFragment2 {
    public UploadPresenter viewModel;
    public AbstractPanelBinding2 binding;

    @Override
    public final ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The null check makes repeated calls return one binding instance, so the base class and
        // createView work on the same object.
        if (this.binding == null) {
            this.binding = (AbstractPanelBinding2) DataBindingUtil.inflate(layoutInflater, 2131493028, viewGroup, false);
        }
        return this.binding;
    }

    @Override
    public final void setHeaderView(View view) {
        super.setHeaderView(view);
        this.viewModel = null;
        this.binding = null;
    }

    @Override
    public final boolean onBackPressed2() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return 55;
    }

    @Override
    public final ScreenBase getViewModel() {
        if (this.viewModel == null) {
            this.viewModel = (UploadPresenter) new ViewModelFactory(0).genericFun(this, UploadPresenter.class);
        }
        return this.viewModel;
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, AttributeBundle attributeBundle) {
        View createView = super.createView(layoutInflater, viewGroup, attributeBundle);
        // this.binding is dereferenced without a check, so the binding must already be set by this
        // point; a null binding throws NullPointerException.
        setupPagedRecycler(this.binding.adapter, new VariantAdapter(this.lifecycleOwner, 0));
        return createView;
    }
}
