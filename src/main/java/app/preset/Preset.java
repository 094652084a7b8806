package app.preset;

/**
 * What a clickable state row of a session list is built from (ListItemFactory.createClickable);
 * no caller reads a member of it yet.
 */
public interface Preset {
}
