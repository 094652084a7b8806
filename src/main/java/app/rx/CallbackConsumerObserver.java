package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import app.disposable.AdSubscription;
import app.exceptions.CombinedException;
import app.helpers.DisposableHelper;
import app.observers.ResultObserver;
import app.plugins.ErrorHooks;
import app.util3.ObjectHelper;
import app.util4.ThrowingConsumer;

/**
 * Single-value observer: exactly one of onSuccess or onError runs, and the observer is then
 * disposed.
 */
public final class CallbackConsumerObserver<T> extends AtomicReference<AdSubscription> implements ResultObserver<T>, AdSubscription {
    public final ThrowingConsumer<? super T> onSuccess;
    public final ThrowingConsumer<? super Throwable> onError;

    public CallbackConsumerObserver(ThrowingConsumer<? super T> onSuccess, ThrowingConsumer<? super Throwable> onError) {
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onError(Throwable throwable) {
        // Marked disposed before the callback, so isDisposed() is already true inside it.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(throwable);
        } catch (Throwable throwable2) {
            ObjectHelper.rethrowFatal(throwable2);
            // When the error callback itself throws, both errors are reported together so neither
            // one is lost.
            ErrorHooks.onError(new CombinedException(throwable, throwable2));
        }
    }

    @Override
    public void onSuccess(T t) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onSuccess.accept(t);
        } catch (Throwable throwable) {
            ObjectHelper.rethrowFatal(throwable);
            // A failing success callback goes to the hook, not to onError, because the source has
            // already finished.
            ErrorHooks.onError(throwable);
        }
    }

    @Override
    public void onSubscribe(AdSubscription subscription) {
        DisposableHelper.setOnce(this, subscription);
    }
}
