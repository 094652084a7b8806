package app.capture;

import android.content.Context;

/** Holds the application context through which the app's running services are reached. */
public final class ServiceStopper {
    public final Context context;

    public ServiceStopper(Context context) {
        this.context = context;
    }
}
