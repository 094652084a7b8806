package app.rx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CallbackObserversTest {
    private final List<Throwable> undelivered = new ArrayList<>();

    @Before
    public void catchUndelivered() {
        RxJavaPlugins.setErrorHandler(undelivered::add);
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void aCompletableRunsItsJobOnceAndAFailingJobIsReportedNotLost() {
        List<String> done = new ArrayList<>();
        CallbackCompletableObserver observer = new CallbackCompletableObserver(error -> done.add("error"), () -> done.add("done"));
        Completable.complete().subscribe(observer);
        assertEquals(List.of("done"), done);
        assertTrue(observer.isDisposed());
        IOException failure = new IOException("disk");
        Completable.complete().subscribe(new CallbackCompletableObserver(error -> done.add("error"), () -> {
            throw failure;
        }));
        assertSame(failure, undelivered.get(0).getCause());
    }

    @Test
    public void aSingleDeliversOneResultAndAThrowingErrorHandlerReportsBothErrors() {
        List<Object> seen = new ArrayList<>();
        Single.just(7).subscribe(new CallbackConsumerObserver<Integer>(seen::add, seen::add));
        assertEquals(List.of(7), seen);
        IllegalStateException source = new IllegalStateException("source");
        Single.<Integer>error(source).subscribe(new CallbackConsumerObserver<Integer>(seen::add, error -> {
            throw new IOException("handler");
        }));
        assertEquals(1, undelivered.size());
        assertSame(source, ((CompositeException) undelivered.get(0)).getExceptions().get(0));
    }

    @Test
    public void aMaybeWithoutAnErrorHandlerSendsItsErrorToTheGlobalHook() {
        List<String> values = new ArrayList<>();
        Maybe.just("value").subscribe(new CallbackMaybeObserver<String>(values::add));
        Maybe.<String>empty().subscribe(new CallbackMaybeObserver<String>(values::add));
        assertEquals(List.of("value"), values);
        Maybe.<String>error(new IOException("net")).subscribe(new CallbackMaybeObserver<String>(values::add));
        assertTrue(undelivered.get(0) instanceof OnErrorNotImplementedException);
    }
}
