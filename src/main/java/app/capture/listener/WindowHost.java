package app.capture.listener;

import android.os.Handler;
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

}
