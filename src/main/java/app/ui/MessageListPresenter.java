package app.ui;

import app.api2.CallbackSink;
import app.api2.PlaybackApi;
import app.attributes.AttributeBundle;
import app.capture.listener.CacheSpec;
import app.listitem.TitleListItem;
import app.message.MessageController;
import config.ScreenHost;

import java.util.ArrayList;
import java.util.List;

/**
 * The message list of a play session. Entries are titles added in arrival order; single
 * messages go to the host. The message controller is created from the repository on the first
 * message (CallbackDispatcher kind 2) and reports back to this presenter.
 */
public final class MessageListPresenter implements CallbackSink {
    public final ScreenHost host;
    public final CacheSpec<?> repository;
    public final PlaybackApi playback;
    public final List<TitleListItem> entries = new ArrayList<>();
    public volatile MessageController subscription;
    public AttributeBundle arguments;
    public boolean done;

    public MessageListPresenter(ScreenHost host, CacheSpec<?> repository, PlaybackApi playback) {
        this.host = host;
        this.repository = repository;
        this.playback = playback;
    }

    public final void addEntry(TitleListItem entry) {
        entries.add(entry);
    }

    @Override
    public final void setSuccessHandler(AttributeBundle bundle) {
        this.arguments = bundle;
    }

    @Override
    public final void onDone() {
        this.done = true;
    }

    /** The app is shutting down: the list is cleared and the controller let go. */
    public final void shutdown() {
        entries.clear();
        subscription = null;
    }
}
