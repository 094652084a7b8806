package app.capture.listener;

import java.util.ArrayList;

/**
 * Preference store for managing lists.
 */
public interface Preferences {

    /**
     * Lists are raw ArrayList values keyed by String.
     */
    boolean hasValue();

    ArrayList getAll();
    ArrayList getList(String key);
    boolean putList(String key, ArrayList values);
    ArrayList removeList(String key);
    boolean isEmpty();

}
