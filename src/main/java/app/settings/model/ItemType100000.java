package app.settings.model;

/** The group of steps under the name the type adapter reads it by. */
public class ItemType100000 extends ItemList {
}
