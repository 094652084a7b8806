/*
 * Lists TagListHolder data in the recycler held by the binding's sectionView helper, inside a
 * BindingFragment2. createBinding inflates the CheckBoxRowBinding3 once and caches it;
 * setHeaderView clears it along with the view model.
 */
package app.ui6;

import androidx.databinding.ViewDataBinding;
import app.ui.adapter.VariantClickAdapter;
import app.ui.binding.CheckBoxRowBinding3;
import com.obrimex.mobile.customview.ControlView;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.attributes.AttributeBundle;
import app.detail.TagListHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

public final class ServerDetailFragment extends BindingFragment2 {

    public TagListHolder viewModel;
    public CheckBoxRowBinding3 binding;

    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates only when nothing is cached, so repeated calls yield the same binding.
        if(this.binding == null) {
            this.binding = (CheckBoxRowBinding3) DataBindingUtil.inflate(inflater, 2131493035, container, false);
        }
        return this.binding;
    }

    @Override
    public final void setHeaderView(View dragHeader) {
        super.setHeaderView(dragHeader);
        this.viewModel = null;
        this.binding = null;
    }

    @Override
    public final int getLayoutId() {
        return 84;
    }

    @Override
    public final ScreenBase getViewModel() {
        if(this.viewModel == null) {
            this.viewModel = new ViewModelFactory(0).create(this, TagListHolder.class);
        }
        return this.viewModel;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, AttributeBundle savedInstanceState) {
        View view = super.createView(inflater, container, savedInstanceState);
        // Calling createBinding again returns the cached binding when one exists and inflates a
        // new one only if none is cached, so the recycler gets a binding either way.
        CheckBoxRowBinding3 binding = (CheckBoxRowBinding3) this.createBinding(inflater, container);
        VariantClickAdapter adapter = new VariantClickAdapter(this.mModelId, 3);
        ControlView rv = binding.sectionView.helper;
        this.setupRecycler(rv, adapter, true);
        return view;
    }

}
