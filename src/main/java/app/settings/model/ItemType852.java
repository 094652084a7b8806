package app.settings.model;

/** The text assignment step under the name the type adapter reads it by. */
public class ItemType852 extends AdSettingsHolder {
}
