package vision.trace;

import java.io.Closeable;
import java.util.HashMap;

/**
 * A named, timed section of the text detector's run: start marks the beginning, close adds the
 * time since then to the section's total and counts the run.
 */
public class TraceSection implements Closeable {
    /** Sections by name, so repeated runs of one task share one section. */
    public static final HashMap<String, TraceSection> sections = new HashMap<>();

    public final String name;
    public int runs;
    public long totalNanos;
    private long startedAt;

    public TraceSection(String name) {
        this.name = name;
    }

    public void start() {
        startedAt = System.nanoTime();
    }

    @Override
    public void close() {
        totalNanos += System.nanoTime() - startedAt;
        runs++;
    }
}
