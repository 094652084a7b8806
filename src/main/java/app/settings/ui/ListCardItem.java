/*
 * A base for cancelable, untitled dialog fragments without buttons, whose body is a RecyclerView
 * fed by a TypedItemAdapter. Subclasses supply the layout id and the view model. createContentView
 * inflates a detail row, lets the subclass adjust it through bindDetail, then sets the view model
 * on it as a PagedController. Any view model reaching that step must therefore be castable to
 * PagedController.
 */
package app.settings.ui;

import app.base.PagedController;
import app.ui.adapter.TypedItemAdapter;
import app.ui.binding.ImageTextBinding5;
import app.attributes.AttributeBundle;
import app.decoration.GroupedItemDecoration;
import app.model3.ScreenBase;
import app.ui6.ModeDialogFragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListCardItem extends ModeDialogFragment {
    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return DataBindingUtil.inflate(inflater, 2131492940, viewGroup, false);
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final boolean hasButtons() {
        return false;
    }

    @Override
    public final boolean usesAltTheme() {
        return true;
    }

    public ListCardItem(int i) {
        super(i);
    }

    @Override
    public final void bindView(LayoutInflater inflater, ViewDataBinding dataBinding, View root, ScreenBase viewModel, AttributeBundle bundle) {
        // The root of the binding from createBinding is the RecyclerView itself, so this cast
        // depends on that layout.
        RecyclerView contentView = (RecyclerView)dataBinding.getRoot();
        this.setupRecycler(contentView, new TypedItemAdapter(lifecycleOwner), true);
        GroupedItemDecoration.install(context, contentView);
    }

    /**
     * This hook runs before the item is set on the detail binding, so a subclass sees the binding
     * unbound. The default does nothing.
     */
    public void bindDetail(ImageTextBinding5 detailBinding, ScreenBase viewModel) {
    }

    @Override
    public View createContentView(LayoutInflater inflater, ScreenBase viewModel) {
        ImageTextBinding5 detailBinding = DataBindingUtil.inflate(inflater, 2131492941, null, false);
        this.bindDetail(detailBinding, viewModel);
        detailBinding.setItem((PagedController)viewModel);
        return detailBinding.getRoot();
    }
}
