package app.ui6;

import android.content.Context;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.attributes.AttributeBundle;
import app.attributes.TypedBundle;
import app.event.CaptureEvent;
import app.model3.ScreenBase;
import app.ui7.ScreenView;

/**
 * Base of the editor screens shown on the overlay's screen stack. A screen builds its binding in
 * createView, and its view model's events drive the stack: a result pops this screen, a
 * navigation replaces the top screen, an action pushes a screen of the current flow.
 */
public abstract class BaseFragment extends ScreenView {
    /** The owner the screens' bindings and adapters observe with; the screens read it under four names. */
    public LifecycleOwner lifecycleOwner = this;
    public LifecycleOwner viewLifecycle = this;
    public LifecycleOwner mModelId = this;
    public LifecycleOwner layoutId = this;

    public abstract ScreenBase getViewModel();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, AttributeBundle data) {
        return super.createView(inflater, container, data);
    }

    @Override
    public void bind() {
        super.bind();
        ScreenBase viewModel = getViewModel();
        if (viewModel != null) {
            observeViewModel(viewModel);
        }
    }

    @Override
    public void setListener(AttributeBundle data) {
        super.setListener(data);
        ScreenBase viewModel = getViewModel();
        if (viewModel != null) {
            viewModel.setParameters(data);
        }
    }

    /** Routes the view model's result, navigation and action events to the screen stack. */
    public void observeViewModel(ScreenBase viewModel) {
        viewModel.resultEvents.observe(this.viewLifecycle, event -> {
            if (!event.handled && host != null) {
                host.closeScreen(this, event.consume());
            }
        });
        viewModel.navigationEvents.observe(this.viewLifecycle, event -> {
            if (!event.handled && host != null) {
                TypedBundle target = event.consume();
                host.replaceScreen(target.type, target.attributes);
            }
        });
        viewModel.actionEvents.observe(this.viewLifecycle, event -> {
            if (!event.handled && host != null) {
                TypedBundle target = event.consume();
                host.pushScreenForSubflow(target.type, target.attributes);
            }
        });
    }

    /** Back on the screen: true when the screen keeps it (e.g. its fields are not valid). */
    public boolean onBackPressed2() {
        return false;
    }

    public void onBackPressed() {
        if (host != null) {
            host.popScreen(null);
        }
    }

    /** Tears down this screen's view and leaves the stack as it is. */
    public void releaseView() {
        setHeaderView(this.view);
    }

    /** A screen opening on a busy view model (a job running) takes the keyboard away until it is done. */
    public void hideKeyboard(boolean busy) {
        if (busy) {
            hideKeyboard();
        }
    }

    public void hideKeyboard() {
        View root = this.view;
        Context ctx = this.context;
        if (root == null || ctx == null) {
            return;
        }
        IBinder token = root.getWindowToken();
        InputMethodManager manager = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (token != null && manager != null) {
            manager.hideSoftInputFromWindow(token, 0);
        }
    }

    public void setupRecycler(RecyclerView recycler, RecyclerView.Adapter adapter, boolean nestedScrolling) {
        recycler.setLayoutManager(new LinearLayoutManager(recycler.getContext()));
        recycler.setNestedScrollingEnabled(nestedScrolling);
        recycler.setAdapter(adapter);
    }

    /** A list in columns: spanCount columns, nested scrolling and a fixed size as given. */
    public void configureRecycler(RecyclerView recycler, RecyclerView.Adapter adapter, boolean nestedScrolling, boolean fixedSize, int spanCount) {
        recycler.setLayoutManager(new GridLayoutManager(recycler.getContext(), spanCount));
        recycler.setNestedScrollingEnabled(nestedScrolling);
        recycler.setHasFixedSize(fixedSize);
        recycler.setAdapter(adapter);
    }

    /** Whether the screen's content still waits on its view model (an option list loading); none by default. */
    public boolean hasPendingState() {
        return false;
    }

    public void setupPagedRecycler(RecyclerView recycler, RecyclerView.Adapter adapter) {
        setupRecycler(recycler, adapter, true);
    }
}
