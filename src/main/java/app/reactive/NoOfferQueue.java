package app.reactive;

import app.concurrent.OfferableQueue;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base {@link OfferableQueue} that does not support {@link #offer}.
 *
 * @param <T> the element type
 */
public abstract class NoOfferQueue<T> extends AtomicInteger implements OfferableQueue<T> {

    /**
     * Always throws {@link UnsupportedOperationException}.
     */
    @Override
    public final boolean offer(T item) {
        // The method is final, so no subclass can make offer work.
        throw new UnsupportedOperationException("Should not be called!");
    }
    
}
