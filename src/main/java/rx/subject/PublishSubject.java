/*
 * Multicasts each item, error or completion to the observers subscribed at that moment, keeping
 * them in a copy-on-write array held in an AtomicReference. Subscribing appends a
 * PublishDisposable and removing one swaps in a shorter array, both through compare-and-set
 * retries, so no locks are taken. onError or onComplete swaps in the TERMINATED array, after which
 * new subscribers get the stored error or a completion at once and onNext reaches no one. Disposed
 * subscribers are skipped on every delivery.
 */
package rx.subject;

import app.subscription.AdSubscription;

import events.EventObserver;

import plugins.ErrorHooks;

import util.Checks;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject<T> extends AbstractSubject<T> {

    /**
     * Marks a finished subject. It is compared by identity, not length, so it must stay distinct
     * from EMPTY even though both are empty.
     */
    public static final PublishDisposable[] TERMINATED = new PublishDisposable[0];

    /**
     * The initial list, and the result of removing the last subscriber.
     */
    public static final PublishDisposable[] EMPTY = new PublishDisposable[0];

    public final AtomicReference<PublishDisposable<T>[]> subscribers;
    /**
     * Set before the swap to TERMINATED, so a subscriber that sees TERMINATED finds the error
     * here; null means the subject completed.
     */
    public Throwable error;

    /**
     * Per-observer handle whose AtomicBoolean value is true once it is disposed.
     */
    public static final class PublishDisposable<T> extends AtomicBoolean implements AdSubscription {

        public final EventObserver<? super T> downstream;
        public final PublishSubject<T> parent;

        public PublishDisposable(EventObserver<? super T> observer, PublishSubject<T> publishSubject) {
            this.downstream = observer;
            this.parent = publishSubject;
        }

        @Override
        public final void dispose() {
            // The flag flips only once, so repeated dispose calls remove the handle only once.
            if (compareAndSet(false, true)) {
                this.parent.remove(this);
            }
        }

        @Override
        public final boolean isDisposed() {
            return get();
        }
    }

    public PublishSubject() {
        super(20);
        AtomicReference<PublishDisposable<T>[]> atomicReference = new AtomicReference<>(EMPTY);
        this.subscribers = atomicReference;
    }

    @Override
    public final void onError(Throwable th) {
        Checks.requireNonNull("onError called with null. Null values are generally not allowed in 2.x operators and sources.", th);
        AtomicReference<PublishDisposable<T>[]> atomicReference = this.subscribers;
        Object obj = atomicReference.get();
        PublishDisposable[] publishDisposableArr = TERMINATED;
        // A second terminal event, or an error after completion, goes to ErrorHooks.onError
        // instead of to any observer.
        if (obj == publishDisposableArr) {
            ErrorHooks.onError(th);
            return;
        }
        this.error = th;
        PublishDisposable[] publishDisposableArr2 = (PublishDisposable[]) atomicReference.getAndSet(publishDisposableArr);
        for (PublishDisposable publishDisposable : publishDisposableArr2) {
            // Observers that have disposed do not get the error; it is reported through
            // ErrorHooks.onError instead.
            if (publishDisposable.get()) {
                ErrorHooks.onError(th);
            } else {
                publishDisposable.downstream.onError(th);
            }
        }
    }

    @Override
    public final void onComplete() {
        AtomicReference<PublishDisposable<T>[]> atomicReference = this.subscribers;
        Object obj = atomicReference.get();
        PublishDisposable[] publishDisposableArr = TERMINATED;
        // getAndSet takes the last subscriber list and ends the subject in one step, so each
        // observer is completed at most once and a repeat call does nothing.
        if (obj != publishDisposableArr) {
            for (PublishDisposable publishDisposable : (PublishDisposable[]) atomicReference.getAndSet(publishDisposableArr)) {
                if (!publishDisposable.get()) {
                    publishDisposable.downstream.onComplete();
                }
            }
        }
    }

    @Override
    public final void onSubscribe(AdSubscription subscription) {
        // Once the subject has finished, an upstream subscription is disposed right away;
        // otherwise it is left alone.
        if (this.subscribers.get() == TERMINATED) {
            subscription.dispose();
        }
    }

    @Override
    public final void onNext(T t) {
        Checks.requireNonNull("onNext called with null. Null values are generally not allowed in 2.x operators and sources.", t);
        // Iterates the current snapshot, so an observer added during this call does not get this
        // item.
        for (PublishDisposable publishDisposable : (PublishDisposable[]) this.subscribers.get()) {
            if (!publishDisposable.get()) {
                publishDisposable.downstream.onNext(t);
            }
        }
    }

    @Override
    public final void subscribeActual(EventObserver<? super T> observer) {
        PublishDisposable publishDisposable = new PublishDisposable(observer, this);
        // onSubscribe runs before the handle is added, so the observer can dispose at once; that
        // case is caught after the swap below.
        observer.onSubscribe(publishDisposable);
        while (true) {
            AtomicReference<PublishDisposable<T>[]> atomicReference = this.subscribers;
            PublishDisposable[] publishDisposableArr = (PublishDisposable[]) atomicReference.get();
            if (publishDisposableArr != TERMINATED) {
                int length = publishDisposableArr.length;
                PublishDisposable[] publishDisposableArr2 = new PublishDisposable[(length + 1)];
                System.arraycopy(publishDisposableArr, 0, publishDisposableArr2, 0, length);
                publishDisposableArr2[length] = publishDisposable;
                // The inner loop retries only while the array is unchanged, and any change sends
                // control back to re-read the array and rebuild.
                do {
                    if (atomicReference.compareAndSet(publishDisposableArr, publishDisposableArr2)) {
                        // If dispose ran before the handle was in the array, remove found nothing,
                        // so the handle is removed here.
                        if (publishDisposable.get()) {
                            remove(publishDisposable);
                            return;
                        }
                        return;
                    }
                } while (atomicReference.get() == publishDisposableArr);
            } else {
                // A subject that has already finished replays its terminal event: the stored
                // error, or completion when none was stored.
                Throwable th = this.error;
                if (th != null) {
                    observer.onError(th);
                    return;
                } else {
                    observer.onComplete();
                    return;
                }
            }
        }
    }

    /**
     * Finds the handle by identity and swaps in an array without it, retrying from a fresh read if
     * another thread changed the array. Nothing happens when the subject has finished, has no
     * subscribers or no longer holds the handle. Example: removing b from [a, b, c] copies a, then
     * the one element after index 1, giving [a, c]; removing the only handle installs EMPTY.
     */
    public final void remove(PublishDisposable<T> publishDisposable) {
        while (true) {
            AtomicReference<PublishDisposable<T>[]> atomicReference = this.subscribers;
            PublishDisposable[] publishDisposableArr = (PublishDisposable[]) atomicReference.get();
            if (publishDisposableArr != TERMINATED && publishDisposableArr != EMPTY) {
                int length = publishDisposableArr.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        i = -1;
                        break;
                    } else if (publishDisposableArr[i] == publishDisposable) {
                        break;
                    } else {
                        i++;
                    }
                }
                if (i >= 0) {
                    PublishDisposable[] publishDisposableArr2 = EMPTY;
                    if (length != 1) {
                        PublishDisposable[] publishDisposableArr3 = new PublishDisposable[(length - 1)];
                        System.arraycopy(publishDisposableArr, 0, publishDisposableArr3, 0, i);
                        int i2 = (length - i) - 1;
                        if (i2 != 0) {
                            System.arraycopy(publishDisposableArr, i + 1, publishDisposableArr3, i, i2);
                        }
                        publishDisposableArr2 = publishDisposableArr3;
                    }
                    do {
                        if (atomicReference.compareAndSet(publishDisposableArr, publishDisposableArr2)) {
                            return;
                        }
                    } while (atomicReference.get() == publishDisposableArr);
                } else {
                    return;
                }
            } else {
                return;
            }
        }
    }
}
