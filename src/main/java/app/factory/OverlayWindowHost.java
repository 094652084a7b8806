package app.factory;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.obrimex.mobile.R;

import app.capture.listener.WindowController;

/**
 * What an overlay needs to show itself: the overlay windows, a handler on the main thread and an
 * inflater in the app's theme. Each overlay gets its own; release drops what it still had posted.
 */
public final class OverlayWindowHost implements app.capture.listener.WindowHost {
    public final WindowController windows;
    public final Handler handler;
    public final LayoutInflater inflater;

    public OverlayWindowHost(Context context, WindowController windows) {
        this.windows = windows;
        this.handler = new Handler(Looper.getMainLooper());
        this.inflater = LayoutInflater.from(new ContextThemeWrapper(context, R.style.AppTheme));
    }

    @Override
    public WindowController getWindowHost() {
        return windows;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public LayoutInflater getInflater() {
        return inflater;
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
