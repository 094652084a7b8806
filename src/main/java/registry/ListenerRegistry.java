package registry;

import java.util.HashSet;
import java.util.Set;

/** The pending listeners of a task source; each is removed under lock when its task completes. */
public final class ListenerRegistry {
    public final Object lock = new Object();
    public final Set<Object> listeners = new HashSet<>();
}
