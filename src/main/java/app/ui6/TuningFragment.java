/*
 * Shows a ListScreenPresenter-backed form inside a BindingFragment2, binding a state view, five
 * listener-backed views and a recycler through the shared FieldBinder. createBinding inflates the
 * DetailFormBinding3 once and caches it, and setHeaderView clears it along with the view model.
 * createView reads both fields directly, so each must be set by the time it runs after the base
 * class builds the view.
 */
package app.ui6;

import androidx.databinding.ViewDataBinding;
import app.input.ListenerBinding;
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

import androidx.databinding.DataBindingUtil;

public final class TuningFragment extends BindingFragment2 {

    public ListScreenPresenter viewModel;
    public DetailFormBinding3 binding;

    @Override
    public final ViewDataBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        if(this.binding == null) {
            this.binding = (DetailFormBinding3) DataBindingUtil.inflate(inflater, 2131493066, container, false);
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
        // The busy value goes to hideKeyboard before any field is bound.
        this.hideKeyboard(this.viewModel.busy);
        FieldBinder binder = FieldBinder.getInstance(this.context);
        // Binds five states of stateView, 80 to 84, to busy under 78, the value getLayoutId
        // returns.
        binder.bindStates(this.binding.stateView, new int[]{80, 81, 82, 83, 84}, 78, this.viewModel.busy, false);
        // Each ListenerBinding pairs a number with an index and the view model: 77 and 20, 78 and
        // 21, 79 and 22, 85 and 23, then 76 and 18.
        ListenerBinding progress = ListenerBinding.create(77, 20, this.viewModel);
        // progress and detected both take flag 7, futureView 5, dependencies 10, and column
        // 5. Keep each pair together when editing.
        progress.addFlag(7);
        binder.bind(this.binding.progressView, progress);
        ListenerBinding detected = ListenerBinding.create(78, 21, this.viewModel);
        detected.addFlag(7);
        binder.bind(this.binding.detectedView, detected);
        ListenerBinding progress5 = ListenerBinding.create(79, 22, this.viewModel);
        progress5.addFlag(5);
        binder.bind(this.binding.futureView, progress5);
        ListenerBinding dependencies = ListenerBinding.create(85, 23, this.viewModel);
        dependencies.addFlag(10);
        binder.bind(this.binding.dependenciesView, dependencies);
        ListenerBinding column = ListenerBinding.create(76, 18, this.viewModel);
        column.addFlag(5);
        binder.bind(this.binding.columnView, column);
        // The recycler is set up last, after every field binding.
        this.setupRecycler(this.binding.listLayout.recyclerView, new SingleLayoutAdapter(this.mModelId), true);
        return view;
    }

}
