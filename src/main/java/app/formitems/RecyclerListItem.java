/*
 * Abstract cancelable dialog item that shows an untitled RecyclerView. createBinding inflates the
 * shared recyclerview layout, and bindView attaches a PagedItemAdapter built from the application
 * component's colors provider.
 */
package app.formitems;

import app.attributes.AttributeBundle;

import app.factory.AppComponent;

import app.model3.ScreenBase;

import app.ui6.BindingBase;

import app.ui.adapter.PagedItemAdapter;

import app.util.AppUtils;

import com.obrimex.mobile.R;

import androidx.databinding.ViewDataBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link BindingBase} that shows a simple Recycler list for simple items.
 */
public abstract class RecyclerListItem extends BindingBase {

    public RecyclerListItem(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The container is not used; the layout is inflated with no parent and not attached.
        return DataBindingUtil.inflate(inflater, R.layout.recyclerview, null, false);
    }

    @Override
    public final String getTitle() {
        return null;
    }

    public final boolean hasTitle() {
        return false;
    }

    @Override
    public final void bindView(LayoutInflater inflater, ViewDataBinding viewBinding,
                               View binding, ScreenBase viewModel, AttributeBundle savedState) {
        ViewDataBinding base = viewBinding;
        // Takes the binding's l field to be the RecyclerView root of that layout; the cast fails
        // for any other view.
        RecyclerView recyclerView = (RecyclerView) base.l;
        AppComponent.ServiceComponent component =
                (AppComponent.ServiceComponent) AppUtils.getEmmApplication(recyclerView.getContext()).component();
        PagedItemAdapter adapter = new PagedItemAdapter(lifecycleOwner,
                component.colorsProvider.get(), 300);
        setupRecycler(recyclerView, adapter, true);
    }

}
