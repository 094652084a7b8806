package app.macro.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseViewModel;
import app.ui.adapter.ItemAdapterBase;
import app.util.AppUtils;

import com.obrimex.mobile.fragment.ChangelogFragment;

/**
 * Base Fragment class for NavHostFragment-hosted screens.
 * Handles the nav controller, back press, menu provider and top bar setup.
 */
public abstract class BaseNavFragment extends Fragment implements MenuProvider {
    /**
     * Assigned in onStart. It stays null until then.
     */
    public NavController navController;
    public BackPressCallback backCallback;
    public boolean backPressEnabled = false;
    public boolean finishing = false;

    /**
     * Sets a vertical layout manager and the adapter on the list.
     */
    public final void setupRecyclerView(RecyclerView recyclerView, ItemAdapterBase adapter, boolean showItemDividers) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        if (showItemDividers) {
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        }
    }

    /**
     * Navigate back to previous screen.
     */
    public final void goBack() {
        try {
            requireActivity().onBackPressed();
        } catch (Exception e) {
            // Fragment not attached
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        return onOptionsItemSelected(item);
    }

    /**
     * Called when the view is destroyed; marks the top bar model as inactive.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with markActive in onViewCreated, so the top bar model is active only while the view
        // exists.
        if (getTopBar() != null) {
            getTopBar().markInactive();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        navController = NavHostFragment.findNavController(this);
    }

    /**
     * Called after the view is created.
     * Registers the menu provider and back press handler and sets up the top bar.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The menu provider is registered only when a subclass sets backPressEnabled. Any
        // exception from requireActivity() or the registration is ignored.
        if (backPressEnabled) {
            try {
                requireActivity().addMenuProvider(this, getViewLifecycleOwner());
            } catch (Exception e) {
                // Fragment not attached to activity
            }
        }

        // Only ChangelogFragment registers the back callback here.
        if (isChangelog()) {
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), getBackCallback());
        }

        BaseViewModel topBar = getTopBar();
        if (topBar != null) {
            AppUtils.observeViewModel(this, topBar);
            topBar.markActive();
        }
    }

    @Override
    public final void onPrepareMenu(Menu menu) {}

    @Override
    public void onCreateMenu(Menu menu, MenuInflater inflater) {
        // The screens write their menu in onCreateOptionsMenu; by default it adds nothing.
        onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public final void onMenuClosed(Menu menu) {}

    /**
     * The callback is created once and then reused. The instance registered in onViewCreated is therefore the
     * same one later changed through this getter, as ResultObserver case 16 does.
     */
    public final OnBackPressedCallback getBackCallback() {
        BackPressCallback backCallback = this.backCallback;
        if (backCallback == null) {
            backCallback = new BackPressCallback(this);
            this.backCallback = backCallback;
        }
        return backCallback;
    }

    /**
     * This is an instance check, so subclasses of ChangelogFragment also count.
     */
    public boolean isChangelog() {
        return this instanceof ChangelogFragment;
    }

    /**
     * Handle back press.
     * Override in subclasses for specific back behavior.
     *
     * @param callback The back press callback
     */
    public void handleBackPress(BackPressCallback callback) {}

    /**
     * Get the ViewModel that contains toolbar configuration.
     *
     * @return BaseViewModel for the top bar, or null
     */
    public abstract BaseViewModel getTopBar();

    /**
     * Back press callback that delegates to handleBackPress().
     */
    public static final class BackPressCallback extends OnBackPressedCallback {
        /**
         * Every back press this callback receives is passed to owner.handleBackPress along with
         * the callback itself.
         */
        public final BaseNavFragment owner;

        public BackPressCallback(BaseNavFragment owner) {
            super(true);
            this.owner = owner;
        }

        @Override
        public final void handleOnBackPressed() {
            owner.handleBackPress(this);
        }
    }
}
