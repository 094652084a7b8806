/*
 * A span-based recycler item backed by a SessionPresenter. After the inherited binding, it
 * observes the presenter's session state for its lifecycle and hands each change to a
 * TutorialObserver. That observer may schedule a tutorial over the first five children of this
 * item's recycler.
 */
package app.settings.ui;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

import app.attributes.AttributeBundle;
import app.core.SessionPresenter;
import app.factory2.ViewModelFactory;
import app.formitems.SpanRecyclerItem;
import app.model3.ScreenBase;

public final class ObservedListItem extends SpanRecyclerItem {
    @Override
    public final void bindView(LayoutInflater inflater, ViewDataBinding dataBinding, View root, ScreenBase viewModel, AttributeBundle bundle) {
        super.bindView(inflater, dataBinding, root, viewModel, bundle);
        // The binding's root is the RecyclerView that the tutorial targets, and the observer
        // receives it.
        RecyclerView inputView = (RecyclerView)dataBinding.getRoot();
        SessionPresenter presenter = (SessionPresenter)viewModel;
        Objects.requireNonNull(presenter);
        // A new observer is registered with lifecycleOwner on every bind, and nothing in this
        // class removes it.
        presenter.sessionState.observe(lifecycleOwner, new TutorialObserver(this, inputView, presenter, inflater));
    }

    @Override
    public final int getSpanCount() {
        return 200;
    }

    @Override
    public final int getLayoutId() {
        return 201;
    }

    @Override
    public final ScreenBase getViewModel() {
        return (ScreenBase) new ViewModelFactory(0).create(this, SessionPresenter.class);
    }

    public ObservedListItem(int i) {
        super(i);
    }
}
