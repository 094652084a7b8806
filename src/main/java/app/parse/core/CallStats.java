package app.parse.core;

import java.util.HashMap;

public final class CallStats {
    public int calls;
    public double totalTime;
    public double minTime;
    public double maxTime;
    public double lastTime;
    public HashMap tags;
    public int depth;
    public int maxDepth;
    public int minDepth;
    public int startLine;
    public int startColumn;
    public int endLine;
    public int endColumn;
    public double messageTimeout;
    public double errorTimeout;
    public boolean showRegions;
    public boolean active;
    /** Set by a script to let error 8 of a search pass instead of failing the run; reset per file. */
    public boolean recursive;
    public boolean sampled;
    public String label;
    public String name;

    /**
     * With no calls this returns 1, not 0. For example, 4 calls totalling 10.0 give 2.5.
     */
    public final double averageTime() {
        return calls > 0 ? totalTime / calls : 1;
    }
}
