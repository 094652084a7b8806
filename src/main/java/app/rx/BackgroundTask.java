package app.rx;

import io.reactivex.rxjava3.disposables.Disposable;

/** A running background job's handle (a CallbackCompletableObserver), under the name the image previews keep it by. */
public interface BackgroundTask extends Disposable {
}
