package app.capture;

import app.api2.PlaybackApi;
import app.capture.listener.Script;
import app.capture.listener.WindowHost;
import app.core.CallbackHandler;

/**
 * Shows the connection message of the play overlay: from the start it follows the playing
 * session's events, and a "CON" event opens a dialog in the overlay's window with the code the
 * event carries, in terms of the names given.
 */
public final class IdPool {
    public final WindowHost provider;
    public final PlaybackApi session;

    public IdPool(WindowHost provider, PlaybackApi session, Script names) {
        this.provider = provider;
        this.session = session;
        session.fetchHistory(new CallbackHandler(this, 5, names));
    }
}
