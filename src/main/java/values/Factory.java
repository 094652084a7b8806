package values;

/** Creates a new object each time it is asked. */
public interface Factory {
    Object create();
}
