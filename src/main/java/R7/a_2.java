package R7;

/** The shrinker's name of the graph's provider type; the same as inject.ValueProvider. */
public interface a_2<T> extends inject.ValueProvider<T> {
}
