package values;

/** Makes a new object on each call. */
public interface Factory {
    Object create();
}
