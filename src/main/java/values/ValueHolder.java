package values;

/** Holds one value. */
public interface ValueHolder {
    Object getValue();
}
