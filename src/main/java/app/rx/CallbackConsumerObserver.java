/*
 * SingleObserver that hands a success value or an error to one of two callbacks and holds its
 * upstream Disposable in itself. Either terminal event sets the DISPOSED marker before its
 * callback runs. A throwing success callback is reported to RxJavaPlugins and is not routed to the
 * error callback.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import app.util4.ThrowingConsumer;

public final class CallbackConsumerObserver<T> extends AtomicReference<Disposable> implements SingleObserver<T>, Disposable {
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
        // Unlike the Completable observer, the marker is set first, so isDisposed is already true
        // inside the callback.
        lazySet(DisposableHelper.DISPOSED);
        try {
            onError.accept(throwable);
        } catch (Throwable throwable2) {
            Exceptions.throwIfFatal(throwable2);
            // The report carries both the original error and the one the callback threw.
            RxJavaPlugins.onError(new CompositeException(throwable, throwable2));
        }
    }

    @Override
    public void onSuccess(T t) {
        lazySet(DisposableHelper.DISPOSED);
        try {
            onSuccess.accept(t);
        } catch (Throwable throwable) {
            Exceptions.throwIfFatal(throwable);
            RxJavaPlugins.onError(throwable);
        }
    }

    @Override
    public void onSubscribe(Disposable subscription) {
        // Only the first Disposable is kept, and a later one is disposed and reported.
        DisposableHelper.setOnce(this, subscription);
    }
}
