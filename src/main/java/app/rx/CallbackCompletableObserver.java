/*
 * CompletableObserver that forwards completion and errors to two callbacks. The upstream
 * Disposable is kept in the object itself, an AtomicReference. onSubscribe stores it once, and
 * dispose or a terminal event replaces it with the DISPOSED marker. A callback that throws is not
 * passed back to the source. Fatal errors are rethrown, and all others are reported to
 * RxJavaPlugins. As a plain Throwable consumer it reports the error globally instead of handling
 * it.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import app.util4.Job;
import app.util4.ThrowingConsumer;

public final class CallbackCompletableObserver extends AtomicReference<Disposable> implements CompletableObserver, BackgroundTask, ThrowingConsumer<Throwable> {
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
        // True after dispose and after either terminal event, since both leave the DISPOSED
        // marker.
        return get() == DisposableHelper.DISPOSED;
    }

    /**
     * Used as a plain consumer, this reports the error to the global hook, wrapped in
     * OnErrorNotImplementedException.
     */
    @Override
    public void accept(Throwable throwable) {
        RxJavaPlugins.onError(new OnErrorNotImplementedException(throwable));
    }

    @Override
    public void onError(Throwable throwable) {
        // A throwing callback never reaches the source. Fatal errors are rethrown, and all others
        // go to RxJavaPlugins.
        try {
            this.onError.accept(throwable);
        } catch (Throwable throwable2) {
            Exceptions.throwIfFatal(throwable2);
            RxJavaPlugins.onError(throwable2);
        }
        // The marker is set after the callback, so isDisposed is still false while onError runs.
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onComplete() {
        try {
            this.onComplete.run();
        } catch (Throwable throwable) {
            Exceptions.throwIfFatal(throwable);
            RxJavaPlugins.onError(throwable);
        }
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onSubscribe(Disposable subscription) {
        // setOnce accepts only the first Disposable. A second one is disposed and reported to
        // RxJavaPlugins.
        DisposableHelper.setOnce(this, subscription);
    }
}
