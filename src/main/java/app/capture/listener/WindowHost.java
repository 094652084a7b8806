package app.capture.listener;

import android.os.Handler;
import android.view.View;
import android.view.LayoutInflater;

/**
 * Groups a WindowController, a Handler and a LayoutInflater behind one release call.
 */
public interface WindowHost {

    WindowController getWindowHost();
    Handler getHandler();
    LayoutInflater getInflater();

    /** The name most overlays use for getInflater. */
    default LayoutInflater getLayoutInflater() {
        return getInflater();
    }

    void release();

    /** A view in the overlay's themed context, for what needs a context to show itself. */
    default View getView() {
        return new View(getInflater().getContext());
    }

    /** The name the condition views and retry dialogs use for getView. */
    default View getHostView() {
        return getView();
    }

}
