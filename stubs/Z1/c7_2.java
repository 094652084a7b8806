// Stand-in for ML Kit's internal event logger, under the shrunk name the app names (the served library keeps
// its internals under other names): it counts the events logged for one library name; nothing is sent.
package Z1;

import java.util.concurrent.atomic.AtomicInteger;

public final class c7_2 {
    public final String name;
    public final AtomicInteger events = new AtomicInteger();

    public c7_2(String name) {
        this.name = name;
    }

    public void log() {
        events.incrementAndGet();
    }
}
