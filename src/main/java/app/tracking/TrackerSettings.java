package app.tracking;

import app.loader2.ResultType;

import app.parse.core.Node;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class TrackerSettings {
    public static final TrackerSettings DEFAULT;
    public final List<Node> items;
    public int mode;
    public int retries;
    public int errors;

    public TrackerSettings(List<Node> items) {
        this.items = items;
    }

    static {
        // Class loading fails with a NullPointerException if ResultType.fromCode(4) yields null,
        // because the check runs before DEFAULT is set.
        int code = 4;
        Objects.requireNonNull(ResultType.fromCode(code));
        TrackerSettings settings = new TrackerSettings(Collections.emptyList());
        settings.mode = 4;
        settings.retries = 0;
        settings.errors = 0;
        // DEFAULT is one shared instance with public mutable fields. Its list is the immutable
        // empty list.
        DEFAULT = settings;
    }
}
