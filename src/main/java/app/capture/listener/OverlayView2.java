package app.capture.listener;

import android.view.View;

import app.loader.ListLoaderBase;
import app.overlay.OverlayListener;

/**
 * Represents an overlay that can be shown, hidden, removed,
 * and can notify a listener.
 */
public interface OverlayView2<T> {

    View getView();

    boolean isShown();

    void hide();

    /**
     * The listener type follows T, so RectOverlayView listeners receive a Rect.
     */
    void setListener(OverlayListener<T> listener);

    void setLoader(ListLoaderBase loader);

    void remove();
}
