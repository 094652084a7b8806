/*
 * Carries a message and a window host, and on flush posts itself to the host's handler wrapped in
 * a DeferredAction, so the work runs later on that handler rather than inside flush.
 */
package action.queue;

import app.capture.listener.Action;
import app.capture.listener.WindowHost;
import app.macro.ui.DeferredAction;
import app.util2.Utils2;

public final class PostFlusher implements Action {
    /**
     * Because its host is null, flush on this instance always returns at once.
     */
    public static final PostFlusher EMPTY = new PostFlusher(null, null);
    public final String message;
    public final WindowHost host;

    public PostFlusher(WindowHost windowHost, String str) {
        this.host = windowHost;
        this.message = str;
    }

    @Override // app.capture.listener.Action
    public final void flush() {
        WindowHost windowHost = this.host;
        // Nothing is posted when there is no host or the message is blank.
        if (windowHost == null || Utils2.isBlank(this.message)) {
            return;
        }
        windowHost.getHandler().post(new DeferredAction(2, this));
    }
}
