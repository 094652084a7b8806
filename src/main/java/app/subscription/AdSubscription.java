package app.subscription;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The handle of a subscription to one of the session's streams (or another source the presenters
 * observe): disposing it stops the deliveries. A presenter keeps it and hands it back to the
 * session (SessionApi.bindView) when it is released.
 */
public interface AdSubscription extends Disposable {
}
