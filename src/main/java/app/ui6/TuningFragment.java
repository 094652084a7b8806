package app.ui6;

import app.player.ClickAction;
import app.ui.adapter.SingleLayoutAdapter;
import app.capture.FieldBinder;
import app.ui.binding.DetailFormBinding3;
import app.factory2.ViewModelFactory;
import app.model3.ScreenBase;
import app.attributes.AttributeBundle;
import app.detail.ListScreenPresenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Form screen that binds a state selector, five click actions and a recycler to one
 * ListScreenPresenter.
 */
public final class TuningFragment extends BindingFragment2 {

    public ListScreenPresenter viewModel;
    public DetailFormBinding3 binding;

    @Override
    public final Z.k_2 createBinding(LayoutInflater inflater, ViewGroup container) {
        if(this.binding == null) {
            this.binding = (DetailFormBinding3) Z.f_2.c(inflater, 2131493066, container, false);
        }
        return this.binding;
    }

    @Override
    public final void setHeaderView(View dragHeader) {
        super.setHeaderView(dragHeader);
        this.viewModel = null;
        // Both fields are cleared so the next createView inflates and binds against fresh objects.
        this.binding = null;
    }

    @Override
    public final int getLayoutId() {
        return 78;
    }

    @Override
    public final ScreenBase getViewModel() {
        if(this.viewModel == null) {
            this.viewModel = new ViewModelFactory(0).create(this, ListScreenPresenter.class);
        }
        return this.viewModel;
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container, AttributeBundle savedInstanceState) {
        View view = super.createView(inflater, container, savedInstanceState);
        // Uses viewModel and this.binding without checks. Both must be set once super.createView
        // returns.
        this.hideKeyboard(this.viewModel.busy);
        FieldBinder binder = FieldBinder.getInstance(this.context);
        // The five ids and layout id 78 go together. Layout 78 matches getLayoutId, so changing
        // one means changing the other.
        binder.bindStates(this.binding.stateView, new int[]{80, 81, 82, 83, 84}, 78, this.viewModel.busy, false);
        ClickAction progress = ClickAction.forModel(77, 20, this.viewModel);
        // progress and detected both depend on 7, futureView on 5, dependencies on 10, and column
        // on 5. Keep each pair together when editing.
        progress.addDependency(7);
        binder.bindAction(this.binding.progressView, progress);
        ClickAction detected = ClickAction.forModel(78, 21, this.viewModel);
        detected.addDependency(7);
        binder.bindAction(this.binding.detectedView, detected);
        ClickAction progress5 = ClickAction.forModel(79, 22, this.viewModel);
        progress5.addDependency(5);
        binder.bindAction(this.binding.futureView, progress5);
        ClickAction dependencies = ClickAction.forModel(85, 23, this.viewModel);
        dependencies.addDependency(10);
        binder.bindAction(this.binding.dependenciesView, dependencies);
        ClickAction column = ClickAction.forModel(76, 18, this.viewModel);
        column.addDependency(5);
        binder.bindAction(this.binding.columnView, column);
        // The recycler is set up after all actions are bound.
        this.setupRecycler(this.binding.listLayout.recyclerView, new SingleLayoutAdapter(this.mModelId), true);
        return view;
    }

}
