/*
 * Abstract cancelable, untitled dialog item that inflates the shared recyclerview layout. In
 * bindView it attaches a PagedItemAdapter whose third argument comes from the subclass's
 * getSpanCount.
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
 * Recycler list item whose adapter gets the count from {@link #getSpanCount()}.
 */
public abstract class SpanRecyclerItem extends BindingBase {

    public SpanRecyclerItem(int layoutRes) {
        super(layoutRes);
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The container is ignored; the layout is inflated without a parent and not attached.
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
    public void bindView(LayoutInflater inflater, ViewDataBinding viewBinding, View binding, ScreenBase viewModel, AttributeBundle savedState) {
        ViewDataBinding base = viewBinding;
        // Relies on the binding's l field being the RecyclerView; any other view type fails the
        // cast.
        RecyclerView recyclerView = (RecyclerView) base.l;
        AppComponent.ServiceComponent component =
                (AppComponent.ServiceComponent) AppUtils.getEmmApplication(recyclerView.getContext()).component();
        PagedItemAdapter adapter = new PagedItemAdapter(lifecycleOwner,
                component.colorsProvider.get(), getSpanCount());
        setupRecycler(recyclerView, adapter, true);
    }

    /**
     * Read once per bindView call, when the adapter is created.
     */
    public abstract int getSpanCount();
}
