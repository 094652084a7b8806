// Stand-in for ML Kit's internal logger pool, under the shrunk name the app names (the served library keeps
// its internals under other names): one logger a library name.
package Z1;

import java.util.concurrent.ConcurrentHashMap;

public final class j7_2 {
    private static final ConcurrentHashMap<String, c7_2> loggers = new ConcurrentHashMap<>();

    private j7_2() {
    }

    public static c7_2 d(String name) {
        return loggers.computeIfAbsent(name, c7_2::new);
    }
}
