package app.gms;

import java.util.concurrent.atomic.AtomicBoolean;

/** Whether the "Play services is missing" notice was already given in this process. */
public final class GmsFlags {
    public static final AtomicBoolean flag = new AtomicBoolean();

    private GmsFlags() {
    }
}
