/*
 * Loads a list of items off the calling path and reports progress and changes to a presenter
 * callback. startLoad runs a ListLoadCallable through FlowUtils.runAsync and keeps the returned
 * observer in a CancelableJob held by the subscriptions field, creating that job on first use.
 * refresh clears the active flag and the count before loading again, unless a load is busy or the
 * throttle rejects it. Subclasses supply the rows through buildList, which receives the current
 * count.
 */
package app.task;

import app.billing.ui.BitFlags;

import app.cache.CacheClock;

import app.player.AutoOffPresenter;

import app.screen.BasePresenter;

import app.job.CancelableJob;

import app.rx.CallbackConsumerObserver;

import app.attributes.FlowUtils;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class DataLoader {
    public boolean active;

    public boolean busy;

    public BasePresenter callback;

    public int count = 0;

    public boolean done;

    public boolean prefetched;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final FrameFilter source;

    public BasePresenter secondaryCallback;

    public final CacheClock subscriptions = new CacheClock(15, false);

    public ArrayList items = new ArrayList();

    public final BitFlags throttle = new BitFlags(3, false);

    public long timestamp;

    public boolean refreshing;

    /**
     * Does nothing while active or busy; busy is set before onLoadStarted fires, so a startLoad
     * call made from that callback returns at once instead of starting a second load.
     */
    public final void startLoad(boolean z) {
        if (!this.active) {
            if (!this.busy) {
                this.busy = true;
                this.callback.onLoadStarted();
                CallbackConsumerObserver observer = FlowUtils.runAsync(new ListLoadCallable(this, z), new TaskDispatcher(0, this), new ResultConsumer(this, 0));
                CacheClock cacheClock = this.subscriptions;
                if (cacheClock.value == null) {
                    cacheClock.value = new CancelableJob();
                }
                ((CancelableJob) cacheClock.value).add(observer);
            }
        }
    }

    public DataLoader(FrameFilter frameFilter) {
        this.source = frameFilter;
    }

    public abstract ArrayList buildList(int i);

    public boolean isDone() {
        return this.done;
    }

    public void incrementCount() {
        this.count++;
    }

    public void onReset() {
    }

    public final void refresh(boolean z) {
        if (this.busy) {
            return;
        }
        // A forced refresh (z true) skips the throttle; otherwise a true result from tryAcquire
        // rejects the refresh and only tells the callback.
        if (!z && this.throttle.tryAcquire(30500L, 0)) {
            this.callback.onRefreshThrottled();
            return;
        }
        this.active = false;
        this.count = 0;
        startLoad(false);
    }

    /**
     * Drops every item whose timestamp equals j, not just the first, and notifies the callback
     * once, only if something was removed; items must be AutoOffPresenter instances.
     */
    public final void removeItem(long j) {
        List list = this.items;
        if (list != null && list.size() != 0) {
            boolean z = false;
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                if (((AutoOffPresenter) it.next()).getTimestamp() == j) {
                    it.remove();
                    z = true;
                }
            }
            if (z) {
                this.callback.onDataChanged();
            }
        }
    }
}
