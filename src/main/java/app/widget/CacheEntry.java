package app.widget;

/**
 * A view of a settings form that stands for one setting: the screen indexes such views by their
 * key so the settings controller can find the view of a setting (ListFragment).
 */
public interface CacheEntry {
    Object getKey();

    /** Whether the setting's current input may be saved (the capture settings' save button asks). */
    boolean isValid();
}
