package app.node;

/**
 * An action that owns a named resource (a variable, a function, an image or a form setting) under
 * a generated identifier. Its implementers name the members each in their own words; each member
 * below is one, and every implementer overrides one name of each.
 */
public interface ResourceSource {

    default String getResourceId() {
        return getFunctionIdentifier();
    }

    default String getFunctionIdentifier() {
        return getVariableIdentifier();
    }

    default String getVariableIdentifier() {
        return getResourceId();
    }

    default String getResourceName() {
        return getName();
    }

    default String getName() {
        return getRawName();
    }

    default String getRawName() {
        return getResourceName();
    }

    default void generateResourceId() {
        regenerateIdentifier();
    }

    default void regenerateIdentifier() {
        generateIdentifier();
    }

    default void generateIdentifier() {
        generateResourceId();
    }

    /** Gives the resource a new identifier, as a copy needs. */
    default void prepare() {
        generateResourceId();
    }
}
