package app.settings.model;

/** The group switch step under the name the type adapter reads it by. */
public class ItemType300 extends BoolSetting {
}
