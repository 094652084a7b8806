package app.binding;

/**
 * How one field of an editor form is bound (FieldBinder.bindField): the field's id, the id of the
 * property it shows (-1 when its binding names none), the value or owner it starts from, what
 * reads and writes it, and flags (a mask) for how it is shown.
 */
public final class FieldSpec {
    public final int id;
    public final int propertyId;
    public final Object value;
    public final Object binding;
    public int flags;

    public FieldSpec(int id, int propertyId, Object value, Object binding) {
        this.id = id;
        this.propertyId = propertyId;
        this.value = value;
        this.binding = binding;
    }

    /** A field whose binding reads and writes the value itself. */
    public static FieldSpec of(int id, Object value, Object binding) {
        return new FieldSpec(id, -1, value, binding);
    }

    /** A field showing property propertyId of owner, which also takes the edits. */
    public static FieldSpec ofField(int id, int propertyId, Object owner) {
        return new FieldSpec(id, propertyId, owner, owner);
    }

    public FieldSpec setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public FieldSpec addFlag(int flag) {
        flags |= flag;
        return this;
    }

}
