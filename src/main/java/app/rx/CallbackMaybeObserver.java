/*
 * Observer for both Maybe and Observable sources that passes each value to one callback. The
 * constructor fixes the other hooks to RxJava's defaults. An error is reported to RxJavaPlugins
 * wrapped in OnErrorNotImplementedException, and completion does nothing. The upstream Disposable
 * is held in the object itself. Values are dropped once it is disposed. If the value callback
 * throws, upstream is disposed and the error goes through onError. Errors after termination go
 * straight to RxJavaPlugins.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import app.util4.ThrowingConsumer;

public final class CallbackMaybeObserver<T> extends AtomicReference<Disposable> implements MaybeObserver<T>, io.reactivex.rxjava3.core.Observer<T>, Disposable, app.reactive.Subscription, app.subscription.AdSubscription {
    public final ThrowingConsumer<? super T> onNext;
    public final Consumer<? super Throwable> onError;
    public final Action onComplete;
    public final Consumer<? super Disposable> onSubscribe;

    public CallbackMaybeObserver(ThrowingConsumer<? super T> onNext) {
        super();
        Consumer<? super Throwable> onError = Functions.ON_ERROR_MISSING;
        Action onComplete = Functions.EMPTY_ACTION;
        Consumer<? super Disposable> onSubscribe = Functions.emptyConsumer();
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
    public void onSubscribe(Disposable subscription) {
        if (DisposableHelper.setOnce(this, subscription)) {
            try {
                onSubscribe.getClass();
            } catch (Throwable throwable) {
                Exceptions.throwIfFatal(throwable);
                subscription.dispose();
                onError(throwable);
            }
        }
    }

    /** Each value of a stream is delivered as a Maybe's one value is. */
    @Override
    public void onNext(T t) {
        // Stream items share the Maybe path. onSuccess does not mark termination, so an Observable
        // keeps delivering items after each one.
        onSuccess(t);
    }

    @Override
    public void onSuccess(T t) {
        // Values arriving after dispose or a terminal event are dropped.
        if (!isDisposed()) {
            try {
                onNext.accept(t);
            } catch (Throwable throwable) {
                Exceptions.throwIfFatal(throwable);
                ((Disposable)get()).dispose();
                onError(throwable);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Only the first error after subscription reaches the callback. Errors after dispose or
        // termination take the global path below.
        if (!isDisposed()) {
            // Marked before the callback, so a later error or completion is ignored.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onError.accept(throwable);
                return;
            } catch (Throwable throwable2) {
                Exceptions.throwIfFatal(throwable2);
                // The report carries both the original error and the one the callback threw.
                RxJavaPlugins.onError(new CompositeException(throwable, throwable2));
                return;
            }
            
        }
        RxJavaPlugins.onError(throwable);
    }

    @Override
    public void onComplete() {
        if (!isDisposed()) {
            // Completion marks the observer disposed, so later values and completions are ignored
            // and a later error goes to RxJavaPlugins.
            lazySet(DisposableHelper.DISPOSED);
            try {
                onComplete.getClass();
            } catch (Throwable throwable) {
                Exceptions.throwIfFatal(throwable);
                RxJavaPlugins.onError(throwable);
            }
        }
    }
}
