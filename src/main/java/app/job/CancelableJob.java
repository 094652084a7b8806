package app.job;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The subscriptions a screen or presenter started, cancelled together when it goes away.
 * cancel() (or dispose()) ends them for good: what is added later is disposed at once;
 * cancelAll() ends those running and keeps taking new ones.
 */
public final class CancelableJob implements Disposable {
    public volatile boolean cancelled;
    private final CompositeDisposable running = new CompositeDisposable();

    public boolean add(Disposable disposable) {
        if (disposable == null) {
            return false;
        }
        if (cancelled) {
            disposable.dispose();
            return false;
        }
        return running.add(disposable);
    }

    public void cancel() {
        cancelled = true;
        running.dispose();
    }

    public void cancelAll() {
        running.clear();
    }

    @Override
    public void dispose() {
        cancel();
    }

    @Override
    public boolean isDisposed() {
        return cancelled;
    }
}
