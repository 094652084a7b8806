package app.settings.model;

/** The true/false assignment step under the name the type adapter reads it by. */
public class ItemType850 extends EventSettingsHolder {
}
