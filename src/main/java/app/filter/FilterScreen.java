/*
 * Presenter that listens to the shared FilterResults subject through a CallbackDispatcher bound to
 * the page source. Rows passed to handleResult are ignored.
 */
package app.filter;

import app.player.AutoOffPresenter;

import app.screen.BasePresenter;

import app.capture2.CallbackDispatcher;

import app.prefs2.Settings2;

import app.config.AppConfig;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

public final class FilterScreen extends BasePresenter {
    public final FilterResults session;
    public final Settings2 config;

    public FilterScreen(AppConfig services, FilterPageSource inputData, Settings2 config, FilterResults session) {
        super(services, inputData);
        this.config = config;
        this.session = session;
        // The subscription is stored in the session's container so that release can dispose of it.
        CallbackDispatcher consumer = new CallbackDispatcher(19, inputData);
        ((CompositeDisposable) session.buffer)
                .add(session.results.subscribe(consumer));
    }

    @Override
    public final void release() {
        // After super.release(), clear disposes every subscription in the session's container, not
        // only this screen's, and leaves the container usable for later adds.
        super.release();
        ((CompositeDisposable) session.buffer).clear();
    }

    @Override
    public final void startLoading() {
        super.startLoading();
        dispatchUpdate(124);
    }

    @Override
    public final void handleResult(AutoOffPresenter eMessage) {}
}
