package app.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.subjects.PublishSubject;

import org.junit.After;
import org.junit.Test;

/** The session's streams hand their values to presenters through this observer (SessionApi's fetch methods). */
public class StreamObserverTest {

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void aStreamDeliversEachValueUntilTheHandleIsDisposed() {
        PublishSubject<Integer> stream = PublishSubject.create();
        List<Integer> seen = new ArrayList<>();
        CallbackMaybeObserver<Integer> handle = new CallbackMaybeObserver<>(seen::add);
        stream.subscribe(handle);
        stream.onNext(1);
        stream.onNext(2);
        handle.dispose();
        stream.onNext(3);
        assertEquals(List.of(1, 2), seen);
        assertFalse(stream.hasObservers());
    }

    @Test
    public void aThrowingConsumerLeavesTheStreamAndTheFailureReachesTheGlobalHook() {
        List<Throwable> undelivered = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(undelivered::add);
        PublishSubject<String> stream = PublishSubject.create();
        CallbackMaybeObserver<String> handle = new CallbackMaybeObserver<>(value -> {
            throw new IOException(value);
        });
        stream.subscribe(handle);
        stream.onNext("first");
        assertFalse(stream.hasObservers());
        assertTrue(handle.isDisposed());
        assertTrue(undelivered.get(0) instanceof OnErrorNotImplementedException);
        assertEquals("first", undelivered.get(0).getCause().getMessage());
    }
}
