/*
 * Abstract base joining ListLoaderBase with EventObserver, passing its int straight to the
 * ListLoaderBase constructor.
 */
package rx.subject;

import base.ListLoaderBase;

import events.EventObserver;

public abstract class AbstractSubject<T> extends ListLoaderBase implements EventObserver<T> {
    public AbstractSubject(int i) {
        super(i);
    }
}
