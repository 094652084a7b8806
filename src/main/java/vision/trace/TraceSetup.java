package vision.trace;

/** Reads the trace settings once, before the first section is made. */
public final class TraceSetup {
    private static boolean initialized;

    private TraceSetup() {
    }

    public static synchronized void ensureInitialized() {
        if (!initialized) {
            TraceSettings.level = Integer.getInteger("mlkit.trace.level", 0);
            initialized = true;
        }
    }
}
