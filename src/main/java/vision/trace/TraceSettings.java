package vision.trace;

/** The trace level, read from the system property "mlkit.trace.level" (0, off, when unset). */
public final class TraceSettings {
    public static int level;

    private TraceSettings() {
    }
}
