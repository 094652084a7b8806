package app.ui2;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

import app.api2.UserSessionApi;
import app.capture.listener.ResourceHub;
import app.core.CallbackDispatcher;
import app.rx.CallbackMaybeObserver;

/**
 * The bitmaps shown for the colour checks of one macro, by name, and the macro's folder they were
 * read from. A new macro selection empties the cache and moves the folder. It follows the edit
 * session's macro selection from its creation until {@link #clear()}, which the edit mode service
 * and the session's presenter call when the session ends.
 */
public final class ColorBitmapCache implements ResourceHub {
    public final Map<String, Bitmap> liveBitmaps = new HashMap<>();
    public String basePath;
    public final UserSessionApi session;
    public CallbackMaybeObserver selectionSubscription;

    public ColorBitmapCache(UserSessionApi session) {
        this.session = session;
        // Each selected macro arrives through CallbackDispatcher kind 10.
        this.selectionSubscription = session.fetchFeed(new CallbackDispatcher(10, this));
    }

    /** Drops the bitmaps and stops following the session's selection. */
    @Override
    public void clear() {
        liveBitmaps.clear();
        basePath = null;
        if (selectionSubscription != null) {
            session.bindView(selectionSubscription);
            selectionSubscription = null;
        }
    }
}
