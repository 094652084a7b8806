package app.snapshot;

import java.util.List;

import app.action.Action;

/** The edited macro's actions as they stood when a scan was asked for. */
public final class Snapshot {
    public final List<Action> actions;

    public Snapshot(List<Action> actions) {
        this.actions = actions;
    }
}
