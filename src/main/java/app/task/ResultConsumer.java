/*
 * Completion handler for a DataLoader load: kind 0 treats its input as an error and any other kind
 * as a list of new items. Both paths clear busy before onLoadFinished, so the callback sees the
 * loader idle.
 */
package app.task;

import java.util.ArrayList;
import java.util.List;

public final class ResultConsumer implements app.util4.ThrowingConsumer<Object> {
    public final int kind;
    public final DataLoader owner;

    @Override
    public final void accept(Object input) {
        switch (kind) {
            case 0: {
                Throwable throwable = (Throwable) input;
                DataLoader loader = this.owner;
                // A failure leaves the item list untouched.
                loader.callback.onLoadFailed(throwable);
                loader.busy = false;
                loader.callback.onLoadFinished();
                return;
            }
            default: {
                List list = (List) input;
                DataLoader loader = this.owner;
                // New items are appended to the existing ones, and loadResults receives the whole
                // accumulated list, not just this batch.
                loader.items.addAll(list);
                loader.callback.onItemsChanged();
                ArrayList items = loader.items;
                loader.source.loadResults(items);
                loader.busy = false;
                loader.callback.onLoadFinished();
                return;
            }
        }
    }

    public ResultConsumer(DataLoader owner, int choice) {
        this.kind = choice;
        this.owner = owner;
    }
}
