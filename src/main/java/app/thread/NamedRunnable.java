package app.thread;

import java.util.Locale;

/**
 * A {@link Runnable} that executes on a thread with a particular name.
 */
public abstract class NamedRunnable implements Runnable {
    public final String threadName;

    public NamedRunnable(String threadNamePattern, Object... threadNameArguments) {
        // Reading this field makes sure its class is initialized first.
        byte[] bytes = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
        // Locale.US keeps formatted numbers in the name independent of the device locale.
        this.threadName = String.format(Locale.US, threadNamePattern, threadNameArguments );
    }

    @Override public final void run() {
        // The old name is restored in finally, so a throwing task does not leave a reused thread
        // renamed.
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(threadName);
        try {
            execute();
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }

    public abstract void execute();
}
