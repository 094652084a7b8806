package app.settings.model;

/** The name step under the name the type adapter reads it by. */
public class ItemType600 extends NameSetting {
}
