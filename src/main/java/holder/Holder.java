package holder;

import targets.Target;

/** Holds a value: gives it, gives it as text, or gives it for a request. */
public interface Holder {
    Object getValue();

    String asString();

    Object provide(Target request);
}
