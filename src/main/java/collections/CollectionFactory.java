package collections;

/** Makes an empty collection of its kind (AppHelpers.createCollection). */
public interface CollectionFactory {
    Object createCollection();
}
