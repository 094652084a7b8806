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
    void release();

}
