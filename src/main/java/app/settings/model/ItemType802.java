package app.settings.model;

/** The text variable step under the name the type adapter reads it by. */
public class ItemType802 extends StringSetting {
}
