/*
 * Handles a click on one row: it wraps the row's item in a new CaptureEvent and posts it to the
 * owner's itemsLiveData, so observers receive the clicked item.
 */
package app.detail;

import android.view.View;
import app.event.CaptureEvent;
import app.match.NamedDimension;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemListViewModel owner;
    public final NamedDimension item;

    public ItemClickListener(ItemListViewModel owner, NamedDimension item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // A new event object is made for every click, so each click is posted as its own value.
        CaptureEvent<NamedDimension> event = new CaptureEvent<>();
        event.content = this.item;
        this.owner.itemsLiveData.setValue(event);
    }
}
