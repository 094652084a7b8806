package app.settings.model;

/** The image click step under the name the type adapter reads it by. */
public class ItemType101 extends ComponentSlotB {
}
