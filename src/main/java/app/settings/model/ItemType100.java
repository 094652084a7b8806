package app.settings.model;

/** The click step under the name the type adapter reads it by. */
public class ItemType100 extends ClickPolicyHolder {
}
