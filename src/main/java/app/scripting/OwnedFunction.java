package app.scripting;

/** A module function that reads its module as owner. */
public abstract class OwnedFunction<T> extends ValueHolder<T> {
    public final T owner;

    public OwnedFunction(String name, Object owner) {
        super(name, owner);
        this.owner = value;
    }
}
