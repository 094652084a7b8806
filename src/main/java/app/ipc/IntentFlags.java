package app.ipc;

import android.app.PendingIntent;
import android.os.Build;

public final class IntentFlags {
    // PendingIntent.FLAG_IMMUTABLE where the platform supports it.
    public static final int FLAG;

    static {
        // FLAG_IMMUTABLE exists from API 23. Older releases get 0, so OR-ing FLAG into flags
        // changes nothing there.
        FLAG = Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0;
    }
}
