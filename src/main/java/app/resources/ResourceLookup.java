package app.resources;

/**
 * Looks up the app's string resources by id.
 */
public interface ResourceLookup {
    String getString(int id);
}
