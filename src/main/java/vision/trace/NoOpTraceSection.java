package vision.trace;

/** The section used while tracing is off: it measures nothing. */
public final class NoOpTraceSection extends TraceSection {
    public static final NoOpTraceSection INSTANCE = new NoOpTraceSection();

    private NoOpTraceSection() {
        super("");
    }

    @Override
    public void start() {
        // tracing is off: nothing to mark
    }

    @Override
    public void close() {
        // tracing is off: nothing to add
    }
}
