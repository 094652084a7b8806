/*
 * Provides a form for creating or editing a forum thread, backed by PostViewModel. onViewCreated
 * parses the navigation arguments with defaults: label "New Thread", id 0, empty title and
 * description, and tag 0. For an edit, it copies them into the view model's ThreadEdit. Submit
 * copies the ThreadEdit into a new one and runs it through FlowUtils.subscribeAndObserve, keeping
 * the subscription on the view model. The argument keys are the ones ForumDetailFragment puts when
 * it opens this screen for editing.
 */
package com.obrimex.mobile.fragment;

import app.base2.BaseViewModel;

import databinding.FormBinding;

import app.factory.AppComponent;
import app.factory.ApplicationProvider;

import app.editor.DeferredTask;
import app.editor.PendingTask;

import app.capture.MarkupRenderer;

import app.data.model.ThreadEdit;

import app.attributes.FlowUtils;

import tasks.CompletionCallback;

import app.macro.ui.BaseNavFragment;
import app.macro.ui.ForumUploadFragmentArgs;
import app.macro.ui.ResultObserver;

import app.viewmodel2.PostViewModel;

import app.util.AppUtils;

import app.util3.ObjectHelper;

import app.viewmodel.ViewModelFactory;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.obrimex.mobile.R;

import java.util.Objects;

public class ForumUploadFragment extends BaseNavFragment {

    public PostViewModel viewModel;
    public FormBinding binding;
    public MarkupRenderer navigator;
    public ViewModelFactory viewModelFactory;

    @Override
    public final BaseViewModel getTopBar() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, viewModelFactory).get(PostViewModel.class);
        }
        return viewModel;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppComponent.ActivityComponent.ForumComponent component = (AppComponent.ActivityComponent.ForumComponent) AppUtils.getApplicationFromFragment(this).getForumComponent();
        viewModelFactory = component.getViewModelFactory();
        navigator = ApplicationProvider.buildRenderer(component.activityComponent.appComponent.application);
        backPressEnabled = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = (FormBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_upload, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        viewModel = null;
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            ForumUploadFragmentArgs args = new ForumUploadFragmentArgs();
            bundle.setClassLoader(ForumUploadFragmentArgs.class.getClassLoader());
            if (bundle.containsKey("label")) {
                String label = bundle.getString("label");
                // Leaving the label out falls back to "New Thread", but a label key present with a
                // null value throws.
                if (label == null) {
                    throw new IllegalArgumentException("Argument \"label\" is marked as non-null but was passed a null value.");
                }
                args.values.put("label", label);
            } else {
                args.values.put("label", "New Thread");
            }
            if (bundle.containsKey("id")) {
                int id = bundle.getInt("id");
                args.values.put("id", id);
            } else {
                args.values.put("id", 0);
            }
            // Title and description have no null check, so a key present with a null value stores
            // null rather than the empty default.
            if (bundle.containsKey("title")) {
                String title = bundle.getString("title");
                args.values.put("title", title);
            } else {
                args.values.put("title", "");
            }
            if (bundle.containsKey("description")) {
                String description = bundle.getString("description");
                args.values.put("description", description);
            } else {
                args.values.put("description", "");
            }
            if (bundle.containsKey("tag")) {
                int tag = bundle.getInt("tag");
                args.values.put("tag", tag);
            } else {
                args.values.put("tag", 0);
            }

            // Only an edit that the form does not already hold copies the arguments into the form.
            // A new thread keeps whatever the view model already holds.
            ThreadEdit existing = this.viewModel.threadEdit;
            // Example: with argument id 42 and a ThreadEdit already holding id 42, nothing is
            // copied, so the user's edits survive a recreated view. With a ThreadEdit holding id
            // 7, the arguments overwrite it. With no ThreadEdit, each copy below is skipped and
            // only the selected index is set.
            if (args.getId() != 0 && (existing == null || existing.getId() != args.getId())) {
                PostViewModel viewModel = this.viewModel;
                int id = args.getId();
                ThreadEdit current = viewModel.threadEdit;
                if (current != null) {
                    // The id is written first, so a later view recreation with the same arguments
                    // sees a match and skips this block.
                    current.setId(id);
                }

                PostViewModel viewModel1 = this.viewModel;
                String title = args.getTitle();
                ThreadEdit edit = viewModel1.threadEdit;
                if (edit != null && !Objects.equals(title, edit.getTitle())) {
                    edit.setTitle(title);
                }

                PostViewModel viewModel2 = this.viewModel;
                String description = args.getDescription();
                ThreadEdit edit1 = viewModel2.threadEdit;
                if (edit1 != null && !Objects.equals(description, edit1.getDescription())) {
                    edit1.setDescription(description);
                }

                // The tag value from the arguments is used directly as the selected index.
                this.viewModel.setSelectedIndex(args.getTag());
            }
        }

        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        viewModel.events.observe(getViewLifecycleOwner(), new ResultObserver(3, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        final int i = item.getItemId();
        if (i == R.id.submit) {
            // Submit requires valid views and a view model that is not paused, and does nothing
            // when there is no ThreadEdit.
            if (ObjectHelper.areViewsValid(getView())
                    && !viewModel.paused) {
                ThreadEdit index = viewModel.threadEdit;
                if (index != null) {
                    viewModel.resume();
                    // Copying the four fields into a new ThreadEdit means the request works on the
                    // values from this moment, even if the form changes while it runs.
                    ThreadEdit create = ThreadEdit.create(
                            index.getId(), index.getTitle(),
                            index.getDescription(), index.getTag()
                    );
                    viewModel.subscription = FlowUtils.subscribeAndObserve(
                            new PendingTask(viewModel, 7, create),
                            new DeferredTask(viewModel, 5, create),
                            new CompletionCallback(10, viewModel)
                    );
                }
            }
            // Submit is consumed even when the checks block it.
            return true;
        }

        return false;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_submit, menu);

        // menu_submit is shared with the profile screen. This fragment has no reset branch in
        // onOptionsItemSelected, so the reset item is hidden and disabled.
        MenuItem item = menu.findItem(R.id.reset);
        if (item != null) {
            item.setVisible(false);
            item.setEnabled(false);
        }
    }
}
