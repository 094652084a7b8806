package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import app.disposable.AdSubscription;
import app.exceptions.CombinedException;
import app.functions.Callbacks;
import app.helpers.DisposableHelper;
import app.observers.ValueObserver;
import app.plugins.ErrorHooks;
import app.util3.ObjectHelper;
import app.util4.ThrowingConsumer;

/**
 * Only onNext comes from the caller. The error, complete and subscribe callbacks are the Callbacks
 * defaults.
 */
public final class CallbackMaybeObserver<T> extends AtomicReference<AdSubscription> implements ValueObserver<T>, AdSubscription {
    public final ThrowingConsumer<? super T> onNext;
    public final Callbacks.ErrorConsumer onError;
    public final Callbacks.CompleteAction onComplete;
    public final Callbacks.SubscribeConsumer onSubscribe;

    public CallbackMaybeObserver(ThrowingConsumer<? super T> onNext) {
        super();
        Callbacks.ErrorConsumer onError = Callbacks.DEFAULT_ERROR_CONSUMER;
        Callbacks.CompleteAction onComplete = Callbacks.DEFAULT_COMPLETE_ACTION;
        Callbacks.SubscribeConsumer onSubscribe = Callbacks.DEFAULT_SUBSCRIBE_CONSUMER;
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onSubscribe = onSubscribe;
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
    public void onSubscribe(AdSubscription subscription) {
        // The body runs only when setOnce reports that the subscription was stored.
        if (DisposableHelper.setOnce(this, subscription)) {
            try {
                onSubscribe.getClass();
            } catch (Throwable throwable) {
                ObjectHelper.rethrowFatal(throwable);
                subscription.dispose();
                onError(throwable);
            }
        }
    }

    @Override
    public void onSuccess(T t) {
        // Values that arrive after disposal are dropped.
        if (!isDisposed()) {
            try {
                onNext.accept(t);
            } catch (Throwable throwable) {
                // The upstream subscription is disposed, but this reference still holds it, so
                // isDisposed() stays false and the onError call below still delivers the failure.
                ObjectHelper.rethrowFatal(throwable);
                ((AdSubscription)get()).dispose();
                onError(throwable);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (!isDisposed()) {
            // Marked disposed before the callback, so any later terminal event skips the
            // callbacks.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onError.accept(throwable);
                return;
            } catch (Throwable throwable2) {
                ObjectHelper.rethrowFatal(throwable2);
                ErrorHooks.onError(new CombinedException(throwable, throwable2));
                return;
            }
            
        }
        // An error that arrives after termination or disposal goes to the global hook instead of
        // being lost.
        ErrorHooks.onError(throwable);
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            // A completion that arrives after disposal is ignored silently, unlike a late error.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onComplete.getClass();
            } catch (Throwable throwable) {
                ObjectHelper.rethrowFatal(throwable);
                ErrorHooks.onError(throwable);
            }
        }
    }
}
