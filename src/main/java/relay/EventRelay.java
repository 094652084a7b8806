package relay;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Hands results from one screen to the screens that listen for them.
 */
public final class EventRelay {
    public final Subject subject = new Subject();

    public static final class Subject {
        public final PublishSubject<Object> events = PublishSubject.create();

        public void emit(Object event) {
            events.onNext(event);
        }
    }
}
