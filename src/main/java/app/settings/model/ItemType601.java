package app.settings.model;

/** The app start step under the name the type adapter reads it by. */
public class ItemType601 extends AppInfoHolder {
}
