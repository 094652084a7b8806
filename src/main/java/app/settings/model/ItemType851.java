package app.settings.model;

/** The number assignment step under the name the type adapter reads it by. */
public class ItemType851 extends FeatureSettingsHolder {
}
