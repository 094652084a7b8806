package app.node;

/**
 * An action that owns files (templates) stored under its local id.
 */
public interface ActionFile {

    String getLocalId();

    void generateLocalId();

    default String getName() {
        return getLocalId();
    }

    default void regenerateName() {
        generateLocalId();
    }
}
