package holder;

/** Gives out what it holds, as a value or as text. */
public interface Holder {
    Object getValue();

    String asString();
}
