package app.settings.model;

/** The call step under the name the type adapter reads it by. */
public class ItemType10000 extends UserIdSetting {
}
