/*
 * An observer that turns session-state changes into a tutorial over the first five children of a
 * recycler. Each change carries a CaptureEvent. An event not yet handled is consumed, and five
 * LabeledSource entries are built, one for each child position from 0 to 4. Their strings are
 * resolved through the owning ObservedListItem, and the entries go to the presenter's
 * TutorialManager in that order.
 */
package app.settings.ui;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Objects;

import app.core.SessionPresenter;
import app.event.CaptureEvent;
import app.tracking.LabeledSource;
import app.ui4.ChildViewHolder;
import app.ui4.TutorialManager;
import app.ui6.BaseFragment;

public final class TutorialObserver implements Observer {
    public final ObservedListItem item;
    public final LayoutInflater inflater;
    public final RecyclerView recycler;
    public final SessionPresenter viewModel;

    public TutorialObserver(ObservedListItem observedListItem, RecyclerView recyclerView, SessionPresenter sessionPresenter, LayoutInflater layoutInflater) {
        this.item = observedListItem;
        this.recycler = recyclerView;
        this.viewModel = sessionPresenter;
        this.inflater = layoutInflater;
    }

    @Override
    public final void onChanged(Object object) {
        CaptureEvent event = (CaptureEvent)object;
        BaseFragment fragment = this.item;
        // The fragment is used only to resolve strings through getStringSafe.
        Objects.requireNonNull(fragment);
        // Events whose handled flag is set are dropped without any work. Other events are consumed
        // before the tutorial is built, so a failure while building still leaves them consumed.
        if(!event.handled) {
            event.consume();
            Context context = this.inflater.getContext();
            TutorialManager tutorial = this.viewModel.repository;
            RecyclerView recycler = this.recycler;
            LabeledSource source = new LabeledSource(new ChildViewHolder(recycler, 0), fragment.getStringSafe(2131951753), fragment.getStringSafe(2131951908));
            // Every entry here uses a 0.1 threshold, half the 0.2 that HelpTipItem gives most of
            // its entries.
            source.threshold = 0.1f;
            LabeledSource source1 = new LabeledSource(new ChildViewHolder(recycler, 1), fragment.getStringSafe(2131951779), fragment.getStringSafe(2131951910));
            source1.threshold = 0.1f;
            LabeledSource source2 = new LabeledSource(new ChildViewHolder(recycler, 2), fragment.getStringSafe(2131953158), fragment.getStringSafe(2131951911));
            source2.threshold = 0.1f;
            LabeledSource source3 = new LabeledSource(new ChildViewHolder(recycler, 3), fragment.getStringSafe(2131953083), fragment.getStringSafe(2131951909));
            source3.threshold = 0.1f;
            LabeledSource source4 = new LabeledSource(new ChildViewHolder(recycler, 4), fragment.getStringSafe(2131953026), fragment.getStringSafe(2131951907));
            source4.threshold = 0.1f;
            tutorial.scheduleSources(context, Arrays.asList(new LabeledSource[]{source, source1, source2, source3, source4}));
        }
    }
}
