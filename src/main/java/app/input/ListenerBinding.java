package app.input;

/**
 * A field of an editor form bound to property propertyId of its owner, which reads and writes it
 * (FieldBinder.bind), with flags (a mask) for how it is shown.
 */
public final class ListenerBinding {
    public final int id;
    public final int propertyId;
    public final Object owner;
    public int flags;

    public ListenerBinding(int id, int propertyId, Object owner) {
        this.id = id;
        this.propertyId = propertyId;
        this.owner = owner;
    }

    public static ListenerBinding create(int id, int propertyId, Object owner) {
        return new ListenerBinding(id, propertyId, owner);
    }

    public ListenerBinding addFlag(int flag) {
        flags |= flag;
        return this;
    }
}
