/*
 * A ChoiceDialogController whose items are ImageItem entries shown through a BindingArrayAdapter
 * using the row layout set by initLayout. updateItems builds that adapter on first use and
 * afterwards refills the same instance, so an open dialog sees the new items.
 */
package app.capture;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import app.attributes.ImageItem;
import app.capture.listener.ColorItemController;
import app.capture.listener.WindowHost;
import app.ui.adapter.BindingArrayAdapter;

public final class SpinnerChoiceController extends ChoiceDialogController implements ColorItemController {
    public int layoutRes;

    public SpinnerChoiceController(WindowHost sp) {
        super(sp);
    }

    @Override
    public final void initLayout() {
        // layoutRes is read only when updateItems first creates the adapter, so changing it later
        // has no effect on an existing adapter.
        this.layoutRes = 2131492958;
    }

    @Override
    public final void updateItems(List<ImageItem> items) {
        // Keeps the caller's list, which ItemClickListener indexes by click position; it should
        // therefore stay in the same order as the adapter.
        this.items = items;
        ArrayAdapter adp = this.adapter;
        if (adp == null) {
            Context ctx = this.host.getInflater().getContext();
            this.adapter = new BindingArrayAdapter(ctx, this.layoutRes, items);
        } else {
            adp.clear();
            this.adapter.addAll(items);
            this.adapter.notifyDataSetChanged();
        }
    }
}
