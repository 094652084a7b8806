package app.preset;

/**
 * What a clickable state row of a session list is built from (ListItemFactory.createClickable):
 * its id keys the row's icon and label.
 */
public interface Preset {

    int getId();
}
