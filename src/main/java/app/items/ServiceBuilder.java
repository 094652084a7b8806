package app.items;

import app.data.model.Note;

/**
 * The changelog note the user opened: the list screen sets it, the detail screen it opens reads
 * it. Both screens get the same instance from their shared component.
 */
public final class ServiceBuilder {
    public Note note;
}
