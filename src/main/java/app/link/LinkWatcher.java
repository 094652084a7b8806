package app.link;

import app.api2.UserSessionApi;
import app.capture.listener.LinkListener;
import app.core.ActionDispatcher;

/**
 * Holds a session API and a listener, and on construction registers an ActionDispatcher for itself
 * through loadIcon.
 */
public final class LinkWatcher {

    public final UserSessionApi source;
    public final LinkListener listener;

    public LinkWatcher(UserSessionApi userSessionApi, LinkListener listener) {
        this.source = userSessionApi;
        this.listener = listener;

        // Both fields are set before this call, so the dispatcher sees them even if it calls back
        // at once.
        userSessionApi.loadIcon(new ActionDispatcher(19, this));
    }
}
