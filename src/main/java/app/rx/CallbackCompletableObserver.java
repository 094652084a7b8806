package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import app.disposable.AdSubscription;
import app.exceptions.UnhandledErrorException;
import app.helpers.DisposableHelper;
import app.observers.CompletionObserver;
import app.plugins.ErrorHooks;
import app.util3.ObjectHelper;
import app.util4.Job;
import app.util4.ThrowingConsumer;

/**
 * Runs either onComplete or onError and then marks itself disposed. The upstream subscription is
 * held in this AtomicReference so that dispose() can cancel it.
 */
public final class CallbackCompletableObserver extends AtomicReference<AdSubscription> implements CompletionObserver, AdSubscription, ThrowingConsumer<Throwable> {
    public final ThrowingConsumer<? super Throwable> onError;
    public final Job onComplete;

    public CallbackCompletableObserver(ThrowingConsumer<? super Throwable> onError, Job onComplete) {
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    /**
     * Used as a plain consumer, this reports the error to the global hook, wrapped in
     * UnhandledErrorException.
     */
    @Override
    public void accept(Throwable throwable) {
        ErrorHooks.onError(new UnhandledErrorException(throwable));
    }

    @Override
    public void onError(Throwable throwable) {
        // A throwing callback never reaches the source. Fatal errors are rethrown, and all others
        // go to ErrorHooks.
        try {
            this.onError.accept(throwable);
        } catch (Throwable throwable2) {
            ObjectHelper.rethrowFatal(throwable2);
            ErrorHooks.onError(throwable2);
        }
        // Marked disposed only after the callback has run, so isDisposed() is still false inside
        // the callback.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onComplete() {
        try {
            this.onComplete.run();
        } catch (Throwable throwable) {
            ObjectHelper.rethrowFatal(throwable);
            ErrorHooks.onError(throwable);
        }
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onSubscribe(AdSubscription subscription) {
        DisposableHelper.setOnce(this, subscription);
    }
}
