package stackops;

/**
 * Collects key-value pairs and hands back what they built: the attribute map of the style code
 * fills one and reads the result.
 */
public interface KeyValueBuilder {

    void put(String key, String value);

    Object build();
}
