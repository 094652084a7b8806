package app.capture;

import app.capture.listener.ResourceCleaner;
import app.capture.listener.ScreenListener;
import app.capture.listener.ShutdownHook;
import app.ui.AutoOffController;
import app.ui.MessageListPresenter;
import app.ui.ScreenOffPresenter;

/**
 * Bundles five components whose shutdown methods are called together when this hook's shutdown
 * runs.
 */
public final class ShutdownGroup implements ShutdownHook {
    public final ScreenListener first;
    public final ScreenOffPresenter second;
    public final MessageListPresenter third;
    public final AutoOffController fourth;
    public final ResourceCleaner  fifth;

    public ShutdownGroup(ScreenListener screenListener, ScreenOffPresenter screenOffPresenter, MessageListPresenter messageListPresenter, AutoOffController autoOffController, ResourceCleaner resourceCleaner) {
        this.first = screenListener;
        this.second = screenOffPresenter;
        this.fourth = autoOffController;
        this.third = messageListPresenter;
        this.fifth = resourceCleaner;
    }

    @Override // app.capture.listener.ShutdownHook
    public final void shutdown() {
        // Components shut down in the order first, fourth, third, second, fifth, which differs
        // from the field order; if one throws, the ones after it do not run.
        this.first.shutdown();
        this.fourth.shutdown();
        this.third.shutdown();
        this.second.shutdown();
        this.fifth.shutdown();
    }
}
