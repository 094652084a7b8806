package app.settings.model;

/** The number variable step under the name the type adapter reads it by. */
public class ItemType801 extends IntSetting {
}
