package model;

/** Makes the keys of bound rows. */
public final class ItemKeys {
    private ItemKeys() {
    }

    /** The key of a source's descriptor; null when the source has none. */
    public static ItemKey fromValue(Object descriptor) {
        return descriptor == null ? null : new ItemKey(descriptor);
    }
}
