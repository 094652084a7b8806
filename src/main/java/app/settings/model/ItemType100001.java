package app.settings.model;

/** The function under the name the type adapter reads it by. */
public class ItemType100001 extends AliasSetting {
}
