/*
 * Shows a changelog detail view bound to an ExpiringContentViewModel and observes the model's
 * title. onCreate reuses the application-wide nav ModelComponent and creates it on first use, so
 * this screen and the changelog list take their view model factory from one component. It also
 * builds a markup renderer from the application and applies a transition to this fragment before
 * any view exists.
 */
package com.obrimex.mobile.fragment;

import bindingutil.BindingFactory;

import app.ui.binding.TextSectionBinding;

import app.capture.MarkupRenderer;
import app.capture.TransitionFactory;

import app.content.ExpiringContentViewModel;

import app.factory.AppComponent;
import app.factory.ApplicationProvider;

import app.base2.BaseViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.macro.ui.BaseNavFragment;
import app.macro.ui.FragmentEventObserver;

import app.util.AppUtils;

import app.viewmodel.ViewModelFactory;

import com.obrimex.mobile.EMMApplication;
import com.obrimex.mobile.R;

public class ChangelogDetailFragment extends BaseNavFragment {
    public ViewModelFactory viewModelFactory;
    public MarkupRenderer markupRenderer;
    public ExpiringContentViewModel viewModel;
    public TextSectionBinding binding;

    @Nullable
    @Override
    public final BaseViewModel getTopBar() {
        if (viewModel == null) {
            // Scoped to this fragment. onDestroyView drops only the reference, and the next call
            // fetches the same instance again.
            viewModel = new ViewModelProvider(this, viewModelFactory).get(ExpiringContentViewModel.class);
        }
        return viewModel;
    }


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EMMApplication app = AppUtils.getEmmApplicationFromFragment(this);

        // navComponent lives on the application object, so it outlives this fragment. It is built
        // here only if no screen has made it yet, and ChangelogFragment nulls it when that screen
        // finishes.
        AppComponent.ActivityComponent.ModelComponent modelComponent = app.navComponent;
        if (modelComponent == null) {
            AppComponent.ActivityComponent activityComponent = (AppComponent.ActivityComponent) app.getActivityComponent();
            // Inner-class creation, so the new ModelComponent is bound to the current activity
            // component.
            app.navComponent = activityComponent.new ModelComponent();
            modelComponent = app.navComponent;
        }
        viewModelFactory = modelComponent.createViewModelFactory();
        AppComponent.ActivityComponent ac = modelComponent.activityComponent;
        markupRenderer = ApplicationProvider.buildRenderer(ac.appComponent.application);
        TransitionFactory transitionFactory = new TransitionFactory();

        backPressEnabled = true;
        transitionFactory.applyTransition(this);
    }

    @Nullable
    @Override
    public final View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState3) {
        super.onCreateView(inflater, container, savedInstanceState3);
        binding = (TextSectionBinding)BindingFactory.inflate(inflater, R.layout.fragment_changelog_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewModel = null;
        binding = null;
    }
    @Override
    public final void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater4) {
        // Clears items left by other screens and adds none, so this screen shows no menu actions.
        menu.clear();
    }

@Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState3) {
        super.onViewCreated(view, savedInstanceState3);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // viewModel is set only by getTopBar. If getTopBar has not run since onDestroyView, this
        // binds null and the observe call below throws.
        binding.bindModel(viewModel);

        viewModel.titleLiveData.observe(getViewLifecycleOwner(), new FragmentEventObserver(1, ChangelogDetailFragment.this));

    }

}
