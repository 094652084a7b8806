package app.settings.model;

/** The true/false variable step under the name the type adapter reads it by. */
public class ItemType800 extends BooleanSetting {
}
