package app.settings;

import app.resources.ResourceLookup;

/**
 * Gives the text of a string resource, as the labels of the action settings (operators, types)
 * are read.
 */
public interface ResourceResolver extends ResourceLookup {
    default String resolve(int id) {
        return getString(id);
    }
}
