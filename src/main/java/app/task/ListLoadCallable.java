/*
 * Background job that produces the next list for a DataLoader and returns an empty list instead of
 * null.
 */
package app.task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ListLoadCallable implements Callable {
    public final boolean forceFetch;
    public final DataLoader owner;

    @Override
    public final Object call() {
        DataLoader owner = this.owner;
        ArrayList list;
        // Without a callback nothing is built.
        if (owner.callback == null) {
            list = new ArrayList(0);
        } else {
            // The snapshot is posted to the main handler at most once per loader, because
            // prefetched is set even when the snapshot was null.
            if (this.forceFetch && !owner.prefetched) {
                List l = owner.source.snapshot();
                if (l != null) {
                    owner.mainHandler.post(new DispatchTask(owner, 0, l));
                }
                owner.prefetched = true;
            }
            // A null result from buildList is replaced by an empty list.
            list = owner.buildList(0);
            if (list == null) {
                list = new ArrayList(0);
            }
        }
        return list;
    }

    public ListLoadCallable(DataLoader owner, boolean forceFetch) {
        this.owner = owner;
        this.forceFetch = forceFetch;
    }
}
