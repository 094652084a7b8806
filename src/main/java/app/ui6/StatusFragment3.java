/*
 * Provides a BindingBase screen backed by a lazily created ParentPresenter, titled from its parent
 * Action and showing a paged recycler fed by a CardAdapter. createBinding only inflates the
 * layout. createView lets the base class build the view, then recovers the CardBinding2 attached
 * to that view and wires its itemView.
 */
package app.ui6;

import app.ui.adapter.CardAdapter;
import app.ui.adapter.ClickableItemAdapter;
import app.ui.binding.CardBinding2;
import app.factory2.ViewModelFactory;
import app.action.Action;
import app.model3.ScreenBase;
import app.attributes.AttributeBundle;
import app.detail.ParentPresenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

public final class StatusFragment3 extends BindingBase {

    public ParentPresenter viewModel;

    public StatusFragment3(int superId) {
        super(superId);
    }

    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DataBindingUtil.inflate(inflater, 2131493060, container, false);
    }

    @Override
    public final String getTitle() {
        Action item = this.viewModel.parent;
        // The parent's description, or null when the view model has no parent.
        return item == null ? null : item.getDescription();
    }

    @Override
    public final int getLayoutId() {
        return 152;
    }

    @Override
    public final ScreenBase getViewModel() {
        if(this.viewModel == null) {
            this.viewModel = new ViewModelFactory(0).create(this, ParentPresenter.class);
        }
        return this.viewModel;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, AttributeBundle savedInstanceState) {
        View view = super.createView(inflater, container, savedInstanceState);
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        CardBinding2 binding = (CardBinding2) ViewDataBinding.getBinding(view);
        // When no binding is attached to the view, the recycler is left unset and the view is
        // returned as is.
        if(binding != null) {
            ClickableItemAdapter adapter = new CardAdapter(this.mModelId, 1);
            this.setupPagedRecycler(binding.itemView, adapter);
        }
        return view;
    }

}
