/*
 * Cancelable, button-less dialog base that shows a recycler of typed items above an action-sheet
 * footer. createContentView binds the footer to the view model when it is a LoadableController,
 * then runs AppUtils.bindChildViews with the metrics factory. bindView builds a TypedItemAdapter
 * from layoutId, wires empty-state observers and installs grouped item decoration.
 */
package app.settings.ui;

import app.attributes.AttributeBundle;
import app.base.LoadableController;
import app.databinding.BindingFactory;
import androidx.databinding.ViewDataBinding;
import app.decoration.GroupedItemDecoration;
import app.factory.AppComponent;
import app.model3.ScreenBase;
import app.tracking.PrimaryMetricsFactory;
import app.ui.adapter.TypedItemAdapter;
import app.ui.binding.CardBinding;
import app.ui.binding.CounterBinding;
import app.ui.emptystate.EmptyStateObserver;
import app.ui6.ModeDialogFragment;
import app.util.AppUtils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obrimex.mobile.R;

public abstract class OptionScreen extends ModeDialogFragment {

    public OptionScreen(int i) {
        super(i);
    }

    @Override
    public final boolean isCancelable() {
        return true;
    }

    @Override
    public final ViewDataBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return BindingFactory.inflate(layoutInflater, R.layout.filter_menu, viewGroup, false);
    }

    @Override
    public final View createContentView(LayoutInflater layoutInflater, ScreenBase screenBase) {
        CardBinding binding = (CardBinding) BindingFactory.inflate(layoutInflater, R.layout.action_sheet, null, false);

        // Any other view model type leaves the footer binding's item unset.
        if (screenBase instanceof LoadableController) {
            binding.setItem((LoadableController) screenBase);
        }
        AppUtils.bindChildViews(binding.getRoot(), (PrimaryMetricsFactory) ((AppComponent.ServiceComponent) AppUtils.getEmmApplication(layoutInflater.getContext()).getComponent()).metricsProvider.get(), 100);
        return binding.getRoot();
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

    @Override
    public final boolean hasPendingState() {
        // Reports pending state for every subclass, since the method is final.
        return true;
    }

    @Override
    public void bindView(LayoutInflater layoutInflater, ViewDataBinding viewDataBinding, View view, ScreenBase screenBase, AttributeBundle bundle) {
        CounterBinding recyclerBinding = (CounterBinding) viewDataBinding;
        TypedItemAdapter adapter = new TypedItemAdapter(this.layoutId);

        // Observers are registered both before and after configureRecycler and the decoration
        // install, so two EmptyStateObserver instances watch the same adapter.
        adapter.registerAdapterDataObserver(new EmptyStateObserver(adapter, recyclerBinding.container, recyclerBinding.progressView));
        // Here progressView is the recycler target; the two flags and the 2 are passed straight to
        // the base's configureRecycler.
        configureRecycler(recyclerBinding.progressView, adapter, false, false, 2);
        GroupedItemDecoration.install(context, recyclerBinding.progressView);
        adapter.registerAdapterDataObserver(new EmptyStateObserver(adapter, recyclerBinding.container, recyclerBinding.progressView));
    }

}
