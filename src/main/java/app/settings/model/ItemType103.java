package app.settings.model;

/** The colour click step under the name the type adapter reads it by. */
public class ItemType103 extends ComponentSlotA {
}
