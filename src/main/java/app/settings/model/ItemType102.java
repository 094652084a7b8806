package app.settings.model;

/** The text click step under the name the type adapter reads it by. */
public class ItemType102 extends ComponentSlotD {
}
