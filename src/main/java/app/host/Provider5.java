package app.host;

import java.util.ArrayList;

/**
 * Holds the entries waiting to run and those running; DispatchTask's last case drops a finished
 * entry from both.
 */
public final class Provider5 {
    public final ArrayList<Entry> pending = new ArrayList<>();
    public final ArrayList<Entry> running = new ArrayList<>();

    /** One queued piece of work. */
    public static final class Entry {
    }
}
