package app.convert;

import java.util.ArrayList;

import app.api2.SessionApi;
import app.model8.AccountRecord;
import app.snapshot.Snapshot;

/** Takes snapshots of a session. */
public final class Snapshots {

    /**
     * A copy of the session's main action list (the actions of its macro file's header part, where
     * its clicks are), empty while it holds none; later edits do not change it.
     */
    public static Snapshot of(SessionApi session) {
        AccountRecord main = session.getSettings();
        return new Snapshot(main == null ? new ArrayList<>() : new ArrayList<>(main.getChildren()));
    }
}
